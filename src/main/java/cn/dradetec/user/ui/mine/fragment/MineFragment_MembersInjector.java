/*
 * Supplies MineFragment's presenter. create wraps a Provider, and injectMembers takes one
 * PersonalCenterPresenter from it on each call and passes it to
 * BaseFragment_MembersInjector.injectMPresenter for the fragment's mPresenter.
 */
package cn.dradetec.user.ui.mine.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.PersonalCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<PersonalCenterPresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<PersonalCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<PersonalCenterPresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // Whether each call yields a new presenter depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
