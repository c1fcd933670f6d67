/*
 * bind returns a WalletFragment_ViewBinding that looks up WalletFragment's views in source and
 * acts as its Unbinder.
 */
package cn.dradetec.user.ui.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletFragment_ViewBinder implements ViewBinder<WalletFragment> {
  @Override
  public Unbinder bind(Finder finder, WalletFragment target, Object source) {
    return new WalletFragment_ViewBinding<>(target, finder, source);
  }
}
