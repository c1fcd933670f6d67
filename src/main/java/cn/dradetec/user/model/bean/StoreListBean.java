/*
 * Describes one store group: its id, name, two price strings, selection, recommend, empty-view and
 * up_status flags, the goods it contains, and raw rebate data. All members except getRebate_info
 * are plain accessors. Rebate data is stored as an undecoded Gson JsonElement and turned into
 * OrderNowDataBean.RebateInfo objects only when read, so the JSON may arrive as either one object
 * or an array.
 */
package cn.dradetec.user.model.bean;

import cn.dradetec.user.util.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class StoreListBean {
    private String store_id;
    private String store_name;
    private String short_price;
    private String up_price;
    private boolean store_is_select;
    /**
     * Both flags are set to false explicitly, and their setters drop the is prefix, giving
     * setRecommend and setEmptyView.
     */
    private boolean isRecommend = false;
    private boolean isEmptyView = false;
    private boolean up_status;
    /**
     * Kept as a JsonElement so the setter accepts an object, an array or any other element without
     * failing when it is assigned.
     */
    private JsonElement rebate_info;
    private List<ShopGoodsBean> goods;

    public boolean isEmptyView() {
        return isEmptyView;
    }

    public void setEmptyView(boolean emptyView) {
        isEmptyView = emptyView;
    }

    public boolean isUp_status() {
        return up_status;
    }

    public void setUp_status(boolean up_status) {
        this.up_status = up_status;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getUp_price() {
        return up_price;
    }

    public void setUp_price(String up_price) {
        this.up_price = up_price;
    }

    public boolean isStore_is_select() {
        return store_is_select;
    }

    public void setStore_is_select(boolean store_is_select) {
        this.store_is_select = store_is_select;
    }

    public String getShort_price() {
        return short_price;
    }

    public void setShort_price(String short_price) {
        this.short_price = short_price;
    }

    public List<ShopGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<ShopGoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Decodes on every call into a fresh list, so changes to the result are not written back. A
     * JsonObject gives at most one entry: it is kept only when Utils.toFloat of its rebate_amount
     * is above zero, otherwise the list is empty. A non-empty JsonArray of, say, three objects
     * yields three entries, with no amount check. An empty array, JsonNull, a primitive or an
     * unset field returns null rather than an empty list, so callers must check for null.
     */
    public List<OrderNowDataBean.RebateInfo> getRebate_info() {
        if (rebate_info instanceof JsonObject){
            List<OrderNowDataBean.RebateInfo> list = new ArrayList<>();
            OrderNowDataBean.RebateInfo rebateInfo = new Gson().fromJson(rebate_info, OrderNowDataBean.RebateInfo.class);
            if (Utils.toFloat(rebateInfo.getRebate_amount()) > 0) {
                list.add(rebateInfo);
            }
            return list;
        }else if (rebate_info instanceof JsonArray && ((JsonArray) rebate_info).size()>0) {
            List<OrderNowDataBean.RebateInfo> rebate_infoList = new ArrayList<>();
            Gson gson = new Gson();
            int rebate_infoLength = ((JsonArray) rebate_info).size();
            for (int i = 0; i < rebate_infoLength; i++) {
                rebate_infoList.add(gson.fromJson(((JsonArray) rebate_info).get(i), OrderNowDataBean.RebateInfo.class));
            }
            return rebate_infoList;
        }
        return null;
    }

    public void setRebate_info(JsonElement rebate_info) {
        this.rebate_info = rebate_info;
    }
}
