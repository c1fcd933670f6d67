/*
 * Declares an empty marker type with no fields or behaviour.
 */
package cn.dradetec.user.ui.web.event;

public class ClearEvent {
}
