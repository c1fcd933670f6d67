/*
 * Holds a list of store entries with plain getters and setters. Each entry reuses
 * OrderNowDataBean.RebateInfo for its rebates and GoodsBean for its goods, so a change to either
 * of those types reaches this one as well.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * Nearby stores.
 */
public class StoreBean {

    /**
     * Stays null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        private String logo;
        private String shop_name;
        /**
         * review, month_sale and minimum_order are text, so comparing minimum_order with a cart
         * total, for example, needs both parsed first.
         */
        private String review;
        private String month_sale;
        private String minimum_order;
        /**
         * Unlike the other numbers here, distance is a double, so it defaults to 0.0 when never
         * set; that reads the same as a store at zero distance.
         */
        private double distance;
        /**
         * Both lists stay null until they are set, so a caller must check them before iterating.
         */
        private List<OrderNowDataBean.RebateInfo> rebate_info;
        private List<GoodsBean> goods;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getReview() {
            return review;
        }

        public void setReview(String review) {
            this.review = review;
        }

        public String getMonth_sale() {
            return month_sale;
        }

        public void setMonth_sale(String month_sale) {
            this.month_sale = month_sale;
        }

        public String getMinimum_order() {
            return minimum_order;
        }

        public void setMinimum_order(String minimum_order) {
            this.minimum_order = minimum_order;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public List<OrderNowDataBean.RebateInfo> getRebate_info() {
            return rebate_info;
        }

        public void setRebate_info(List<OrderNowDataBean.RebateInfo> rebate_info) {
            this.rebate_info = rebate_info;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }
    }
}
