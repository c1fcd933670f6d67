/*
 * Provides OrderEvaluatePresenter instances backed by a Provider of DataManager. get constructs a
 * new presenter per call with the provider's current value. create wraps a provider in a factory.
 * newInstance builds one from a DataManager directly.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderEvaluatePresenter_Factory implements Factory<OrderEvaluatePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public OrderEvaluatePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OrderEvaluatePresenter get() {
    return new OrderEvaluatePresenter(dataManagerProvider.get());
  }

  public static OrderEvaluatePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new OrderEvaluatePresenter_Factory(dataManagerProvider);
  }

  public static OrderEvaluatePresenter newInstance(DataManager dataManager) {
    return new OrderEvaluatePresenter(dataManager);
  }
}
