/*
 * Makes OperatorApplyPresenter instances from a Provider of DataManager. get builds a new
 * presenter on every call with the provider's current value. create returns a factory around a
 * provider. newInstance constructs a presenter directly from a DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperatorApplyPresenter_Factory implements Factory<OperatorApplyPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public OperatorApplyPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OperatorApplyPresenter get() {
    return new OperatorApplyPresenter(dataManagerProvider.get());
  }

  public static OperatorApplyPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new OperatorApplyPresenter_Factory(dataManagerProvider);
  }

  public static OperatorApplyPresenter newInstance(DataManager dataManager) {
    return new OperatorApplyPresenter(dataManager);
  }
}
