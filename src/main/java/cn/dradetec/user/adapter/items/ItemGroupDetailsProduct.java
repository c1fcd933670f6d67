/*
 * Product row of the group-buying details screen. The constructor inflates
 * item_group_details_product into this view, and setItemContent acts only when the data is a
 * GroupDetailsBean.
 */
package cn.dradetec.user.adapter.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.TypeItem;
import cn.dradetec.user.adapter.beans.GroupDetailsBean;

/**
 * 类描述: 拼团详情-产品信息 条目
 */
public class ItemGroupDetailsProduct<T extends Context> extends TypeItem {

  /**
   * Fixed for the whole process at class load by View.generateViewId(), so it cannot equal another
   * generated id.
   */
  public static final int viewType = View.generateViewId();

  public ItemGroupDetailsProduct(Context context) {
    super(context);
    LayoutInflater mInflater = LayoutInflater.from(context);
    mInflater.inflate(R.layout.item_group_details_product, this);
  }

  @Override
  public void setItemContent(int position, BaseBean data) {
    if (data instanceof GroupDetailsBean) {
      GroupDetailsBean groupDetailsBean = (GroupDetailsBean) data;

    }
  }

}
