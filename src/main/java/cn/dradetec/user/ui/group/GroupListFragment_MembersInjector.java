/*
 * Supplies a GroupListFragment with its presenter. Each injectMembers call asks the Provider,
 * given to the constructor or to create, for a GroupListPresenter and stores it through the base
 * fragment's injectMPresenter.
 */
package cn.dradetec.user.ui.group;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.GroupListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupListFragment_MembersInjector
    implements MembersInjector<GroupListFragment> {
  private final Provider<GroupListPresenter> mPresenterProvider;

  public GroupListFragment_MembersInjector(Provider<GroupListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupListFragment> create(
      Provider<GroupListPresenter> mPresenterProvider) {
    return new GroupListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupListFragment instance) {
    // get() runs on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
