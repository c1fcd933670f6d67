/*
 * List of date or time strings. When status is 0, the first row gets the status icon and the
 * highlight color; every other row gets the plain look.
 */
package cn.dradetec.user.ui.order.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChooseDateTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int status;

    public ChooseDateTimeAdapter(int layoutResId, @Nullable List<String> data, int status) {
        super(layoutResId, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Both branches set the icon and the color because row holders are reused. For example,
        // with status 0 and three items only position 0 is marked; with any other status no row is
        // marked.
        if (status == 0 && helper.getLayoutPosition() == 0) {
            helper.setText(R.id.tv_time, item);
            helper.getView(R.id.img_status).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.color_9B1D31));
        } else {
            helper.setText(R.id.tv_time, item);
            helper.getView(R.id.img_status).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.color_141F34));
        }
    }
}
