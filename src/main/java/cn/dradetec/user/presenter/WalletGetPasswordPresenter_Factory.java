/*
 * Builds WalletGetPasswordPresenter instances from a DataManager provider for Dagger; get() calls
 * the provider on each request and returns a new presenter every time.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletGetPasswordPresenter_Factory
    implements Factory<WalletGetPasswordPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WalletGetPasswordPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WalletGetPasswordPresenter get() {
    return new WalletGetPasswordPresenter(mDataManagerProvider.get());
  }

  public static WalletGetPasswordPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new WalletGetPasswordPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Makes a presenter directly from a DataManager and skips the provider.
   */
  public static WalletGetPasswordPresenter newInstance(DataManager dataManager) {
    return new WalletGetPasswordPresenter(dataManager);
  }
}
