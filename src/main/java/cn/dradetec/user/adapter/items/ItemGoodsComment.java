/*
 * Row view for one goods comment; binding only adjusts its vertical padding by position.
 */
package cn.dradetec.user.adapter.items;

import android.content.Context;
import android.view.LayoutInflater;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.TypeItem;
import cn.dradetec.user.adapter.beans.GoodsCommentBean;
import cn.dradetec.user.util.Utils;

public class ItemGoodsComment<T extends Context> extends TypeItem {
    public static final int viewType = generateViewId();

    public ItemGoodsComment(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_goods_details_comment,this);
    }

    @Override
    public void setItemContent(int position, BaseBean bean) {
        if (bean instanceof GoodsCommentBean){
            GoodsCommentBean commentBean = ((GoodsCommentBean)bean);
            int padding = (int) Utils.getScreenPx(10);
            // With p = getScreenPx(10) truncated to int, row 0 gets p above and below and later
            // rows get p only below, so rows stay one p apart and the list starts with p at the
            // top.
            if (position == 0){
                setPadding(0,padding,0,padding);
            }else{
                setPadding(0,0,0,padding);
            }
        }
    }
}
