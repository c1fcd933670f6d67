/*
 * bind builds the SetPasswordFragment_ViewBinding that looks up the fragment's views in source and
 * returns it as the Unbinder.
 */
package cn.dradetec.user.ui.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetPasswordFragment_ViewBinder implements ViewBinder<SetPasswordFragment> {
  @Override
  public Unbinder bind(Finder finder, SetPasswordFragment target, Object source) {
    return new SetPasswordFragment_ViewBinding<>(target, finder, source);
  }
}
