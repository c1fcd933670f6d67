/*
 * Row that shows one custom goods attribute from a GoodsDetailsBean.CustomFieldInfo, with its
 * label in tv_text and the texts of all its values joined by commas in tv_value.
 */
package cn.dradetec.user.adapter.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.TypeItem;
import cn.dradetec.user.model.bean.GoodsDetailsBean;
import cn.dradetec.user.util.Utils;

import java.util.List;

  public class ItemGoodsDetailsParams<T extends Context> extends TypeItem {

  public static final int viewType = View.generateViewId();

  public ItemGoodsDetailsParams(Context context) {
    super(context);
    LayoutInflater mInflater = LayoutInflater.from(context);
    mInflater.inflate(R.layout.item_goods_details_params, this);
  }

  @Override
  public void setItemContent(int position, BaseBean data) {
    if (data instanceof GoodsDetailsBean.CustomFieldInfo) {
      GoodsDetailsBean.CustomFieldInfo customFieldInfo = (GoodsDetailsBean.CustomFieldInfo) data;
      TextView tv_text = (TextView) findViewById(R.id.tv_text);
      TextView tv_value = (TextView) findViewById(R.id.tv_value);
      tv_text.setText(Utils.getNotNull(customFieldInfo.getText()));
      List<GoodsDetailsBean.CustomFieldInfo.Values> list = customFieldInfo.getValues();
      // A null or empty list clears the value text, so a row that was bound before does not keep
      // the previous attribute's values.
      if (list == null || list.isEmpty()) {
        tv_value.setText("");
      } else {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = list.size(); i < size; i++) {
          GoodsDetailsBean.CustomFieldInfo.Values values = list.get(i);
          // Each entry is prefixed with a comma, and substring(1) then drops the first one: "Red",
          // "Blue" build ",Red,Blue" and show "Red,Blue". The list is non-empty here, so the
          // leading comma always exists.
          sb.append(",").append(Utils.getNotNull(values.getText()));
        }
        tv_value.setText(sb.substring(1));
      }

    }
  }
}
