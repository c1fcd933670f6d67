/*
 * Builds WebPresenter objects for Dagger. A DataManager is taken from the held Provider on each
 * get call, so every call yields a new presenter, while newInstance takes the DataManager
 * directly.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WebPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WebPresenter get() {
    return new WebPresenter(mDataManagerProvider.get());
  }

  public static WebPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new WebPresenter_Factory(mDataManagerProvider);
  }

  public static WebPresenter newInstance(DataManager mDataManager) {
    return new WebPresenter(mDataManager);
  }
}
