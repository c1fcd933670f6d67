/*
 * Inflates the fixed item_group_buy_top layout into the view once, in the constructor.
 * setItemContent is empty, so binding any position or ItemBean leaves the view as inflated.
 */
package cn.dradetec.user.model2.a_set_of_recycler_view.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.dradetec.user.R;
import cn.dradetec.user.model2.a_set_of_recycler_view.ItemBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.TypeItem;

public class ItemGroupBuyTop<T extends Context> extends TypeItem {
    /**
     * Inflater taken from the constructor's context and held for the lifetime of the item.
     */
    private LayoutInflater inflater;
    /*内容布局*/
    public final static int viewType = View.generateViewId();
    /*******************构造函数************************/
    public ItemGroupBuyTop(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_group_buy_top,this);
    }

    @Override
    public void setItemContent(int position, ItemBean itemBean) {

    }
}
