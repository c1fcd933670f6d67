/*
 * Dagger factory for MemberManagePresenter. get() takes a DataManager from the stored provider and
 * builds a new presenter each time. create() wraps a provider in a factory, and newInstance()
 * builds one directly from a supplied DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberManagePresenter_Factory implements Factory<MemberManagePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MemberManagePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MemberManagePresenter get() {
    return new MemberManagePresenter(dataManagerProvider.get());
  }

  public static MemberManagePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MemberManagePresenter_Factory(dataManagerProvider);
  }

  public static MemberManagePresenter newInstance(DataManager dataManager) {
    return new MemberManagePresenter(dataManager);
  }
}
