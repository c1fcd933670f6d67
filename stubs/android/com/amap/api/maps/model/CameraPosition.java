// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer: a plain view; only what this app calls.
package com.amap.api.maps.model;

/**
 * Stand-in for AMap's CameraPosition (com.amap.api.maps.model): where the map looks, its centre
 * (target) and zoom level, as the camera-change listeners receive it.
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
