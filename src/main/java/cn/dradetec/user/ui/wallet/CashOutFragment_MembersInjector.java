/*
 * Gives a CashOutFragment its presenter. The provider passed to the constructor or to create is
 * kept, and each injectMembers call takes one presenter from it and passes it to the base
 * fragment's injector.
 */
package cn.dradetec.user.ui.wallet;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.WalletCashOutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashOutFragment_MembersInjector
    implements MembersInjector<CashOutFragment> {
  private final Provider<WalletCashOutPresenter> mPresenterProvider;

  public CashOutFragment_MembersInjector(Provider<WalletCashOutPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CashOutFragment> create(
      Provider<WalletCashOutPresenter> mPresenterProvider) {
    return new CashOutFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CashOutFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
