package cn.dradetec.user.ui.goods.event;

import cn.dradetec.user.ui.goods.dialog.SelectGoodsPopup;

/**
 * 商品选择弹窗的动作事件: 1 加入购物车, 2 立即购买; popup is the popup that posted it, count the
 * quantity chosen in it
 */
public class GDPopupEvent {
    private int actionType;
    private SelectGoodsPopup popup;
    private int count;

    public GDPopupEvent(int actionType, SelectGoodsPopup popup, int count) {
        this.actionType = actionType;
        this.popup = popup;
        this.count = count;
    }

    public int getActionType() {
        return actionType;
    }

    public SelectGoodsPopup getPopup() {
        return popup;
    }

    public int getCount() {
        return count;
    }
}
