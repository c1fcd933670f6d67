/*
 * Holds only coupon_money, as text; parse it before any arithmetic and expect null until it is
 * set.
 */
package cn.dradetec.user.model.bean;

/**
 * A red packet given to a new user (coupon/addNewCoupon).
 */
public class EnvelopesBean {

    private String coupon_money;

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }
}
