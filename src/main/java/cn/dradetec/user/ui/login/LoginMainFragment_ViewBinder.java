/*
 * Binds views for LoginMainFragment by creating a LoginMainFragment_ViewBinding, whose constructor
 * does all the work, and returning it as the Unbinder.
 */
package cn.dradetec.user.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginMainFragment_ViewBinder implements ViewBinder<LoginMainFragment> {
  @Override
  public Unbinder bind(Finder finder, LoginMainFragment target, Object source) {
    return new LoginMainFragment_ViewBinding<>(target, finder, source);
  }
}
