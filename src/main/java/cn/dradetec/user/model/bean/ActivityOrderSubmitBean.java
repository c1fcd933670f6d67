/*
 * Mirrors the order-confirmation data as groups. Each group has its own express_price and the
 * goods it covers, and each item keeps only its name and image.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * Activity order to confirm (activity/freeOrderSubmit).
 */
public class ActivityOrderSubmitBean {

    /**
     * Null, not an empty list, when the key is missing.
     */
    private List<GoodsList> goods_list;

    public List<GoodsList> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsList> goods_list) {
        this.goods_list = goods_list;
    }

    public static class GoodsList {

        /**
         * Text per group; a total shipping cost needs each value parsed and summed, e.g. "5.00"
         * and "8.00" give 13.00.
         */
        private String express_price;
        private List<Goods> goods;

        public String getExpress_price() {
            return express_price;
        }

        public void setExpress_price(String express_price) {
            this.express_price = express_price;
        }

        public List<Goods> getGoods() {
            return goods;
        }

        public void setGoods(List<Goods> goods) {
            this.goods = goods;
        }
    }

    public static class Goods {

        private String goods_name;
        private String goods_image;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }
    }
}
