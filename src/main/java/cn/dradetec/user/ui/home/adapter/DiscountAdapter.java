/*
 * Binds discount goods entries to rows of a layout the caller picks. Each row's image is loaded
 * with Glide, and its title, shop, price, distance and stock texts come from the entry.
 */
package cn.dradetec.user.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.DiscountBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiscountAdapter extends BaseQuickAdapter<DiscountBean.DataBean, BaseViewHolder> {

    /**
     * The layout id comes from the caller, so that layout must hold every view id that convert
     * looks up.
     */
    public DiscountAdapter(int layoutResId, @Nullable List<DiscountBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountBean.DataBean item) {
        // One placeholder image is shown while loading, when the image source is null, and when
        // loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.src_placeholder_default)
                .fallback(R.mipmap.src_placeholder_default)
                .error(R.mipmap.src_placeholder_default);
        Glide.with(mContext)
                .load(item.getImages())
                .apply(options)
                .into((ImageView) helper.getView(R.id.img_goods_logo));
        helper.setText(R.id.tv_goods_title, item.getGoods_name());
        helper.setText(R.id.tv_store_name, item.getShop_name());
        helper.setText(R.id.tv_goods_price, item.getGoods_price());
        // The distance is printed as returned with km appended, so 2.5 shows as 2.5km.
        helper.setText(R.id.tv_distance, item.getDistance() + "km");
        // 库存 means stock, so this view shows the stock count, for example 库存12.
        helper.setText(R.id.tv_sales, "库存" + item.getStock_num());
    }
}
