// Stand-in for the AMap location SDK (com.amap.api.location), a device: position from a setting; only what this app calls.
package com.amap.api.location;

/**
 * Stand-in for AMap's AMapLocationListener (com.amap.api.location): receives each fix (or
 * failure) of an AMapLocationClient, on the main thread.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
