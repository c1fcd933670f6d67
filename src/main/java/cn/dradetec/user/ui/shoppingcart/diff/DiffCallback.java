/*
 * Tells DiffUtil how two snapshots of the cart's store list differ. Stores match by store id. A
 * matched store counts as unchanged only if its goods line up one to one, in order, with equal id,
 * count, price and availability. Null lists are treated as empty when sizes are asked for.
 */
package cn.dradetec.user.ui.shoppingcart.diff;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import cn.dradetec.user.model.bean.ShopGoodsBean;
import cn.dradetec.user.model.bean.StoreListBean;

import java.util.List;

public class DiffCallback extends DiffUtil.Callback {
    private List<StoreListBean> oldStoreList,newStoreList;
    /**
     * Mind the parameter order: the new list comes first and the old list second.
     */
    public DiffCallback(List<StoreListBean> newStore, List<StoreListBean> oldStore) {
        this.newStoreList = newStore;
        this.oldStoreList = oldStore;
    }
    @Override
    public int getOldListSize() {
        return oldStoreList != null ? oldStoreList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newStoreList != null ? newStoreList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // TextUtils.equals treats two null ids as equal, so two stores that both lack a store id
        // are matched as the same item.
        return TextUtils.equals(newStoreList.get(newItemPosition).getStore_id(),oldStoreList.get(oldItemPosition).getStore_id());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        //Compare goods count, then each item's id, count, price and availability
        if(oldStoreList.get(oldItemPosition).getGoods().size()!=newStoreList.get(newItemPosition).getGoods().size()) return false;
        // Goods are compared by index, so the same goods in a different order count as changed
        // content. Example: old [A,B] against new [B,A] returns false at i=0 on the goods id
        // check.
        for (int i = 0; i < oldStoreList.get(oldItemPosition).getGoods().size(); i++) {
            // Each cast expects every element of getGoods() to be a ShopGoodsBean; any other
            // element type throws ClassCastException.
            if(!TextUtils.equals(((ShopGoodsBean) oldStoreList.get(oldItemPosition).getGoods().get(i)).getGoods_id(),
                    ((ShopGoodsBean) newStoreList.get(newItemPosition).getGoods().get(i)).getGoods_id())) return  false;
            if(!TextUtils.equals(((ShopGoodsBean) oldStoreList.get(oldItemPosition).getGoods().get(i)).getGoods_num(),
                    ((ShopGoodsBean) newStoreList.get(newItemPosition).getGoods().get(i)).getGoods_num())) return  false;
            if(!TextUtils.equals(((ShopGoodsBean) oldStoreList.get(oldItemPosition).getGoods().get(i)).getGoods_price(),
                    ((ShopGoodsBean) newStoreList.get(newItemPosition).getGoods().get(i)).getGoods_price())) return  false;
            if(((ShopGoodsBean) oldStoreList.get(oldItemPosition).getGoods().get(i)).isIs_available()!=
                    ((ShopGoodsBean) newStoreList.get(newItemPosition).getGoods().get(i)).isIs_available()) return  false;
        }
        return true;
    }
}
