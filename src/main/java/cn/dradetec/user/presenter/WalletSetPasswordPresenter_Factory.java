/*
 * Creates WalletSetPasswordPresenter objects through Dagger's Factory interface, fetching the
 * DataManager from its Provider at each get, so each call returns a new presenter. create wraps a
 * Provider in a new factory, and newInstance builds a presenter straight from a DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletSetPasswordPresenter_Factory
    implements Factory<WalletSetPasswordPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WalletSetPasswordPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WalletSetPasswordPresenter get() {
    return new WalletSetPasswordPresenter(mDataManagerProvider.get());
  }

  public static WalletSetPasswordPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new WalletSetPasswordPresenter_Factory(mDataManagerProvider);
  }

  public static WalletSetPasswordPresenter newInstance(DataManager mDataManager) {
    return new WalletSetPasswordPresenter(mDataManager);
  }
}
