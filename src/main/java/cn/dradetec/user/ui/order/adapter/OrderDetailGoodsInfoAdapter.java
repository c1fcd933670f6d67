/*
 * Binds one goods line of an order's details. It loads the image, sets the name and a price from
 * Utils.formatPrice with 2, and sets the count either as a gift with its tag or from the total
 * number. The spec text is shown only when present.
 */
package cn.dradetec.user.ui.order.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.OrderDetailBean;
import cn.dradetec.user.util.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 订单详情—商品信息
 */
public class OrderDetailGoodsInfoAdapter extends BaseQuickAdapter<OrderDetailBean.GoodsBean, BaseViewHolder> {

    public OrderDetailGoodsInfoAdapter(int layoutResId, @Nullable List<OrderDetailBean.GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.GoodsBean item) {
        //占位图
        RequestOptions placeholder = new RequestOptions().placeholder(R.mipmap.src_placeholder_default)
                .fallback(R.mipmap.src_placeholder_default)
                .error(R.mipmap.src_placeholder_default);

        // Glide shows the default image while loading, when the image URL is null and when loading
        // fails.
        Glide.with(mContext).load(item.getImages()).apply(placeholder).into((ImageView) helper.getView(R.id.img_goods));
        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_goods_price, Utils.formatPrice(item.getTotal_price(), 2));
        // Only is_given equal to 1 after Utils.toInt marks a gift; the count then comes from
        // buy_give_num, otherwise from total_num.
        if (Utils.toInt(item.getIs_given()) == 1) {
            helper.setGone(R.id.tv_give_tag, true);
            helper.setText(R.id.tv_goods_number, item.getBuy_give_num());
        } else {
            helper.setGone(R.id.tv_give_tag, false);
            // Appending "" turns the number into text. That picks the CharSequence overload of
            // setText, so an int is not read as a string resource id.
            helper.setText(R.id.tv_goods_number, item.getTotal_num() + "");
        }

        // The spec prefix hides when there is no spec, and tv_spec is cleared so a
        // recycled row shows no stale spec.
        if (Utils.isValidString(item.getGoods_attr())) {
            helper.setGone(R.id.tv_spec_pre, true);
            helper.setText(R.id.tv_spec, item.getGoods_attr());
        } else {
            helper.setGone(R.id.tv_spec_pre, false);
            helper.setText(R.id.tv_spec, "");
        }
    }
}
