/*
 * Builds WalletCashOutRecordPresenter instances from a DataManager provider for Dagger; each get()
 * asks the provider again and returns a fresh presenter instead of a shared one.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletCashOutRecordPresenter_Factory
    implements Factory<WalletCashOutRecordPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WalletCashOutRecordPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WalletCashOutRecordPresenter get() {
    return new WalletCashOutRecordPresenter(mDataManagerProvider.get());
  }

  public static WalletCashOutRecordPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new WalletCashOutRecordPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Makes a presenter straight from a DataManager without a provider.
   */
  public static WalletCashOutRecordPresenter newInstance(DataManager dataManager) {
    return new WalletCashOutRecordPresenter(dataManager);
  }
}
