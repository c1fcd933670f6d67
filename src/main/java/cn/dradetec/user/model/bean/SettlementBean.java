/*
 * Holds one line of a settlement as four text values with getters and setters; no field is checked
 * or derived.
 */
package cn.dradetec.user.model.bean;

/**
 * One goods of a settlement handed over by a web page: goods, spec, count and shop.
 */
public class SettlementBean {

    private String goods_id;
    private String goods_spec_id;
    /**
     * inventory is a count held as text, so it must be parsed before any arithmetic; nothing here
     * keeps it positive.
     */
    private String inventory;
    private String shop_id;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_spec_id() {
        return goods_spec_id;
    }

    public void setGoods_spec_id(String goods_spec_id) {
        this.goods_spec_id = goods_spec_id;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
