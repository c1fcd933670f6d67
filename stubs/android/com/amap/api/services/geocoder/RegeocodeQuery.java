// Stand-in for the AMap search SDK (com.amap.api.services), a remote service: local search over amap/pois.json; only what this app calls.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for AMap's RegeocodeQuery (com.amap.api.services.geocoder): a point to name, the radius
 * in metres to look within, and the coordinate type (GeocodeSearch.AMAP).
 */
public class RegeocodeQuery {

    final LatLonPoint point;
    final float radius;
    /**
     * Kept but never read by this stub's search, which uses every point as given, whatever type is
     * named.
     */
    final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }
}
