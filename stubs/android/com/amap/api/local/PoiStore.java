// Part of the AMap stand-ins (com.amap.api.*): the place data the map, location and search stand-ins read.
package com.amap.api.local;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the AMap stand-in (no AMap API of its own): the small place data file
 * amap/pois.json on the class path (stubs/resources), read once. It stands in for AMap's
 * remote place database: the location stand-in takes its default position and address fields
 * from it, the search and geocoding stand-ins search it.
 */
public final class PoiStore {

    public static final String RESOURCE = "amap/pois.json";

    public static final class City {
        public final String name, province, cityCode, adCode;
        public final double lat, lng;

        City(JSONObject o) {
            name = o.optString("name");
            province = o.optString("province");
            cityCode = o.optString("cityCode");
            adCode = o.optString("adCode");
            lat = o.optDouble("lat");
            lng = o.optDouble("lng");
        }

        /** True when the text names this city: its name, province, city code or area code. */
        public boolean matches(String text) {
            if (text == null || text.isEmpty()) return false;
            return text.equals(name) || text.equals(province) || text.equals(cityCode) || text.equals(adCode)
                    || name.startsWith(text) || province.startsWith(text);
        }
    }

    public static final class Place {
        public final String id, title, type, address, district, adCode, street;
        public final City city;
        public final double lat, lng;

        Place(JSONObject o, City city) {
            id = o.optString("id");
            title = o.optString("title");
            type = o.optString("type");
            address = o.optString("address");
            district = o.optString("district");
            adCode = o.optString("adCode");
            street = o.optString("street");
            lat = o.optDouble("lat");
            lng = o.optDouble("lng");
            this.city = city;
        }

        /** Province + city + district + address, the city left out where it is the province. */
        public String fullAddress() {
            StringBuilder sb = new StringBuilder(city.province);
            if (!city.name.equals(city.province)) sb.append(city.name);
            return sb.append(district).append(address).toString();
        }
    }

    private static PoiStore instance;

    private final List<City> cities = new ArrayList<>();
    private final List<Place> places = new ArrayList<>();
    private final double defaultLat, defaultLng;
    private final String defaultCity;

    private PoiStore(JSONObject root) {
        JSONArray c = root.optJSONArray("cities");
        for (int i = 0; c != null && i < c.length(); i++) cities.add(new City(c.optJSONObject(i)));
        JSONArray p = root.optJSONArray("pois");
        for (int i = 0; p != null && i < p.length(); i++) {
            JSONObject o = p.optJSONObject(i);
            City city = city(o.optString("city"));
            if (city != null) places.add(new Place(o, city));
        }
        JSONObject d = root.optJSONObject("default");
        defaultLat = d != null ? d.optDouble("lat") : 0;
        defaultLng = d != null ? d.optDouble("lng") : 0;
        defaultCity = d != null ? d.optString("city") : "";
    }

    /** The data of amap/pois.json; an empty store when the file is missing or broken. */
    public static synchronized PoiStore get() {
        if (instance == null) {
            JSONObject root = new JSONObject();
            try (InputStream in = PoiStore.class.getClassLoader().getResourceAsStream(RESOURCE)) {
                if (in != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    root = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                root = new JSONObject();
            }
            instance = new PoiStore(root);
        }
        return instance;
    }

    public boolean isEmpty() {
        return places.isEmpty();
    }

    public List<Place> places() {
        return Collections.unmodifiableList(places);
    }

    /** The city named by name, province, city code or area code, or null. */
    public City city(String text) {
        for (City c : cities) if (c.matches(text)) return c;
        return null;
    }

    public double defaultLat() {
        return defaultLat;
    }

    public double defaultLng() {
        return defaultLng;
    }

    public String defaultCity() {
        return defaultCity;
    }

    /** The place nearest to the point, within maxMeters (no limit when maxMeters <= 0), or null. */
    public Place nearest(double lat, double lng, double maxMeters) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : places) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d < bestDistance && (maxMeters <= 0 || d <= maxMeters)) {
                best = p;
                bestDistance = d;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
