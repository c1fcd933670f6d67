// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer: a plain view; only what this app calls.
package com.amap.api.maps;

/**
 * Stand-in for AMap's UiSettings (com.amap.api.maps): which controls the map shows. The
 * stand-in's plain map draws no controls; zoom gestures, when disabled, keep taps and drags but
 * nothing else (it has no pinch zoom either).
 */
public class UiSettings {

    boolean zoomControlsEnabled = true;
    boolean myLocationButtonEnabled;
    boolean zoomGesturesEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
