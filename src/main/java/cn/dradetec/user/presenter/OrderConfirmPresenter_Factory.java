/*
 * Yields OrderConfirmPresenter instances from a Provider of DataManager. get builds a new
 * presenter each time it is called and reads the provider on each call. create wraps a provider.
 * newInstance takes a DataManager directly.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderConfirmPresenter_Factory implements Factory<OrderConfirmPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public OrderConfirmPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OrderConfirmPresenter get() {
    return new OrderConfirmPresenter(dataManagerProvider.get());
  }

  public static OrderConfirmPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new OrderConfirmPresenter_Factory(dataManagerProvider);
  }

  public static OrderConfirmPresenter newInstance(DataManager dataManager) {
    return new OrderConfirmPresenter(dataManager);
  }
}
