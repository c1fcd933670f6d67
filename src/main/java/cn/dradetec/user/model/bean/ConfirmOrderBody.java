/*
 * A caller fills the outer fields through setters and fills the goods list with GoodsBean
 * instances made through their three-argument constructor. Every value is a string, coordinates
 * and counts included, so nothing here checks a range or a format.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * JSON body of order/order: where and when to deliver, and the goods with their counts.
 */
public class ConfirmOrderBody {

    /**
     * Longitude and latitude are two separate strings; keep lng and lat in their own fields, since
     * swapping them still compiles.
     */
    private String lng;
    private String lat;
    private String addr_id;
    private String delivery_time;
    /**
     * Reference fields stay null until set, so an unset goods list is null, not an empty list.
     */
    private List<GoodsBean> goods;

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Only the three-argument constructor exists, so Java gives this type no no-arg constructor.
     * The argument order is goods_id, goods_spec_id, inventory, and because all three are String,
     * a call with two of them swapped compiles without error.
     */
    public static class GoodsBean {

        private String goods_id;
        private String goods_spec_id;
        private String inventory;

        public GoodsBean(String goods_id, String goods_spec_id, String inventory) {
            this.goods_id = goods_id;
            this.goods_spec_id = goods_spec_id;
            this.inventory = inventory;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_spec_id() {
            return goods_spec_id;
        }

        public void setGoods_spec_id(String goods_spec_id) {
            this.goods_spec_id = goods_spec_id;
        }

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }
    }
}
