/*
 * Entry point Butter Knife uses to bind views for this activity; each bind call builds a fresh
 * OrderDetailPickActivity_ViewBinding over the given source.
 */
package cn.dradetec.user.ui.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailPickActivity_ViewBinder
    implements ViewBinder<OrderDetailPickActivity> {
  @Override
  public Unbinder bind(final Finder finder, final OrderDetailPickActivity target,
      Object source) {
    return new OrderDetailPickActivity_ViewBinding<>(target, finder, source);
  }
}
