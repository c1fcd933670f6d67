/*
 * Holds the spec matching the chosen items as four text fields with getters and setters and no
 * logic.
 */
package cn.dradetec.user.model.bean;

/**
 * The goods spec matching the chosen items: its id, image, price and stock.
 */
public class SpecValueBean {

    private String goods_spec_id;
    private String spec_image;
    /**
     * Price and stock are text; stock_num must be parsed to a number before a wanted count is
     * checked against it, and nothing here validates it.
     */
    private String goods_price;
    private String stock_num;

    public String getGoods_spec_id() {
        return goods_spec_id;
    }

    public void setGoods_spec_id(String goods_spec_id) {
        this.goods_spec_id = goods_spec_id;
    }

    public String getSpec_image() {
        return spec_image;
    }

    public void setSpec_image(String spec_image) {
        this.spec_image = spec_image;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getStock_num() {
        return stock_num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }
}
