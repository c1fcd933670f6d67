/*
 * Injects a fragment-scoped H5Presenter into InitWebResponseView by taking a fresh value from the
 * provider on each injectMembers call. It writes the value through the base fragment's injector,
 * because mPresenter is declared in BaseFragment.
 */
package cn.dradetec.user.ui.web;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.H5Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitWebResponseView_MembersInjector implements MembersInjector<InitWebResponseView> {
  private final Provider<H5Presenter> mPresenterProvider;

  public InitWebResponseView_MembersInjector(Provider<H5Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InitWebResponseView> create(Provider<H5Presenter> mPresenterProvider) {
    return new InitWebResponseView_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InitWebResponseView instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
