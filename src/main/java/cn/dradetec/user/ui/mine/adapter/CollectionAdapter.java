/*
 * Shows collected goods and tracks which ones the user has ticked. A list-wide edit flag set by
 * isSelectGoods decides whether the tick box is offered, while each item's own select flag,
 * changed by sIndex or selectAll, decides whether it is ticked; ids then joins the ids of ticked
 * items for the caller. Each of these methods redraws the whole list.
 */
package cn.dradetec.user.ui.mine.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.model.bean.CollectionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {

    /**
     * Edit-mode flag for the whole list; when true the tick box is shown on available goods only.
     */
    private boolean isSelect = false;

    public CollectionAdapter(@Nullable List<CollectionBean> data) {
        super(R.layout.item_collection_goods_item, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CollectionBean item) {
        ImageLoader.loadRoundCorner(mContext, item.getGoods_image(), (ImageView) helper.getView(R.id.img_goods_icon), 5);
        helper.setText(R.id.tv_title,item.getGoods_name());
        helper.setText(R.id.tv_price,item.getGoods_price());
        helper.setText(R.id.tv_goods_count,"库存" +item.getStock());
        helper.setText(R.id.tv_monthly_sales,"月销"+item.getGoods_sales());

        if (item.isIs_available()){
            helper.setGone(R.id.img_mantle,false);
            helper.setGone(R.id.tv_mantle_txt,false);
            if (isSelect){
                helper.setGone(R.id.img_select,true);
            }else{
                helper.setGone(R.id.img_select,false);
            }
        }else{
            helper.setGone(R.id.img_select,false);
            helper.setGone(R.id.img_mantle,true);
            helper.setGone(R.id.tv_mantle_txt,true);
        }
        // The ticked state is applied even while the box is hidden, so it comes back unchanged
        // when edit mode returns.
        if (item.isSelect()){
            helper.getView(R.id.img_select).setSelected(true);
        }else{
            helper.getView(R.id.img_select).setSelected(false);
        }
        helper.addOnClickListener(R.id.img_select);
    }
    public void isSelectGoods(boolean isSelect){
        this.isSelect = isSelect;
        notifyDataSetChanged();
    }

    /**
     * Flips the select flag of the item at index, which must be a valid position in getData().
     */
    public void sIndex(int index){
        if (getData().get(index).isSelect()){
            getData().get(index).setSelect(false);
        }else{
            getData().get(index).setSelect(true);
        }
        notifyDataSetChanged();
    }
    public void selectAll(boolean isSelectAll){
        if (isSelectAll){
            for (int i = 0 ; i < getData().size() ; i++){
                getData().get(i).setSelect(true);
            }
        }else{
            for (int i = 0 ; i < getData().size() ; i++){
                getData().get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Joins ticked ids with commas and cuts the trailing comma, e.g. ticked ids 12 and 15 give
     * "12,15".
     */
    public String ids(){
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < getData().size(); i++){
            if (getData().get(i).isSelect()){
                stringBuffer.append(getData().get(i).getGoods_id());
                stringBuffer.append(",");
            }
        }

        // With nothing ticked this returns an empty string rather than cutting a character from an
        // empty buffer.
        if (stringBuffer.length() == 0){
            return "";
        }
        return stringBuffer.substring(0,stringBuffer.length()-1);
    }
}
