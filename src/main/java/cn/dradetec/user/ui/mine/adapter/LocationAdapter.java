/*
 * Lists places by name and address and marks the chosen one through the marker icon's selected
 * state, taken from the item's isSelect flag, so the caller moves the highlight by changing that
 * flag and refreshing.
 */
package cn.dradetec.user.ui.mine.adapter;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.PoiBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LocationAdapter extends BaseQuickAdapter<PoiBean, BaseViewHolder> {
    public LocationAdapter(@Nullable List<PoiBean> data) {
        super(R.layout.poi_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiBean item) {
        helper.setText(R.id.tv_title, item.poiName)
                .setText(R.id.tv_address, item.address)
                .getView(R.id.img_marker).setSelected(item.isSelect);
    }
}
