/*
 * Holds one goods record as a flat set of string properties plus a last-item flag, and tells the
 * list code inherited from BaseBean to render it with ItemPresent under view type 0 at every
 * position. Every data field is a String with a plain getter and setter that store and return the
 * value unchanged, with no parsing or validation. Numeric-looking values such as prices, stock and
 * coordinates therefore stay text and must be parsed wherever they are used.
 */
package cn.dradetec.user.adapter.beans;

import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.items.ItemPresent;

public class PresentBean extends BaseBean {
    /**
     * Identifier and naming fields come first; like every data field here, they start null and
     * change only through their setters.
     */
    private String goods_id;
    private String goods_name;
    private String goodscategory_id;
    private String category_id;
    private String images;
    /**
     * spec_type and deduct_stock_type are raw strings, so this class enforces no set of allowed
     * values.
     */
    private String spec_type;
    private String deduct_stock_type;
    private String content;
    /**
     * Sales figures are text: sales_initial "10" and sales_actual "5" joined as strings would give
     * "105", so parse both before adding them.
     */
    private String sales_initial;
    private String sales_actual;
    private String goods_sort;
    private String delivery_id;
    private String goods_status;
    private String goods_type;
    private String seller_status;
    private String seller_type;
    /**
     * Coordinates stay strings with no range or format check, so a value such as "abc" is stored
     * and fails only where it is parsed.
     */
    private String lng;
    private String lat;
    private String shop_id;
    /**
     * is_delete and the other flag-like fields are Strings rather than booleans, so callers must
     * compare their text.
     */
    private String is_delete;
    /**
     * Timestamps are kept exactly as received; no date parsing or time-zone conversion happens in
     * this class.
     */
    private String createtime;
    private String updatetime;
    private String admin_id;
    private String is_recommend;
    private String share_open;
    private String share_commission;
    private String is_group;
    private String group_number;
    private String verify_status;
    private String verify_content;
    private String verify_time;
    private String buy_give_activity;
    private String shop_name;
    private String sale;
    private String goods_spec_id;
    /**
     * Money, stock and distance are text too: compared as strings, "9.9" sorts after "10.0"
     * because '9' is greater than '1', so parse them before any numeric comparison or sort.
     */
    private String goods_price;
    private String stock_num;
    private String market_price;
    private String distance;
    private String product_url;
    private String buy_give_num;
    private String buy_give_text;
    private String buy_give_cart_text;

    /**
     * List-position flag kept apart from the record data. It defaults to false and nothing in this
     * class sets it, so the code building the list must call setLastOne(true) on the final element
     * for isLastOne() to report it.
     */
    private boolean isLastOne = false;

    public boolean isLastOne() {
        return isLastOne;
    }

    /**
     * Plain assignment; marking one element does not clear the flag on any other instance.
     */
    public void setLastOne(boolean lastOne) {
        isLastOne = lastOne;
    }

    /**
     * The position argument is ignored; every instance renders as ItemPresent.
     */
    @Override
    public Class getItemViewClass(int position) {
        return ItemPresent.class;
    }

    public String getGoods_id() {
        // Getters return the field directly, so an unset field yields null and callers must handle
        // that.
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        // Each setter in this class stores its argument as is, null and empty strings included,
        // without trimming or validation.
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoodscategory_id() {
        return goodscategory_id;
    }

    public void setGoodscategory_id(String goodscategory_id) {
        this.goodscategory_id = goodscategory_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getSpec_type() {
        return spec_type;
    }

    public void setSpec_type(String spec_type) {
        this.spec_type = spec_type;
    }

    public String getDeduct_stock_type() {
        return deduct_stock_type;
    }

    public void setDeduct_stock_type(String deduct_stock_type) {
        this.deduct_stock_type = deduct_stock_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSales_initial() {
        return sales_initial;
    }

    public void setSales_initial(String sales_initial) {
        this.sales_initial = sales_initial;
    }

    public String getSales_actual() {
        return sales_actual;
    }

    public void setSales_actual(String sales_actual) {
        this.sales_actual = sales_actual;
    }

    public String getGoods_sort() {
        return goods_sort;
    }

    public void setGoods_sort(String goods_sort) {
        this.goods_sort = goods_sort;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public String getGoods_status() {
        return goods_status;
    }

    public void setGoods_status(String goods_status) {
        this.goods_status = goods_status;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getSeller_status() {
        return seller_status;
    }

    public void setSeller_status(String seller_status) {
        this.seller_status = seller_status;
    }

    public String getSeller_type() {
        return seller_type;
    }

    public void setSeller_type(String seller_type) {
        this.seller_type = seller_type;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        // Longitude and latitude are set independently, so a record can hold one coordinate while
        // the other is still null.
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getShare_open() {
        return share_open;
    }

    public void setShare_open(String share_open) {
        this.share_open = share_open;
    }

    public String getShare_commission() {
        return share_commission;
    }

    public void setShare_commission(String share_commission) {
        this.share_commission = share_commission;
    }

    public String getIs_group() {
        return is_group;
    }

    public void setIs_group(String is_group) {
        this.is_group = is_group;
    }

    public String getGroup_number() {
        return group_number;
    }

    public void setGroup_number(String group_number) {
        this.group_number = group_number;
    }

    public String getVerify_status() {
        return verify_status;
    }

    public void setVerify_status(String verify_status) {
        this.verify_status = verify_status;
    }

    public String getVerify_content() {
        return verify_content;
    }

    public void setVerify_content(String verify_content) {
        this.verify_content = verify_content;
    }

    public String getVerify_time() {
        return verify_time;
    }

    public void setVerify_time(String verify_time) {
        this.verify_time = verify_time;
    }

    public String getBuy_give_activity() {
        return buy_give_activity;
    }

    public void setBuy_give_activity(String buy_give_activity) {
        this.buy_give_activity = buy_give_activity;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getGoods_spec_id() {
        return goods_spec_id;
    }

    public void setGoods_spec_id(String goods_spec_id) {
        this.goods_spec_id = goods_spec_id;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        // goods_price and market_price are set separately; nothing here compares the two or
        // requires one when the other is filled.
        this.goods_price = goods_price;
    }

    public String getStock_num() {
        return stock_num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        // distance is stored as given rather than computed from lng and lat, so it can disagree
        // with them.
        this.distance = distance;
    }

    public String getProduct_url() {
        return product_url;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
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
        // buy_give_num, buy_give_text and buy_give_cart_text are separate strings; nothing here
        // keeps them consistent with buy_give_activity.
        this.buy_give_cart_text = buy_give_cart_text;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed at 0, matching the single ItemPresent class returned for every position.
        return 0;
    }
}
