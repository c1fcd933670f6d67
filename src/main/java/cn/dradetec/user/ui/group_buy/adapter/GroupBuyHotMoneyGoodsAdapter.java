/*
 * Supplies a list of strings to a BaseQuickAdapter that inflates item_group_buy_hot_money_goods
 * for each row. Its convert reads nothing from the string, so every row keeps the layout as
 * inflated.
 */
package cn.dradetec.user.ui.group_buy.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dradetec.user.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupBuyHotMoneyGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The list may be null and goes straight to the base adapter together with the fixed row
     * layout.
     */
    public GroupBuyHotMoneyGoodsAdapter(@Nullable List<String> data) {
        super(R.layout.item_group_buy_hot_money_goods, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }
}
