/*
 * Carries only the new driving order's id, as text, null until set.
 */
package cn.dradetec.user.model.bean;

/**
 * Driving order created by valet_action/createOrder.
 */
public class CreateDrivingBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
