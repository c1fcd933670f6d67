/*
 * Supplies SetPasswordFragment with its presenter: injectMembers takes an instance from the
 * provider and hands it to BaseFragment_MembersInjector.injectMPresenter, which fills the
 * mPresenter field that the fragment's listeners call.
 */
package cn.dradetec.user.ui.wallet;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.WalletSetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPasswordFragment_MembersInjector implements MembersInjector<SetPasswordFragment> {
  private final Provider<WalletSetPasswordPresenter> mPresenterProvider;

  public SetPasswordFragment_MembersInjector(Provider<WalletSetPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetPasswordFragment> create(
      Provider<WalletSetPasswordPresenter> mPresenterProvider) {
    return new SetPasswordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetPasswordFragment instance) {
    // Asks the provider on each call, so each injected fragment gets whatever instance the
    // provider returns at that time.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
