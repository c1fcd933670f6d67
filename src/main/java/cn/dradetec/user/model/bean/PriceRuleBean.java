/*
 * Describes one designated-driving price rule as nested objects, each pairing a fee with the
 * distance or time it refers to. All values are Strings and must be parsed before any price can be
 * worked out.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * Designated-driving price rule: the time spans it holds for, the starting price, the mileage
 * price and the duration price.
 */
public class PriceRuleBean {

    /**
     * time is a list of span Strings; their format is not checked here, and an absent list is
     * null.
     */
    private List<String> time;
    /**
     * Each nested object is null when the rule omits it, so check it before calling getFee().
     */
    private Start start;
    private Mileage mileage;
    private Duration duration;

    public List<String> getTime() {
        return time;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    public Start getStart() {
        return start;
    }

    public void setStart(Start start) {
        this.start = start;
    }

    public Mileage getMileage() {
        return mileage;
    }

    public void setMileage(Mileage mileage) {
        this.mileage = mileage;
    }

    public Duration getDuration() {
        return duration;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    /**
     * Start and Mileage have the same two fields but are separate classes, so one cannot be passed
     * where the other is expected.
     */
    public static class Start {

        private String fee;
        private String kilometers;

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getKilometers() {
            return kilometers;
        }

        public void setKilometers(String kilometers) {
            this.kilometers = kilometers;
        }
    }

    public static class Mileage {

        private String fee;
        private String kilometers;

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getKilometers() {
            return kilometers;
        }

        public void setKilometers(String kilometers) {
            this.kilometers = kilometers;
        }
    }

    /**
     * Duration pairs its fee with minutes rather than kilometers; parse minutes as a number before
     * use.
     */
    public static class Duration {

        private String fee;
        private String minutes;

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getMinutes() {
            return minutes;
        }

        public void setMinutes(String minutes) {
            this.minutes = minutes;
        }
    }
}
