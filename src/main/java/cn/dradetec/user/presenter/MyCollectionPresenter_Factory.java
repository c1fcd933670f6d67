/*
 * Supplies MyCollectionPresenter instances from a Provider of DataManager. get builds a new
 * presenter on every call and reads the provider each time. newInstance takes a DataManager
 * directly and bypasses any provider. create only wraps a provider in a new factory.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCollectionPresenter_Factory implements Factory<MyCollectionPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MyCollectionPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyCollectionPresenter get() {
    return new MyCollectionPresenter(dataManagerProvider.get());
  }

  public static MyCollectionPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new MyCollectionPresenter_Factory(dataManagerProvider);
  }

  public static MyCollectionPresenter newInstance(DataManager dataManager) {
    return new MyCollectionPresenter(dataManager);
  }
}
