/*
 * Dagger factory that builds GroupDetailsPresenter objects from a DataManager. get() asks the
 * stored provider for a DataManager and constructs a new presenter on every call. create() wraps a
 * provider in a factory, and newInstance() builds a presenter directly from a DataManager the
 * caller already holds, with no provider involved.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupDetailsPresenter_Factory implements Factory<GroupDetailsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GroupDetailsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GroupDetailsPresenter get() {
    return new GroupDetailsPresenter(dataManagerProvider.get());
  }

  public static GroupDetailsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new GroupDetailsPresenter_Factory(dataManagerProvider);
  }

  public static GroupDetailsPresenter newInstance(DataManager dataManager) {
    return new GroupDetailsPresenter(dataManager);
  }
}
