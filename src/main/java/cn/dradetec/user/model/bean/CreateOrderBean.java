package cn.dradetec.user.model.bean;

/**
 * Order created by Order/createOrder. Nothing in the app reads its content.
 */
public class CreateOrderBean {
}
