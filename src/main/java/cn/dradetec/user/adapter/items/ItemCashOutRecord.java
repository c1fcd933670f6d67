/*
 * Row view for one cash-out record: setItemContent fills the name, amount and date labels, then
 * colours the status label from the status code and sets its text from a separate status_text
 * field.
 */
package cn.dradetec.user.adapter.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.TypeItem;
import cn.dradetec.user.adapter.beans.CashOutRecordListBean;
import cn.dradetec.user.util.Utils;

public class ItemCashOutRecord<T extends Context> extends TypeItem {
    public static final int viewType = generateViewId();

    public ItemCashOutRecord(Context context) {
        super(context);
        // Inflated with this as root, so findViewById in setItemContent finds the layout's labels
        // as children of the item.
        LayoutInflater.from(context).inflate(R.layout.item_cash_out_record,this);
    }

    @Override
    public void setItemContent(int position, BaseBean bean) {
        if (bean instanceof CashOutRecordListBean){
            CashOutRecordListBean recordBean = ((CashOutRecordListBean)bean);

            TextView tv_name = findViewById(R.id.tv_name);
            TextView tv_price = findViewById(R.id.tv_price);
            TextView tv_date = findViewById(R.id.tv_date);
            TextView tv_status = findViewById(R.id.tv_status);

            tv_name.setText(Utils.getNotNull(recordBean.getTitle()));
            tv_price.setText(Utils.getNotNull(recordBean.getShow_money()));
            tv_date.setText(Utils.getNotNull(recordBean.getCreated_time()));
            //提现记录状态[ok：成功；wait：待审核；refuse：拒绝]
            String status = Utils.getNotNull(recordBean.getStatus());
            // Only the exact lowercase codes ok, wait and refuse change the colour; "OK" or an
            // empty code matches none, and the label keeps its current colour from the layout or
            // an earlier bind.
            if ("ok".equals(status)){       //成功
                tv_status.setTextColor(0xFF08D827);
            }else if ("wait".equals(status)){     //待审核
                tv_status.setTextColor(0xFF28A3FF);
            }else if ("refuse".equals(status)){     //拒绝
                tv_status.setTextColor(0xFFFE2411);
            }
            // The words shown come from status_text, not status, so colour and label disagree
            // whenever those two fields do.
            tv_status.setText(Utils.getNotNull(recordBean.getStatus_text()));
        }
    }
}
