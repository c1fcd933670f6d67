// Stand-in for the AMap search SDK (com.amap.api.services), a remote service: local search over amap/pois.json; only what this app calls.
package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's GeocodeQuery (com.amap.api.services.geocoder): a name or address to find,
 * and the city (name, city code or area code) to look in; empty means everywhere.
 */
public class GeocodeQuery {

    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
