/*
 * Binds a NewGroupFragment by building NewGroupFragment_ViewBinding, which does the view lookups
 * at once and is returned as the Unbinder.
 */
package cn.dradetec.user.ui.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewGroupFragment_ViewBinder
    implements ViewBinder<NewGroupFragment> {
  @Override
  public Unbinder bind(Finder finder, final NewGroupFragment target, Object source) {
    return new NewGroupFragment_ViewBinding<>(target, finder, source);
  }
}
