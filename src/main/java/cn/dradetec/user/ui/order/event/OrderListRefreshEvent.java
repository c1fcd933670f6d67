package cn.dradetec.user.ui.order.event;

/**
 * @description : 订单列表刷新
 */
public class OrderListRefreshEvent {
}
