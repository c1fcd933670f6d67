/*
 * Renders one city row on the white layout, with a divider under it. The constructor inflates
 * item_city_white into the view itself. setItemContent writes the city name and shows the divider
 * on every row except one whose bean is flagged isLastLine.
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

public class ItemCityWhite<T extends Context> extends TypeItem {
    /*内容布局*/
    public final static int viewType = View.generateViewId();
    /*******************构造函数************************/
    public ItemCityWhite(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_city_white,this);
    }

    @Override
    public void setItemContent(int position, ItemBean itemBean) {
        CityItemBean bean = (CityItemBean) itemBean.getObj();

        TextView tvWhite = findViewById(R.id.tv_white);
        View vLine = findViewById(R.id.v_line);

        tvWhite.setText(bean.name);

        // Both branches set the divider state explicitly. A view that is bound again for another
        // bean therefore never keeps the divider state from its previous bean.
        if (bean.isLastLine) {
            setVisibility(vLine,GONE);
        } else {
            setVisibility(vLine,VISIBLE);
        }
    }
}
