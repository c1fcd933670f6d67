// Stand-in for the version checker (com.allenliu.versionchecklib): version request and APK download with OkHttp; only what this app calls.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

/**
 * Stand-in for the version checker's HttpParams (com.allenliu.versionchecklib.core.http): the
 * parameters of the version request (query for GET, form fields for POST).
 */
public class HttpParams extends LinkedHashMap<String, Object> {
}
