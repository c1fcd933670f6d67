/*
 * Returns the Unbinder for a DrivingCancelRuleFragment by building its ViewBinding, which binds
 * the views at once in its constructor.
 */
package cn.dradetec.user.ui.driving.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrivingCancelRuleFragment_ViewBinder implements ViewBinder<DrivingCancelRuleFragment> {
  @Override
  public Unbinder bind(Finder finder, DrivingCancelRuleFragment target, Object source) {
    return new DrivingCancelRuleFragment_ViewBinding<>(target, finder, source);
  }
}
