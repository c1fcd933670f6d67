/*
 * Butter Knife entry point. For a given fragment and view source it creates a
 * ShoppingCartFragment_ViewBinding, which does the binding and is returned as the Unbinder.
 */
package cn.dradetec.user.ui.shoppingcart.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingCartFragment_ViewBinder implements ViewBinder<ShoppingCartFragment> {
  @Override
  public Unbinder bind(Finder finder, ShoppingCartFragment target, Object source) {
    return new ShoppingCartFragment_ViewBinding<>(target, finder, source);
  }
}
