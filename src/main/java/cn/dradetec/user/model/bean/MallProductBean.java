/*
 * Holds one page of mall products: an outer object wraps ListInner, which carries the page numbers
 * and the products of that page. There is no logic, so values are stored and returned as given,
 * and absent ones stay null.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * Paged self-run products of the mall page.
 */
public class MallProductBean {

    /**
     * Null until set, so reading getList().getData() needs a null check at each step.
     */
    private ListInner list;

    public ListInner getList() {
        return list;
    }

    public void setList(ListInner list) {
        this.list = list;
    }

    /**
     * One page of products; the page numbers come as text.
     */
    public static class ListInner {

        private String current_page;
        /**
         * Both page numbers are strings, so parse them before comparing. As text, "9" compares
         * greater than "10", so a string check of current_page "9" against last_page "10" would
         * wrongly report the last page reached.
         */
        private String last_page;
        /**
         * The products of this page only. A caller paging through must append each page's data
         * itself, since nothing here merges pages.
         */
        private List<Data> data;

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

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        public static class Data {

            private String goods_id;
            private String shop_id;
            private String images;
            private String goods_name;
            private String shop_name;
            private String goods_price;
            /**
             * sale is text like the price, so it must be parsed before any arithmetic.
             */
            private String sale;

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

            public String getSale() {
                return sale;
            }

            public void setSale(String sale) {
                this.sale = sale;
            }
        }
    }
}
