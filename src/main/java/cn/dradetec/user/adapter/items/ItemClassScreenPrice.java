/*
 * Row view for the price-range filter: each bind copies the bean's minimum and maximum price into
 * two input fields.
 */
package cn.dradetec.user.adapter.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.TypeItem;
import cn.dradetec.user.adapter.beans.ClassScreenBean;
import cn.dradetec.user.util.Utils;

public class ItemClassScreenPrice<T extends Context> extends TypeItem {
    public static final int viewType = generateViewId();

    public ItemClassScreenPrice(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.fragment_class_screen_price,this);
    }

    @Override
    public void setItemContent(int position, BaseBean bean) {
        if (bean instanceof ClassScreenBean){
            ClassScreenBean classScreenBean = ((ClassScreenBean) bean);
            EditText etPriceMin = findViewById(R.id.et_price_min);
            EditText etPriceMax = findViewById(R.id.et_price_max);

            // Text is overwritten from the bean on every bind, and nothing here writes typed input
            // back into the bean, so edits live only in the fields until they are read elsewhere.
            etPriceMin.setText(Utils.getNotNull(classScreenBean.getPrice_min()));
            etPriceMax.setText(Utils.getNotNull(classScreenBean.getPrice_max()));
        }
    }
}
