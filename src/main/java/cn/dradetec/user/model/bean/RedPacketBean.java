/*
 * Holds the user's red packets as one list of entries, each with an amount, a name, conditions, a
 * validity span, a status and a selection flag set by the app.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * The user's red packets (coupons).
 */
public class RedPacketBean {

    /**
     * list stays null when unset, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * status: 0 not used, 1 used, 2 expired; selected is set by the app.
     */
    public static class ListBean {

        /**
         * ListBean has the same first seven fields as OrderNowDataBean.Coupon but is a separate
         * type, so moving between them means copying field by field.
         */
        private String id;
        private String coupon_money;
        private String coupon_name;
        private String condition;
        private String condition_info;
        private String begin_time;
        private String end_time;
        /**
         * status is an int, so a missing value reads 0, the same as not used; an entry without a
         * status therefore looks usable.
         */
        private int status;
        /**
         * mix_price and sa_ids are Strings taken as they come; parse mix_price before any numeric
         * use.
         */
        private String mix_price;
        private String sa_ids;
        /**
         * selected defaults to false, and nothing here stops several entries from being selected
         * at once.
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMix_price() {
            return mix_price;
        }

        public void setMix_price(String mix_price) {
            this.mix_price = mix_price;
        }

        public String getSa_ids() {
            return sa_ids;
        }

        public void setSa_ids(String sa_ids) {
            this.sa_ids = sa_ids;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
