/*
 * Price-range section of the goods search filter. Binding a SearchFilterBean copies its stored
 * minimum and maximum prices into the two edit fields, passing each through Utils.getNotNull
 * first.
 */
package cn.dradetec.user.adapter.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.TypeItem;
import cn.dradetec.user.adapter.beans.SearchFilterBean;
import cn.dradetec.user.util.Utils;

/**
 * 类描述: 商品搜索筛选 价格区间 条目
 */
public class ItemSearchFilterPrice<T extends Context> extends TypeItem {

  /**
   * Assigned once at class load by View.generateViewId(), so it differs from the other items'
   * generated values.
   */
  public static final int viewType = View.generateViewId();

  public ItemSearchFilterPrice(Context context) {
    super(context);
    LayoutInflater mInflater = LayoutInflater.from(context);
    mInflater.inflate(R.layout.fragment_class_screen_price, this);
  }

  @Override
  public void setItemContent(int position, BaseBean data) {
    if (data instanceof SearchFilterBean) {
      SearchFilterBean searchFilterBean = (SearchFilterBean) data;
      EditText mPriceMin = (EditText) findViewById(R.id.et_price_min);
      EditText mPriceMax = (EditText) findViewById(R.id.et_price_max);
      // The fields are only written here; nothing in this item copies typed values back into the
      // bean.
      mPriceMin.setText(Utils.getNotNull(searchFilterBean.getPrice_min()));
      mPriceMax.setText(Utils.getNotNull(searchFilterBean.getPrice_max()));
    }
  }
}
