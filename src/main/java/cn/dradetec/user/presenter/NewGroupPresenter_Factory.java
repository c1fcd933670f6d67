/*
 * Builds NewGroupPresenter objects from a DataManager Provider. get makes a new presenter per
 * call, reading the provider each time. create wraps a provider. newInstance builds one directly
 * from a supplied DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewGroupPresenter_Factory implements Factory<NewGroupPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public NewGroupPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NewGroupPresenter get() {
    return new NewGroupPresenter(dataManagerProvider.get());
  }

  public static NewGroupPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new NewGroupPresenter_Factory(dataManagerProvider);
  }

  public static NewGroupPresenter newInstance(DataManager dataManager) {
    return new NewGroupPresenter(dataManager);
  }
}
