/*
 * Creates a MallSubFragment_ViewBinding for target, which binds views from source through finder
 * and is returned as the Unbinder.
 */
package cn.dradetec.user.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallSubFragment_ViewBinder implements ViewBinder<MallSubFragment> {
  @Override
  public Unbinder bind(Finder finder, MallSubFragment target, Object source) {
    return new MallSubFragment_ViewBinding<>(target, finder, source);
  }
}
