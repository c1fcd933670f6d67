/*
 * Holds one page of goods orders as plain data: an outer list of orders, each order carrying its
 * shop, prices, status and a nested list of the goods in it. There is no logic, only getters and
 * setters, so every value is exactly what was stored. Absent object fields stay null and absent
 * int fields stay 0. The order and goods classes are Serializable, so one order with its goods can
 * be passed on as a whole.
 */
package cn.dradetec.user.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of goods orders (Order/getOrderList).
 */
public class GoodsOrderBean {

    /**
     * Null until set. The getter hands back this same list, not a copy, so changes made through it
     * are seen by every holder.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable holds for the whole order only if the list stored in goods is itself a
     * serializable list, since Java serialization writes the list along with its elements.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String order_no;
        private String order_type;
        /**
         * A primitive int, so a missing status reads as 0 and cannot be told apart from a stored
         * 0. status_attr is separate text that is not derived from it here.
         */
        private int status;
        private String status_attr;
        private String shop_id;
        private String shop_name;
        private String shop_logo;
        /**
         * Prices are kept as text and never parsed in this class, so any sum or comparison must
         * parse them first and handle null.
         */
        private String pay_price;
        private String sum_total;
        private int comment_count;
        /**
         * Boxed, unlike the other counts, so it can be null; unboxing a null into an int throws
         * NullPointerException.
         */
        private Integer activity_id;
        private String qr_code;
        private List<GoodsBean> goods;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getSum_total() {
            return sum_total;
        }

        public void setSum_total(String sum_total) {
            this.sum_total = sum_total;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public Integer getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(Integer activity_id) {
            this.activity_id = activity_id;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class GoodsBean implements Serializable {

            /**
             * id and goods_id are two separate values, and the getters never fall back from one to
             * the other.
             */
            private String id;
            private String goods_id;
            private String goods_name;
            private String images;
            /**
             * Kept as text, not a boolean, so callers must compare its string value.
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

            public String getIs_can_evaluate() {
                return is_can_evaluate;
            }

            public void setIs_can_evaluate(String is_can_evaluate) {
                this.is_can_evaluate = is_can_evaluate;
            }
        }
    }
}
