/*
 * Creates the SettingFragment_ViewBinding for a target and source; the returned Unbinder undoes
 * it.
 */
package cn.dradetec.user.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingFragment_ViewBinder implements ViewBinder<SettingFragment> {
  @Override
  public Unbinder bind(Finder finder, SettingFragment target, Object source) {
    return new SettingFragment_ViewBinding<>(target, finder, source);
  }
}
