/*
 * Creates the view binding for a KillGoodsFragment by passing the target, finder and source to
 * KillGoodsFragment_ViewBinding.
 */
package cn.dradetec.user.ui.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KillGoodsFragment_ViewBinder implements ViewBinder<KillGoodsFragment> {
  @Override
  public Unbinder bind(Finder finder, KillGoodsFragment target, Object source) {
    return new KillGoodsFragment_ViewBinding<>(target, finder, source);
  }
}
