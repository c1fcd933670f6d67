/*
 * Creates the RedPacketFragment_ViewBinding that binds the fragment's views from a source; the
 * returned Unbinder undoes that binding.
 */
package cn.dradetec.user.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedPacketFragment_ViewBinder implements ViewBinder<RedPacketFragment> {
  @Override
  public Unbinder bind(Finder finder, RedPacketFragment target, Object source) {
    return new RedPacketFragment_ViewBinding<>(target, finder, source);
  }
}
