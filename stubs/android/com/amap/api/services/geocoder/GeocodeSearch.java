// Stand-in for the AMap search SDK (com.amap.api.services), a remote service: local search over amap/pois.json; only what this app calls.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.local.PoiStore;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's geocoding (com.amap.api.services.geocoder.GeocodeSearch), which asks AMap's
 * servers. This one works over the small place file amap/pois.json (com.amap.api.local.PoiStore):
 * reverse geocoding names the nearest place within the query's radius (as the area of interest);
 * geocoding finds the places whose name or address the text holds or is part of, in the query's
 * city when one is given. Results come back through the listener on the main thread with code
 * 1000 (success), never null.
 */
public class GeocodeSearch {

    /** Coordinate type of AMap's own (GCJ-02) coordinates. */
    public static final String AMAP = "autonavi";

    static final int SUCCESS = 1000;

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Reverse geocoding: point -> nearest place. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        // The lookup runs on the calling thread and is finished before this method returns, unlike
        // AMap's, which sends the query to its servers in the background; only the listener call
        // is posted to the main thread.
        List<AoiItem> aois = new ArrayList<>();
        LatLonPoint point = query.point;
        PoiStore.Place place = point == null ? null
                : PoiStore.get().nearest(point.getLatitude(), point.getLongitude(), query.radius);
        if (place != null) {
            aois.add(new AoiItem(place.title));
        }
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(aois));
        final OnGeocodeSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onRegeocodeSearched(result, SUCCESS);
        });
    }

    /** Geocoding: name or address -> places. */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        // As with reverse geocoding, the whole scan runs on the calling thread before the result
        // is posted, not in the background as AMap's request does.
        List<GeocodeAddress> list = new ArrayList<>();
        String name = query.locationName == null ? "" : query.locationName.trim();
        String city = query.city == null ? "" : query.city.trim();
        if (!name.isEmpty()) {
            for (PoiStore.Place p : PoiStore.get().places()) {
                if (!city.isEmpty() && !p.city.matches(city)) continue;
                String full = p.fullAddress();
                if ((!p.title.isEmpty() && (name.contains(p.title) || p.title.contains(name)))
                        || (!p.address.isEmpty() && name.contains(p.address)) || full.contains(name)) {
                    list.add(new GeocodeAddress(new LatLonPoint(p.lat, p.lng), full + p.title));
                }
            }
        }
        final GeocodeResult result = new GeocodeResult(list);
        final OnGeocodeSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onGeocodeSearched(result, SUCCESS);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
