/*
 * Holds one cart_count value as a String; callers parse it if they need a number.
 */
package cn.dradetec.user.model.bean;

public class AddOrSubBean {

    private String cart_count;

    public String getCart_count() {
        return cart_count;
    }

    public void setCart_count(String cart_count) {
        this.cart_count = cart_count;
    }
}
