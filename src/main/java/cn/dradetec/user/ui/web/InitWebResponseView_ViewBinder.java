/*
 * Lets ButterKnife bind InitWebResponseView by creating a view binding for the given target and
 * source.
 */
package cn.dradetec.user.ui.web;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InitWebResponseView_ViewBinder implements ViewBinder<InitWebResponseView> {
  @Override
  public Unbinder bind(Finder finder, InitWebResponseView target, Object source) {
    return new InitWebResponseView_ViewBinding<>(target, finder, source);
  }
}
