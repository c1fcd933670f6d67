package cn.dradetec.user.model.bean;

/**
 * Free drivers near a place (valet_action/hasFreeTimeDriver). Nothing in the app reads its
 * content; the order details carry has_free_time_driver.
 */
public class FreeTimeDriverBean {
}
