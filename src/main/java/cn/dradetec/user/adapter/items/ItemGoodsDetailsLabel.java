/*
 * Row view for a goods-details label entry: the constructor inflates item_goods_details_label into
 * the item, and setItemContent accepts GoodsDetailsBean.Labels beans but writes nothing to the
 * views, so the row shows the layout as inflated.
 */
package cn.dradetec.user.adapter.items;

import android.content.Context;
import android.view.LayoutInflater;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.TypeItem;
import cn.dradetec.user.model.bean.GoodsDetailsBean;

public class ItemGoodsDetailsLabel<T extends Context> extends TypeItem {
    public static final int viewType = generateViewId();

    public ItemGoodsDetailsLabel(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_goods_details_label,this);
    }

    @Override
    public void setItemContent(int position, BaseBean bean) {
        if (bean instanceof GoodsDetailsBean.Labels){
            GoodsDetailsBean.Labels labels = ((GoodsDetailsBean.Labels)bean);

        }
    }
}
