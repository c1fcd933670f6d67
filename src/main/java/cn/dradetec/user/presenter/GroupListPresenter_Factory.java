/*
 * Dagger factory for GroupListPresenter. get() takes a DataManager from the stored provider and
 * builds a new presenter on each call. create() wraps a provider in a factory, and newInstance()
 * skips the provider and builds the presenter straight from a given DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupListPresenter_Factory implements Factory<GroupListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GroupListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GroupListPresenter get() {
    return new GroupListPresenter(dataManagerProvider.get());
  }

  public static GroupListPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new GroupListPresenter_Factory(dataManagerProvider);
  }

  public static GroupListPresenter newInstance(DataManager dataManager) {
    return new GroupListPresenter(dataManager);
  }
}
