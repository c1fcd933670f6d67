/*
 * One reply holds the goods' own fields, its shop, a flash sale, discount labels, usable red
 * packets and parameter rows. Labels and CustomFieldInfo override BaseBean's getItemViewType and
 * getItemViewClass to name the item type that draws each row. Labels, CouponList and
 * CustomFieldInfo, with their nested Detail and Values, implement Serializable, so they can be
 * written whole by Java serialization. Most values are strings; only cart_num, collection_status
 * and the flash sale countdown are primitives, which read 0, false and 0 until set.
 */
package cn.dradetec.user.model.bean;

import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.items.ItemGoodsDetailsLabel;
import cn.dradetec.user.adapter.items.ItemGoodsDetailsParams;

import java.io.Serializable;
import java.util.List;

/**
 * Goods details (Goodsinfo/getDetail).
 */
public class GoodsDetailsBean {

    private String goods_id;
    private String shop_id;
    /**
     * goods_id and goods_spec_id carry the same names as the fields of ConfirmOrderBody.GoodsBean,
     * whose constructor takes both as strings.
     */
    private String goods_spec_id;
    private String goods_name;
    private String goods_price;
    /**
     * A list of image strings, unlike the single images string of the top-level GoodsBean; null
     * until set, so check it before reading the first image.
     */
    private List<String> images;
    private String content;
    /**
     * stock_num is text; parse it before comparing it with a number, since as text "10" orders
     * before "9".
     */
    private String stock_num;
    /**
     * cart_num is an int and collection_status a boolean, so they read 0 and false until set and
     * cannot show a missing value.
     */
    private int cart_num;
    private boolean collection_status;
    private String share_open;
    private String share_commission;
    private String show_show_bill;
    /**
     * A reference field is null until set, so test shop_info, seckill and each list for null
     * before calling their getters.
     */
    private ShopInfo shop_info;
    private Seckill seckill;
    private List<Labels> labels;
    private List<CouponList> coupon_list;
    private List<CustomFieldInfo> customFieldInfo;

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

    public String getGoods_spec_id() {
        return goods_spec_id;
    }

