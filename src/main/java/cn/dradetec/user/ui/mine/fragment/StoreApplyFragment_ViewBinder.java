/*
 * Creates the StoreApplyFragment_ViewBinding for a target and source; the returned Unbinder clears
 * the binding.
 */
package cn.dradetec.user.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreApplyFragment_ViewBinder implements ViewBinder<StoreApplyFragment> {
  @Override
  public Unbinder bind(Finder finder, StoreApplyFragment target, Object source) {
    return new StoreApplyFragment_ViewBinding<>(target, finder, source);
  }
}
