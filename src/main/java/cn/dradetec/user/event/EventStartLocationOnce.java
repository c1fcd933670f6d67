/*
 * Empty class with no fields; an instance's meaning comes only from its type.
 */
package cn.dradetec.user.event;

public class EventStartLocationOnce {
}
