/*
 * Immutable holder of one int, set by the only constructor; a zero or negative c_id is stored as
 * given.
 */
package cn.dradetec.user.ui.main.event;

/**
 * Asks MainFragment to switch to the classification tab; a positive c_id is handed to it as the
 * category to open.
 */
public class EnterNearbyStoreEvent {

    private int c_id;

    public EnterNearbyStoreEvent(int c_id) {
        this.c_id = c_id;
    }

    public int getC_id() {
        return c_id;
    }
}
