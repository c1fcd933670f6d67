// Stand-in for the AMap search SDK (com.amap.api.services), a remote service: local search over amap/pois.json; only what this app calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.local.PoiStore;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for AMap's place search (com.amap.api.services.poisearch.PoiSearch), which asks AMap's
 * servers. This one searches the small place file amap/pois.json (com.amap.api.local.PoiStore):
 * a keyword matches a place's name, address, type or district, or names its street (a full
 * address typed or pasted finds the places on that street); a city keeps the places of that
 * city (by name, province, city code or area code); a bound keeps the places within its radius of
 * its centre and gives each its distance (nearest first when asked). The page comes back through
 * the listener on the main thread with code 1000 (success).
 */
public class PoiSearch {

    /** Result code of a search that ran. */
    static final int SUCCESS = 1000;

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        // The data file is searched on the calling thread and the page is built before this method
        // returns; AMap's search runs in the background and only then answers. Only the listener
        // call is deferred here, to the main thread.
        final PoiResult result = search();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onPoiSearched(result, SUCCESS);
        });
    }

    private PoiResult search() {
        String keyword = query.keyword == null ? "" : query.keyword.trim().toLowerCase(Locale.ROOT);
        String city = query.city == null ? "" : query.city.trim();
        PoiStore store = PoiStore.get();

        List<PoiStore.Place> matches = new ArrayList<>();
        for (PoiStore.Place p : store.places()) {
            if (!keyword.isEmpty() && !(p.title.toLowerCase(Locale.ROOT).contains(keyword)
                    || p.address.toLowerCase(Locale.ROOT).contains(keyword)
                    || p.type.toLowerCase(Locale.ROOT).contains(keyword)
                    || p.district.contains(keyword)
                    || !p.street.isEmpty() && keyword.contains(p.street.toLowerCase(Locale.ROOT)))) {
                continue;
            }
            if (keyword.isEmpty() && bound == null) {
                continue; // nothing asked for
            }
            if (bound != null && PoiStore.distance(bound.center.getLatitude(), bound.center.getLongitude(),
                    p.lat, p.lng) > bound.radius) {
                continue;
            }
            matches.add(p);
        }

        List<PoiStore.Place> found = matches;
        List<SuggestionCity> suggestions = new ArrayList<>();
        if (!city.isEmpty()) {
            List<PoiStore.Place> inCity = new ArrayList<>();
            for (PoiStore.Place p : matches) if (p.city.matches(city)) inCity.add(p);
            if (!inCity.isEmpty() || query.cityLimit) {
                found = inCity;
            }
            if (inCity.isEmpty() && query.cityLimit) {
                Map<String, PoiStore.City> cities = new LinkedHashMap<>();
                for (PoiStore.Place p : matches) cities.put(p.city.name, p.city);
                for (PoiStore.City c : cities.values()) suggestions.add(new SuggestionCity(c.name, c.cityCode, c.adCode));
            }
        }

        List<PoiItem> items = new ArrayList<>();
        for (PoiStore.Place p : found) {
            int distance = bound == null ? -1 : (int) Math.round(PoiStore.distance(
                    bound.center.getLatitude(), bound.center.getLongitude(), p.lat, p.lng));
            items.add(new PoiItem(p.id, new LatLonPoint(p.lat, p.lng), p.title, p.address,
                    p.city.province, p.city.name, p.district, distance));
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(items, (a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        }

        int from = Math.max(0, query.pageNum) * query.pageSize;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < items.size() && i < from + query.pageSize; i++) page.add(items.get(i));
        return new PoiResult(query, page, suggestions);
    }

    /** A search: keyword, place type (not used here), city; page number counts from 0. */
    public static class Query {
        final String keyword;
        final String type;
        final String city;
        boolean cityLimit;
        int pageSize = 20;
        int pageNum = 0;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle around a centre, radius in metres; distanceSort puts the nearest first. */
    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        /**
         * Never called by this stub, which only runs keyword and bound searches through
         * onPoiSearched.
         */
        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
