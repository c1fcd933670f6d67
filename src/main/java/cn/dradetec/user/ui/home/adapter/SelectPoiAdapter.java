/*
 * Lists AMap points of interest, showing each one's title, its snippet as the address detail, and
 * a distance label scaled to metres or kilometres.
 */
package cn.dradetec.user.ui.home.adapter;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.util.AccurateCalculation;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectPoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public SelectPoiAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_address, item.getTitle());
        if (item.getProvinceName().equals("上海市") || item.getProvinceName().equals("北京市")
                || item.getProvinceName().equals("重庆市") || item.getProvinceName().equals("天津市")) {
            helper.setText(R.id.tv_address_info, item.getSnippet());
        } else {
            helper.setText(R.id.tv_address_info, item.getSnippet());
        }
        // A distance of -1 leaves the label empty.
        if (item.getDistance() == -1) {
            helper.setText(R.id.tv_distance, "");
        } else if (item.getDistance() > 999) {
            helper.setText(R.id.tv_distance, AccurateCalculation.div(item.getDistance(), 1000.0, 2) + "km");
        } else {
            helper.setText(R.id.tv_distance, item.getDistance() + "m");
        }
    }
}
