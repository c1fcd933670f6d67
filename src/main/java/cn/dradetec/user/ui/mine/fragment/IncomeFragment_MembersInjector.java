/*
 * Gives an IncomeFragment its presenter. Each time injectMembers runs, it takes an instance from
 * the held provider and passes it to BaseFragment_MembersInjector.injectMPresenter; create is a
 * static alternative to the constructor.
 */
package cn.dradetec.user.ui.mine.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.IncomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeFragment_MembersInjector implements MembersInjector<IncomeFragment> {
  private final Provider<IncomePresenter> mPresenterProvider;

  public IncomeFragment_MembersInjector(Provider<IncomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IncomeFragment> create(
      Provider<IncomePresenter> mPresenterProvider) {
    return new IncomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IncomeFragment instance) {
    // The provider decides whether this is a new presenter or a shared one.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
