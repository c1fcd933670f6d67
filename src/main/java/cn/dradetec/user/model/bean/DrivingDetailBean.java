/*
 * One reply object nests the whole state of a driving order: ids and status codes, both route
 * ends, the driver's position, fees in PriceInfo, nearby free drivers in HasFreeTimeDriver, the
 * assigned Driver, the planned route in Steps and the driven route in PastSteps. All members are
 * plain fields with getters and setters; nothing computes, checks or converts. Nearly every value,
 * status codes, coordinates, distances and fees alike, is a string. Every nested object or list
 * stays null until set, so readers must check each level before going deeper.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * A driving order (valet_action/getOrderInfo). sub_status: 101/105 looking for a driver, 102 driver on
 * the way, 103 driver waiting, 201/300 trip ended, 202/400 cancelled. lng/lat: the driver.
 */
public class DrivingDetailBean {

    private String id;
    /**
     * status and sub_status are strings, so test them with equals on the literal, e.g.
     * "102".equals(getSub_status()). Using == compares references and can be false for equal text,
     * and calling equals on a null field throws.
     */
    private String status;
    private String sub_status;
    /**
     * Each route end keeps its place text, longitude and latitude in three separate strings,
     * unlike PastSteps, which packs "lng,lat" into one string.
     */
    private String origin;
    private String origin_lng;
    private String origin_lat;
    private String destination;
    private String destination_lng;
    private String destination_lat;
    /**
     * cancel_type and cancel_time are stored as given; nothing here ties them to the cancelled
     * sub_status values.
     */
    private String cancel_type;
    private String cancel_time;
    /**
     * Both are plain text with no unit fixed here; parse them where a timer or limit is built from
     * them.
     */
    private String seek_driver_timeout;
    private String seek_driver_limit_time;
    /**
     * This class holds four distances, namely distance, total_distance, past_distance and
     * price_info.distance; they are separate fields, and nothing here derives one from another.
     */
    private String distance;
    private String estimate_arrived_time;
    private String lng;
    private String lat;
    private String total_distance;
    private String past_distance;
    /**
     * A primitive boolean starts as false, so an unset value and false read the same. Its getter
     * is isIs_late because the bean pattern puts "is" before the field name.
     */
    private boolean is_late;
    /**
     * Spelled in camelCase, unlike the snake_case fields around it; its getter is isUseThirdApi.
     */
    private boolean useThirdApi;
    /**
     * has_evaluated is a string, not a boolean, so compare its text instead of testing truth.
     * score is the order's own score, separate from driver.score.
     */
    private String has_evaluated;
    private String score;
    /**
     * These nested objects and lists stay null until set; for example, getDriver().getMobile()
     * throws a NullPointerException when no driver was set.
     */
    private PriceInfo price_info;
    private HasFreeTimeDriver has_free_time_driver;
    private Driver driver;
    private List<Steps> steps;
    private PastSteps past_steps;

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

    public String getSub_status() {
        return sub_status;
    }

