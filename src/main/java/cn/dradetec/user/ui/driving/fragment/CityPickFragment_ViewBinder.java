/*
 * Lets ButterKnife bind a CityPickFragment: bind creates a CityPickFragment_ViewBinding, whose
 * constructor does all lookups, and returns it as the Unbinder.
 */
package cn.dradetec.user.ui.driving.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityPickFragment_ViewBinder implements ViewBinder<CityPickFragment> {
  @Override
  public Unbinder bind(Finder finder, CityPickFragment target, Object source) {
    return new CityPickFragment_ViewBinding<>(target, finder, source);
  }
}
