/*
 * Carries the stores a search returned, each with a short list of its goods, as plain nested types
 * with only getters and setters. Store holds display text for its name, logo, distance and score,
 * and Goods holds only an id and an image.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * Stores found by a search.
 */
public class SearchResultStoreBean {

    /**
     * Stays null until setList is called, so a reader must check it before looping.
     */
    private List<Store> list;

    public List<Store> getList() {
        return list;
    }

    public void setList(List<Store> list) {
        this.list = list;
    }

    public static class Store {

        private String id;
        private String logo;
        private String shop_name;
        /**
         * distance and score are text, so any sorting or comparing needs parsing first; StoreBean
         * keeps distance as a double, so code shared by the two needs a conversion.
         */
        private String distance;
        private String score;
        private List<Goods> goods;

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

        public List<Goods> getGoods() {
            return goods;
        }

        public void setGoods(List<Goods> goods) {
            this.goods = goods;
        }

        public static class Goods {

            /**
             * images is a single String, not a list, even though its name is plural.
             */
            private String goods_id;
            private String images;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }
        }
    }
}
