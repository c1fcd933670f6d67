/*
 * Holds one flash-sale list: the goods, the rule text and a countdown, all set from outside with
 * no logic except the item type. Each ItemBean is a multi-item entity for the
 * BaseRecyclerViewAdapterHelper library, whose multi-type adapters pick a row layout from
 * getItemType. A sold-out item can therefore get a different layout from one still on sale.
 */
package cn.dradetec.user.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Flash sale goods (Seckill/getList): countdown in seconds, rule text.
 */
public class KillGoodsBean {

    private List<ItemBean> list;
    private String rule;
    /**
     * A long, so values past int range fit. This class never decrements it.
     */
    private long countdown;

    public List<ItemBean> getList() {
        return list;
    }

    public void setList(List<ItemBean> list) {
        this.list = list;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public static class ItemBean implements MultiItemEntity {

        private String goods_id;
        private String store_id;
        /**
         * seckill_goods_id is separate from goods_id; the two are stored side by side and neither
         * is derived from the other.
         */
        private String seckill_goods_id;
        private String goods_name;
        private String main_image;
        /**
         * Both prices and the sales count stay text, and nothing here parses them.
         */
        private String goods_price;
        private String original_price;
        private String goods_sales;
        private String purchase;
        private String plan;

        /**
         * 0 on sale, 1 sold out (plan, the sold percentage, is "100").
         */
        @Override
        public int getItemType() {
            // Worked out on every call rather than stored, so setPlan changes the type at once.
            // The constant sits first, so a null plan gives 0 instead of throwing. The match is
            // exact text: "100" gives 1, while "99", " 100" or "100.0" all give 0.
            return "100".equals(plan) ? 1 : 0;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getSeckill_goods_id() {
            return seckill_goods_id;
        }

        public void setSeckill_goods_id(String seckill_goods_id) {
            this.seckill_goods_id = seckill_goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getMain_image() {
            return main_image;
        }

        public void setMain_image(String main_image) {
            this.main_image = main_image;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getGoods_sales() {
            return goods_sales;
        }

        public void setGoods_sales(String goods_sales) {
            this.goods_sales = goods_sales;
        }

        public String getPurchase() {
            return purchase;
        }

        public void setPurchase(String purchase) {
            this.purchase = purchase;
        }

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }
    }
}
