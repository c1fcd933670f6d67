/*
 * Mirrors one collected goods item and adds the select flag for edit mode. Serializable lets these
 * items travel in an Intent or Bundle. select is not transient, so Java serialisation carries it
 * along with the received fields.
 */
package cn.dradetec.user.model.bean;

import java.io.Serializable;

/**
 * A collected goods item (collectiongoods/getList). select is the check mark of the edit mode.
 */
public class CollectionBean implements Serializable {

    private String goods_id;
    private String shop_id;
    private String goods_name;
    private String goods_image;
    private String goods_price;
    /**
     * Stock and sales are text; parse them before comparing with 0.
     */
    private String stock;
    private String goods_sales;
    /**
     * A missing key leaves false, so the item reads as unavailable; the getter name follows the
     * field, isIs_available.
     */
    private boolean is_available;
    /**
     * Starts false for parsed items unless the data has a select key. Edit mode sets it with
     * setSelect.
     */
    private boolean select;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getGoods_sales() {
        return goods_sales;
    }

    public void setGoods_sales(String goods_sales) {
        this.goods_sales = goods_sales;
    }

    public boolean isIs_available() {
        return is_available;
    }

    public void setIs_available(boolean is_available) {
        this.is_available = is_available;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
