/*
 * Binds a UserInfoFragment by building a UserInfoFragment_ViewBinding, whose unbind clears those
 * bindings.
 */
package cn.dradetec.user.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserInfoFragment_ViewBinder implements ViewBinder<UserInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, UserInfoFragment target, Object source) {
    return new UserInfoFragment_ViewBinding<>(target, finder, source);
  }
}
