/*
 * Renders one driving-order card from a MyDrivingOrderBean. It shows the creation timestamp as a
 * date, the origin and destination, and a status label chosen from the bean's status code. Only
 * the row at position 0 gets extra top padding. A null bean returns before anything is written.
 */
package cn.dradetec.user.model2.a_set_of_recycler_view.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.model.bean.MyDrivingOrderBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.ItemBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.TypeItem;
import cn.dradetec.user.util.DateUtil;
import cn.dradetec.user.util.Utils;

public class ItemMyDrivingOrder<T extends Context> extends TypeItem {

    /*内容布局*/
    public final static int viewType = View.generateViewId();

    /*******************构造函数************************/
    public ItemMyDrivingOrder(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_driving_order_new, this);
    }

    @Override
    public void setItemContent(int position, ItemBean itemBean) {
        MyDrivingOrderBean bean = (MyDrivingOrderBean) itemBean.getObj();

        if (bean == null) {
            return;
        }

        // App.DENSITY is scaled by 10 and truncated toward zero. A density of 2.75 gives 27.5,
        // which is stored as 27 pixels of top padding.
        int marginTop = (int) (App.DENSITY * 10);

        if (position == 0) {
            setPadding(0, marginTop, 0, 0);
        } else {
            // Other positions reset the padding to zero, so a view first bound at position 0 and
            // later bound further down does not keep the gap.
            setPadding(0, 0, 0, 0);
        }

        TextView tvOrderTime = findViewById(R.id.tv_order_time);
        TextView tvStatus = findViewById(R.id.tv_status);
        TextView tvStartAddress = findViewById(R.id.tv_start_address);
        TextView tvEndAddress = findViewById(R.id.tv_end_address);

        tvOrderTime.setText(Utils.getNotNull(DateUtil.timeStamp2Date(bean.getCreate_time())));
        tvStartAddress.setText(Utils.getNotNull(bean.getOrigin()));
        tvEndAddress.setText(Utils.getNotNull(bean.getDestination()));
        String status = Utils.getNotNull(bean.getStatus());

        String statusStr;
        // Each of the four status codes maps to a fixed label. Any other value maps to an empty
        // label, which also clears text left from an earlier binding.
        switch (status) {
            case "10":
                statusStr = "进行中";
                break;
            case "20":
                statusStr = "待支付";
                break;
            case "30":
                statusStr = "已完成";
                break;
            case "40":
                statusStr = "已取消";
                break;
            default:
                statusStr = "";
                break;
        }

        tvStatus.setText(statusStr);
    }
}
