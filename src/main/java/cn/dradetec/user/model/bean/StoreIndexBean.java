/*
 * Holds everything a store's home screen shows as one object: ShopInfo for the header, a list of
 * Category tabs, RecommendGoods entries, the cart count and TargetUrl for two web pages. Every
 * field except target_url is private with a getter and a setter. target_url and its two fields are
 * public and have no accessors, so code reads and writes them directly. Category.select is the
 * only field that changes after loading, to mark the chosen tab.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * A store's home: its info, categories, recommended goods, the cart count and the web pages of
 * its index and comments.
 */
public class StoreIndexBean {

    private ShopInfo shopInfo;
    private List<Category> category;
    private List<RecommendGoods> recommendGoods;
    /**
     * cart_num is text, so parse it before adding to it, and expect null when it was never set.
     */
    private String cart_num;
    /**
     * Public with no getter or setter, unlike the other fields; it is null until assigned, so its
     * shop_index and comment can be read only after a null check.
     */
    public TargetUrl target_url;

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public List<Category> getCategory() {
        return category;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    public List<RecommendGoods> getRecommendGoods() {
        return recommendGoods;
    }

    public void setRecommendGoods(List<RecommendGoods> recommendGoods) {
        this.recommendGoods = recommendGoods;
    }

    public String getCart_num() {
        return cart_num;
    }

    public void setCart_num(String cart_num) {
        this.cart_num = cart_num;
    }

    /**
     * collection: 1 when the user collected the store, 0 when not.
     */
    public static class ShopInfo {

        private String id;
        private String shop_name;
        private String logo;
        private String background_img;
        /**
         * saller_count is used as the name stands; like distance and score it is text and needs
         * parsing for any arithmetic.
         */
        private String saller_count;
        private String distance;
        private String score;
        /**
         * An Integer, not an int, so it is null when never set; comparing it with == 1 or using it
         * in arithmetic then unboxes null and throws NullPointerException, so check for null first
         * or use Integer.valueOf(1).equals(collection).
         */
        private Integer collection;
        /**
         * open and close are kept as the text they were given; nothing here parses them or checks
         * their order.
         */
        private String open;
        private String close;
        private String mobile;
        /**
         * The two license fields are plain Strings with no format enforced here.
         */
        private String business_license;
        private String safe_license;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getBackground_img() {
            return background_img;
        }

        public void setBackground_img(String background_img) {
            this.background_img = background_img;
        }

        public String getSaller_count() {
            return saller_count;
        }

        public void setSaller_count(String saller_count) {
            this.saller_count = saller_count;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public Integer getCollection() {
            return collection;
        }

        public void setCollection(Integer collection) {
            this.collection = collection;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public String getClose() {
            return close;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getBusiness_license() {
            return business_license;
        }

        public void setBusiness_license(String business_license) {
            this.business_license = business_license;
        }

        public String getSafe_license() {
            return safe_license;
        }

        public void setSafe_license(String safe_license) {
            this.safe_license = safe_license;
        }
    }

    /**
     * select is set by the app for the chosen category.
     */
    public static class Category {

        private String id;
        private String name;
        /**
         * A primitive that starts false; selecting one Category does not clear the others, so the
         * caller must reset the previously chosen one to keep a single tab selected.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * A recommended goods; it holds goods_spec_id beside goods_id, so one entry names a single
     * spec, and its image field is goods_image where StoreGoodsBean.Lists uses images.
     */
    public static class RecommendGoods {

        private String goods_id;
        private String goods_name;
        private String goods_price;
        private String goods_image;
        private String goods_spec_id;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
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

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_spec_id() {
            return goods_spec_id;
        }

        public void setGoods_spec_id(String goods_spec_id) {
            this.goods_spec_id = goods_spec_id;
        }
    }

    /**
     * Two public page addresses with no accessors; either one is null if it was never set.
     */
    public static class TargetUrl {

        public String shop_index;
        public String comment;
    }
}
