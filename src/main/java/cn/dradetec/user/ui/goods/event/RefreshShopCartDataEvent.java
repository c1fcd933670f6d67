package cn.dradetec.user.ui.goods.event;

/**
 * Posted to ask subscribers to refresh cart data. It carries no data.
 */
public class RefreshShopCartDataEvent {
    public RefreshShopCartDataEvent() {
    }
}
