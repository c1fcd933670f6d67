/*
 * Goods row bound from a PresentBean. It loads the goods image with Glide and fills the name,
 * shop, gift text, current price and a struck-through market price. A top banner image appears
 * only at position 0, and a bottom tip appears only when the bean reports it is the last one.
 */
package cn.dradetec.user.adapter.items;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.TypeItem;
import cn.dradetec.user.adapter.beans.PresentBean;
import cn.dradetec.user.util.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ItemPresent<T extends Context> extends TypeItem {

  public static final int viewType = View.generateViewId();

  public ItemPresent(Context context) {
    super(context);
    LayoutInflater mInflater = LayoutInflater.from(context);
    mInflater.inflate(R.layout.item_present_goods, this);
  }

  @Override
  public void setItemContent(int position, BaseBean data) {
    if (data instanceof PresentBean) {
      PresentBean presentBean = (PresentBean) data;
      ImageView top_image = (ImageView) findViewById(R.id.iv_top_image);
      ImageView goods_logo = (ImageView) findViewById(R.id.img_goods_logo);
      TextView goods_title = (TextView) findViewById(R.id.tv_goods_title);
      TextView store_name = (TextView) findViewById(R.id.tv_store_name);
      TextView buy_give_text = (TextView) findViewById(R.id.tv_buy_give_text);
      TextView goods_price_now = (TextView) findViewById(R.id.tv_goods_price_now);
      TextView goods_price_old = (TextView) findViewById(R.id.tv_goods_price_old);
      TextView bottom_tips = (TextView) findViewById(R.id.tv_bottom_tips);

      // Both branches set the visibility explicitly, because setItemContent can run again on the
      // same view with another position; leaving out the else would keep an earlier state.
      if (position == 0) {
        setVisibility(top_image, View.VISIBLE);
      } else {
        setVisibility(top_image, View.GONE);
      }

      if (presentBean.isLastOne()) {
        setVisibility(bottom_tips, VISIBLE);
      } else {
        setVisibility(bottom_tips, GONE);
      }

      // Placeholder, fallback and error all use the same default image, so loading, missing and
      // failed images look the same.
      RequestOptions requestOptions = new RequestOptions()
          .placeholder(R.mipmap.src_placeholder_default)
          .fallback(R.mipmap.src_placeholder_default)
          .error(R.mipmap.src_placeholder_default);

      Glide.with(getContext())
          .load(Utils.getNotNull(presentBean.getImages()))
          .apply(requestOptions)
          .into(goods_logo);

      goods_title.setText(Utils.getNotNull(presentBean.getGoods_name()));
      store_name.setText(Utils.getNotNull(presentBean.getShop_name()));
      buy_give_text.setText(Utils.getNotNull(presentBean.getBuy_give_text()));
      // Both prices pass through formatPrice with 2 as the second argument, and only the market
      // price gets the ¥ prefix here.
      goods_price_now.setText(Utils.formatPrice(presentBean.getGoods_price(), 2));
      goods_price_old.setText("¥" + Utils.formatPrice(presentBean.getMarket_price(), 2));
      // setFlags replaces the paint's whole flag set with anti-aliasing plus strike-through, which
      // crosses out the market price.
      goods_price_old.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

    }
  }

}
