/*
 * Supplies a WebGameFragment with its presenter: each injectMembers call asks the provider for a
 * value and stores it through the base fragment's injector. The fragment must be injected this way
 * before its presenter is used.
 */
package cn.dradetec.user.ui.web.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.WebGamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebGameFragment_MembersInjector implements MembersInjector<WebGameFragment> {
  private final Provider<WebGamePresenter> mPresenterProvider;

  public WebGameFragment_MembersInjector(Provider<WebGamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebGameFragment> create(
      Provider<WebGamePresenter> mPresenterProvider) {
    return new WebGameFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebGameFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
