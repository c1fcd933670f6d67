/*
 * Marker event with no data; MainFragment switches to bottom tab index 1 when it receives one.
 */
package cn.dradetec.user.ui.main.event;

public class EnterShopCartEvent {
}
