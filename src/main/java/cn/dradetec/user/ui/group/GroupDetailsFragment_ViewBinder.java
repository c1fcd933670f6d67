/*
 * Binds a GroupDetailsFragment by building GroupDetailsFragment_ViewBinding, which does all view
 * lookups at once and is returned as the Unbinder that later undoes them.
 */
package cn.dradetec.user.ui.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupDetailsFragment_ViewBinder
    implements ViewBinder<GroupDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, final GroupDetailsFragment target, Object source) {
    return new GroupDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
