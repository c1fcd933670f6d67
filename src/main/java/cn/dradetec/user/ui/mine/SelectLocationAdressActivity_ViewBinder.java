/*
 * Hands ButterKnife a new view binding for SelectLocationAdressActivity, and that binding is the
 * Unbinder that later clears it.
 */
package cn.dradetec.user.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectLocationAdressActivity_ViewBinder implements ViewBinder<SelectLocationAdressActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectLocationAdressActivity target, Object source) {
    return new SelectLocationAdressActivity_ViewBinding<>(target, finder, source);
  }
}
