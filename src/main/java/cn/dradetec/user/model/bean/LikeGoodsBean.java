/*
 * Wraps a single list of ShopGoodsBean items, which is null until it is set.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

public class LikeGoodsBean {
    private List<ShopGoodsBean> likeGoods;

    public List<ShopGoodsBean> getLikeGoods() {
        return likeGoods;
    }

    public void setLikeGoods(List<ShopGoodsBean> likeGoods) {
        this.likeGoods = likeGoods;
    }
}
