/*
 * Builds the ProductHouseFragment view binding for the given target and source and returns it as
 * the Unbinder that later releases its views.
 */
package cn.dradetec.user.ui.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductHouseFragment_ViewBinder implements ViewBinder<ProductHouseFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductHouseFragment target, Object source) {
    return new ProductHouseFragment_ViewBinding<>(target, finder, source);
  }
}
