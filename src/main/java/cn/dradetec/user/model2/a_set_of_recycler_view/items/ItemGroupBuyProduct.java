/*
 * Inflates item_group_buy_product into the view itself. setItemContent only casts the payload to
 * LRTextBean and returns, and writes nothing into the inflated layout.
 */
package cn.dradetec.user.model2.a_set_of_recycler_view.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.dradetec.user.R;
import cn.dradetec.user.model2.a_set_of_recycler_view.ItemBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.TypeItem;
import cn.dradetec.user.model2.a_set_of_recycler_view.beans.LRTextBean;

public class ItemGroupBuyProduct<T extends Context> extends TypeItem {
    /*内容布局*/
    public final static int viewType = View.generateViewId();
    /*******************构造函数************************/
    public ItemGroupBuyProduct(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_group_buy_product,this);
    }

    @Override
    public void setItemContent(int position, ItemBean itemBean) {
        // A non-null payload of another type throws ClassCastException here. A null payload casts
        // to null and is returned on by the following check.
        LRTextBean bean = (LRTextBean) itemBean.getObj();
        if (bean == null) {
            return;
        }
    }
}
