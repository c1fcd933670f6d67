/*
 * Fills a GroupBuyFragment's presenter field from a Provider. injectMembers obtains a presenter
 * and passes it to the base-fragment injector.
 */
package cn.dradetec.user.ui.home.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.GroupBuyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupBuyFragment_MembersInjector implements MembersInjector<GroupBuyFragment> {
  private final Provider<GroupBuyPresenter> mPresenterProvider;

  public GroupBuyFragment_MembersInjector(Provider<GroupBuyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory equivalent to calling the constructor with the same provider.
   */
  public static MembersInjector<GroupBuyFragment> create(
      Provider<GroupBuyPresenter> mPresenterProvider) {
    return new GroupBuyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupBuyFragment instance) {
    // Calls get on each injection; the provider's scope decides whether the presenter is shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
