/*
 * Binds one filter cell's click to ItemClassScreenNormal.onCellClick by capturing, when it is
 * built, the group bean, the cell's TextView, the values list, the position and the two flags
 * isMore and isDelivery. The fields are final, so a listener always reports the values it was
 * built with; a cell bound again needs a new listener to pass new values.
 */
package cn.dradetec.user.adapter.items;

import android.view.View;
import android.widget.TextView;

import cn.dradetec.user.adapter.beans.ClassScreenBean;

import java.util.List;

/**
 * 点击监听，将点击事件及捕获的参数转交给 ItemClassScreenNormal 中对应的方法处理
 */
public final class ItemClassScreenNormalCellClickListener
    implements View.OnClickListener {
  private final ItemClassScreenNormal itemClassScreenNormal;
  private final boolean isMore;
  private final ClassScreenBean classScreenBean;
  private final TextView textView;
  /**
   * The list has no element type and is passed on unchanged.
   */
  private final List values;
  private final int position;
  private final boolean isDelivery;

  /**
   * Holds the arguments captured when the click listener was set, so that the click can be handled
   * later with those same values.
   */
  public ItemClassScreenNormalCellClickListener(
      ItemClassScreenNormal itemClassScreenNormal,
      boolean isMore,
      ClassScreenBean classScreenBean,
      TextView textView,
      List values,
      int position,
      boolean isDelivery) {
    this.itemClassScreenNormal = itemClassScreenNormal;
    this.isMore = isMore;
    this.classScreenBean = classScreenBean;
    this.textView = textView;
    this.values = values;
    this.position = position;
    this.isDelivery = isDelivery;
  }

  /**
   * Passes every captured value, in the same order, with the clicked view last, to
   * onCellClick, which does all the work.
   */
  @Override
  public final void onClick(View view) {
    this.itemClassScreenNormal.onCellClick(
        this.isMore, this.classScreenBean, this.textView, this.values, this.position, this.isDelivery, view);
  }
}
