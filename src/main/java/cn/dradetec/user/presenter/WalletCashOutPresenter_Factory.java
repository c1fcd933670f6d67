/*
 * Builds WalletCashOutPresenter instances from a DataManager provider for Dagger; get() calls the
 * provider each time and returns a new presenter.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletCashOutPresenter_Factory implements Factory<WalletCashOutPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WalletCashOutPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WalletCashOutPresenter get() {
    return new WalletCashOutPresenter(mDataManagerProvider.get());
  }

  public static WalletCashOutPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new WalletCashOutPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Makes a presenter directly from a DataManager and skips the provider.
   */
  public static WalletCashOutPresenter newInstance(DataManager dataManager) {
    return new WalletCashOutPresenter(dataManager);
  }
}