    public void setSub_status(String sub_status) {
        this.sub_status = sub_status;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOrigin_lng() {
        return origin_lng;
    }

    public void setOrigin_lng(String origin_lng) {
        this.origin_lng = origin_lng;
    }

    public String getOrigin_lat() {
        return origin_lat;
    }

    public void setOrigin_lat(String origin_lat) {
        this.origin_lat = origin_lat;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDestination_lng() {
        return destination_lng;
    }

    public void setDestination_lng(String destination_lng) {
        this.destination_lng = destination_lng;
    }

    public String getDestination_lat() {
        return destination_lat;
    }

    public void setDestination_lat(String destination_lat) {
        this.destination_lat = destination_lat;
    }

    public String getCancel_type() {
        return cancel_type;
    }

    public void setCancel_type(String cancel_type) {
        this.cancel_type = cancel_type;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getSeek_driver_timeout() {
        return seek_driver_timeout;
    }

    public void setSeek_driver_timeout(String seek_driver_timeout) {
        this.seek_driver_timeout = seek_driver_timeout;
    }

    public String getSeek_driver_limit_time() {
        return seek_driver_limit_time;
    }

    public void setSeek_driver_limit_time(String seek_driver_limit_time) {
        this.seek_driver_limit_time = seek_driver_limit_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEstimate_arrived_time() {
        return estimate_arrived_time;
    }

    public void setEstimate_arrived_time(String estimate_arrived_time) {
        this.estimate_arrived_time = estimate_arrived_time;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getTotal_distance() {
        return total_distance;
    }

    public void setTotal_distance(String total_distance) {
        this.total_distance = total_distance;
    }

    public String getPast_distance() {
        return past_distance;
    }

    public void setPast_distance(String past_distance) {
        this.past_distance = past_distance;
    }

    public boolean isIs_late() {
        return is_late;
    }

    public void setIs_late(boolean is_late) {
        this.is_late = is_late;
    }

    public boolean isUseThirdApi() {
        return useThirdApi;
    }

    public void setUseThirdApi(boolean useThirdApi) {
        this.useThirdApi = useThirdApi;
    }

    public String getHas_evaluated() {
        return has_evaluated;
    }

    public void setHas_evaluated(String has_evaluated) {
        this.has_evaluated = has_evaluated;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public PriceInfo getPrice_info() {
        return price_info;
    }

    public void setPrice_info(PriceInfo price_info) {
        this.price_info = price_info;
    }

    public HasFreeTimeDriver getHas_free_time_driver() {
        return has_free_time_driver;
    }

    public void setHas_free_time_driver(HasFreeTimeDriver has_free_time_driver) {
        this.has_free_time_driver = has_free_time_driver;
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public List<Steps> getSteps() {
        return steps;
    }

    public void setSteps(List<Steps> steps) {
        this.steps = steps;
    }

    public PastSteps getPast_steps() {
        return past_steps;
    }

    public void setPast_steps(PastSteps past_steps) {
        this.past_steps = past_steps;
    }

    /**
     * Fees as text. total_fee is stored beside its parts and is never summed from them or checked
     * against them here, so show it as given.
     */
    public static class PriceInfo {

        private String total_fee;
        private String distance;
        private String starting_fee;
        private String mileage_fee;
        private String duration_fee;
        private String waiting_fee;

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

        public String getWaiting_fee() {
            return waiting_fee;
        }

        public void setWaiting_fee(String waiting_fee) {
            this.waiting_fee = waiting_fee;
        }
    }

    /**
     * To reach a position, a reader walks results, then each Results' location, then its latitude
     * and longitude; any level can be null.
     */
    public static class HasFreeTimeDriver {

        private List<Results> results;

        public List<Results> getResults() {
            return results;
        }

        public void setResults(List<Results> results) {
            this.results = results;
        }

        public static class Results {

            private Location location;

            public Location getLocation() {
                return location;
            }

            public void setLocation(Location location) {
                this.location = location;
            }

            /**
             * Named latitude and longitude in full, with latitude first, unlike the lng and lat
             * fields elsewhere in this class; keep the two in the right order when building a
             * point.
             */
            public static class Location {

                private String latitude;
                private String longitude;

                public String getLatitude() {
                    return latitude;
                }

                public void setLatitude(String latitude) {
                    this.latitude = latitude;
                }

                public String getLongitude() {
                    return longitude;
                }

                public void setLongitude(String longitude) {
                    this.longitude = longitude;
                }
            }
        }
    }

    /**
     * The assigned driver's details, all as text, including driving_years and order_count; parse
     * those before comparing them with numbers.
     */
    public static class Driver {

        private String name;
        private String mobile;
        private String avatar;
        private String score;
        private String driving_years;
        private String order_count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getDriving_years() {
            return driving_years;
        }

        public void setDriving_years(String driving_years) {
            this.driving_years = driving_years;
        }

        public String getOrder_count() {
            return order_count;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }
    }

    /**
     * Each step carries one polyline string; nothing here splits or checks it.
     */
    public static class Steps {

        private String polyline;

        public String getPolyline() {
            return polyline;
        }

        public void setPolyline(String polyline) {
            this.polyline = polyline;
        }
    }

    /**
     * The way driven so far; each location is "lng,lat".
     */
    public static class PastSteps {

        /**
         * startPoint and endPoint mark the ends of the driven way, and points holds the listed
         * positions; each of the three can be null.
         */
        private StartPoint startPoint;
        private EndPoint endPoint;
        private List<Points> points;

        public StartPoint getStartPoint() {
            return startPoint;
        }

        public void setStartPoint(StartPoint startPoint) {
            this.startPoint = startPoint;
        }

        public EndPoint getEndPoint() {
            return endPoint;
        }

        public void setEndPoint(EndPoint endPoint) {
            this.endPoint = endPoint;
        }

        public List<Points> getPoints() {
            return points;
        }

        public void setPoints(List<Points> points) {
            this.points = points;
        }

        /**
         * StartPoint, EndPoint and Points have the same single location field but are separate
         * types, so one cannot stand in for another or share a list with it without a conversion.
         */
        public static class StartPoint {

            private String location;

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }
        }

        public static class EndPoint {

            private String location;

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }
        }

        public static class Points {

            /**
             * Split on ",": "116.4,39.9" gives longitude 116.4 at index 0 and latitude 39.9 at
             * index 1, and a point type that takes latitude first needs the two swapped.
             */
            private String location;

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }
        }
    }
}
