/*
 * Supplies DrivingOrderOldFragment with its CallDrivingPresenter: create wraps a provider, and
 * each injectMembers call takes a presenter from it and stores it in the fragment's mPresenter
 * through BaseFragment_MembersInjector.
 */
package cn.dradetec.user.ui.order.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.CallDrivingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingOrderOldFragment_MembersInjector implements MembersInjector<DrivingOrderOldFragment> {
  private final Provider<CallDrivingPresenter> mPresenterProvider;

  public DrivingOrderOldFragment_MembersInjector(Provider<CallDrivingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DrivingOrderOldFragment> create(
      Provider<CallDrivingPresenter> mPresenterProvider) {
    return new DrivingOrderOldFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DrivingOrderOldFragment instance) {
    // Calls get once per injection; whether that yields a new presenter or a shared one depends on
    // the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
