/*
 * Row view for one balance record: the constructor inflates item_balance_record into the item, and
 * setItemContent writes the record's title, creation time and money into three labels, each passed
 * through Utils.getNotNull.
 */
package cn.dradetec.user.adapter.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.TypeItem;
import cn.dradetec.user.adapter.beans.BalanceRecordBean;
import cn.dradetec.user.util.Utils;

public class ItemBalanceRecord<T extends Context> extends TypeItem {
    /**
     * Computed once at class initialisation from generateViewId(), so all instances share one
     * value.
     */
    public static final int viewType = generateViewId();

    public ItemBalanceRecord(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_balance_record,this);
    }

    @Override
    public void setItemContent(int position, BaseBean bean) {
        // Views are looked up on each bind; a bean of any other type leaves the labels with their
        // previous text.
        if (bean instanceof BalanceRecordBean){
            BalanceRecordBean recordBean = ((BalanceRecordBean)bean);
            TextView tv_name = findViewById(R.id.tv_name);
            TextView tv_date = findViewById(R.id.tv_date);
            TextView tv_price = findViewById(R.id.tv_price);
            tv_name.setText(Utils.getNotNull(recordBean.getTitle()));
            tv_date.setText(Utils.getNotNull(recordBean.getCreated_time()));
            tv_price.setText(Utils.getNotNull(recordBean.getMoney()));
        }
    }
}
