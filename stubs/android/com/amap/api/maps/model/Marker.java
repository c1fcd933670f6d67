// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer: a plain view; only what this app calls.
package com.amap.api.maps.model;

/**
 * Stand-in for AMap's Marker (com.amap.api.maps.model): a marker on the map, made by
 * AMap.addMarker. It is placed at its position, or at fixed screen pixels after
 * setPositionByPixels. The owner (the stand-in's AMap) is told of each change so it redraws, and
 * shows the info window when asked.
 */
public class Marker {

    /** The map that holds the marker (the stand-in's AMap). */
    public interface Owner {
        void onMarkerChanged(Marker marker);

        void onShowInfoWindow(Marker marker);

        void onRemove(Marker marker);
    }

    private final Owner owner;
    private LatLng position;
    private String title;
    private String snippet;
    private final BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private int[] pixels;

    public Marker(MarkerOptions options, Owner owner) {
        this.owner = owner;
        this.position = options.position;
        this.snippet = options.snippet;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
    }

    public void remove() {
        owner.onRemove(this);
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pixels = null;
        owner.onMarkerChanged(this);
    }

    /** Pins the marker to these screen pixels of the map view; the map then moves under it. */
    public void setPositionByPixels(int x, int y) {
        this.pixels = new int[]{x, y};
        owner.onMarkerChanged(this);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        owner.onMarkerChanged(this);
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
        owner.onMarkerChanged(this);
    }

    public void showInfoWindow() {
        owner.onShowInfoWindow(this);
    }

    public LatLng getPosition() {
        return position;
    }

    // read by the stand-in's map view

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    /** The fixed screen pixels {x, y}, or null when placed by position. */
    public int[] getPixels() {
        return pixels;
    }
}
