/*
 * Provides ShoppingCartPresenter to Dagger. Each get() call resolves the held DataManager provider
 * and wraps the result in a new presenter. create stores a provider, and newInstance takes a
 * DataManager directly without going through a provider.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartPresenter_Factory implements Factory<ShoppingCartPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ShoppingCartPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ShoppingCartPresenter get() {
    return new ShoppingCartPresenter(dataManagerProvider.get());
  }

  public static ShoppingCartPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ShoppingCartPresenter_Factory(dataManagerProvider);
  }

  public static ShoppingCartPresenter newInstance(DataManager dataManager) {
    return new ShoppingCartPresenter(dataManager);
  }
}
