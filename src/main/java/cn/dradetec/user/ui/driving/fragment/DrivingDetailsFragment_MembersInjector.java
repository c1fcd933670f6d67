/*
 * Injects a DrivingDetailPresenter into a DrivingDetailsFragment. Each injectMembers call takes
 * one presenter from the provider and hands it to the base fragment's presenter injector.
 */
package cn.dradetec.user.ui.driving.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.DrivingDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingDetailsFragment_MembersInjector implements MembersInjector<DrivingDetailsFragment> {
  private final Provider<DrivingDetailPresenter> mPresenterProvider;

  public DrivingDetailsFragment_MembersInjector(Provider<DrivingDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DrivingDetailsFragment> create(Provider<DrivingDetailPresenter> mPresenterProvider) {
    return new DrivingDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DrivingDetailsFragment instance) {
    // get() is called on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
