/*
 * Nests goods entries as WineClassifyBean.list.data using public fields and no accessors, so code
 * reads and writes them directly and any level may be null.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

public class WineClassifyBean {

    public ListBean list;

    public WineClassifyBean() {
    }

    public WineClassifyBean(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Left null by the default constructor; nothing here creates an empty list.
         */
        public List<DataBean> data;

        public static class DataBean {
            public String goods_id;
            public String shop_id;
            public String goods_name;
            public String images;
            public String goods_price;
            public String sale;
            public String shop_name;
            public String distance;
            public String detail_url;

            public DataBean() {
            }

            /**
             * Fills seven fields, but goods_id and shop_id are not parameters and stay null, so
             * callers must set them afterwards if needed.
             */
            public DataBean(String goods_name, String images, String goods_price, String sale, String shop_name, String distance, String detail_url) {
                this.goods_name = goods_name;
                this.images = images;
                this.goods_price = goods_price;
                this.sale = sale;
                this.shop_name = shop_name;
                this.distance = distance;
                this.detail_url = detail_url;
            }
        }
    }
}
