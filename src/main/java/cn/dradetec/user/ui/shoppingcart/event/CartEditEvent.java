/*
 * Event carrying one flag, which the cart screen subscribes to so it can show or hide its edit
 * button.
 */
package cn.dradetec.user.ui.shoppingcart.event;

public class CartEditEvent {
    private boolean isEditVisible;

    public CartEditEvent(boolean isEditVisible) {
        this.isEditVisible = isEditVisible;
    }

    public boolean isEditVisible() {
        return isEditVisible;
    }

    public void setEditVisible(boolean editVisible) {
        isEditVisible = editVisible;
    }
}
