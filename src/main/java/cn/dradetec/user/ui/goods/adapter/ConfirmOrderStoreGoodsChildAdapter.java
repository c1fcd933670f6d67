/*
 * Shows each goods item of a store only as a rounded image. ConfirmOrderStoreGoodsAdapter uses it
 * for the horizontal thumbnail strip in multi-item store rows.
 */
package cn.dradetec.user.ui.goods.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.model.bean.OrderNowDataBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ConfirmOrderStoreGoodsChildAdapter extends BaseQuickAdapter<OrderNowDataBean.GoodsBean, BaseViewHolder> {

    public ConfirmOrderStoreGoodsChildAdapter(@Nullable List<OrderNowDataBean.GoodsBean> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrderNowDataBean.GoodsBean bean) {
        ImageLoader.loadRoundImage(mContext, bean.getGoods_image(), holder.getView(R.id.img_pic));
    }
}
