/*
 * Butter Knife binder for CancelTravelFragment: it creates CancelTravelFragment_ViewBinding, which
 * is returned as the Unbinder that later releases the bound views.
 */
package cn.dradetec.user.ui.driving.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancelTravelFragment_ViewBinder implements ViewBinder<CancelTravelFragment> {
  @Override
  public Unbinder bind(Finder finder, CancelTravelFragment target,
      Object source) {
    return new CancelTravelFragment_ViewBinding<>(target, finder, source);
  }
}
