package cn.dradetec.user.ui.goods.event;

/**
 * Event with no fields. Subscribers react to the type alone.
 */
public class StoreLookGoodsEvent {
    public StoreLookGoodsEvent() {
    }
}
