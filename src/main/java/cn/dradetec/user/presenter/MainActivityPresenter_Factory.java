/*
 * Dagger factory for MainActivityPresenter. get() asks the stored provider for a DataManager and
 * builds a new presenter on every call. create() wraps a provider in a factory, and newInstance()
 * builds directly from a DataManager the caller already holds.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MainActivityPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainActivityPresenter get() {
    return new MainActivityPresenter(dataManagerProvider.get());
  }

  public static MainActivityPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MainActivityPresenter_Factory(dataManagerProvider);
  }

  public static MainActivityPresenter newInstance(DataManager dataManager) {
    return new MainActivityPresenter(dataManager);
  }
}
