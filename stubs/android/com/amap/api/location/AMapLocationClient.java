// Stand-in for the AMap location SDK (com.amap.api.location), a device: position from a setting; only what this app calls.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.local.PoiStore;

/**
 * Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient), which asks the
 * device and AMap's servers where it is. This one reports a position read from a setting: the
 * system properties amap.lat and amap.lng (degrees), else the centre of the city named by
 * amap.city, else the default of the place file amap/pois.json. The address fields come from the
 * nearest place of that file (its city; its district, street, address and name when it is within
 * 1 km). Fixes reach the listener on the main thread: one per startLocation() when the option says
 * once, else one at once and then one every interval until stopLocation().
 */
public class AMapLocationClient {

    /** Within this distance, in metres, the nearest place names the position. */
    private static final double NEAR_METERS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private boolean destroyed;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocationClientOption o = option;
            if (o.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, Math.max(1, o.interval));
            }
            AMapLocationListener l = listener;
            if (l != null) {
                l.onLocationChanged(locate(o.needAddress));
            }
        }
    };

    /**
     * The context is ignored in this stub; AMap's real client uses it to reach the device's
     * location services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (destroyed) {
            return;
        }
        handler.removeCallbacks(deliver);
        started = true;
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    /** Ends the foreground-service mode of background location; the stand-in has none. */
    public void disableBackgroundLocation(boolean removeNotification) {
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
        destroyed = true;
    }

    static AMapLocation locate(boolean needAddress) {
        PoiStore store = PoiStore.get();
        AMapLocation loc = new AMapLocation("lbs");
        loc.setTime(System.currentTimeMillis());

        String cityText = System.getProperty("amap.city");
        PoiStore.City city = cityText == null || cityText.isEmpty() ? null : store.city(cityText);
        double lat, lng;
        try {
            lat = Double.parseDouble(System.getProperty("amap.lat"));
            lng = Double.parseDouble(System.getProperty("amap.lng"));
        } catch (RuntimeException e) {
            if (city != null) {
                lat = city.lat;
                lng = city.lng;
            } else {
                lat = store.defaultLat();
                lng = store.defaultLng();
            }
        }
        if (lat == 0 && lng == 0) {
            loc.errorCode = 14;
            loc.errorInfo = "no position: set amap.lat/amap.lng or amap.city";
            return loc;
        }
        loc.setLatitude(lat);
        loc.setLongitude(lng);
        loc.setAccuracy(30f);
        if (!needAddress) {
            return loc;
        }

        PoiStore.Place near = store.nearest(lat, lng, 0);
        if (city == null && near != null) {
            city = near.city;
        }
        if (city != null) {
            loc.province = city.province;
            loc.city = city.name;
            loc.cityCode = city.cityCode;
            loc.address = city.name.equals(city.province) ? city.name : city.province + city.name;
        } else if (cityText != null) {
            loc.city = cityText;
            loc.address = cityText;
        }
        if (near != null && near.city == city && PoiStore.distance(lat, lng, near.lat, near.lng) <= NEAR_METERS) {
            loc.district = near.district;
            loc.street = near.street;
            loc.address = near.fullAddress();
            loc.aoiName = near.title;
            loc.poiName = near.title;
        }
        return loc;
    }
}
