/*
 * Lets ButterKnife bind a DriverPriceEstimateFragment: bind builds its
 * DriverPriceEstimateFragment_ViewBinding, which does the lookups, and returns it as the Unbinder.
 */
package cn.dradetec.user.ui.driving.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DriverPriceEstimateFragment_ViewBinder implements ViewBinder<DriverPriceEstimateFragment> {
  @Override
  public Unbinder bind(Finder finder, DriverPriceEstimateFragment target, Object source) {
    return new DriverPriceEstimateFragment_ViewBinding<>(target, finder, source);
  }
}
