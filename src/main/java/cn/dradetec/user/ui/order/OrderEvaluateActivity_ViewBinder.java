/*
 * Tells ButterKnife to bind an OrderEvaluateActivity by building
 * OrderEvaluateActivity_ViewBinding, which does all the work in its constructor.
 */
package cn.dradetec.user.ui.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderEvaluateActivity_ViewBinder implements ViewBinder<OrderEvaluateActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderEvaluateActivity target, Object source) {
    return new OrderEvaluateActivity_ViewBinding<>(target, finder, source);
  }
}
