/*
 * Drives a shopping cart list as a grouped RecyclerView: each StoreListBean in mShops is one group
 * with one header, one child row per goods bean, and no footer. getHeaderViewType and
 * getChildViewType choose a view type from the bean's flags (recommend, empty view, store id,
 * goods availability), and getHeaderLayout and getChildLayout map each type to a layout.
 * setNewData, setItemChange and delSingleItem replace the whole list by copying the given beans
 * into mShops. setNewData and delSingleItem also add an empty placeholder group when the only
 * group is a recommend group, and post a CartEditEvent. Clicks in bound rows are forwarded to four
 * listener interfaces; the adapter never changes cart state itself.
 */
package cn.dradetec.user.ui.shoppingcart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.model.bean.OrderNowDataBean;
import cn.dradetec.user.model.bean.ShopGoodsBean;
import cn.dradetec.user.model.bean.StoreListBean;
import cn.dradetec.user.ui.shoppingcart.event.CartEditEvent;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import cn.dradetec.user.widget.groupedadapter.holder.BaseViewHolder;
import cn.dradetec.user.widget.swipemenu.EasySwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Every group and child position used by the adapter indexes into this list, so it must match
     * what was last passed to a notify call.
     */
    protected List<StoreListBean> mShops = new ArrayList<>();
    private Context context;

    public ShopAdapter(Context context) {
        super(context);
        this.context = context;
    }
    public List<StoreListBean> getData() {
        return mShops;
    }

    /**
     * Inserting at index 0 shifts every existing group down by one. The placeholder gets the empty
     * header type only if isRecommend is false, because getHeaderViewType checks recommend first.
     */
    public void addEmptyView() {
        StoreListBean bean = new StoreListBean();
        bean.setEmptyView(true);
        mShops.add(0, bean);
    }

    /**
     * The 101–103 values are child view types and 104–106 are header view types. Type 0 is
     * returned for unmatched beans, and the layout getters return layout 0 for it.
     */
    public static final int SHOP_GOODS_INVALID = 101;
    public static final int SHOP_GOODS_VALID = 102;
    public static final int SHOP_GOODS_RECOMMEND = 103;
    public static final int SHOP_HEADER_RECOMMEND = 104;
    public static final int SHOP_HEADER_GOODS = 105;
    public static final int SHOP_HEADER_EMPTY = 106;

    @Override
    public int getGroupCount() {
        return mShops == null ? 0 : mShops.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null goods list counts as zero children, so such a group shows only its header.
        List<ShopGoodsBean> goodsBeans = mShops.get(groupPosition).getGoods();
        return goodsBeans == null ? 0 : goodsBeans.size();
    }

    /**
     * Example: shops = [recommend group] becomes [empty placeholder, recommend group] and posts
     * CartEditEvent(false). Any other input, including an empty list, posts CartEditEvent(true)
     * and adds no placeholder.
     */
    public void setNewData(List<StoreListBean> shops) {
        mShops.clear();
        mShops.addAll(shops);
        if (mShops.size() == 1 && mShops.get(0).isRecommend()) {
            addEmptyView();
            EventBus.getDefault().post(new CartEditEvent(false));
        } else {
            EventBus.getDefault().post(new CartEditEvent(true));
        }
        notifyDataChanged();
    }

    /**
     * Replaces all data but notifies only one group, so the caller must ensure no other group
     * changed in size or order. No placeholder is added and no event is posted.
     */
    public void setItemChange(List<StoreListBean> shops, int position) {
        mShops.clear();
        mShops.addAll(shops);
        notifyGroupChanged(position);
    }

    /**
     * childPosition is not used for the refresh; the whole list is redrawn.
     */
    public void delSingleItem(List<StoreListBean> shops, int groupPosition, int childPosition) {
        // Uses the same placeholder and event rule as setNewData, then redraws everything.
        mShops.clear();
        mShops.addAll(shops);
        if (mShops.size() == 1 && mShops.get(0).isRecommend()) {
            addEmptyView();
            EventBus.getDefault().post(new CartEditEvent(false));
        } else {
            EventBus.getDefault().post(new CartEditEvent(true));
        }
        notifyDataChanged();
    }

    @Override
    public int getHeaderViewType(int groupPosition) {
        // Order decides ties: recommend wins over empty view, and both win over a store id. A
        // group with none of these gets type 0.
        if (mShops.get(groupPosition).isRecommend()) {
            return SHOP_HEADER_RECOMMEND;
        }
        if (mShops.get(groupPosition).isEmptyView()) {
            return SHOP_HEADER_EMPTY;
        }
        if (!TextUtils.isEmpty(mShops.get(groupPosition).getStore_id())) {
            return SHOP_HEADER_GOODS;
        }
        return 0;
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        if (mShops.get(groupPosition).isRecommend()) {
            return SHOP_GOODS_RECOMMEND;
        }
        // For ordinary store groups, each goods bean's availability flag picks the valid or
        // invalid row.
        if (mShops.get(groupPosition).getGoods().get(childPosition).isIs_available()) {
            return SHOP_GOODS_VALID;
        } else {
            return SHOP_GOODS_INVALID;
        }
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Switches on the holder's bound type rather than recomputing it from the bean.
        int headerViewType = holder.getItemViewType();
        switch (headerViewType) {
            case SHOP_HEADER_RECOMMEND:
                break;
            case SHOP_HEADER_EMPTY:
                // The tap is forwarded only when an empty-click listener has been set.
                holder.get(R.id.tv_cart_empty).setOnClickListener(v -> {
                    if (onEmptyClickListener != null) onEmptyClickListener.onEmptyClick();
                });
                break;
            case SHOP_HEADER_GOODS:
                holder.setText(R.id.shop_name, mShops.get(groupPosition).getStore_name());
                if (mShops.get(groupPosition).getRebate_info() == null || mShops.get(groupPosition).getRebate_info().isEmpty()) {
                    holder.setVisible(R.id.ll_rebate_info, false);
                } else {
                    holder.setVisible(R.id.ll_rebate_info, true);
                    List<OrderNowDataBean.RebateInfo> list = mShops.get(groupPosition).getRebate_info();
                    LinearLayout ll = (LinearLayout) holder.get(R.id.ll_rebate_info);
                    // Holders are recycled, so rebate rows left from a previously bound store are
                    // cleared before the current store's rows are added.
                    ll.removeAllViews();
                    for (int i = 0, size = list.size(); i < size; i++) {
                        // One rebate row is inflated per RebateInfo. With a null parent, the row's
                        // root layout_* attributes are not applied when it is added.
                        View activity = LayoutInflater.from(mContext).inflate(R.layout.fragment_store_new_rebate, null);
                        ll.addView(activity);
                        TextView tvRebate = activity.findViewById(R.id.tv_rebate);
                        tvRebate.setText(Utils.getNotNull(list.get(i).getText()));
                    }
                }
                // The minimum-order notice is shown only when isUp_status is true; its text is
                // still filled in either way.
                holder.setVisible(R.id.up_price_group, mShops.get(groupPosition).isUp_status());
                // Both length() calls below assume getUp_price and getShort_price are non-null.
                SpannableStringBuilder sb = new SpannableStringBuilder(String.format("满 ¥%1$s 起送，还差 ¥%2$s ,满起送金额 请前往店铺凑单", mShops.get(groupPosition).getUp_price(), mShops.get(groupPosition).getShort_price()));
                // Index 0 is 满, 1 is a space and 2 is ¥, so the first span covers ¥ plus the up
                // price. With up price "20" (L=2) it covers 2..5, "¥20".
                sb.setSpan(new ForegroundColorSpan(Color.parseColor("#9B1D31")), 2, 3 + mShops.get(groupPosition).getUp_price().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // After the up price come 7 characters, then ¥ at 10+L, so this span covers ¥ plus
                // the short price. With L=2 and short price "5" it covers 12..14, "¥5".
                sb.setSpan(new ForegroundColorSpan(Color.parseColor("#9B1D31")), 10 + mShops.get(groupPosition).getUp_price().length(), 11 + mShops.get(groupPosition).getUp_price().length() + mShops.get(groupPosition).getShort_price().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.shop_send_info, sb);
                ((CheckBox) holder.get(R.id.shop_cb)).setChecked(mShops.get(groupPosition).isStore_is_select());
                ((CheckBox) holder.get(R.id.shop_cb)).setOnClickListener(v -> {
                    // By the time onClick runs the CheckBox has already toggled, so the new state
                    // is reported. Store-level checks pass the store id with empty goods and spec
                    // ids. onChangeListener is not null-checked, so it must be set before a user
                    // can tap.
                    onChangeListener.onChecked(groupPosition, mShops.get(groupPosition).getStore_id(), "", "", ((CheckBox) v).isChecked());

                });
                // The shop name and the go_store view both open the store by its id.
                holder.get(R.id.shop_name).setOnClickListener(v -> {
                    if (onItemShopClickListener != null) {
                        onItemShopClickListener.onItemShopClick(mShops.get(groupPosition).getStore_id());
                    }
                });
                holder.get(R.id.go_store).setOnClickListener(v -> {
                    if (onItemShopClickListener != null) {
                        onItemShopClickListener.onItemShopClick(mShops.get(groupPosition).getStore_id());
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // The type is recomputed from current data, so it reflects mShops at bind time.
        int childViewType = getChildViewType(groupPosition, childPosition);
        switch (childViewType) {
            case SHOP_GOODS_INVALID:
                // Invalid rows only show a toast saying the goods item is no longer valid. They
                // bind no add, reduce, delete or checkbox listeners, but still show the stored
                // selection state.
                holder.get(R.id.item).setOnClickListener(v -> {
                    ToastUtil.shortShow("商品已失效");
                });
                ImageLoader.loadRoundCorner(context, mShops.get(groupPosition).getGoods().get(childPosition).getGoods_image(), (ImageView) holder.get(R.id.draw_goods), 5);
                holder.setText(R.id.goods_name, mShops.get(groupPosition).getGoods().get(childPosition).getGoods_name());
                // 规格为空时隐藏
                if (Utils.isValidString(mShops.get(groupPosition).getGoods().get(childPosition).getGoods_attr())) {
                    holder.get(R.id.tv_type).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_type, mShops.get(groupPosition).getGoods().get(childPosition).getGoods_attr());
                } else {
                    // The text is cleared as well as hidden, so a recycled view carries no old
                    // spec text.
                    holder.get(R.id.tv_type).setVisibility(View.GONE);
                    holder.setText(R.id.tv_type, "");
                }
                holder.setText(R.id.tv_price, "¥" + mShops.get(groupPosition).getGoods().get(childPosition).getGoods_price());
                holder.setText(R.id.tv_num, mShops.get(groupPosition).getGoods().get(childPosition).getGoods_num());
                ((CheckBox) holder.get(R.id.goods_cb)).setChecked(mShops.get(groupPosition).getGoods().get(childPosition).isGoods_is_select());
                break;
            case SHOP_GOODS_VALID:
                // The bean is captured at bind time, so later clicks send this bean's goods id and
                // spec id even if mShops is replaced before the row is rebound.
                ShopGoodsBean bean = (ShopGoodsBean) mShops.get(groupPosition).getGoods().get(childPosition);
                holder.get(R.id.tv_reduce).setOnClickListener(v -> {
                    onChangeListener.reduce(groupPosition, mShops.get(groupPosition).getStore_id(),
                            bean.getGoods_id(), bean.getGoods_spec_id());
                });
                holder.get(R.id.tv_add).setOnClickListener(v -> {
                    onChangeListener.add(groupPosition, mShops.get(groupPosition).getStore_id(),
                            bean.getGoods_id(), bean.getGoods_spec_id());
                });
                // The swipe menu is reset before the listener is told, so the reused row does not
                // stay swiped open.
                holder.get(R.id.item_delete).setOnClickListener(v -> {
                    ((EasySwipeMenuLayout) holder.get(R.id.item_address_content)).resetStatus();
                    onChangeListener.delGoods(groupPosition, childPosition, bean.getGoods_id(),
                            bean.getGoods_spec_id());
                });
                // 拦截数量区域的点击
                holder.get(R.id.view_number).setOnClickListener(v -> {
                });
                ((CheckBox) holder.get(R.id.goods_cb)).setOnClickListener(v -> {
                    // Goods-level checks pass an empty store id, which lets the listener tell them
                    // apart from store-level checks.
                    onChangeListener.onChecked(groupPosition, "", bean.getGoods_id(), bean.getGoods_spec_id(), ((CheckBox) v).isChecked());
                });
                ImageLoader.loadRoundCorner(context, bean.getGoods_image(), (ImageView) holder.get(R.id.draw_goods), 5);

                if (Utils.isValidString(bean.getBuy_give_text())) {
                    holder.setVisible(R.id.ll_give_text,true);
                    holder.setText(R.id.tv_give_text, Utils.getNotNull(bean.getBuy_give_text()));
                    holder.setText(R.id.tv_give_text_detail, Utils.getNotNull(bean.getBuy_give_cart_text()));
                }else {
                    holder.setVisible(R.id.ll_give_text,false);
                }
                // The gift area shows when the give count parses above zero. It reuses this goods
                // item's own image and name, and the count is shown as, for example, "x2".
                if (Utils.toInt(bean.getBuy_give_num())>0){
                    holder.setVisible(R.id.rl_give,true);
                    ImageLoader.loadRoundCorner(context, bean.getGoods_image(), (ImageView) holder.get(R.id.iv_give), 5);
                    holder.setText(R.id.tv_give_name,bean.getGoods_name());
                    holder.setText(R.id.tv_give_num,"x"+Utils.toInt(bean.getBuy_give_num()));
                }else {
                    holder.setVisible(R.id.rl_give,false);
                }

                holder.setText(R.id.goods_name, bean.getGoods_name());
                // 规格为空时隐藏
                if (Utils.isValidString(bean.getGoods_attr())) {
                    holder.get(R.id.tv_type).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_type, bean.getGoods_attr());
                } else {
                    holder.get(R.id.tv_type).setVisibility(View.GONE);
                    holder.setText(R.id.tv_type, "");
                }
                holder.setText(R.id.tv_price, "¥" + bean.getGoods_price());
                holder.setText(R.id.tv_num, bean.getGoods_num());
                ((CheckBox) holder.get(R.id.goods_cb)).setChecked(bean.isGoods_is_select());

                // Sends the goods id together with the id of the group's store.
                holder.get(R.id.item).setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(bean.getGoods_id(), mShops.get(groupPosition).getStore_id());
                    }
                });
                break;
            case SHOP_GOODS_RECOMMEND:
                // 两列网格的内边距，最后一项底部留白更大
                List<ShopGoodsBean> goodsBeans = mShops.get(groupPosition).getGoods();
                // pagePosition is 10dp in pixels. At density 3.0 it is 30px, so even (left-column)
                // children get padding 30/15 and odd children 15/30, which makes the middle gap
                // 30px, equal to the outer edges.
                int pagePosition = (int) (App.DENSITY * 10.0F);
                int bottom_margin;
                // Only the last child gets the larger bottom space: 34dp, or 102px at density 3.0.
                if (childPosition == goodsBeans.size() - 1) {
                    bottom_margin = (int) (App.DENSITY * 34.0F);
                } else {
                    bottom_margin = pagePosition;
                }
                if (childPosition % 2 == 0) {
                    holder.itemView.setPadding(pagePosition, 0, pagePosition / 2, bottom_margin);
                } else {
                    holder.itemView.setPadding(pagePosition / 2, 0, pagePosition, bottom_margin);
                }

                ShopGoodsBean reBean = (ShopGoodsBean) mShops.get(groupPosition).getGoods().get(childPosition);
                holder.setText(R.id.tv_name, reBean.getGoods_name());
                holder.setText(R.id.stock_num, "库存" + reBean.getStock_num());
                holder.setText(R.id.sale_month, "月售" + reBean.getSales_actual());
                holder.setText(R.id.tv_price, "¥" + reBean.getGoods_price());
                ImageLoader.loadRoundImage(context, reBean.getGoods_image(), (ImageView) holder.get(R.id.draw_goods));
                holder.get(R.id.item).setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        // Recommended goods pass the store id from the goods bean itself, not from
                        // the group.
                        onItemClickListener.onItemClick(reBean.getGoods_id(), reBean.getStore_id());
                    }
                });
                break;
            default:
                break;
        }
    }

    //回调
    private OnChangeListener onChangeListener;
    //回调
    private OnItemClickListener onItemClickListener;
    //回调
    private OnItemShopClickListener onItemShopClickListener;
    //回调
    private OnEmptyClickListener onEmptyClickListener;

    /**
     * The click lambdas read these fields when clicked, not when bound, so a listener set after
     * binding is still used.
     */
    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemShopClickListener(OnItemShopClickListener onItemShopClickListener) {
        this.onItemShopClickListener = onItemShopClickListener;
    }

    public void setOnEmptyClickListener(OnEmptyClickListener onEmptyClickListener) {
        this.onEmptyClickListener = onEmptyClickListener;
    }

    //回调接口
    public interface OnChangeListener {
        /**
         * position is the group position, and attrSymbolPath receives the goods spec id.
         */
        void reduce(int position, String storeId, String goodsId, String attrSymbolPath);

        void add(int position, String storeId, String goodsId, String attrSymbolPath);

        /**
         * childPosition is the bind-time index within the group; mShops may have been replaced
         * since.
         */
        void delGoods(int groupPosition, int childPosition, String goodsId, String attrSymbolPath);

        /**
         * Exactly one of storeId or goodId is non-empty per call: storeId for the shop checkbox,
         * goodId and spec id for a goods checkbox.
         */
        void onChecked(int position, String storeId, String goodId, String attrSymbolPath, boolean check);
    }

    public interface OnItemClickListener {
        void onItemClick(String goodsId, String shopId);
    }

    public interface OnItemShopClickListener {
        void onItemShopClick(String shopId);
    }

    public interface OnEmptyClickListener {
        void onEmptyClick();
    }

    @Override
    public int getChildLayout(int viewType) {
        // Any unmatched child type maps to layout 0.
        if (viewType == SHOP_GOODS_VALID) {
            return R.layout.item_shop_goods;
        }
        if (viewType == SHOP_GOODS_INVALID) {
            return R.layout.item_shop_goods_invalid;
        }
        if (viewType == SHOP_GOODS_RECOMMEND) {
            return R.layout.item_shop_goods_recommand;
        }
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        // Header type 0, given to groups that are not recommend, not empty and have no store id,
        // maps to layout 0.
        if (viewType == SHOP_HEADER_RECOMMEND) {
            return R.layout.item_header_recomand;
        }
        if (viewType == SHOP_HEADER_EMPTY) {
            return R.layout.item_header_empty;
        }
        if (viewType == SHOP_HEADER_GOODS) {
            return R.layout.item_shop;
        }
        return 0;
    }
}
