/*
 * Butter Knife entry point for ChooseRedPacketActivity: bind builds the view binding, whose
 * constructor does every lookup, and returns it as the Unbinder.
 */
package cn.dradetec.user.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseRedPacketActivity_ViewBinder implements ViewBinder<ChooseRedPacketActivity> {
  @Override
  public Unbinder bind(Finder finder, ChooseRedPacketActivity target, Object source) {
    return new ChooseRedPacketActivity_ViewBinding<>(target, finder, source);
  }
}
