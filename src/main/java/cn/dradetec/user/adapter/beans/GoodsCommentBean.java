/*
 * Marks one row of the goods comment list; it holds no fields of its own and only ties every
 * position to the ItemGoodsComment view type and class.
 */
package cn.dradetec.user.adapter.beans;

import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.items.ItemGoodsComment;

/**
 * A comment row of the goods comment list.
 */
public class GoodsCommentBean extends BaseBean {

    @Override
    public int getItemViewType(int pos) {
        return ItemGoodsComment.viewType;
    }

    @Override
    public Class getItemViewClass(int viewType) {
        return ItemGoodsComment.class;
    }
}
