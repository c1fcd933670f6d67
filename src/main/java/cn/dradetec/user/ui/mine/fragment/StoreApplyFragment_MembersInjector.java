/*
 * Supplies StoreApplyFragment's presenter: injectMembers takes an ApplyPresenter from the provider
 * and stores it through BaseFragment_MembersInjector. This must happen before submitApplyInfo
 * calls mPresenter.fetchApply.
 */
package cn.dradetec.user.ui.mine.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.ApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreApplyFragment_MembersInjector implements MembersInjector<StoreApplyFragment> {
  private final Provider<ApplyPresenter> mPresenterProvider;

  public StoreApplyFragment_MembersInjector(Provider<ApplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreApplyFragment> create(
      Provider<ApplyPresenter> mPresenterProvider) {
    return new StoreApplyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreApplyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
