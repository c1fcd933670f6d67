/*
 * The binding library calls this to bind an activity; it only builds the matching binding, which
 * does the lookups and is returned as the Unbinder.
 */
package cn.dradetec.user.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressManagerActivity_ViewBinder implements ViewBinder<AddressManagerActivity> {
  @Override
  public Unbinder bind(Finder finder, AddressManagerActivity target, Object source) {
    return new AddressManagerActivity_ViewBinding<>(target, finder, source);
  }
}
