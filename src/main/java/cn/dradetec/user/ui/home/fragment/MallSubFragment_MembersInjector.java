/*
 * Supplies MallSubFragment's presenter. It keeps a Provider<MallPresenter> and, in injectMembers,
 * takes one presenter from it and passes it to BaseFragment_MembersInjector.injectMPresenter
 * together with the fragment.
 */
package cn.dradetec.user.ui.home.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.MallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallSubFragment_MembersInjector implements MembersInjector<MallSubFragment> {
  private final Provider<MallPresenter> mPresenterProvider;

  public MallSubFragment_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MallSubFragment> create(Provider<MallPresenter> mPresenterProvider) {
    return new MallSubFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MallSubFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
