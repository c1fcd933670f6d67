/*
 * Holds four text fields of one driving order with no logic, and every one is null until set.
 */
package cn.dradetec.user.model.bean;

/**
 * The user's current driving order, if any (valet_action/getInitOrderInfo).
 */
public class InitOrderInfoBean {

    private String id;
    /**
     * Status is text here, unlike the int status of goods orders, so compare it as a string.
     */
    private String status;
    private String origin;
    private String destination;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }
}
