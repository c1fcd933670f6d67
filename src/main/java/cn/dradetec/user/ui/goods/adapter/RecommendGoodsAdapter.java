/*
 * Shows recommended goods on the goods-detail screen as a rounded image, name and price.
 */
package cn.dradetec.user.ui.goods.adapter;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.model.bean.ShopGoodsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：商品详情推荐商品
 */
public class RecommendGoodsAdapter extends BaseQuickAdapter<ShopGoodsBean, BaseViewHolder> {

    public RecommendGoodsAdapter(@Nullable List<ShopGoodsBean> data) {
        super(R.layout.item_goods_details_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsBean item) {
        ImageLoader.loadRoundImage(mContext, item.getGoods_image(), helper.getView(R.id.goods_pic));
        helper.setText(R.id.tv_goods_title, item.getGoods_name());
        // The price string is shown as given, with no currency sign added.
        helper.setText(R.id.tv_price, item.getGoods_price());
    }
}
