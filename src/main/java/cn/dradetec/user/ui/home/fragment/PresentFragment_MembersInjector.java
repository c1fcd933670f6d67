/*
 * Supplies PresentFragment's presenter. It keeps a Provider<PresentPresenter> and, in
 * injectMembers, takes one presenter from it and passes it to
 * BaseFragment_MembersInjector.injectMPresenter together with the fragment.
 */
package cn.dradetec.user.ui.home.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.PresentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresentFragment_MembersInjector implements MembersInjector<PresentFragment> {
  private final Provider<PresentPresenter> mPresenterProvider;

  public PresentFragment_MembersInjector(Provider<PresentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PresentFragment> create(
      Provider<PresentPresenter> mPresenterProvider) {
    return new PresentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PresentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
