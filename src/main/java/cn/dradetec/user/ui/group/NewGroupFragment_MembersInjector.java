/*
 * Supplies a NewGroupFragment with its presenter. Each injectMembers call takes a
 * NewGroupPresenter from the Provider given to the constructor or to create and stores it through
 * the base fragment's injectMPresenter.
 */
package cn.dradetec.user.ui.group;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.NewGroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewGroupFragment_MembersInjector
    implements MembersInjector<NewGroupFragment> {
  private final Provider<NewGroupPresenter> mPresenterProvider;

  public NewGroupFragment_MembersInjector(Provider<NewGroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewGroupFragment> create(
      Provider<NewGroupPresenter> mPresenterProvider) {
    return new NewGroupFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewGroupFragment instance) {
    // get() runs per injection, so whether a presenter is shared rests on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
