/*
 * Puts a SignInPresenter into LoginMainFragment. It takes a new instance from the Provider on each
 * injectMembers call and sets it through BaseFragment's presenter injector.
 */
package cn.dradetec.user.ui.login;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.SignInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginMainFragment_MembersInjector implements MembersInjector<LoginMainFragment> {
  private final Provider<SignInPresenter> mPresenterProvider;

  public LoginMainFragment_MembersInjector(Provider<SignInPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginMainFragment> create(
      Provider<SignInPresenter> mPresenterProvider) {
    return new LoginMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginMainFragment instance) {
    // Each call pulls from the Provider, so whether the presenter is shared depends on how the
    // Provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
