/*
 * Holds the server's price estimate for a drive as plain serializable fields: the total distance,
 * a nested FeeInfo with the fee breakdown, and a list of Steps whose polylines trace the route.
 * Every value is a String, so callers parse numbers themselves and see null for any field that was
 * never set.
 */
package cn.dradetec.user.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Price estimate of a drive (valet_action/getEstimatePriceInfo); distances in km, fees in yuan.
 */
public class EstimatePriceBean implements Serializable {

    /**
     * Kept as text exactly as received; nothing here parses it or checks its range.
     */
    private String distance;
    /**
     * Null until set; getFee_info() returns the stored object itself.
     */
    private FeeInfo fee_info;
    /**
     * The setter stores the caller's list reference and the getter hands back that same list.
     */
    private List<Steps> steps;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public FeeInfo getFee_info() {
        return fee_info;
    }

    public void setFee_info(FeeInfo fee_info) {
        this.fee_info = fee_info;
    }

    public List<Steps> getSteps() {
        return steps;
    }

    public void setSteps(List<Steps> steps) {
        this.steps = steps;
    }

    public static class FeeInfo implements Serializable {

        /**
         * Each fee part is a String as received; nothing here checks that the parts are numeric or
         * that they add up to total_fee.
         */
        private String total_fee;
        private String starting_rule_distance;
        private String starting_fee;
        private String mileage_fee;
        private String out_distance;
        private String duration_fee;

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getStarting_rule_distance() {
            return starting_rule_distance;
        }

        public void setStarting_rule_distance(String starting_rule_distance) {
            this.starting_rule_distance = starting_rule_distance;
        }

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

        public String getOut_distance() {
            return out_distance;
        }

        public void setOut_distance(String out_distance) {
            this.out_distance = out_distance;
        }

        public String getDuration_fee() {
            return duration_fee;
        }

        public void setDuration_fee(String duration_fee) {
            this.duration_fee = duration_fee;
        }
    }

    /**
     * polyline: "lng,lat;lng,lat;..."
     */
    public static class Steps implements Serializable {

        /**
         * Stored unparsed; splitting it into points is left to the caller.
         */
        private String polyline;

        public String getPolyline() {
            return polyline;
        }

        public void setPolyline(String polyline) {
            this.polyline = polyline;
        }
    }
}
