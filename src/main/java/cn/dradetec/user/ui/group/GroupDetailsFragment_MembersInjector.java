/*
 * Injects GroupDetailsFragment's presenter. injectMembers takes a GroupDetailsPresenter from the
 * provider and passes it, with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 * create and the constructor only store the provider.
 */
package cn.dradetec.user.ui.group;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.GroupDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupDetailsFragment_MembersInjector
    implements MembersInjector<GroupDetailsFragment> {
  private final Provider<GroupDetailsPresenter> mPresenterProvider;

  public GroupDetailsFragment_MembersInjector(Provider<GroupDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupDetailsFragment> create(
      Provider<GroupDetailsPresenter> mPresenterProvider) {
    return new GroupDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupDetailsFragment instance) {
    // get() runs on every injection, so whether each fragment gets a new or a shared presenter
    // depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
