// Stand-in for the AMap search SDK (com.amap.api.services), a remote service: local search over amap/pois.json; only what this app calls.
package com.amap.api.services.geocoder;

import java.util.List;

/**
 * Stand-in for AMap's GeocodeResult (com.amap.api.services.geocoder): the places found for a
 * GeocodeQuery (an empty list when none).
 */
public class GeocodeResult {

    private final List<GeocodeAddress> addresses;

    GeocodeResult(List<GeocodeAddress> addresses) {
        this.addresses = addresses;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
