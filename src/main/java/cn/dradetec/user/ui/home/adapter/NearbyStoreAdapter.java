/*
 * Binds nearby store entries to rows showing a logo, rebate tags, store details and up to three
 * product previews. Rebate tags are rebuilt from scratch on every bind. The product container
 * keeps its existing children, adds or removes only enough to match the count, and then rebinds
 * each one. Taps on a product or on the row open pages through the MainFragment passed in at
 * construction.
 */
package cn.dradetec.user.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.model.bean.GoodsBean;
import cn.dradetec.user.model.bean.OrderNowDataBean;
import cn.dradetec.user.model.bean.StoreBean;
import cn.dradetec.user.ui.goods.GoodsDetailsFragment;
import cn.dradetec.user.ui.goods.StoreFragment;
import cn.dradetec.user.ui.main.fragment.MainFragment;
import cn.dradetec.user.util.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class NearbyStoreAdapter extends BaseQuickAdapter<StoreBean.ListBean, BaseViewHolder> {

    /**
     * Host fragment whose start method opens the goods detail and store pages when the user taps.
     */
    private MainFragment mainFragment;

    /**
     * data is a raw List, and its elements are bound as StoreBean.ListBean.
     */
    public NearbyStoreAdapter(int layoutResId, @Nullable List data, MainFragment mainFragment) {
        super(layoutResId, data);
        this.mainFragment = mainFragment;

    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean.ListBean item) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.src_placeholder_default)
                .fallback(R.mipmap.src_placeholder_default)
                .error(R.mipmap.src_placeholder_default);
        Glide.with(mContext)
                .load(item.getLogo())
                .apply(options)
                .into((ImageView) helper.getView(R.id.img_store_logo));
        LinearLayout layout = helper.getView(R.id.ll_rebate_info);
        // Recycled rows still hold the previous entry's rebate tags, so they are cleared before
        // this entry's tags are added.
        layout.removeAllViews();
        if (null != item.getRebate_info() && !item.getRebate_info().isEmpty()) {
            // In this holder, setGone with true shows the view and with false hides it.
            helper.setGone(R.id.ll_rebate_info, true);
            List<OrderNowDataBean.RebateInfo> rebate_info = item.getRebate_info();
            int size = rebate_info.size();
            for (int i = 0; i < size; i++) {
                // Each rebate gets its own inflated tag, whose text is the rebate's text passed
                // through Utils.getNotNull.
                View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_store_new_rebate, null);
                layout.addView(view);
                ((TextView) view.findViewById(R.id.tv_rebate)).setText(Utils.getNotNull(rebate_info.get(i).getText()));
            }
        } else {
            helper.setGone(R.id.ll_rebate_info, false);
        }
        helper.setText(R.id.tv_store_name, item.getShop_name());
        helper.setText(R.id.tv_score, item.getReview());
        helper.setText(R.id.tv_monthly_sales, "月销 " + item.getMonth_sale());
        helper.setText(R.id.tv_delivery_cost, "起送 " + item.getMinimum_order() + "元");
        // The distance is formatted to two decimals, so 1.5 becomes 约1.50km.
        helper.setText(R.id.tv_distance, "约" + new DecimalFormat("0.00").format(item.getDistance()) + "km");

        LinearLayout products = helper.getView(R.id.ll_products);
        List<GoodsBean> goods = item.getGoods();
        if (goods == null || goods.isEmpty()) {
            //清空
            products.removeAllViews();
        } else {
            int size = goods.size();
            // Only the first three goods are previewed, so five goods give a size of 3.
            size = size > 3 ? 3 : size;
            int childCount = products.getChildCount();
            // Children are reused across binds. With 4 children and size 2, children 2 and 3 are
            // removed. With 1 child and size 3, two new ones are inflated.
            if (childCount > size) {
                products.removeViews(size, childCount - size);
            } else {
                for (int i1 = childCount; i1 < size; i1++) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_nearby_store_goods, null);
                    products.addView(view);
                }
            }
            // Every child that is kept is rebound, so no data from an earlier store stays on
            // screen.
            for (int i = 0; i < size; i++) {
                View view = products.getChildAt(i);
                ImageView img_goods = view.findViewById(R.id.img_goods);
                TextView tv_goods_title = view.findViewById(R.id.tv_goods_title);
                TextView tv_price = view.findViewById(R.id.tv_price);
                GoodsBean goodsBean = goods.get(i);
                ImageLoader.loadImg(mContext, Utils.getNotNull(goodsBean.getImages()), img_goods);
                tv_goods_title.setText(Utils.getNotNull(goodsBean.getGoods_name()));
                tv_price.setText(Utils.getNotNull(goodsBean.getGoods_price()));

                // The listener captures this goodsBean and replaces any listener from an earlier
                // bind. The ids become strings by concatenation with an empty string.
                view.setOnClickListener(v -> {
                    if (null != mainFragment) {
                        mainFragment.start(GoodsDetailsFragment.newInstance(goodsBean.getGoods_id() + "", goodsBean.getShop_id() + ""));
                    }
                });
            }
        }

        // A tap on the row itself opens the store page for the entry's id.
        helper.itemView.setOnClickListener(v -> mainFragment.start(StoreFragment.newInstance(item.getId() + "")));
    }
}
