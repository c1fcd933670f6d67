// Stand-in for the AMap search SDK (com.amap.api.services), a remote service: local search over amap/pois.json; only what this app calls.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for AMap's GeocodeAddress (com.amap.api.services.geocoder): one place found by
 * geocoding, its point and full address.
 */
public class GeocodeAddress {

    private final LatLonPoint latLonPoint;
    private final String formatAddress;

    GeocodeAddress(LatLonPoint latLonPoint, String formatAddress) {
        this.latLonPoint = latLonPoint;
        this.formatAddress = formatAddress;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
