/*
 * Supplies DrivingFragment's presenter through Dagger: create wraps a DrivingPresenter provider,
 * and each injectMembers call asks the provider for a value and passes it to the base fragment's
 * injector, which sets the presenter field. The fragment's initInject triggers it.
 */
package cn.dradetec.user.ui.driving.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.DrivingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingFragment_MembersInjector implements MembersInjector<DrivingFragment> {
  private final Provider<DrivingPresenter> mPresenterProvider;

  public DrivingFragment_MembersInjector(Provider<DrivingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DrivingFragment> create(
      Provider<DrivingPresenter> mPresenterProvider) {
    return new DrivingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DrivingFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
