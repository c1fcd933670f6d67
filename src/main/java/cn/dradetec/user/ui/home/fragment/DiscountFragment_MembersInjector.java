/*
 * Fills a DiscountFragment's presenter field from a Provider. injectMembers asks the provider for
 * a presenter and passes it to the base-fragment injector.
 */
package cn.dradetec.user.ui.home.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.DiscountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountFragment_MembersInjector implements MembersInjector<DiscountFragment> {
  private final Provider<DiscountPresenter> mPresenterProvider;

  public DiscountFragment_MembersInjector(Provider<DiscountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory equivalent to calling the constructor with the same provider.
   */
  public static MembersInjector<DiscountFragment> create(
      Provider<DiscountPresenter> mPresenterProvider) {
    return new DiscountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DiscountFragment instance) {
    // Calls get on each injection; whether that returns a new presenter depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
