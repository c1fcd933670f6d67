/*
 * Binds each POI search result to one row of item_address_pick: the POI name fills the title line,
 * and the detail line joins the pname, cityname, adname and address values in that order with no
 * separator between them.
 */
package cn.dradetec.user.ui.driving.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.PoiListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressPickAdapter extends BaseQuickAdapter<PoiListBean.PoisBean, BaseViewHolder> {
    public AddressPickAdapter(@Nullable List<PoiListBean.PoisBean> data) {
        super(R.layout.item_address_pick, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoiListBean.PoisBean item) {
        helper.setText(R.id.tv_address, item.getName());
        // Plain string concatenation, so any null part appears in the text as the word "null".
        helper.setText(R.id.tv_address_detail, item.getPname() + item.getCityname() + item.getAdname() + item.getAddress());
    }
}
