/*
 * Creates the view binding for a DrivingFragment target from the given source; the returned
 * Unbinder later clears those bindings.
 */
package cn.dradetec.user.ui.driving.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrivingFragment_ViewBinder implements ViewBinder<DrivingFragment> {
  @Override
  public Unbinder bind(Finder finder, DrivingFragment target, Object source) {
    return new DrivingFragment_ViewBinding<>(target, finder, source);
  }
}
