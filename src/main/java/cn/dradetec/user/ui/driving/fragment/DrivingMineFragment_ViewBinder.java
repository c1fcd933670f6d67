/*
 * Creates the view binding for a DrivingMineFragment target; the returned Unbinder releases those
 * bindings again.
 */
package cn.dradetec.user.ui.driving.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrivingMineFragment_ViewBinder implements ViewBinder<DrivingMineFragment> {
  @Override
  public Unbinder bind(Finder finder, DrivingMineFragment target, Object source) {
    return new DrivingMineFragment_ViewBinding<>(target, finder, source);
  }
}
