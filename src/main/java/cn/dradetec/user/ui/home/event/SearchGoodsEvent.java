/*
 * Holds a goods name and a sort string in public, mutable fields.
 */
package cn.dradetec.user.ui.home.event;

public class SearchGoodsEvent {

    public String name;
    public String sort;

    /**
     * Leaves both name and sort null until a caller assigns them.
     */
    public SearchGoodsEvent() {
    }

    public SearchGoodsEvent(String name, String sort) {
        this.name = name;
        this.sort = sort;
    }
}
