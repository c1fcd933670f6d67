/*
 * A data list carries the orders, one DataBean each, with status, creation time, both route ends
 * and the receiving contact. All values are strings, status codes and times included, so readers
 * parse or compare text.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * Designated-driving orders (valet/getValetInformationList).
 */
public class DrivingOrderBean {

    /**
     * Stays null until set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * status "10" waiting, "20" accepted, "30" driving, "40" ended; createtime in seconds.
     */
    public static class DataBean {

        private String id;
        /**
         * Compare status with equals on the literal, e.g. "30".equals(getStatus()), so a null
         * field does not throw. status_attr is held beside it, and nothing here derives one from
         * the other.
         */
        private String status;
        private String status_attr;
        /**
         * Seconds need multiplying by 1000 to get milliseconds; do that in long arithmetic, since
         * Integer.parseInt(...) * 1000 overflows int for any value above 2147483.
         */
        private String createtime;
        private String origin;
        private String destination;
        private String receiving_name;
        private String receiving_mobile;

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

        public String getStatus_attr() {
            return status_attr;
        }

        public void setStatus_attr(String status_attr) {
            this.status_attr = status_attr;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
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

        public String getReceiving_name() {
            return receiving_name;
        }

        public void setReceiving_name(String receiving_name) {
            this.receiving_name = receiving_name;
        }

        public String getReceiving_mobile() {
            return receiving_mobile;
        }

        public void setReceiving_mobile(String receiving_mobile) {
            this.receiving_mobile = receiving_mobile;
        }
    }
}
