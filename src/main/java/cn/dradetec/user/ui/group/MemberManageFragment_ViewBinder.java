/*
 * Binds a MemberManageFragment by building MemberManageFragment_ViewBinding, which does the
 * lookups at once and is returned as the Unbinder.
 */
package cn.dradetec.user.ui.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MemberManageFragment_ViewBinder
    implements ViewBinder<MemberManageFragment> {
  @Override
  public Unbinder bind(Finder finder, final MemberManageFragment target, Object source) {
    return new MemberManageFragment_ViewBinding<>(target, finder, source);
  }
}
