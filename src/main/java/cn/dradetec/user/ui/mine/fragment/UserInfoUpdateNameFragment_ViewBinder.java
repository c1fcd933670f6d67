/*
 * Binds a UserInfoUpdateNameFragment by building a UserInfoUpdateNameFragment_ViewBinding for it
 * and returning that binding as the Unbinder.
 */
package cn.dradetec.user.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserInfoUpdateNameFragment_ViewBinder implements ViewBinder<UserInfoUpdateNameFragment> {
  @Override
  public Unbinder bind(Finder finder, UserInfoUpdateNameFragment target, Object source) {
    return new UserInfoUpdateNameFragment_ViewBinding<>(target, finder, source);
  }
}
