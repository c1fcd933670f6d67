/*
 * Wraps one nested EarningsInfo that holds three earnings figures as Strings.
 */
package cn.dradetec.user.model.bean;

public class EarningsInfoBean {

    /**
     * This is null until set, so callers that chain getEarnings_info().getAccumulated() must check
     * for null first.
     */
    private EarningsInfo earnings_info;

    public EarningsInfo getEarnings_info() {
        return earnings_info;
    }

    public void setEarnings_info(EarningsInfo earnings_info) {
        this.earnings_info = earnings_info;
    }

    public static class EarningsInfo {

        /**
         * The amounts are text; formatting and parsing them is left to the caller.
         */
        private String accumulated;
        private String estimate_today;
        private String estimate_month;

        public String getAccumulated() {
            return accumulated;
        }

        public void setAccumulated(String accumulated) {
            this.accumulated = accumulated;
        }

        public String getEstimate_today() {
            return estimate_today;
        }

        public void setEstimate_today(String estimate_today) {
            this.estimate_today = estimate_today;
        }

        public String getEstimate_month() {
            return estimate_month;
        }

        public void setEstimate_month(String estimate_month) {
            this.estimate_month = estimate_month;
        }
    }
}
