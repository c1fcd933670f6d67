/*
 * Inflates item_sample into the view. On binding, it labels the single text field with the adapter
 * position. The SampleBean payload is only checked for null, and its fields are not read.
 */
package cn.dradetec.user.model2.a_set_of_recycler_view.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.SampleBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.ItemBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.TypeItem;

public class ItemSample<T extends Context> extends TypeItem {
    /*内容布局*/
    public final static int viewType = View.generateViewId();
    /*******************构造函数************************/
    public ItemSample(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.item_sample, this);
    }

    @Override
    public void setItemContent(int position, ItemBean itemBean) {
        SampleBean bean = (SampleBean) itemBean.getObj();
        if (bean == null) {
            return;
        }

        TextView tvItem = findViewById(R.id.tv_item);
        // Position 3, for example, shows ITEM 3. A null bean returns before this line, so the text
        // from the earlier binding stays.
        tvItem.setText("ITEM "+position);
    }
}
