/*
 * Dagger members injector for CancelTravelFragment. injectMembers pulls a DrivingCancelPresenter
 * from the provider and puts it into BaseFragment's presenter field through
 * BaseFragment_MembersInjector, before the fragment's initEventAndData can use mPresenter.
 */
package cn.dradetec.user.ui.driving.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.DrivingCancelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelTravelFragment_MembersInjector implements MembersInjector<CancelTravelFragment> {
  private final Provider<DrivingCancelPresenter> mPresenterProvider;

  public CancelTravelFragment_MembersInjector(Provider<DrivingCancelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CancelTravelFragment> create(
      Provider<DrivingCancelPresenter> mPresenterProvider) {
    return new CancelTravelFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CancelTravelFragment instance) {
    // The provider is asked on each call, so the binding's scope decides whether fragments share
    // one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
