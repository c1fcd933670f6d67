/*
 * Binds one goods line on the order confirmation page. Glide loads the image with a default
 * picture, and the name, price and count are set in one chained call.
 */
package cn.dradetec.user.ui.order.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.ConfirmOrderBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 确认结算页面Adapter—商品信息
 */
public class SettleGoodsInfoAdapter extends BaseQuickAdapter<ConfirmOrderBean.GoodsBean, BaseViewHolder> {

    public SettleGoodsInfoAdapter(int layoutResId, @Nullable List<ConfirmOrderBean.GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.GoodsBean item) {
        //占位图
        RequestOptions placeholder = new RequestOptions().placeholder(R.mipmap.src_placeholder_default)
                .fallback(R.mipmap.src_placeholder_default)
                .error(R.mipmap.src_placeholder_default);

        // The same default image covers loading, a null URL and a failed load.
        Glide.with(mContext).load(item.getImages()).apply(placeholder).into((ImageView) helper.getView(R.id.img_goods));
        // Each setText returns the holder, so the calls chain; the count shows as "x " followed by
        // the number, for example "x 3".
        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_goods_price, item.getGoods_price())
                .setText(R.id.tv_goods_number, "x " + item.getTotal_num());
    }
}
