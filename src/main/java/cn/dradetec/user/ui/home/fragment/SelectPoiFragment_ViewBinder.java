/*
 * Returns a new SelectPoiFragment_ViewBinding that binds the target's views from the given source
 * and serves as its Unbinder.
 */
package cn.dradetec.user.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectPoiFragment_ViewBinder implements ViewBinder<SelectPoiFragment> {
  @Override
  public Unbinder bind(Finder finder, SelectPoiFragment target, Object source) {
    return new SelectPoiFragment_ViewBinding<>(target, finder, source);
  }
}
