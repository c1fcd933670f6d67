/*
 * Immutable holder whose count stays the String exactly as passed, with no parsing.
 */
package cn.dradetec.user.ui.goods.event;

/**
 * 刷新购物车数量的事件, 携带服务端返回的购物车数量
 */
public class RefreshCarCount {
    private String count;

    public RefreshCarCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }
}
