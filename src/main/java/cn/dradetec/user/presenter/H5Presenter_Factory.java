/*
 * Dagger factory for H5Presenter, holding a provider of DataManager. get() pulls one DataManager
 * per call and builds a new presenter from it. create() wraps a provider, and newInstance() builds
 * directly from a given DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class H5Presenter_Factory implements Factory<H5Presenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public H5Presenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public H5Presenter get() {
    return new H5Presenter(mDataManagerProvider.get());
  }

  public static H5Presenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new H5Presenter_Factory(mDataManagerProvider);
  }

  public static H5Presenter newInstance(DataManager dataManager) {
    return new H5Presenter(dataManager);
  }
}
