/*
 * Creates a PresentFragment_ViewBinding for target, which binds views from source through finder
 * and is returned as the Unbinder.
 */
package cn.dradetec.user.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PresentFragment_ViewBinder implements ViewBinder<PresentFragment> {
  @Override
  public Unbinder bind(Finder finder, PresentFragment target, Object source) {
    return new PresentFragment_ViewBinding<>(target, finder, source);
  }
}
