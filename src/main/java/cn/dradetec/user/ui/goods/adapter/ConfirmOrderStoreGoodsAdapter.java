/*
 * Lists the goods of an order being confirmed, one row per store, choosing a layout by the bean's
 * item type. Type 0 shows the single goods item inline. Type 1 shows a horizontal strip of
 * thumbnails through ConfirmOrderStoreGoodsChildAdapter, plus a total count. Tapping that count
 * hands the store's goods to the OnClickListener set through setOnClickListener. Each row tags its
 * remarks box with the store id, and shows a rebate line only for cart orders that carry rebate
 * info.
 */
package cn.dradetec.user.ui.goods.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradetec.user.R;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.model.bean.OrderNowDataBean;
import cn.dradetec.user.util.Utils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：确认订单适配器
 */
public class ConfirmOrderStoreGoodsAdapter extends BaseMultiItemQuickAdapter<OrderNowDataBean.GoodsListBean, BaseViewHolder> {

    public ConfirmOrderStoreGoodsAdapter(List<OrderNowDataBean.GoodsListBean> data) {
        super(data);

        // The numbers must match what GoodsListBean.getItemType returns, or no layout is found for
        // the row.
        addItemType(0, R.layout.item_confirm_order_store_goods_only_one);
        addItemType(1, R.layout.item_confirm_order_store_goods_more);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrderNowDataBean.GoodsListBean bean) {
        boolean bool_cart = bean.isCart();
        holder.setText(R.id.tv_store_name, bean.getStore_name());
        // Store name and delivery fee are set for every type, including ones the switch ignores.
        holder.setText(R.id.tv_delivery_fee_value, "¥" + bean.getExpress_price());

        switch (bean.getItemType()) {
            case 0://一个商品
                // Type 0 reads only the first goods entry, so its goods list must hold at least
                // one item.
                ImageLoader.loadRoundImage(mContext,  bean.getGoods().get(0).getGoods_image(), holder.getView(R.id.img_goods_logo));
                holder.setText(R.id.tv_goods_title, bean.getGoods().get(0).getGoods_name());
                holder.setText(R.id.tv_price, bean.getGoods().get(0).getGoods_price());
                holder.setText(R.id.tv_goods_count,"x"+ bean.getGoods().get(0).getGoods_num());

                // The store id on the remarks field lets code reading the field later tell which
                // store a remark belongs to.
                holder.setTag(R.id.edt_remarks,bean.getStore_id());

                // The rebate row appears only when the bean is from the cart and has a non-empty
                // rebate list. Only the first rebate's amount is shown, e.g. "5" becomes "-¥5".
                // Both hidden branches are needed because holders are recycled.
                if(bool_cart){
                    List<OrderNowDataBean.RebateInfo> rebateInfoList= bean.getRebate_info();
                    if(rebateInfoList==null|| rebateInfoList.isEmpty()){
                        holder.setGone(R.id.rl_rebate, false);
                    }else{
                        holder.setGone(R.id.rl_rebate, true);
                        holder.setText(R.id.tv_rebate_value,"-¥"+ Utils.getNotNull(rebateInfoList.get(0).getRebate_amount()));
                    }
                }else{
                    holder.setGone(R.id.rl_rebate, false);
                }

                break;
            case 1:
                // Shop_total_goods_num "3" gives "共3件".
                holder.setText(R.id.tv_count, "共" + bean.getShop_total_goods_num() + "件");

                RecyclerView recyclerView = holder.getView(R.id.re_goods);

                // Each bind builds a fresh child adapter and layout manager, replacing those left
                // on a recycled holder.
                ConfirmOrderStoreGoodsChildAdapter mAdapter = new ConfirmOrderStoreGoodsChildAdapter(bean.getGoods());

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(mAdapter);

                holder.setTag(R.id.edt_remarks, bean.getStore_id());
                // The listener field is read at click time, so setOnClickListener may be called
                // after binding. With no listener set, taps do nothing.
                holder.getView(R.id.ll_count).setOnClickListener(v -> {
                    if (onClickListener != null) {
                        onClickListener.onClick(bean.getGoods(), Utils.toInt(bean.getShop_total_goods_num()));
                    }
                });

                if(bool_cart){
                    List<OrderNowDataBean.RebateInfo> rebateInfoList2= bean.getRebate_info();
                    if(rebateInfoList2==null||rebateInfoList2.isEmpty()){
                        holder.setGone(R.id.rl_rebate, false);
                    }else{
                        holder.setGone(R.id.rl_rebate, true);
                        holder.setText(R.id.tv_rebate_value,"-¥"+ Utils.getNotNull(rebateInfoList2.get(0).getRebate_amount()));
                    }
                }else{
                    holder.setGone(R.id.rl_rebate, false);
                }
                break;
            default:
                break;
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener clickListener) {
        onClickListener = clickListener;
    }

    /**
     * onClick receives the store's full goods list and its total count converted with Utils.toInt.
     */
    public interface OnClickListener {
        void onClick(List<OrderNowDataBean.GoodsBean> bean, int goods_num);
    }
}
