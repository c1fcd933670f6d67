/*
 * Event that asks MainFragment to reload tab data, carrying an optional poisition value.
 */
package cn.dradetec.user.ui.main.event;

/**
 * Desc : 刷新数据Event
 */
public class RefreshEvent {

    /**
     * Defaults to 0 when the no-argument constructor is used.
     */
    public int poisition;

    public RefreshEvent(int poisition) {
        this.poisition = poisition;
    }

    public RefreshEvent() {
    }
}
