/*
 * Dagger factory for OrderStatusPresenter: get builds a new presenter on every call from whatever
 * the DataManager provider returns at that moment, create wraps a provider into a factory, and
 * newInstance builds one directly from a DataManager with no provider involved.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStatusPresenter_Factory implements Factory<OrderStatusPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public OrderStatusPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OrderStatusPresenter get() {
    return new OrderStatusPresenter(dataManagerProvider.get());
  }

  public static OrderStatusPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new OrderStatusPresenter_Factory(dataManagerProvider);
  }

  public static OrderStatusPresenter newInstance(DataManager dataManager) {
    return new OrderStatusPresenter(dataManager);
  }
}
