/*
 * Renders coupons to choose from: amount, name, minimum spend, description and validity range,
 * plus a status icon reflecting whether the item is marked selected. The selection lives in the
 * items themselves, so the caller updates that flag and refreshes the list.
 */
package cn.dradetec.user.ui.mine.adapter;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.RedPacketBean;
import cn.dradetec.user.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RedPacketChooseAdapter extends BaseQuickAdapter<RedPacketBean.ListBean, BaseViewHolder> {

    public RedPacketChooseAdapter(int layoutResId, @Nullable List<RedPacketBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketBean.ListBean item) {
        helper.setText(R.id.tv_price,item.getCoupon_money())//money
                .setText(R.id.tv_title,item.getCoupon_name())//优惠券名
                .setText(R.id.tv_limit,item.getCondition())//最低消费
                .setText(R.id.tv_descri,item.getCondition_info())//描述
                .setText(R.id.tv_date,
                        DateUtil.timeStamp2Date(item.getBegin_time(), "yyyy.MM.dd") + " - "
                                + DateUtil.timeStamp2Date(item.getEnd_time(), "yyyy.MM.dd"));//日期

        // Both branches set the icon because holders are reused; setting it in only one would
        // leave a previous row's icon behind.
        if (item.isSelected()) {
            helper.setImageResource(R.id.img_status, R.mipmap.icon_red_packet_selected);
        } else {
            helper.setImageResource(R.id.img_status, R.mipmap.icon_red_packet_normal);
        }
        helper.setImageResource(R.id.img_red_packet, R.mipmap.item_red_packet);
    }
}
