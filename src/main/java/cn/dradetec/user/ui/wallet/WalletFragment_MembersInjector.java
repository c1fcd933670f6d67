/*
 * Supplies WalletFragment with its presenter: injectMembers takes one from the provider and passes
 * it to BaseFragment_MembersInjector.injectMPresenter to fill mPresenter.
 */
package cn.dradetec.user.ui.wallet;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  private final Provider<WalletPresenter> mPresenterProvider;

  public WalletFragment_MembersInjector(Provider<WalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WalletFragment> create(
      Provider<WalletPresenter> mPresenterProvider) {
    return new WalletFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    // The provider is asked on every call, so each injected fragment gets whatever instance it
    // returns at that time.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
