/*
 * Holds a fixed share target: a path plus a nested query, both built once through constructors and
 * only read afterwards. There are no setters, so a changed share needs new objects.
 */
package cn.dradetec.user.model.bean;

/**
 * The path and query that a goods share hands to the WeChat mini program, written out as JSON.
 */
public class MiniSharePathBean {

    private String path;
    private QueryBean query;

    /**
     * Both arguments are stored as given, so a null query stays null and is not replaced by an
     * empty one.
     */
    public MiniSharePathBean(String path, QueryBean query) {
        this.path = path;
        this.query = query;
    }

    public String getPath() {
        return path;
    }

    public QueryBean getQuery() {
        return query;
    }

    /**
     * Who shares which goods: the sharer's user id and share key, the goods, its shop and, for a
     * seckill goods, the seckill id.
     */
    public static class QueryBean {

        private String user_id;
        private String goods_id;
        private String shop_id;
        private String key;
        private String seckill_goods_id;

        /**
         * All five parameters are Strings, so swapping two of them still compiles; keep the order
         * user_id, goods_id, shop_id, key, seckill_goods_id. A null seckill_goods_id is stored
         * unchanged.
         */
        public QueryBean(String user_id, String goods_id, String shop_id, String key, String seckill_goods_id) {
            this.user_id = user_id;
            this.goods_id = goods_id;
            this.shop_id = shop_id;
            this.key = key;
            this.seckill_goods_id = seckill_goods_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getKey() {
            return key;
        }

        public String getSeckill_goods_id() {
            return seckill_goods_id;
        }
    }
}
