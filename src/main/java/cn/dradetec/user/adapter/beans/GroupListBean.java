/*
 * Bean with no data of its own that maps every position to ItemGroupList under view type 0.
 */
package cn.dradetec.user.adapter.beans;

import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.items.ItemGroupList;

/**
 * 我的拼团
 */
public class GroupListBean extends BaseBean {
    @Override
    public Class getItemViewClass(int position) {
        return ItemGroupList.class;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
