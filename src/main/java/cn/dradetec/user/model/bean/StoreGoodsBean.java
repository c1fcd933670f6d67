/*
 * Holds one page of a store's goods as a list of Lists entries plus the current and last page
 * numbers, all with plain getters and setters. Paging is left to the caller, which compares
 * current_page with last_page to tell whether another page exists.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * One page of a store's goods.
 */
public class StoreGoodsBean {

    private List<Lists> lists;
    /**
     * Page numbers are Strings, so compare them only after parsing: as text "10" sorts before "9",
     * which would make page 10 of 9 look like an earlier page.
     */
    private String current_page;
    private String last_page;

    public List<Lists> getLists() {
        return lists;
    }

    public void setLists(List<Lists> lists) {
        this.lists = lists;
    }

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

    /**
     * cartgoods_num is how many of it are in the cart.
     */
    public static class Lists {

        /**
         * Besides goods_id, each entry carries its own shop_id and goods_spec_id, so one entry
         * names one spec of one goods in one shop.
         */
        private String goods_id;
        private String shop_id;
        private String goods_name;
        private String goods_price;
        private String goods_spec_id;
        private String images;
        /**
         * Held as text and null if never set, so a parse to a count must handle null as well as a
         * number.
         */
        private String cartgoods_num;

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

        public String getCartgoods_num() {
            return cartgoods_num;
        }

        public void setCartgoods_num(String cartgoods_num) {
            this.cartgoods_num = cartgoods_num;
        }
    }
}
