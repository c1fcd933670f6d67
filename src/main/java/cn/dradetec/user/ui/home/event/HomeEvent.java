/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package cn.dradetec.user.ui.home.event;

public class HomeEvent {
}
