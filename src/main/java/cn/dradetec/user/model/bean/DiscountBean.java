/*
 * A single data list wraps the page's rows, and each DataBean carries one bargain item with its
 * shop, price, distance and stock. DataBean repeats the goods_id, shop_id, images, goods_name and
 * goods_price fields of the top-level GoodsBean but does not extend it, so one cannot be passed
 * where the other is expected.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * A page of the bargain channel (special/index).
 */
public class DiscountBean {

    /**
     * Stays null until set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String goods_id;
        private String shop_id;
        private String images;
        private String goods_name;
        private String shop_name;
        private String goods_price;
        /**
         * distance and stock_num are text with no unit or range fixed here; parse stock_num before
         * comparing it with a number, since as text "10" orders before "9".
         */
        private String distance;
        private String stock_num;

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

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getStock_num() {
            return stock_num;
        }

        public void setStock_num(String stock_num) {
            this.stock_num = stock_num;
        }
    }
}
