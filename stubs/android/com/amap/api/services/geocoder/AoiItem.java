// Stand-in for the AMap search SDK (com.amap.api.services), a remote service: local search over amap/pois.json; only what this app calls.
package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's area of interest item: the named area a reverse-geocoded point lies in.
 */
public class AoiItem {

    private final String aoiName;

    AoiItem(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getAoiName() {
        return aoiName;
    }
}
