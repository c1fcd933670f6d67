/*
 * Binds a GoodsOrderFragment's views by building a GoodsOrderFragment_ViewBinding, which is
 * returned so the caller can unbind later.
 */
package cn.dradetec.user.ui.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsOrderFragment_ViewBinder implements ViewBinder<GoodsOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodsOrderFragment target, Object source) {
    return new GoodsOrderFragment_ViewBinding<>(target, finder, source);
  }
}
