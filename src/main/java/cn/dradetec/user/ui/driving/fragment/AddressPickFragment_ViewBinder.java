/*
 * Butter Knife binder for AddressPickFragment: it creates the ViewBinding, which also acts as the
 * Unbinder returned to the caller.
 */
package cn.dradetec.user.ui.driving.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressPickFragment_ViewBinder implements ViewBinder<AddressPickFragment> {
  @Override
  public Unbinder bind(Finder finder, AddressPickFragment target,
      Object source) {
    return new AddressPickFragment_ViewBinding<>(target, finder, source);
  }
}
