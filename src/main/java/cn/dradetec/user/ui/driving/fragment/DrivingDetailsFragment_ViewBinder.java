/*
 * Returns the Unbinder for a DrivingDetailsFragment by building its ViewBinding, which binds views
 * and listeners in its constructor.
 */
package cn.dradetec.user.ui.driving.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrivingDetailsFragment_ViewBinder implements ViewBinder<DrivingDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, DrivingDetailsFragment target, Object source) {
    return new DrivingDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
