/*
 * Dagger factory for PlaceOrderPresenter: every get call fetches a DataManager from
 * mDataManagerProvider and builds a new presenter; create wraps the provider, and newInstance
 * builds a presenter from a DataManager passed in directly.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceOrderPresenter_Factory implements Factory<PlaceOrderPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public PlaceOrderPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PlaceOrderPresenter get() {
    return new PlaceOrderPresenter(mDataManagerProvider.get());
  }

  public static PlaceOrderPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new PlaceOrderPresenter_Factory(mDataManagerProvider);
  }

  public static PlaceOrderPresenter newInstance(DataManager dataManager) {
    return new PlaceOrderPresenter(dataManager);
  }
}
