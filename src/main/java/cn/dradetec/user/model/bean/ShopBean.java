/*
 * Holds the cart summary, which is the store entries, prices as text, the pay count and a
 * select-all flag, with plain getters and setters.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * The shopping cart: its stores, the total price, the count to pay and the rebate.
 */
public class ShopBean {

    private List<StoreListBean> storeList;
    /**
     * Prices and pay_count are Strings, so any sum or comparison must parse them; nothing here
     * recomputes them when storeList changes.
     */
    private String total_price;
    private String pay_count;
    /**
     * A stored flag that is not derived from storeList, so it has to be set whenever the selection
     * changes; its getter is named isIs_all_selected.
     */
    private boolean is_all_selected;
    private String rebate_price;

    public List<StoreListBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<StoreListBean> storeList) {
        this.storeList = storeList;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getPay_count() {
        return pay_count;
    }

    public void setPay_count(String pay_count) {
        this.pay_count = pay_count;
    }

    public boolean isIs_all_selected() {
        return is_all_selected;
    }

    public void setIs_all_selected(boolean is_all_selected) {
        this.is_all_selected = is_all_selected;
    }

    public String getRebate_price() {
        return rebate_price;
    }

    public void setRebate_price(String rebate_price) {
        this.rebate_price = rebate_price;
    }
}
