/*
 * Member row on the "mine" screen, inflated from item_member. setItemContent responds only to a
 * MemberBean and ignores other data.
 */
package cn.dradetec.user.adapter.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.TypeItem;
import cn.dradetec.user.adapter.beans.MemberBean;

/**
 * 类描述: 我的 会员
 */
public class ItemMember<T extends Context> extends TypeItem {

  /**
   * Fixed for the process at class load via View.generateViewId(), so no other generated id equals
   * it.
   */
  public static final int viewType = View.generateViewId();

  public ItemMember(Context context) {
    super(context);
    LayoutInflater mInflater = LayoutInflater.from(context);
    mInflater.inflate(R.layout.item_member, this);
  }

  @Override
  public void setItemContent(int position, BaseBean data) {
    if (data instanceof MemberBean) {
      MemberBean memberBean = (MemberBean) data;

    }
  }

}
