/*
 * Mirrors a paged goods answer. list holds the page numbers and the items of one page, and each
 * GoodsItem carries ids, display fields and its rebate labels. current_page and last_page together
 * tell whether more pages follow.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * A page of goods (category list, search results).
 */
public class AllGoodsBean {

    private AllList list;

    public AllList getList() {
        return list;
    }

    public void setList(AllList list) {
        this.list = list;
    }

    public static class AllList {

        /**
         * Page numbers are strings. Compare them only after Integer.parseInt, since text order
         * puts "10" before "9"; current "3" with last "3" means no further page.
         */
        private String current_page;
        private String last_page;
        private List<GoodsItem> data;

        public String getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public String getLast_page() {
            return last_page;
        }

        public void setLast_page(String last_page) {
            this.last_page = last_page;
        }

        public List<GoodsItem> getData() {
            return data;
        }

        public void setData(List<GoodsItem> data) {
            this.data = data;
        }
    }

    public static class GoodsItem {

        private String goods_id;
        private String shop_id;
        private String goods_spec_id;
        private String images;
        private String goods_name;
        /**
         * Kept as text, so no rounding happens here; any sum or comparison has to parse it first.
         */
        private String goods_price;
        private String shop_name;
        /**
         * Null, not empty, when the key is absent.
         */
        private List<Labels> labels;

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

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public List<Labels> getLabels() {
            return labels;
        }

        public void setLabels(List<Labels> labels) {
            this.labels = labels;
        }

        /**
         * A rebate label; color is a colour string such as "#FF5A00".
         */
        public static class Labels {

            /**
             * Color.parseColor accepts this form and throws on a malformed or missing value.
             */
            private String color;
            private String text;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
