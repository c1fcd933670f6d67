/*
 * Creates the view binding for a DiscountFragment and returns it as the Unbinder that later clears
 * those bindings.
 */
package cn.dradetec.user.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscountFragment_ViewBinder implements ViewBinder<DiscountFragment> {
  @Override
  public Unbinder bind(Finder finder, DiscountFragment target, Object source) {
    return new DiscountFragment_ViewBinding<>(target, finder, source);
  }
}
