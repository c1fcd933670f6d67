/*
 * Holds the data shown when confirming an order before it is placed: goods grouped by store,
 * rebate lines, totals, the default and the available coupons, delivery times and the buyer's
 * contact. Store groups double as items for the adapter library's multi-type lists and choose
 * their layout from how many goods they hold. Coupons and store groups carry flags that the app
 * writes back onto these objects, so the same instances hold both the received values and the
 * user's choices.
 */
package cn.dradetec.user.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * The order to confirm: its goods by store, prices, coupons, delivery times and the buyer.
 * shipping_method "1" with pick_in_store 1 lets the buyer pick the goods up in the store.
 */
public class OrderNowDataBean {

    /**
     * shipping_method is a String while pick_in_store is an int; pick-up applies only when
     * "1".equals(getShipping_method()) && getPick_in_store() == 1.
     */
    private String shipping_method;
    /**
     * pick_in_store defaults to 0 when absent, which is not 1, so pick-up is off.
     */
    private int pick_in_store;
    private List<GoodsListBean> goods_list;
    /**
     * rebate_info appears both here and on each store group; they are separate lists of
     * RebateInfo.
     */
    private List<RebateInfo> rebate_info;
    /**
     * The three order prices are Strings; parse them before arithmetic and guard null or empty
     * text, since BigDecimal throws on it.
     */
    private String order_total_price;
    private String express_price;
    private String order_pay_price;
    /**
     * Nothing in this class ties defaultCoupon to an entry of couponList; match them by getId()
     * rather than by reference.
     */
    private Coupon defaultCoupon;
    private List<Coupon> couponList;
    /**
     * delivery_time holds a DeliveryTimeBean object, not a timestamp String like the times in the
     * other beans.
     */
    private DeliveryTimeBean delivery_time;
    private String user_mobile;
    private String user_nickname;

    public String getShipping_method() {
        return shipping_method;
    }

    public void setShipping_method(String shipping_method) {
        this.shipping_method = shipping_method;
    }

    public int getPick_in_store() {
        return pick_in_store;
    }

    public void setPick_in_store(int pick_in_store) {
        this.pick_in_store = pick_in_store;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public List<RebateInfo> getRebate_info() {
        return rebate_info;
    }

    public void setRebate_info(List<RebateInfo> rebate_info) {
        this.rebate_info = rebate_info;
    }

    public String getOrder_total_price() {
        return order_total_price;
    }

    public void setOrder_total_price(String order_total_price) {
        this.order_total_price = order_total_price;
    }

    public String getExpress_price() {
        return express_price;
    }

    public void setExpress_price(String express_price) {
        this.express_price = express_price;
    }

    public String getOrder_pay_price() {
        return order_pay_price;
    }

    public void setOrder_pay_price(String order_pay_price) {
        this.order_pay_price = order_pay_price;
    }

    public Coupon getDefaultCoupon() {
        return defaultCoupon;
    }

    public void setDefaultCoupon(Coupon defaultCoupon) {
        this.defaultCoupon = defaultCoupon;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    public DeliveryTimeBean getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(DeliveryTimeBean delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    /**
     * The goods of one store. Item type 0 shows a single goods, 1 a strip of several; cart is
     * set by the app when the order comes from the cart.
     */
    public static class GoodsListBean implements MultiItemEntity {

        /**
         * express_price here belongs to one store and sits beside the order-level express_price of
         * the outer bean.
         */
        private String store_id;
        private String store_name;
        private String express_price;
        /**
         * shop_total_goods_num is a String count; parse it with Integer.parseInt before comparing.
         */
        private String shop_total_goods_num;
        private List<GoodsBean> goods;
        private List<RebateInfo> rebate_info;
        /**
         * cart stays false unless the app calls setCart(true).
         */
        private boolean cart;

        /**
         * Picks the layout for this group in a multi-type adapter: 1 when goods holds two or more
         * entries, else 0. For example, three goods give 1 and one goods gives 0. A null or empty
         * list also gives 0, so a group with no goods uses the single-goods layout.
         */
        @Override
        public int getItemType() {
            // The null test comes first, so size() is never called on a missing list; && stops
            // there and yields 0.
            return goods != null && goods.size() > 1 ? 1 : 0;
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

        public String getExpress_price() {
            return express_price;
        }

        public void setExpress_price(String express_price) {
            this.express_price = express_price;
        }

        public String getShop_total_goods_num() {
            return shop_total_goods_num;
        }

        public void setShop_total_goods_num(String shop_total_goods_num) {
            this.shop_total_goods_num = shop_total_goods_num;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public List<RebateInfo> getRebate_info() {
            return rebate_info;
        }

        public void setRebate_info(List<RebateInfo> rebate_info) {
            this.rebate_info = rebate_info;
        }

        public boolean isCart() {
            return cart;
        }

        public void setCart(boolean cart) {
            this.cart = cart;
        }
    }

    /**
     * is_given "1" marks a goods given for free (buy_give_num of it).
     */
    public static class GoodsBean {

        /**
         * goods_id, goods_spec_id and seckill_goods_id are all Strings, and any of them is null
         * when not set.
         */
        private String goods_id;
        private String goods_spec_id;
        private String seckill_goods_id;
        /**
         * goods_num and goods_price are Strings; parse both before multiplying, for example "2" by
         * "9.50" gives 19.00.
         */
        private String goods_num;
        private String goods_image;
        private String goods_name;
        private String goods_price;
        /**
         * Test with "1".equals(getIs_given()); null or any other value leaves the goods as a
         * normal one.
         */
        private String is_given;
        private String buy_give_num;
        private String goods_attr;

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

        public String getSeckill_goods_id() {
            return seckill_goods_id;
        }

        public void setSeckill_goods_id(String seckill_goods_id) {
            this.seckill_goods_id = seckill_goods_id;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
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

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getIs_given() {
            return is_given;
        }

        public void setIs_given(String is_given) {
            this.is_given = is_given;
        }

        public String getBuy_give_num() {
            return buy_give_num;
        }

        public void setBuy_give_num(String buy_give_num) {
            this.buy_give_num = buy_give_num;
        }

        public String getGoods_attr() {
            return goods_attr;
        }

        public void setGoods_attr(String goods_attr) {
            this.goods_attr = goods_attr;
        }
    }

    /**
     * A coupon that can be used for the order; selected is set by the app.
     */
    public static class Coupon {

        /**
         * Coupon does not override equals, so two instances with the same id are not equal;
         * compare coupons by getId().
         */
        private String id;
        /**
         * coupon_money is a String amount; parse it before use, for example "5" taken from "30.00"
         * leaves 25.00.
         */
        private String coupon_money;
        private String coupon_name;
        private String condition;
        private String condition_info;
        private String begin_time;
        private String end_time;
        /**
         * selected defaults to false. Nothing here limits the selection to one coupon, so clear
         * the flag on the others when the user picks one.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getCondition_info() {
            return condition_info;
        }

        public void setCondition_info(String condition_info) {
            this.condition_info = condition_info;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * One rebate line: rebate_amount is a String amount and text goes with it. It is used both for
     * the whole order and for each store group.
     */
    public static class RebateInfo {

        private String rebate_amount;
        private String text;

        public String getRebate_amount() {
            return rebate_amount;
        }

        public void setRebate_amount(String rebate_amount) {
            this.rebate_amount = rebate_amount;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
