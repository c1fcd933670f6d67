/*
 * Shows a list of store category titles and highlights the one whose Category is flagged selected.
 * selectPosition keeps at most one flag set and redraws the list.
 */
package cn.dradetec.user.ui.goods.adapter;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.StoreIndexBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CategoryTitleAdapter extends BaseQuickAdapter<StoreIndexBean.Category, BaseViewHolder> {
    public CategoryTitleAdapter(@Nullable List<StoreIndexBean.Category> data) {
        super(R.layout.item_store_category_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreIndexBean.Category item) {
        helper.setText(R.id.tv_category_title, item.getName());
        // Both branches are needed because holders are recycled; a row left selected from an
        // earlier item would otherwise stay highlighted.
        if (item.isSelect()){
            helper.getView(R.id.tv_category_title).setSelected(true);
        }else {
            helper.getView(R.id.tv_category_title).setSelected(false);
        }
    }

    public void selectPosition(int pos) {
        // Clearing every flag first keeps exactly one category selected after the call. A pos
        // outside the list throws after the flags are already cleared.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(false);
        }
        getData().get(pos).setSelect(true);
        notifyDataSetChanged();
    }
}
