/*
 * Shows a store's recommended goods as a rounded-corner image, title and price. Taps on the add
 * button are reported through the adapter's child-click mechanism.
 */
package cn.dradetec.user.ui.goods.adapter;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.model.bean.StoreIndexBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreRecommendGoodsAdapter extends BaseQuickAdapter<StoreIndexBean.RecommendGoods, BaseViewHolder> {

    public StoreRecommendGoodsAdapter(@Nullable List<StoreIndexBean.RecommendGoods> data) {
        super(R.layout.item_store_recommend_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreIndexBean.RecommendGoods item) {

        ImageLoader.loadRoundCorner(mContext, item.getGoods_image(), helper.getView(R.id.img_goods_icon), 5f);
        helper.setText(R.id.tv_goods_title, item.getGoods_name());
        helper.setText(R.id.tv_price, item.getGoods_price());

        // Taps on img_add go to the adapter's item child click listener with the row position; the
        // adapter itself changes nothing.
        helper.addOnClickListener(R.id.img_add); // 加入购物车
    }


}
