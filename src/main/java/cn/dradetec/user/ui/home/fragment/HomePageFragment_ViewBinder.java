/*
 * Creates the view binding for a HomePageFragment and returns it as the Unbinder that later clears
 * those bindings.
 */
package cn.dradetec.user.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomePageFragment_ViewBinder implements ViewBinder<HomePageFragment> {
  @Override
  public Unbinder bind(Finder finder, HomePageFragment target, Object source) {
    return new HomePageFragment_ViewBinding<>(target, finder, source);
  }
}
