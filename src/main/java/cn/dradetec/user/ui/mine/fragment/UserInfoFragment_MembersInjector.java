/*
 * Gives a UserInfoFragment its presenter: injectMembers takes a value from the held provider and
 * passes it to BaseFragment_MembersInjector.injectMPresenter, which sets the fragment's
 * mPresenter. The provider given to create or to the constructor is reused for every later
 * injection.
 */
package cn.dradetec.user.ui.mine.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoFragment_MembersInjector implements MembersInjector<UserInfoFragment> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public UserInfoFragment_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserInfoFragment> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new UserInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserInfoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
