/*
 * Holds a store id and a goods id, set once by the constructor and read back through getters.
 */
package cn.dradetec.user.ui.home.event;

public class GoDetailEvent {

    private int storeId;
    private int goodsId;

    /**
     * Takes the store id first and the goods id second.
     */
    public GoDetailEvent(int store_id, int goods_id) {
        storeId = store_id;
        goodsId = goods_id;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getGoodsId() {
        return goodsId;
    }

}
