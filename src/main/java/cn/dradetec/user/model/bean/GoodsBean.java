/*
 * A flat holder of one goods item's ids, image, name and price, all as text. It is one of three
 * GoodsBean types in this package, beside ConfirmOrderBean.GoodsBean and
 * ConfirmOrderBody.GoodsBean, so an import must pick this top-level one. Here images is one
 * string, where GoodsDetailsBean holds a list.
 */
package cn.dradetec.user.model.bean;

/**
 * A goods item shown under a nearby store.
 */
public class GoodsBean {

    private String goods_id;
    private String shop_id;
    private String images;
    private String goods_name;
    private String goods_price;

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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }
}
