/*
 * Holds one goods entry as a mutable record: identifiers, name, image, price, spec, quantity,
 * stock, sales and buy-give texts are all kept as strings, while the selection and availability
 * flags are booleans. Every accessor just reads or writes its field, with no checks, conversion or
 * defaults, so string fields stay null and both flags stay false until set. StoreListBean groups
 * these entries per store in its goods list.
 */
package cn.dradetec.user.model.bean;

public class ShopGoodsBean {
    private String seckill_goods_id;
    private String goods_attr;
    private String goods_spec_id;//购物车id
    private String goods_id;
    private String goods_name;
    private String goods_image;
    /**
     * Price is text, so any sum or comparison must parse it first; a null or non-numeric value
     * reaches the caller unchanged.
     */
    private String goods_price;
    private String goods_spec;
    /**
     * Quantity, like stock_num and sales_actual below, is a string rather than an int, so
     * arithmetic on it needs a parse step by the caller.
     */
    private String goods_num;
    /**
     * Starts false and only setGoods_is_select changes it, so a new entry counts as unselected.
     */
    private boolean goods_is_select;
    /**
     * Starts false, so an entry whose availability is never set reads as unavailable.
     */
    private boolean is_available;//是否可用
    private String store_id;
    private String sales_actual;
    private String stock_num;
    /**
     * Read together with buy_give_num, but the two are separate strings and nothing here keeps
     * them in step.
     */
    private String buy_give_activity;//查看商品购买赠送活动内容辅助商品   商品Id
    private String buy_give_num;//查看商品购买赠送活动内容辅助商品   数量
    private String buy_give_text;//购买赠送辅助活动结构内容
    private String buy_give_cart_text;//购物车产生赠送活动辅助赠送商品

    public String getSeckill_goods_id() {
        return seckill_goods_id;
    }

    public void setSeckill_goods_id(String seckill_goods_id) {
        this.seckill_goods_id = seckill_goods_id;
    }

    public String getGoods_attr() {
        return goods_attr;
    }

    public void setGoods_attr(String goods_attr) {
        this.goods_attr = goods_attr;
    }

    public String getGoods_spec_id() {
        return goods_spec_id;
    }

    public void setGoods_spec_id(String goods_spec_id) {
        this.goods_spec_id = goods_spec_id;
    }

    public String getSales_actual() {
        return sales_actual;
    }

    public void setSales_actual(String sales_actual) {
        this.sales_actual = sales_actual;
    }

    public String getStock_num() {
        return stock_num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    /**
     * The getter keeps the full field name after the is prefix, so bean tools that derive property
     * names from accessors see the property as goods_is_select.
     */
    public boolean isGoods_is_select() {
        return goods_is_select;
    }

    public void setGoods_is_select(boolean goods_is_select) {
        this.goods_is_select = goods_is_select;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    /**
     * The same naming pattern yields the doubled prefix isIs_available; renaming it would change
     * the property name that accessor-based tools derive.
     */
    public boolean isIs_available() {
        return is_available;
    }

    public void setIs_available(boolean is_available) {
        this.is_available = is_available;
    }

    public String getBuy_give_activity() {
        return buy_give_activity;
    }

    public void setBuy_give_activity(String buy_give_activity) {
        this.buy_give_activity = buy_give_activity;
    }

    public String getBuy_give_num() {
        return buy_give_num;
    }

    public void setBuy_give_num(String buy_give_num) {
        this.buy_give_num = buy_give_num;
    }

    public String getBuy_give_text() {
        return buy_give_text;
    }

    public void setBuy_give_text(String buy_give_text) {
        this.buy_give_text = buy_give_text;
    }

    public String getBuy_give_cart_text() {
        return buy_give_cart_text;
    }

    public void setBuy_give_cart_text(String buy_give_cart_text) {
        this.buy_give_cart_text = buy_give_cart_text;
    }
}
