// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer: a plain view; only what this app calls.
package com.amap.api.maps;

import android.location.Location;

/**
 * Stand-in for AMap's LocationSource (com.amap.api.maps): what feeds the map's "my location" dot.
 * The map activates it when the dot is enabled and deactivates it when disabled or destroyed.
 */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
