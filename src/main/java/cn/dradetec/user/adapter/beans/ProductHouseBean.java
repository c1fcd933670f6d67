/*
 * Bean with no data of its own that maps every position to ItemProductHouse under view type 0.
 */
package cn.dradetec.user.adapter.beans;

import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.items.ItemProductHouse;

public class ProductHouseBean extends BaseBean {
    @Override
    public Class getItemViewClass(int position) {
        return ItemProductHouse.class;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
