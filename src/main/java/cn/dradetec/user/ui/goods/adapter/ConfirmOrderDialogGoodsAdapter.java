/*
 * Fills one goods row in the confirm-order dialog, telling gift items apart from bought ones by
 * is_given. A gift shows its gift tag, the buy_give_num quantity and a fixed zero price. Any other
 * item hides the tag and shows goods_num and its own price.
 */
package cn.dradetec.user.ui.goods.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.model.bean.OrderNowDataBean;
import cn.dradetec.user.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：商品适配器
 */
public class ConfirmOrderDialogGoodsAdapter extends BaseQuickAdapter<OrderNowDataBean.GoodsBean, BaseViewHolder> {

    public ConfirmOrderDialogGoodsAdapter(@Nullable List<OrderNowDataBean.GoodsBean> data) {
        super(R.layout.dialog_confirm_order_goods_detail_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrderNowDataBean.GoodsBean bean) {

        ImageLoader.loadRoundImage(mContext, bean.getGoods_image(), holder.getView(R.id.iv_goods));
        // BRVAH's setGone shows the view when its second argument is true and hides it (GONE) when
        // false. For example, is_given "1" with buy_give_num "2" shows the tag, "x2" and "¥0.00".
        if (Utils.toInt(bean.getIs_given()) == 1) {
            holder.setGone(R.id.tv_give_tag, true);
            holder.setText(R.id.tv_goods_num, "x" + bean.getBuy_give_num());
            holder.setText(R.id.tv_price, "¥0.00");
        } else {
            holder.setGone(R.id.tv_give_tag, false);
            holder.setText(R.id.tv_goods_num, "x" + bean.getGoods_num());
            holder.setText(R.id.tv_price, "¥" + bean.getGoods_price());
        }
        holder.setText(R.id.tv_goods_name, bean.getGoods_name());

        holder.setText(R.id.tv_attr, Utils.getNotNull(bean.getGoods_attr()));
    }
}
