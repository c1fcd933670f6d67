/*
 * Tells ButterKnife to bind an OrderPaySuccessActivity by building
 * OrderPaySuccessActivity_ViewBinding for the target.
 */
package cn.dradetec.user.ui.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderPaySuccessActivity_ViewBinder implements ViewBinder<OrderPaySuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderPaySuccessActivity target, Object source) {
    return new OrderPaySuccessActivity_ViewBinding<>(target, finder, source);
  }
}
