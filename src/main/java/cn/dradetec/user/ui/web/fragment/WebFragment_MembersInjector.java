/*
 * Supplies a WebFragment with its presenter: each injectMembers call takes a value from the
 * provider and stores it through the base fragment's injector. The provider is kept for the whole
 * lifetime of this injector.
 */
package cn.dradetec.user.ui.web.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.WebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<WebPresenter> mPresenterProvider;

  public WebFragment_MembersInjector(Provider<WebPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebFragment> create(Provider<WebPresenter> mPresenterProvider) {
    return new WebFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
