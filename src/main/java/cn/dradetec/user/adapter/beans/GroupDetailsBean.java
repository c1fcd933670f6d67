/*
 * Bean for a group-details list that reports one settable view type for every position, while
 * choosing the row view class by position: 0 gives ItemGroupDetailsOrganizer, 1 gives
 * ItemGroupDetailsProduct and 2 gives ItemGroupDetailsRecord.
 */
package cn.dradetec.user.adapter.beans;

import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.items.ItemGroupDetailsOrganizer;
import cn.dradetec.user.adapter.items.ItemGroupDetailsProduct;
import cn.dradetec.user.adapter.items.ItemGroupDetailsRecord;

public class GroupDetailsBean extends BaseBean {
    public static final int VIEW_TYPE_ORGANIZER = 0;
    public static final int VIEW_TYPE_DETAILS = 1;
    public static final int VIEW_TYPE_RECORDS = 2;
    /**
     * Defaults to VIEW_TYPE_ORGANIZER; setViewType does not check the value against the three
     * constants.
     */
    private int viewType = VIEW_TYPE_ORGANIZER;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public Class getItemViewClass(int position) {
        if (position == 0){
            return ItemGroupDetailsOrganizer.class;
        }
        else if (position == 1){
            return ItemGroupDetailsProduct.class;
        }
        else if (position == 2){
            return ItemGroupDetailsRecord.class;
        }
        // Positions outside 0 to 2, such as 3 or -1, get null.
        return null;
    }
}
