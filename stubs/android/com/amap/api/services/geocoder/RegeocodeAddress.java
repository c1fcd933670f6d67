// Stand-in for the AMap search SDK (com.amap.api.services), a remote service: local search over amap/pois.json; only what this app calls.
package com.amap.api.services.geocoder;

import java.util.List;

/**
 * Stand-in for AMap's RegeocodeAddress (com.amap.api.services.geocoder): what a point is; here the
 * nearest place of the data file, as its area of interest (empty when none is within the radius).
 */
public class RegeocodeAddress {

    private final List<AoiItem> aois;

    RegeocodeAddress(List<AoiItem> aois) {
        this.aois = aois;
    }

    public List<AoiItem> getAois() {
        return aois;
    }
}
