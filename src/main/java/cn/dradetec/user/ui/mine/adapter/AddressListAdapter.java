/*
 * Binds each address entry into one row: name, phone, address and detail text, plus a
 * default-address tag. Taps on the row body, the delete button and the edit icon are registered as
 * child clicks, so the owner handles them through the base adapter's item-child-click callback
 * rather than here.
 */
package cn.dradetec.user.ui.mine.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.AddressBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressBean.ListBean, BaseViewHolder> {

    public AddressListAdapter(int layoutResId, @Nullable List<AddressBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_mobile,item.getPhone());
        helper.setText(R.id.tv_address,item.getAddress());
        helper.setText(R.id.tv_house_number,item.getDetail());
        // Only the exact string "0" hides the tag; any other value, including null, shows it.
        if("0".equals(item.getIsdefault())){
            helper.getView(R.id.tv_default).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_default).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.address_list_content,R.id.tv_address_delete,R.id.img_edit_address);
    }

}
