/*
 * Creates the RedPacketListFragment_ViewBinding for a target and source; the returned Unbinder
 * later clears that binding.
 */
package cn.dradetec.user.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedPacketListFragment_ViewBinder implements ViewBinder<RedPacketListFragment> {
  @Override
  public Unbinder bind(Finder finder, RedPacketListFragment target, Object source) {
    return new RedPacketListFragment_ViewBinding<>(target, finder, source);
  }
}
