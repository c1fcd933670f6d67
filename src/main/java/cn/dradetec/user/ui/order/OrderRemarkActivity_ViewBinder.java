/*
 * Builds an OrderRemarkActivity_ViewBinding for the given activity and view source and returns it
 * as the Unbinder.
 */
package cn.dradetec.user.ui.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderRemarkActivity_ViewBinder implements ViewBinder<OrderRemarkActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderRemarkActivity target, Object source) {
    return new OrderRemarkActivity_ViewBinding<>(target, finder, source);
  }
}
