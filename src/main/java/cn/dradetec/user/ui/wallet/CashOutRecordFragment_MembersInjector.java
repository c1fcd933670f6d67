/*
 * Puts the presenter into a CashOutRecordFragment. create wraps a provider, and each injectMembers
 * call takes one presenter from that provider.
 */
package cn.dradetec.user.ui.wallet;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.WalletCashOutRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashOutRecordFragment_MembersInjector implements MembersInjector<CashOutRecordFragment> {
  private final Provider<WalletCashOutRecordPresenter> mPresenterProvider;

  public CashOutRecordFragment_MembersInjector(
      Provider<WalletCashOutRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CashOutRecordFragment> create(
      Provider<WalletCashOutRecordPresenter> mPresenterProvider) {
    return new CashOutRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CashOutRecordFragment instance) {
    // The presenter is assigned through the base fragment's injection helper, which sets the
    // presenter held by the base class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
