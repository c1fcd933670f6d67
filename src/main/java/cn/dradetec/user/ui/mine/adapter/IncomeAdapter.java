/*
 * Binds one earnings entry per row: the nickname, the goods count and two predicted earnings
 * figures.
 */
package cn.dradetec.user.ui.mine.adapter;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.IncomeListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<IncomeListBean.EarningsListBean.ListBean, BaseViewHolder> {

    public IncomeAdapter(int layoutResId, @Nullable List<IncomeListBean.EarningsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeListBean.EarningsListBean.ListBean item) {
        helper.setText(R.id.tv_income_name,item.getNickname());
        helper.setText(R.id.tv_income_goods_amount,item.getGoods_count());
        // Both earnings values are shown as received with only a yuan sign put in front, e.g.
        // 12.50 becomes "¥12.50"; no rounding or formatting happens here.
        helper.setText(R.id.tv_income_deal_number,"¥"+item.getPredict_earnings_make());
        helper.setText(R.id.tv_income_settle_number,"¥"+item.getPredict_earnings_settle());

    }
}
