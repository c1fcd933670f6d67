/*
 * Supplies RedPacketPresenter to Dagger. create wraps a DataManager provider, and get() pulls a
 * DataManager from it each time to build a fresh presenter. newInstance builds one directly from a
 * DataManager the caller passes in.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedPacketPresenter_Factory implements Factory<RedPacketPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public RedPacketPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RedPacketPresenter get() {
    return new RedPacketPresenter(dataManagerProvider.get());
  }

  public static RedPacketPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new RedPacketPresenter_Factory(dataManagerProvider);
  }

  public static RedPacketPresenter newInstance(DataManager dataManager) {
    return new RedPacketPresenter(dataManager);
  }
}
