/*
 * Creates a NearbyStoresFragment_ViewBinding for the given target and view source; the returned
 * Unbinder later clears those bindings.
 */
package cn.dradetec.user.ui.store;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearbyStoresFragment_ViewBinder implements ViewBinder<NearbyStoresFragment> {
  @Override
  public Unbinder bind(Finder finder, NearbyStoresFragment target,
      Object source) {
    return new NearbyStoresFragment_ViewBinding<>(target, finder, source);
  }
}
