/*
 * Two plain strings; nothing here checks or formats the numbers, so a caller that dials one must
 * handle a null value itself.
 */
package cn.dradetec.user.model.bean;

/**
 * Phone numbers of the operator and of the head office (customer/index).
 */
public class CustomerServiceBean {

    private String customer_phone;
    private String center_phone;

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getCenter_phone() {
        return center_phone;
    }

    public void setCenter_phone(String center_phone) {
        this.center_phone = center_phone;
    }
}
