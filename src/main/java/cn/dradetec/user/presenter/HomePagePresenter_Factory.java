/*
 * Dagger factory for HomePagePresenter. get() draws a DataManager from the stored provider and
 * constructs a new presenter on every call. create() wraps a provider, and newInstance() builds
 * the presenter directly from a DataManager without a provider.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePagePresenter_Factory implements Factory<HomePagePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public HomePagePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomePagePresenter get() {
    return new HomePagePresenter(dataManagerProvider.get());
  }

  public static HomePagePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new HomePagePresenter_Factory(dataManagerProvider);
  }

  public static HomePagePresenter newInstance(DataManager dataManager) {
    return new HomePagePresenter(dataManager);
  }
}
