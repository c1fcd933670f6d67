/*
 * Carries one driving order row as plain Strings filled through setters; every field stays null
 * until set.
 */
package cn.dradetec.user.model.bean;

/**
 * One row of the designated-driving order list. status: 10 going on, 20 to pay, 30 done,
 * 40 cancelled; create_time is a timestamp in seconds.
 */
public class MyDrivingOrderBean {

    private String id;
    /**
     * To build a java.util.Date from create_time, parse it with Long.parseLong and multiply by
     * 1000, since Date counts milliseconds.
     */
    private String create_time;
    private String origin;
    private String destination;
    /**
     * status is a String, so compare with equals, as in "20".equals(getStatus()), not with ==; a
     * null status matches none of the codes.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
