/*
 * Supplies GoodsOrderFragment with its MyOrderPresenter: create wraps a provider, and each
 * injectMembers call takes a presenter from it and stores it in mPresenter through
 * BaseFragment_MembersInjector.
 */
package cn.dradetec.user.ui.order.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsOrderFragment_MembersInjector implements MembersInjector<GoodsOrderFragment> {
  private final Provider<MyOrderPresenter> mPresenterProvider;

  public GoodsOrderFragment_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsOrderFragment> create(
      Provider<MyOrderPresenter> mPresenterProvider) {
    return new GoodsOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsOrderFragment instance) {
    // Calls get once per injection; whether it returns a new presenter depends on the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
