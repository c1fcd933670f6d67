/*
 * Adapts DrivingPriceRuleFragment to the ViewBinder interface: bind builds a
 * DrivingPriceRuleFragment_ViewBinding for the target and source, and returns it as the Unbinder
 * used later to release the bindings.
 */
package cn.dradetec.user.ui.driving.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrivingPriceRuleFragment_ViewBinder implements ViewBinder<DrivingPriceRuleFragment> {
  @Override
  public Unbinder bind(Finder finder, DrivingPriceRuleFragment target, Object source) {
    return new DrivingPriceRuleFragment_ViewBinding<>(target, finder, source);
  }
}
