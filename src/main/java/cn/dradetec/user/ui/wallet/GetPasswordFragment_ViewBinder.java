/*
 * Entry point that makes one GetPasswordFragment_ViewBinding per bind, which finds the fragment's
 * views and attaches its click handlers.
 */
package cn.dradetec.user.ui.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GetPasswordFragment_ViewBinder implements ViewBinder<GetPasswordFragment> {
  @Override
  public Unbinder bind(Finder finder, GetPasswordFragment target, Object source) {
    return new GetPasswordFragment_ViewBinding<>(target, finder, source);
  }
}
