/*
 * Supplies a CityPickFragment with its presenter. injectMembers asks the provider for a
 * CityPickPresenter on every call and hands it to BaseFragment_MembersInjector.injectMPresenter.
 */
package cn.dradetec.user.ui.driving.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.CityPickPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityPickFragment_MembersInjector implements MembersInjector<CityPickFragment> {
  private final Provider<CityPickPresenter> mPresenterProvider;

  public CityPickFragment_MembersInjector(Provider<CityPickPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory that gives the same result as calling the constructor.
   */
  public static MembersInjector<CityPickFragment> create(
      Provider<CityPickPresenter> mPresenterProvider) {
    return new CityPickFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CityPickFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
