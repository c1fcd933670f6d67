/*
 * Marker event with no data, posted when a logged-in user opens the fourth tab.
 */
package cn.dradetec.user.ui.main.event;

public class MineGetEarningsEvent {
}
