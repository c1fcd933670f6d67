/*
 * Supplies an order-detail pick screen with its presenter before use. Dagger calls injectMembers,
 * which takes an OrderStatusPresenter from the stored provider and hands it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package cn.dradetec.user.ui.order;

import cn.dradetec.user.base.BaseActivity_MembersInjector;
import cn.dradetec.user.presenter.OrderStatusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailPickActivity_MembersInjector implements MembersInjector<OrderDetailPickActivity> {
  /**
   * Called again on each injection; whether it yields a new or a shared presenter depends on how
   * the binding is scoped.
   */
  private final Provider<OrderStatusPresenter> mPresenterProvider;

  public OrderDetailPickActivity_MembersInjector(Provider<OrderStatusPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDetailPickActivity> create(
      Provider<OrderStatusPresenter> mPresenterProvider) {
    return new OrderDetailPickActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailPickActivity instance) {
    // Only one field is filled, through the base activity's helper.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
