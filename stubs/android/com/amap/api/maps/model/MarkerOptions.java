// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer: a plain view; only what this app calls.
package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MarkerOptions (com.amap.api.maps.model): how a marker to add looks. The
 * anchor is the point of the picture placed on the position (0.5, 1: bottom centre, by default).
 */
public class MarkerOptions {

    LatLng position;
    String snippet;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;
    /**
     * Stored only: Marker never copies it. In AMap, a marker made draggable can be dragged by the
     * user.
     */
    boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }
}
