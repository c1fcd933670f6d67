/*
 * Click handler for removing one comment image. When built it captures the image list, that
 * image's URL, the image table and the goods entry, and on each click it hands them, with the
 * clicked view, to the activity's removeCommentImage.
 */
package cn.dradetec.user.ui.order;

import android.view.View;
import android.widget.TableLayout;

import java.util.List;

public final class OrderEvaluateCommentImageListener implements View.OnClickListener {
  private final OrderEvaluateActivity activity;

  private final List commentImageList;

  private final String commentImageUrl;

  private final TableLayout commentImages;

  private final OrderEvaluateActivity.Goods goods;

  public OrderEvaluateCommentImageListener(OrderEvaluateActivity activity, List commentImageList,
      String commentImageUrl, TableLayout commentImages, OrderEvaluateActivity.Goods goods) {
    this.activity = activity;
    this.commentImageList = commentImageList;
    this.commentImageUrl = commentImageUrl;
    this.commentImages = commentImages;
    this.goods = goods;
  }

  @Override
  public final void onClick(View view) {
    // Nothing is removed in this class; the activity does all the work with the references
    // captured at construction.
    activity.removeCommentImage(commentImageList, commentImageUrl, commentImages, goods, view);
  }
}
