/*
 * Produces MyOrderPresenter objects from a DataManager Provider. get creates a fresh presenter per
 * call using the provider's current value. create wraps a provider. newInstance constructs a
 * presenter straight from a given DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrderPresenter_Factory implements Factory<MyOrderPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MyOrderPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyOrderPresenter get() {
    return new MyOrderPresenter(dataManagerProvider.get());
  }

  public static MyOrderPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MyOrderPresenter_Factory(dataManagerProvider);
  }

  public static MyOrderPresenter newInstance(DataManager dataManager) {
    return new MyOrderPresenter(dataManager);
  }
}
