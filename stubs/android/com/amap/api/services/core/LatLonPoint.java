// Stand-in for the AMap search SDK (com.amap.api.services), a remote service: local search over amap/pois.json; only what this app calls.
package com.amap.api.services.core;

/**
 * Stand-in for AMap search's LatLonPoint (com.amap.api.services.core): a latitude/longitude pair.
 * Its text form is "lat,lng", which SelectPoiFragment splits.
 */
public class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
