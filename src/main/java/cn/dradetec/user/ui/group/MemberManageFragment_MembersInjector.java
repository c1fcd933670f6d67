/*
 * Gives a MemberManageFragment its presenter. Each injectMembers call takes a
 * MemberManagePresenter from the Provider passed to the constructor or to create, and stores it
 * through the base fragment's injectMPresenter.
 */
package cn.dradetec.user.ui.group;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.MemberManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberManageFragment_MembersInjector
    implements MembersInjector<MemberManageFragment> {
  private final Provider<MemberManagePresenter> mPresenterProvider;

  public MemberManageFragment_MembersInjector(
      Provider<MemberManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemberManageFragment> create(
      Provider<MemberManagePresenter> mPresenterProvider) {
    return new MemberManageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberManageFragment instance) {
    // get() runs on each injection, so whether the presenter is shared between fragments rests on
    // the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
