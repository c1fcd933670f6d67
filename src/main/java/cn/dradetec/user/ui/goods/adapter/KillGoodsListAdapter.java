/*
 * Lists flash-sale goods using two layouts chosen by each item's type: still on sale (0) or sold
 * out (1). Both fill the same progress bar, percentage, image, price, title, purchase limit and
 * struck-through original price. Only the on-sale layout also shows the number sold.
 */
package cn.dradetec.user.ui.goods.adapter;

import android.graphics.Paint;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.model.bean.KillGoodsBean;
import cn.dradetec.user.util.Utils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：限时抢购
 */
public class KillGoodsListAdapter extends BaseMultiItemQuickAdapter<KillGoodsBean.ItemBean, BaseViewHolder> {

    public static final int KILL_STATUS_START = 0;// 0 开始
    public static final int KILL_STATUS_OVER = 1; // 1 已抢完

    public KillGoodsListAdapter(@Nullable List<KillGoodsBean.ItemBean> data) {
        super(data);

        addItemType(KILL_STATUS_START, R.layout.item_new_kill_list_goods);
        addItemType(KILL_STATUS_OVER, R.layout.item_new_kill_list_goods_over);
    }

    @Override
    protected void convert(BaseViewHolder helper, KillGoodsBean.ItemBean item) {

        // The view type comes from each ItemBean's getItemType, which must return one of the two
        // constants above.
        switch (helper.getItemViewType()) {
            case KILL_STATUS_START:// 0 开始
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(Integer.parseInt(item.getPlan()));
                helper.setText(R.id.tv_proportion, item.getPlan()+ "%");
                helper.setText(R.id.tv_sale, "已抢" +  item.getGoods_sales() + "件");
                ImageLoader.load(mContext,item.getMain_image(), helper.getView(R.id.img_goods));
                helper.setText(R.id.tv_price, item.getGoods_price());
                helper.setText(R.id.tv_title, item.getGoods_name());
                helper.setText(R.id.tv_purchase_limit, "限购"+item.getPurchase()+"件");
                // The limit label shows only when purchase is above zero, e.g. "2" gives "限购2件"
                // and "0" hides it.
                helper.setGone(R.id.tv_purchase_limit, Utils.toInt(item.getPurchase()) > 0);
                helper.setText(R.id.tv_original_price, "¥" +  item.getOriginal_price());
                // setFlags replaces all paint flags with these two, so only strike-through and
                // anti-aliasing remain.
                helper.<TextView>getView(R.id.tv_original_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                // The original price is hidden when it parses to zero or less.
                helper.setGone(R.id.tv_original_price, Utils.toFloat(item.getOriginal_price()) > 0);
                break;
            case KILL_STATUS_OVER:// 1 已抢完
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(Integer.parseInt(item.getPlan()));
                helper.setText(R.id.tv_proportion, item.getPlan()+ "%");
                ImageLoader.load(mContext, item.getMain_image(), helper.getView(R.id.img_goods));
                helper.setText(R.id.tv_price, item.getGoods_price());
                helper.setText(R.id.tv_title, item.getGoods_name());
                helper.setText(R.id.tv_purchase_limit, "限购"+item.getPurchase()+"件");
                helper.setGone(R.id.tv_purchase_limit, Utils.toInt(item.getPurchase()) > 0);
                helper.setText(R.id.tv_original_price, "¥" +  item.getOriginal_price());
                helper.<TextView>getView(R.id.tv_original_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                helper.setGone(R.id.tv_original_price, Utils.toFloat(item.getOriginal_price()) > 0);
                break;
            default:
                break;
        }
    }
}
