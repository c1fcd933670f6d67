/*
 * Lets ButterKnife bind a WelcomeActivity by creating a WelcomeActivity_ViewBinding for the given
 * source; the returned Unbinder later clears the bound views.
 */
package cn.dradetec.user.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WelcomeActivity_ViewBinder implements ViewBinder<WelcomeActivity> {
  @Override
  public Unbinder bind(Finder finder, WelcomeActivity target, Object source) {
    return new WelcomeActivity_ViewBinding<>(target, finder, source);
  }
}
