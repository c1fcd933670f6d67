/*
 * ButterKnife binder for AddressEditActivity: bind builds an AddressEditActivity_ViewBinding from
 * the target, finder and source and returns it as the Unbinder.
 */
package cn.dradetec.user.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressEditActivity_ViewBinder implements ViewBinder<AddressEditActivity> {
  @Override
  public Unbinder bind(Finder finder, AddressEditActivity target, Object source) {
    return new AddressEditActivity_ViewBinding<>(target, finder, source);
  }
}