    public void setGoods_spec_id(String goods_spec_id) {
        this.goods_spec_id = goods_spec_id;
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

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStock_num() {
        return stock_num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public int getCart_num() {
        return cart_num;
    }

    public void setCart_num(int cart_num) {
        this.cart_num = cart_num;
    }

    public boolean isCollection_status() {
        return collection_status;
    }

    public void setCollection_status(boolean collection_status) {
        this.collection_status = collection_status;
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

    public String getShow_show_bill() {
        return show_show_bill;
    }

    public void setShow_show_bill(String show_show_bill) {
        this.show_show_bill = show_show_bill;
    }

    public ShopInfo getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopInfo shop_info) {
        this.shop_info = shop_info;
    }

    public Seckill getSeckill() {
        return seckill;
    }

    public void setSeckill(Seckill seckill) {
        this.seckill = seckill;
    }

    public List<Labels> getLabels() {
        return labels;
    }

    public void setLabels(List<Labels> labels) {
        this.labels = labels;
    }

    public List<CouponList> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<CouponList> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public List<CustomFieldInfo> getCustomFieldInfo() {
        return customFieldInfo;
    }

    public void setCustomFieldInfo(List<CustomFieldInfo> customFieldInfo) {
        this.customFieldInfo = customFieldInfo;
    }

    /**
     * notice: the shop's service promises, separated by commas.
     */
    public static class ShopInfo {

        private String shop_name;
        private String logo;
        private String score;
        /**
         * notice split with split(","): "A,B," gives two items because Java drops trailing empty
         * strings, while "A,,B" still gives an empty middle item.
         */
        private String notice;
        /**
         * Reuses OrderNowDataBean.RebateInfo, so a change to that type changes what this list
         * holds as well.
         */
        private List<OrderNowDataBean.RebateInfo> rebate_info;

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public List<OrderNowDataBean.RebateInfo> getRebate_info() {
            return rebate_info;
        }

        public void setRebate_info(List<OrderNowDataBean.RebateInfo> rebate_info) {
            this.rebate_info = rebate_info;
        }
    }

    /**
     * Flash sale of the goods: plan is the sold percentage, countdown in seconds.
     */
    public static class Seckill {

        /**
         * Seckill's own goods_price is separate from the outer goods_price; both are text.
         */
        private String goods_price;
        private String goods_sales;
        private String purchase;
        /**
         * plan is text; parse it to an int to fill a progress bar out of 100, e.g. "35" fills 35
         * of 100 steps.
         */
        private String plan;
        /**
         * A long in seconds; multiply by 1000L for a millisecond timer, e.g. 90 becomes 90000 ms,
         * that is 1 minute 30 seconds.
         */
        private long countdown;

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_sales() {
            return goods_sales;
        }

        public void setGoods_sales(String goods_sales) {
            this.goods_sales = goods_sales;
        }

        public String getPurchase() {
            return purchase;
        }

        public void setPurchase(String purchase) {
            this.purchase = purchase;
        }

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public long getCountdown() {
            return countdown;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }
    }

    /**
     * A discount of the goods and its rules.
     */
    public static class Labels extends BaseBean implements Serializable {

        private String text;
        private List<Detail> detail;

        /**
         * Returns the same view type for every position; pos is not read.
         */
        @Override
        public int getItemViewType(int pos) {
            return ItemGoodsDetailsLabel.viewType;
        }

        /**
         * Always returns ItemGoodsDetailsLabel.class whatever viewType is passed, so every label
         * row gets that item class.
         */
        @Override
        public Class getItemViewClass(int viewType) {
            return ItemGoodsDetailsLabel.class;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<Detail> getDetail() {
            return detail;
        }

        public void setDetail(List<Detail> detail) {
            this.detail = detail;
        }

        /**
         * Detail implements Serializable as well; if an element of a Labels' detail list did not,
         * serializing that Labels would throw NotSerializableException.
         */
        public static class Detail implements Serializable {

            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }

    /**
     * A red packet that can be used on the goods: platform_type "all" for the platform's, else the
     * shop's; begin_time and end_time in seconds.
     */
    public static class CouponList implements Serializable {

        /**
         * Compare with "all".equals(getPlatform_type()) so a null value falls to the shop case
         * instead of throwing.
         */
        private String platform_type;
        private String coupon_money;
        private String condition_info;
        /**
         * label, label_desc and condition_info are text shown as given; nothing here builds them
         * from coupon_money.
         */
        private String label;
        private String label_desc;
        /**
         * Seconds; convert to milliseconds in long arithmetic, as Long.parseLong(begin_time) *
         * 1000L, because int multiplication overflows above 2147483 seconds.
         */
        private String begin_time;
        private String end_time;

        public String getPlatform_type() {
            return platform_type;
        }

        public void setPlatform_type(String platform_type) {
            this.platform_type = platform_type;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getCondition_info() {
            return condition_info;
        }

        public void setCondition_info(String condition_info) {
            this.condition_info = condition_info;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLabel_desc() {
            return label_desc;
        }

        public void setLabel_desc(String label_desc) {
            this.label_desc = label_desc;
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
    }

    /**
     * A parameter of the goods (name and values).
     */
    public static class CustomFieldInfo extends BaseBean implements Serializable {

        private String text;
        private List<Values> values;

        /**
         * Like Labels, this row ignores pos and viewType and always names ItemGoodsDetailsParams
         * as its view.
         */
        @Override
        public int getItemViewType(int pos) {
            return ItemGoodsDetailsParams.viewType;
        }

        @Override
        public Class getItemViewClass(int viewType) {
            return ItemGoodsDetailsParams.class;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<Values> getValues() {
            return values;
        }

        public void setValues(List<Values> values) {
            this.values = values;
        }

        /**
         * Serializable for the same reason as Labels.Detail: every object reachable from a
         * serialized CustomFieldInfo must be serializable.
         */
        public static class Values implements Serializable {

            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
