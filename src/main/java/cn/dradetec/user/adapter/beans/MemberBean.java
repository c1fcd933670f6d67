/*
 * Bean with no data of its own that maps every position to ItemMember under view type 0.
 */
package cn.dradetec.user.adapter.beans;

import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.items.ItemMember;

public class MemberBean extends BaseBean {
    @Override
    public Class getItemViewClass(int position) {
        return ItemMember.class;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
