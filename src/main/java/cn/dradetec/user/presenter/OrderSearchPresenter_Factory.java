/*
 * Supplies OrderSearchPresenter instances from a DataManager Provider. get creates a new presenter
 * on every call, using whatever the provider returns at that moment. create wraps a provider.
 * newInstance skips the provider and takes a DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSearchPresenter_Factory implements Factory<OrderSearchPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public OrderSearchPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OrderSearchPresenter get() {
    return new OrderSearchPresenter(dataManagerProvider.get());
  }

  public static OrderSearchPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new OrderSearchPresenter_Factory(dataManagerProvider);
  }

  public static OrderSearchPresenter newInstance(DataManager dataManager) {
    return new OrderSearchPresenter(dataManager);
  }
}
