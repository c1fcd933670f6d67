/*
 * Immutable event whose one int action code is fixed at construction and read by whoever handles
 * it.
 */
package cn.dradetec.user.ui.goods.event;

/**
 * 商品选择弹窗的动作事件: 1 加入购物车, 2 立即购买
 */
public class GDPopupEvent {
    private int actionType;

    public GDPopupEvent(int actionType) {
        this.actionType = actionType;
    }

    public int getActionType() {
        return actionType;
    }
}
