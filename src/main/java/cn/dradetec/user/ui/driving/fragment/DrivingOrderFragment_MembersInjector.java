/*
 * Injects the presenter into a DrivingOrderFragment. On each call, injectMembers asks the provider
 * for a DrivingOrderListPresenter and passes it to the BaseFragment helper that sets mPresenter.
 * create is a static factory that does the same as the constructor.
 */
package cn.dradetec.user.ui.driving.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.DrivingOrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingOrderFragment_MembersInjector implements MembersInjector<DrivingOrderFragment> {
  private final Provider<DrivingOrderListPresenter> mPresenterProvider;

  public DrivingOrderFragment_MembersInjector(
      Provider<DrivingOrderListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DrivingOrderFragment> create(
      Provider<DrivingOrderListPresenter> mPresenterProvider) {
    return new DrivingOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DrivingOrderFragment instance) {
    // This must run before initEventAndData, which calls mPresenter directly.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
