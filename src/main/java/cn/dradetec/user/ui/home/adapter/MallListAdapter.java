/*
 * Binds mall product entries to item_mall_product rows. Each row's image is loaded with Glide, and
 * its title, shop, price and sales texts are filled.
 */
package cn.dradetec.user.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.MallProductBean;
import cn.dradetec.user.util.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MallListAdapter extends BaseQuickAdapter<MallProductBean.ListInner.Data, BaseViewHolder> {

    public MallListAdapter(@Nullable List<MallProductBean.ListInner.Data> data) {
        super(R.layout.item_mall_product, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MallProductBean.ListInner.Data item) {
        // The same default image covers the loading, null source and failed load cases.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.src_placeholder_default)
                .fallback(R.mipmap.src_placeholder_default)
                .error(R.mipmap.src_placeholder_default);
        // Glide is started from the adapter's context, and the result goes into the row's logo
        // view.
        Glide.with(mContext)
                .load(item.getImages())
                .apply(options)
                .into((ImageView) helper.getView(R.id.img_goods_logo));
        // Each text goes through Utils.getNotNull before it is set. The setText calls chain
        // because each one returns the holder.
        helper.setText(R.id.tv_goods_title, Utils.getNotNull(item.getGoods_name()))
                .setText(R.id.tv_shop_name, Utils.getNotNull(item.getShop_name()))
                .setText(R.id.tv_goods_price, Utils.getNotNull(item.getGoods_price()))
                .setText(R.id.tv_sales, Utils.getNotNull(item.getSale()));
    }
}
