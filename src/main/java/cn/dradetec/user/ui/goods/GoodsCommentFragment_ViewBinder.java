/*
 * Creates a GoodsCommentFragment_ViewBinding for the given fragment and source; the returned
 * Unbinder must be called once to release it.
 */
package cn.dradetec.user.ui.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsCommentFragment_ViewBinder implements ViewBinder<GoodsCommentFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodsCommentFragment target, Object source) {
    return new GoodsCommentFragment_ViewBinding<>(target, finder, source);
  }
}
