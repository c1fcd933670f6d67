/*
 * Shows a store's goods with image, name and price, and reports taps on each row's add button as
 * item child clicks. The count and monthly-sales views are always hidden. setCartCountAdd and
 * setCartCountReduce change an item's cart count string and redraw the list.
 */
package cn.dradetec.user.ui.goods.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.model.bean.StoreGoodsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreGoodsAdapter extends BaseQuickAdapter<StoreGoodsBean.Lists, BaseViewHolder> {

    public StoreGoodsAdapter(@Nullable List<StoreGoodsBean.Lists> data) {
        super(R.layout.item_store_goods_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreGoodsBean.Lists lists) {

        ImageLoader.loadRoundCorner(mContext, lists.getImages(), holder.getView(R.id.img_goods_icon), 5f);
        holder.setText(R.id.tv_title, lists.getGoods_name());
        holder.setText(R.id.tv_price, lists.getGoods_price());
        holder.setGone(R.id.tv_goods_count, false);//购物车选中数量
        holder.setGone(R.id.tv_monthly_sales, false);//月销售
        // addOnClickListener delivers taps on ll_add to the adapter's item child click listener,
        // with the row position.
        holder.addOnClickListener(R.id.ll_add); // 加入购物车
    }

    public void setCartCountAdd(int pos) {
        // An empty count leaves the item unchanged rather than starting from zero. Otherwise "3"
        // becomes "4".
        if (TextUtils.isEmpty(getData().get(pos).getCartgoods_num())) {
            return;
        }
        int count = Integer.parseInt(getData().get(pos).getCartgoods_num()) + 1;
        getData().get(pos).setCartgoods_num(String.valueOf(count));
        notifyDataSetChanged();
    }

    public void setCartCountReduce(int pos) {
        if (TextUtils.isEmpty(getData().get(pos).getCartgoods_num())) {
            return;
        }
        int count = Integer.parseInt(getData().get(pos).getCartgoods_num());
        // The count never goes below zero: "5" becomes "4", and "1" or "0" becomes "0".
        if (count > 1) {
            getData().get(pos).setCartgoods_num(String.valueOf(count - 1));
        } else {
            getData().get(pos).setCartgoods_num("0");
        }
        notifyDataSetChanged();
    }
}
