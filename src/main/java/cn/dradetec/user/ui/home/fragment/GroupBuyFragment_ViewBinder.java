/*
 * Creates the view binding for a GroupBuyFragment and returns it as the Unbinder that later clears
 * those bindings.
 */
package cn.dradetec.user.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupBuyFragment_ViewBinder implements ViewBinder<GroupBuyFragment> {
  @Override
  public Unbinder bind(Finder finder, GroupBuyFragment target, Object source) {
    return new GroupBuyFragment_ViewBinding<>(target, finder, source);
  }
}
