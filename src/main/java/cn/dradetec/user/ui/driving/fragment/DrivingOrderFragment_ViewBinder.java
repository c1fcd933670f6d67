/*
 * Adapts DrivingOrderFragment to the ViewBinder interface: bind builds a
 * DrivingOrderFragment_ViewBinding, which does the view lookups, and returns it as the Unbinder.
 */
package cn.dradetec.user.ui.driving.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrivingOrderFragment_ViewBinder implements ViewBinder<DrivingOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, DrivingOrderFragment target, Object source) {
    return new DrivingOrderFragment_ViewBinding<>(target, finder, source);
  }
}
