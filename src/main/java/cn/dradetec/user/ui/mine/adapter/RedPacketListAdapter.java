/*
 * Renders the user's coupons with amount, name, minimum spend, description and validity range, and
 * switches the use button, status stamp and background by coupon status. Taps on the use button
 * reach the owner through the base adapter's child-click callback.
 */
package cn.dradetec.user.ui.mine.adapter;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.RedPacketBean;
import cn.dradetec.user.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RedPacketListAdapter extends BaseQuickAdapter<RedPacketBean.ListBean, BaseViewHolder> {

    public RedPacketListAdapter(int layoutResId, @Nullable List<RedPacketBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketBean.ListBean item) {

        helper.setText(R.id.tv_price, item.getCoupon_money())//money
                .setText(R.id.tv_title, item.getCoupon_name())//优惠券名
                .setText(R.id.tv_limit, item.getCondition())//最低消费
                .setText(R.id.tv_descri, item.getCondition_info())//描述
                .setText(R.id.tv_date,
                        DateUtil.timeStamp2Date(item.getBegin_time(), "yyyy.MM.dd") + " - "
                                + DateUtil.timeStamp2Date(item.getEnd_time(), "yyyy.MM.dd"));//日期
        // Registered for every row; rows that cannot be used hide the button instead of dropping
        // the listener.
        helper.addOnClickListener(R.id.tv_to_use);
        // Each case sets all three views because holders are reused; a status other than 0, 1 or 2
        // matches no case and leaves whatever the recycled row last showed.
        switch (item.getStatus()) {
            //未使用
            case 0:
                helper.setVisible(R.id.tv_to_use, true);
                // Clearing the drawable removes a used or expired stamp left on a recycled row.
                helper.setImageDrawable(R.id.img_status, null);
                helper.setImageResource(R.id.img_red_packet, R.mipmap.item_red_packet);
                break;
            //已使用
            case 1:
                // setVisible(false) makes the button invisible while it keeps its space, so row
                // layout stays the same across statuses.
                helper.setVisible(R.id.tv_to_use, false);
                helper.setImageResource(R.id.img_status, R.mipmap.have_been_used);
                helper.setImageResource(R.id.img_red_packet, R.mipmap.item_red_packet);
                break;
            //已过期
            case 2:
                helper.setVisible(R.id.tv_to_use, false);
                helper.setImageResource(R.id.img_status, R.mipmap.out_of_date);
                helper.setImageResource(R.id.img_red_packet, R.mipmap.item_red_packet_out_of_date);
                break;
        }
    }
}
