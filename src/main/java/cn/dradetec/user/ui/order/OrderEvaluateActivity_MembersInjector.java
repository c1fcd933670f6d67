/*
 * Dagger injector for the review screen: it holds a presenter Provider and, when injecting, takes
 * a fresh presenter from it and passes it to the base activity injector, which sets mPresenter.
 */
package cn.dradetec.user.ui.order;

import cn.dradetec.user.base.BaseActivity_MembersInjector;
import cn.dradetec.user.presenter.OrderEvaluatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderEvaluateActivity_MembersInjector implements MembersInjector<OrderEvaluateActivity> {
  private final Provider<OrderEvaluatePresenter> mPresenterProvider;

  public OrderEvaluateActivity_MembersInjector(Provider<OrderEvaluatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderEvaluateActivity> create(
      Provider<OrderEvaluatePresenter> mPresenterProvider) {
    return new OrderEvaluateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderEvaluateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
