/*
 * ButterKnife ViewBinder whose bind creates a BindAccountFragment_ViewBinding, which looks up the
 * views and is returned as the Unbinder.
 */
package cn.dradetec.user.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindAccountFragment_ViewBinder implements ViewBinder<BindAccountFragment> {
  @Override
  public Unbinder bind(Finder finder, BindAccountFragment target, Object source) {
    return new BindAccountFragment_ViewBinding<>(target, finder, source);
  }
}
