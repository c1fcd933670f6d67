/*
 * Lists coupons that can be applied at payment and tracks at most one chosen coupon through each
 * Coupon's selected flag. selectIndex changes the choice and redraws. getItemBean and getMoney
 * read the current choice back, so the screen can apply its amount.
 */
package cn.dradetec.user.ui.goods.adapter;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.OrderNowDataBean;
import cn.dradetec.user.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：可使用支付中心优惠券
 */
public class RedChooseAdapter extends BaseQuickAdapter<OrderNowDataBean.Coupon, BaseViewHolder> {

    /**
     * The row layout is supplied by the caller and must contain every id that convert fills.
     */
    public RedChooseAdapter(int layoutResId, @Nullable List<OrderNowDataBean.Coupon> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderNowDataBean.Coupon item) {
        helper.setText(R.id.tv_price, item.getCoupon_money())
                .setText(R.id.tv_title, item.getCoupon_name())
                .setText(R.id.tv_limit,item.getCondition())
                .setText(R.id.tv_descri,item.getCondition_info())
                .setText(R.id.tv_date, DateUtil.timeStamp2Date(item.getBegin_time(),"yyyy.MM.dd")+" - "+DateUtil.timeStamp2Date(item.getEnd_time(),"yyyy.MM.dd"));


        if (item.isSelected()){
            helper.setImageResource(R.id.img_status, R.mipmap.icon_red_packet_selected);
        }else{
            helper.setImageResource(R.id.img_status, R.mipmap.icon_red_packet_normal);

        }
        helper.setImageResource(R.id.img_red_packet, R.mipmap.item_red_packet);
    }

    /**
     * Tapping the selected coupon clears it, leaving none chosen. Tapping another clears all flags
     * and selects only that one.
     */
    public void selectIndex(int position) {
        if (getData().get(position).isSelected()) {
            getData().get(position).setSelected(false);
        } else {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelected(false);
            }
            getData().get(position).setSelected(true);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the first selected coupon, or null when none is selected.
     */
    public OrderNowDataBean.Coupon getItemBean() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelected()){
                return getData().get(i);
            }
        }
        return null;
    }

    /**
     * Returns "0" when no coupon is selected, so callers can parse the result as a zero discount.
     */
    public String getMoney(){
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelected()){
                return getData().get(i).getCoupon_money();
            }
        }
        return "0";
    }
}
