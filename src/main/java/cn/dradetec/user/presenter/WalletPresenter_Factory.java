/*
 * Builds WalletPresenter objects through Dagger's Factory interface. Each get call pulls a
 * DataManager from the held Provider and returns a new presenter. The static newInstance skips the
 * Provider and takes a DataManager directly.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WalletPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WalletPresenter get() {
    return new WalletPresenter(mDataManagerProvider.get());
  }

  public static WalletPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new WalletPresenter_Factory(mDataManagerProvider);
  }

  public static WalletPresenter newInstance(DataManager mDataManager) {
    return new WalletPresenter(mDataManager);
  }
}
