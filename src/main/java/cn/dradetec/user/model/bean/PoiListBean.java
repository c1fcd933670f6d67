/*
 * Holds a list of places, each with a name, coordinates and area names, all as Strings.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * Places found by a keyword or around a point.
 */
public class PoiListBean {

    /**
     * pois stays null when not set, so check it before iterating.
     */
    private List<PoisBean> pois;

    public List<PoisBean> getPois() {
        return pois;
    }

    public void setPois(List<PoisBean> pois) {
        this.pois = pois;
    }

    /**
     * location is "lng,lat"; pname, cityname and adname are province, city and district.
     */
    public static class PoisBean {

        private String name;
        /**
         * Split location on the comma and parse each half: "116.40,39.90" gives longitude 116.40
         * at index 0 and latitude 39.90 at index 1. A value without a comma yields one part, so
         * reading index 1 throws.
         */
        private String location;
        /**
         * Concatenated in the order pname, cityname, adname, address, they read from the largest
         * area down to the street.
         */
        private String pname;
        private String cityname;
        private String adname;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getAdname() {
            return adname;
        }

        public void setAdname(String adname) {
            this.adname = adname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
