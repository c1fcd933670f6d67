/*
 * Shows plain service strings, one per row, in tv_service. The caller supplies the layout, and
 * items are added later through the adapter's data methods.
 */
package cn.dradetec.user.ui.goods.adapter;

import androidx.annotation.NonNull;

import cn.dradetec.user.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SerivceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SerivceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_service, item);
    }
}
