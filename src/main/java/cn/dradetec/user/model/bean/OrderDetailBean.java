/*
 * Holds one goods order with its shop, goods lines, prices, after-sales state, pick-up or delivery
 * data and payment mode, filled through setters and read through getters. The goods lines use a
 * nested type that is also Serializable, so the whole order can pass through Java serialization.
 * Most values are Strings, including prices and times. The state codes status, after_sales_status
 * and pay_mode are ints, while activity_id and comment_count are nullable Integers.
 */
package cn.dradetec.user.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A goods order. status: 1 to pay, 2 to deliver, 3 delivering, 4 cancelled, 5 done,
 * 6 refunded, 7 to pick up; order_type "30" is picked up by the buyer; times are timestamps
 * in seconds.
 */
public class OrderDetailBean implements Serializable {

    private String order_no;
    /**
     * order_type is a String, so test pick-up orders with "30".equals(getOrder_type()); a null
     * type matches no value.
     */
    private String order_type;
    /**
     * An int defaults to 0 when never set, and 0 is none of the listed states, so an unset order
     * shows no known status.
     */
    private int status;
    /**
     * status_attr is a separate String beside the numeric status; nothing in this class keeps the
     * two in step.
     */
    private String status_attr;
    private String shop_id;
    private String shop_name;
    private String shop_logo;
    private String shop_mobile;
    private String shop_address;
    private String remark;
    /**
     * goods stays null until set, so callers must check for null as well as for an empty list
     * before iterating.
     */
    private List<GoodsBean> goods;
    /**
     * All prices are Strings; parse them, for example with new BigDecimal(getPay_price()), before
     * doing arithmetic. BigDecimal and Double.parseDouble throw on null or empty text, so guard
     * missing values first.
     */
    private String total_price;
    private String express_price;
    private String pay_price;
    private String refund_price;
    private String coupon_price;
    private String rebate_price;
    /**
     * after_sales_attr is text beside the int after_sales_status, which reads 0 when no value was
     * set.
     */
    private String after_sales_attr;
    private int after_sales_status;
    /**
     * Nothing here ties pick_code, qr_code or pick_time to order_type "30"; check them for null on
     * any order.
     */
    private String pick_code;
    private String qr_code;
    private String pick_time;
    private String addr_name;
    private String addr_phone;
    private String addr_address;
    /**
     * Like the other times, convert delivery_time from seconds to milliseconds with
     * Long.parseLong(value) * 1000 before building a Date.
     */
    private String delivery_time;
    private String driver_mobile;
    /**
     * express_no and express_company come as a pair of Strings; either may be null when not set.
     */
    private String express_no;
    private String express_company;
    /**
     * pay_mode is an int with no mapping in this class; an unset value reads 0.
     */
    private int pay_mode;
    /**
     * createtime is spelt without an underscore, unlike the other time fields here; its getter and
     * setter follow that spelling.
     */
    private String createtime;
    /**
     * freight_image and receipt_image are each a single String and stay null when absent.
     */
    private String freight_image;
    private String receipt_image;
    /**
     * activity_id is an Integer, not an int, so an absent value is null. Compare it with null
     * before unboxing, since unboxing null throws NullPointerException.
     */
    private Integer activity_id;
    /**
     * comment_count is also an Integer, so getComment_count() > 0 throws NullPointerException when
     * the value is null.
     */
    private Integer comment_count;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    /**
     * Returns the raw code; 0 means the field was never set.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_attr() {
        return status_attr;
    }

    public void setStatus_attr(String status_attr) {
        this.status_attr = status_attr;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_mobile() {
        return shop_mobile;
    }

    public void setShop_mobile(String shop_mobile) {
        this.shop_mobile = shop_mobile;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this order.
     */
    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Keeps the given list, not a copy, so later changes by the caller reach this order.
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getExpress_price() {
        return express_price;
    }

    public void setExpress_price(String express_price) {
        this.express_price = express_price;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(String refund_price) {
        this.refund_price = refund_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getRebate_price() {
        return rebate_price;
    }

    public void setRebate_price(String rebate_price) {
        this.rebate_price = rebate_price;
    }

    public String getAfter_sales_attr() {
        return after_sales_attr;
    }

    public void setAfter_sales_attr(String after_sales_attr) {
        this.after_sales_attr = after_sales_attr;
    }

    public int getAfter_sales_status() {
        return after_sales_status;
    }

    public void setAfter_sales_status(int after_sales_status) {
        this.after_sales_status = after_sales_status;
    }

    public String getPick_code() {
        return pick_code;
    }

    public void setPick_code(String pick_code) {
        this.pick_code = pick_code;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getPick_time() {
        return pick_time;
    }

    public void setPick_time(String pick_time) {
        this.pick_time = pick_time;
    }

    public String getAddr_name() {
        return addr_name;
    }

    public void setAddr_name(String addr_name) {
        this.addr_name = addr_name;
    }

    public String getAddr_phone() {
        return addr_phone;
    }

    public void setAddr_phone(String addr_phone) {
        this.addr_phone = addr_phone;
    }

    public String getAddr_address() {
        return addr_address;
    }

    public void setAddr_address(String addr_address) {
        this.addr_address = addr_address;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public void setDriver_mobile(String driver_mobile) {
        this.driver_mobile = driver_mobile;
    }

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public String getExpress_company() {
        return express_company;
    }

    public void setExpress_company(String express_company) {
        this.express_company = express_company;
    }

    public int getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(int pay_mode) {
        this.pay_mode = pay_mode;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getFreight_image() {
        return freight_image;
    }

    public void setFreight_image(String freight_image) {
        this.freight_image = freight_image;
    }

    public String getReceipt_image() {
        return receipt_image;
    }

    public void setReceipt_image(String receipt_image) {
        this.receipt_image = receipt_image;
    }

    public Integer getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(Integer activity_id) {
        this.activity_id = activity_id;
    }

    public Integer getComment_count() {
        return comment_count;
    }

    public void setComment_count(Integer comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * is_can_evaluate "0" when the goods may not be reviewed (any more).
     */
    public static class GoodsBean implements Serializable {

        /**
         * id and goods_id are two separate Strings; do not use one in place of the other.
         */
        private String id;
        private String goods_id;
        private String goods_name;
        private String images;
        /**
         * total_price and total_num are Strings; parse them before summing lines, as in new
         * BigDecimal(getTotal_price()).
         */
        private String total_price;
        private String total_num;
        /**
         * is_given is a String flag and buy_give_num a String count; compare the flag with equals
         * and parse the count before use.
         */
        private String is_given;
        private String buy_give_num;
        private String goods_attr;
        /**
         * Compare with "0".equals(getIs_can_evaluate()). A null value does not equal "0", so a
         * missing flag passes as reviewable.
         */
        private String is_can_evaluate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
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

        public String getIs_can_evaluate() {
            return is_can_evaluate;
        }

        public void setIs_can_evaluate(String is_can_evaluate) {
            this.is_can_evaluate = is_can_evaluate;
        }
    }
}
