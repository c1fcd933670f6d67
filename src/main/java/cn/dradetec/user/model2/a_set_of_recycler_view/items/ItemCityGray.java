/*
 * Renders one city row on the gray layout. The constructor inflates item_city_gray into the view
 * itself, and setItemContent fills the row's single text field from the CityItemBean carried by
 * the ItemBean.
 */
package cn.dradetec.user.model2.a_set_of_recycler_view.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.user.R;
import cn.dradetec.user.model2.a_set_of_recycler_view.ItemBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.TypeItem;
import cn.dradetec.user.model2.a_set_of_recycler_view.beans.CityItemBean;

public class ItemCityGray<T extends Context> extends TypeItem {
    /*内容布局*/
    public final static int viewType = View.generateViewId();
    /*******************构造函数************************/
    public ItemCityGray(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_city_gray,this);
    }

    @Override
    public void setItemContent(int position, ItemBean itemBean) {
        // A non-null payload of any other type throws ClassCastException here. There is no null
        // check, so a null payload throws when bean.name is read.
        CityItemBean bean = (CityItemBean) itemBean.getObj();

        TextView tvGray = findViewById(R.id.tv_gray);
        tvGray.setText(bean.name);
    }
}
