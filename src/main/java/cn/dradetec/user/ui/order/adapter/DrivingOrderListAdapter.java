/*
 * Binds ride orders into list rows. The status string decides which driver and cancel views show.
 * The date, addresses, status text and driver name are then filled, and clicks on the driver name
 * and cancel views go to the adapter's child-click listener.
 */
package cn.dradetec.user.ui.order.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.DrivingOrderBean;
import cn.dradetec.user.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 代驾订单列表
 */
public class DrivingOrderListAdapter extends BaseQuickAdapter<DrivingOrderBean.DataBean, BaseViewHolder> {

    public DrivingOrderListAdapter(int layoutResId, @Nullable List<DrivingOrderBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrivingOrderBean.DataBean item) {
        // A switch on a null String throws NullPointerException. A value other than the four
        // listed leaves the three views as the reused row last had them.
        switch (item.getStatus()) {
            // "10" shows only cancel, "20" shows all three, "30" shows the driver views without
            // cancel, and "40" hides all three.
            case "10":
                helper.getView(R.id.tv_driver_info).setVisibility(View.GONE);
                helper.getView(R.id.tv_driver_name).setVisibility(View.GONE);
                helper.getView(R.id.tv_cancel_order).setVisibility(View.VISIBLE);
                break;
            case "20":
                helper.getView(R.id.tv_driver_info).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_driver_name).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_cancel_order).setVisibility(View.VISIBLE);
                break;
            case "30":
                helper.getView(R.id.tv_driver_info).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_driver_name).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_cancel_order).setVisibility(View.GONE);
                break;
            case "40":
                helper.getView(R.id.tv_driver_info).setVisibility(View.GONE);
                helper.getView(R.id.tv_driver_name).setVisibility(View.GONE);
                helper.getView(R.id.tv_cancel_order).setVisibility(View.GONE);
                break;
        }
        // The pattern puts two spaces between the date part and the time part.
        helper.setText(R.id.tv_date_time, DateUtil.timeStamp2Date(item.getCreatetime(), "yyyy-MM-dd  HH:mm"));
        helper.setText(R.id.tv_departure_address, item.getOrigin());
        helper.setText(R.id.tv_order_status, item.getStatus_attr());
        helper.setText(R.id.tv_destination_address, item.getDestination());
        helper.setText(R.id.tv_driver_name, item.getReceiving_name());
        // Clicks on these two views go to the adapter's item-child click listener, not to the row
        // click.
        helper.addOnClickListener(R.id.tv_driver_name, R.id.tv_cancel_order);
    }
}
