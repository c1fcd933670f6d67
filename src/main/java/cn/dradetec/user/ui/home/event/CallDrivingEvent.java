/*
 * Declares no fields or methods, so an instance carries nothing beyond its own type.
 */
package cn.dradetec.user.ui.home.event;

public class CallDrivingEvent {
}
