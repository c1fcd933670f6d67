/*
 * Declares no fields of its own: all data is inherited from OrderNowDataBean, and this class only
 * adds the nested GoodsBean row type. That type is separate from the top-level GoodsBean and from
 * ConfirmOrderBody.GoodsBean, so an import must name the right one.
 */
package cn.dradetec.user.model.bean;

/**
 * A web page's cart order to confirm (order/order): the confirm order screen's data.
 */
public class ConfirmOrderBean extends OrderNowDataBean {

    /**
     * One goods line of the order; price and count stay as text, so parse them before any
     * arithmetic.
     */
    public static class GoodsBean {

        private String images;
        private String goods_name;
        private String goods_price;
        private String total_num;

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

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }
    }
}
