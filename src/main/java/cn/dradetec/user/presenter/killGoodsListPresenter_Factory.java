/*
 * Builds killGoodsListPresenter objects for Dagger. Each get call takes a DataManager from the
 * held Provider and returns a new presenter. newInstance skips the Provider and uses the
 * DataManager it is given.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class killGoodsListPresenter_Factory implements Factory<killGoodsListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public killGoodsListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public killGoodsListPresenter get() {
    return new killGoodsListPresenter(dataManagerProvider.get());
  }

  public static killGoodsListPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new killGoodsListPresenter_Factory(dataManagerProvider);
  }

  public static killGoodsListPresenter newInstance(DataManager dataManager) {
    return new killGoodsListPresenter(dataManager);
  }
}
