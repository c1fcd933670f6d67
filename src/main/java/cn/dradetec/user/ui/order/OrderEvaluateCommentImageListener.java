package cn.dradetec.user.ui.order;

import android.view.View;
import android.widget.TableLayout;

import java.util.List;

/**
 * Click listener that captures the comment image data and forwards the click, with the view, to
 * the activity's handler.
 */
public final class OrderEvaluateCommentImageListener implements View.OnClickListener {
  private final OrderEvaluateActivity activity;

  private final List list;

  private final String content;

  private final TableLayout layout;

  private final OrderEvaluateActivity.Goods goods;

  public OrderEvaluateCommentImageListener(OrderEvaluateActivity activity, List list,
      String content, TableLayout layout, OrderEvaluateActivity.Goods goods) {
    this.activity = activity;
    this.list = list;
    this.content = content;
    this.layout = layout;
    this.goods = goods;
  }

  @Override
  public final void onClick(View view) {
    activity.removeCommentImage(list, content, layout, goods, view);
  }
}
