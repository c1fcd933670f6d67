/*
 * Drives a RecyclerView whose rows are TypeItem views chosen by each ItemBean's type.
 * getItemViewType reads the bean's type, onCreateViewHolder looks that type up in a static
 * registry and reflectively builds the matching TypeItem wrapped in VH, and onBindViewHolder
 * pushes the bean into that item before notifying an optional listener. The data list is held by
 * reference and may be null until set.
 */
package cn.dradetec.user.model2.a_set_of_recycler_view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradetec.user.model2.a_set_of_recycler_view.items.ItemCityGray;
import cn.dradetec.user.model2.a_set_of_recycler_view.items.ItemCityWhite;
import cn.dradetec.user.model2.a_set_of_recycler_view.items.ItemGroupBuyProduct;
import cn.dradetec.user.model2.a_set_of_recycler_view.items.ItemGroupBuyTop;
import cn.dradetec.user.model2.a_set_of_recycler_view.items.ItemLRText;
import cn.dradetec.user.model2.a_set_of_recycler_view.items.ItemMyDrivingOrder;
import cn.dradetec.user.model2.a_set_of_recycler_view.items.ItemSample;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter {

    /**
     * Shared by every adapter instance and filled once in the static block; a bean type that is
     * not a key here yields no class in onCreateViewHolder.
     */
    private static HashMap<Integer, Class> mItemClassMap = new HashMap<>();
    private OnItemBindListener onItemBindListener;

    private List<ItemBean> mDataList;

    static {
        mItemClassMap.put(ItemSample.viewType, ItemSample.class);
        mItemClassMap.put(ItemMyDrivingOrder.viewType, ItemMyDrivingOrder.class);
        mItemClassMap.put(ItemCityGray.viewType, ItemCityGray.class);
        mItemClassMap.put(ItemCityWhite.viewType, ItemCityWhite.class);
        mItemClassMap.put(ItemLRText.viewType, ItemLRText.class);
        mItemClassMap.put(ItemGroupBuyTop.viewType, ItemGroupBuyTop.class);
        mItemClassMap.put(ItemGroupBuyProduct.viewType, ItemGroupBuyProduct.class);
    }

    public TypeAdapter() {
    }

    public TypeAdapter(List<ItemBean> dataList) {
        this.mDataList = dataList;
    }

    /**
     * 设置数据列表
     */
    public void setDataList(List<ItemBean> dataList) {
        // Only the reference is swapped; nothing here calls a RecyclerView notify method.
        this.mDataList = dataList;
    }

    /**
     * onCreateViewHolder(),
     * 返回一个TypeItem基类对象
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class sonClazz = mItemClassMap.get(viewType);
        if (sonClazz != null) {
            try {
                // getConstructor finds only a public constructor taking exactly Context, so each
                // registered class needs one; any reflection or cast failure is printed and
                // control falls to the null return.
                TypeItem typeItem = (TypeItem) sonClazz.getConstructor(Context.class).newInstance(parent.getContext());
                if (typeItem != null) {
                    // 创建自定义类ViewHolder()
                    return new VH(typeItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * onBindViewHolder(),
     * 获取TypeItem,布局参数预设setContentViewLayoutParamsPre()
     * 获取ItemBean,设置TypeItem数据setItemContent()
     * 绑定TypeItem,设置TypeItem数据onItemBind()
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TypeItem typeItem = ((VH) holder).typeItem;
        // The layout preset runs before content is bound, and the listener runs last, so it sees
        // and may adjust the already populated item.
        typeItem.setContentViewLayoutParamsPre();
        // 返回指定位置的数据
        ItemBean itemBean = mDataList.get(position);
        typeItem.setItemContent(position, mDataList.get(position));
        if (onItemBindListener != null) onItemBindListener.onItemBind(typeItem, itemBean);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, e.g. after the no-argument constructor.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 返回指定位置数据的类型
        return mDataList.get(position).getType();
    }

    public void setOnItemBindListener(OnItemBindListener onItemBindListener) {
        this.onItemBindListener = onItemBindListener;
    }

    /**
     * The item arrives as a View because TypeItem is itself a FrameLayout.
     */
    public interface OnItemBindListener {
        void onItemBind(View itemView, ItemBean itemBean);
    }

    /**
     * 自定义类，TypeAdapter中的内部类ViewHolder
     */
    public class VH extends RecyclerView.ViewHolder {
        public TypeItem typeItem;

        public VH(TypeItem typeItem) {
            super(typeItem.getView());
            this.typeItem = typeItem;
        }

    }

}
