/*
 * Holds eight String values that describe an order's fees, its distance and its driver, each with
 * a getter and setter.
 */
package cn.dradetec.user.model.bean;

public class CancelOrderBean {
    /**
     * The fees are Strings, so any arithmetic on them needs parsing and a guard against null or
     * non-numeric text.
     */
    private String starting_fee;
    private String mileage_fee;
    private String duration_fee;
    private String cancel_fee;
    private String waiting_fee;
    /**
     * total_fee is stored as given and is not computed from the other fee fields, so it need not
     * equal their sum.
     */
    private String total_fee;
    /**
     * distance and driver are plain text; no units, parsing or validation are applied in this
     * class.
     */
    private String distance;
    private String driver;

    public String getStarting_fee() {
        return starting_fee;
    }

    public void setStarting_fee(String starting_fee) {
        this.starting_fee = starting_fee;
    }

    public String getMileage_fee() {
        return mileage_fee;
    }

    public void setMileage_fee(String mileage_fee) {
        this.mileage_fee = mileage_fee;
    }

    public String getDuration_fee() {
        return duration_fee;
    }

    public void setDuration_fee(String duration_fee) {
        this.duration_fee = duration_fee;
    }

    public String getCancel_fee() {
        return cancel_fee;
    }

    public void setCancel_fee(String cancel_fee) {
        this.cancel_fee = cancel_fee;
    }

    public String getWaiting_fee() {
        return waiting_fee;
    }

    public void setWaiting_fee(String waiting_fee) {
        this.waiting_fee = waiting_fee;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }
}
