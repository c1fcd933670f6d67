/*
 * Supplies ConfirmOrderFragment with its PlaceOrderPresenter. create wraps a Provider, and each
 * injectMembers call takes an instance from that provider and hands it to
 * BaseFragment_MembersInjector.injectMPresenter for the fragment.
 */
package cn.dradetec.user.ui.goods;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.PlaceOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmOrderFragment_MembersInjector implements MembersInjector<ConfirmOrderFragment> {
  private final Provider<PlaceOrderPresenter> mPresenterProvider;

  public ConfirmOrderFragment_MembersInjector(Provider<PlaceOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfirmOrderFragment> create(
      Provider<PlaceOrderPresenter> mPresenterProvider) {
    return new ConfirmOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmOrderFragment instance) {
    // The provider is asked at injection time, so the fragment gets whatever it yields then, not a
    // presenter fetched when this injector was built.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
