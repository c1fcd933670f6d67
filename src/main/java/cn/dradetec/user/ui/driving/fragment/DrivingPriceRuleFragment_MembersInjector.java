/*
 * Injects the presenter into a DrivingPriceRuleFragment. On each call, injectMembers asks the
 * provider for a DrivingPriceRulePresenter and passes it to the BaseFragment helper that sets
 * mPresenter. create is a static factory equivalent to the constructor.
 */
package cn.dradetec.user.ui.driving.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.DrivingPriceRulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingPriceRuleFragment_MembersInjector implements MembersInjector<DrivingPriceRuleFragment> {
  private final Provider<DrivingPriceRulePresenter> mPresenterProvider;

  public DrivingPriceRuleFragment_MembersInjector(
      Provider<DrivingPriceRulePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DrivingPriceRuleFragment> create(
      Provider<DrivingPriceRulePresenter> mPresenterProvider) {
    return new DrivingPriceRuleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DrivingPriceRuleFragment instance) {
    // This must run before initEventAndData, which calls mPresenter.chargingRule_ directly.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
