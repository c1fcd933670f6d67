/*
 * Binds a GroupListFragment by building GroupListFragment_ViewBinding, which does the lookups at
 * once and serves as the returned Unbinder.
 */
package cn.dradetec.user.ui.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupListFragment_ViewBinder
    implements ViewBinder<GroupListFragment> {
  @Override
  public Unbinder bind(Finder finder, final GroupListFragment target, Object source) {
    return new GroupListFragment_ViewBinding<>(target, finder, source);
  }
}
