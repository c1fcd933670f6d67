/*
 * Organizer row of the group-buying details screen, inflated from item_group_details_organizer
 * into this view. When bound to a GroupDetailsBean it looks up the avatar, name and member-count
 * views; any other data type leaves the row untouched.
 */
package cn.dradetec.user.adapter.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.TypeItem;
import cn.dradetec.user.adapter.beans.GroupDetailsBean;

/**
 * 类描述: 拼团详情-创建者 条目
 */
public class ItemGroupDetailsOrganizer<T extends Context> extends TypeItem {

  /**
   * Taken once at class load from View.generateViewId(), so it differs from the value every other
   * generated id gets in this process.
   */
  public static final int viewType = View.generateViewId();

  public ItemGroupDetailsOrganizer(Context context) {
    super(context);
    LayoutInflater mInflater = LayoutInflater.from(context);
    mInflater.inflate(R.layout.item_group_details_organizer, this);
  }

  @Override
  public void setItemContent(int position, BaseBean data) {
    if (data instanceof GroupDetailsBean) {
      GroupDetailsBean groupDetailsBean = (GroupDetailsBean) data;

      ImageView iv_organizer_avatar = findViewById(R.id.iv_organizer_avatar);
      TextView tv_organizer_name = findViewById(R.id.tv_organizer_name);
      TextView tv_member_count_others = findViewById(R.id.tv_member_count_others);
    }
  }

}
