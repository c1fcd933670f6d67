/*
 * Fills the presenter field of a SpecialtyFragment. create wraps a Provider, and each
 * injectMembers call takes one presenter from it and passes it to the base fragment's injector,
 * which sets mPresenter.
 */
package cn.dradetec.user.ui.free_activity.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.SpecialtyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialtyFragment_MembersInjector implements MembersInjector<SpecialtyFragment> {
  private final Provider<SpecialtyPresenter> mPresenterProvider;

  public SpecialtyFragment_MembersInjector(Provider<SpecialtyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpecialtyFragment> create(
      Provider<SpecialtyPresenter> mPresenterProvider) {
    return new SpecialtyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpecialtyFragment instance) {
    // The provider is asked on every call, so whether two fragments share a presenter depends on
    // that provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
