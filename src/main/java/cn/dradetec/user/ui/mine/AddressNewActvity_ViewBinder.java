/*
 * Butter Knife binder for AddressNewActvity: bind passes target, finder and source to a new
 * AddressNewActvity_ViewBinding and returns it as the Unbinder.
 */
package cn.dradetec.user.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressNewActvity_ViewBinder implements ViewBinder<AddressNewActvity> {
  @Override
  public Unbinder bind(Finder finder, AddressNewActvity target, Object source) {
    return new AddressNewActvity_ViewBinding<>(target, finder, source);
  }
}
