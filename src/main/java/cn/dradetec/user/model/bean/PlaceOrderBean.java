/*
 * Wraps the pay parameters of a newly placed order; pay stays null when absent.
 */
package cn.dradetec.user.model.bean;

/**
 * The placed order and what its payment needs.
 */
public class PlaceOrderBean {

    private PayBean pay;

    public PayBean getPay() {
        return pay;
    }

    public void setPay(PayBean pay) {
        this.pay = pay;
    }
}
