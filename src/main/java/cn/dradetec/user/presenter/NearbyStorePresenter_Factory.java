/*
 * Creates NearbyStorePresenter instances from a Provider of DataManager. get returns a new
 * presenter on every call, each built with whatever the provider yields then. newInstance skips
 * the provider and takes a DataManager. create wraps a provider.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbyStorePresenter_Factory implements Factory<NearbyStorePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public NearbyStorePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NearbyStorePresenter get() {
    return new NearbyStorePresenter(dataManagerProvider.get());
  }

  public static NearbyStorePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new NearbyStorePresenter_Factory(dataManagerProvider);
  }

  public static NearbyStorePresenter newInstance(DataManager dataManager) {
    return new NearbyStorePresenter(dataManager);
  }
}
