/*
 * Creates the view binding for a GoodsReviewFragment on request, handing the target, finder and
 * source straight to GoodsReviewFragment_ViewBinding.
 */
package cn.dradetec.user.ui.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsReviewFragment_ViewBinder implements ViewBinder<GoodsReviewFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodsReviewFragment target, Object source) {
    return new GoodsReviewFragment_ViewBinding<>(target, finder, source);
  }
}
