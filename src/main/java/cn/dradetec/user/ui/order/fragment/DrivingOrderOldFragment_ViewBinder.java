/*
 * Binds a DrivingOrderOldFragment's views by building a DrivingOrderOldFragment_ViewBinding, whose
 * unbind the caller keeps so it can clear them later.
 */
package cn.dradetec.user.ui.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrivingOrderOldFragment_ViewBinder implements ViewBinder<DrivingOrderOldFragment> {
  @Override
  public Unbinder bind(Finder finder, DrivingOrderOldFragment target, Object source) {
    return new DrivingOrderOldFragment_ViewBinding<>(target, finder, source);
  }
}
