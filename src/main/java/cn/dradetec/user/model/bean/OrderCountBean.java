/*
 * Holds three order counts, to be paid, to be delivered and to be taken, as Strings. Callers parse
 * them for numeric use and must handle null when a value is absent.
 */
package cn.dradetec.user.model.bean;

public class OrderCountBean {

    private String to_be_pay;
    private String to_be_delivered;
    private String to_be_taken;

    public String getTo_be_pay() {
        return to_be_pay;
    }

    public void setTo_be_pay(String to_be_pay) {
        this.to_be_pay = to_be_pay;
    }

    public String getTo_be_delivered() {
        return to_be_delivered;
    }

    public void setTo_be_delivered(String to_be_delivered) {
        this.to_be_delivered = to_be_delivered;
    }

    public String getTo_be_taken() {
        return to_be_taken;
    }

    public void setTo_be_taken(String to_be_taken) {
        this.to_be_taken = to_be_taken;
    }
}
