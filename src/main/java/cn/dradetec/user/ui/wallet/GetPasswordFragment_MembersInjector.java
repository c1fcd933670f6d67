/*
 * Puts the presenter into a GetPasswordFragment. create wraps a provider, and each injectMembers
 * call takes one presenter from it.
 */
package cn.dradetec.user.ui.wallet;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.WalletGetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetPasswordFragment_MembersInjector implements MembersInjector<GetPasswordFragment> {
  private final Provider<WalletGetPasswordPresenter> mPresenterProvider;

  public GetPasswordFragment_MembersInjector(
      Provider<WalletGetPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GetPasswordFragment> create(
      Provider<WalletGetPasswordPresenter> mPresenterProvider) {
    return new GetPasswordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GetPasswordFragment instance) {
    // The presenter is assigned through the base fragment's helper, which sets the presenter field
    // held by the base class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
