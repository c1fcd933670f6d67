/*
 * Product-library row that inflates item_product_house. For a ProductHouseBean it looks up the
 * select icon and the name, store and commission text views and fills in the three texts.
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
import cn.dradetec.user.adapter.beans.ProductHouseBean;

/**
 * 类描述: 商品库单品条目
 */
public class ItemProductHouse<T extends Context> extends TypeItem {

  /**
   * Assigned once at class load by View.generateViewId(), so the value is unique among generated
   * ids in this process.
   */
  public static final int viewType = View.generateViewId();

  public ItemProductHouse(Context context) {
    super(context);
    LayoutInflater mInflater = LayoutInflater.from(context);
    mInflater.inflate(R.layout.item_product_house, this);
  }

  @Override
  public void setItemContent(int position, BaseBean data) {
    if (data instanceof ProductHouseBean) {
      ProductHouseBean productHouseBean = (ProductHouseBean) data;

      ImageView iv_select = (ImageView) findViewById(R.id.iv_select);
      TextView tv_product_name = (TextView) findViewById(R.id.tv_product_name);
      TextView tv_store_name = (TextView) findViewById(R.id.tv_store_name);
      TextView tv_commission = (TextView) findViewById(R.id.tv_commission);

      // These texts are string literals, not bean fields, so every row shows the same name, store
      // and commission.
      tv_product_name.setText("商品名称商品名称商品名称商品名称商品名称商品名称商品名称");
      tv_store_name.setText("云雀自营商城");
      tv_commission.setText("佣金 ¥0.00");

    }
  }

}
