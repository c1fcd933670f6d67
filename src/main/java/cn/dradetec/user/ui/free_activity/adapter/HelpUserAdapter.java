/*
 * Multi-type list adapter for a row of helper entries. Type 0 shows a user's avatar loaded through
 * ImageLoader. Type 1 shows a "还差N人" (N people still needed) label built from the entry's surplus
 * count. Each entry picks its layout through getItemType().
 */
package cn.dradetec.user.ui.free_activity.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.model.bean.ActivityBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HelpUserAdapter extends BaseMultiItemQuickAdapter<ActivityBean.User, BaseViewHolder> {

    public HelpUserAdapter(@Nullable List<ActivityBean.User> data) {
        super(data);
        // Type codes must match what ActivityBean.User.getItemType() returns. A code without a
        // registered layout has no view to inflate.
        addItemType(0, R.layout.item_help_avatar);
        addItemType(1, R.layout.item_help_residue_count);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean.User item) {
        // An item type other than 0 or 1 falls through, and its view is left unfilled.
        switch (item.getItemType()) {
            case 0:
                ImageLoader.loadImg(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.img_help_avatar));
                break;
            case 1:
                helper.setText(R.id.tv_count, "还差" + item.getSurplusCount() + "人");
                break;
        }

    }
}
