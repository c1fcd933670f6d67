/*
 * Dagger factory for MallPresenter. get() pulls a DataManager from the stored provider and
 * constructs a new presenter on each call. create() wraps a provider, and newInstance() builds the
 * presenter from a given DataManager directly.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallPresenter_Factory implements Factory<MallPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MallPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MallPresenter get() {
    return new MallPresenter(dataManagerProvider.get());
  }

  public static MallPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MallPresenter_Factory(dataManagerProvider);
  }

  public static MallPresenter newInstance(DataManager dataManager) {
    return new MallPresenter(dataManager);
  }
}
