// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer: a plain view; only what this app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's CameraUpdate (com.amap.api.maps): a camera move made by
 * CameraUpdateFactory, a new centre and/or a new zoom level.
 */
public class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
