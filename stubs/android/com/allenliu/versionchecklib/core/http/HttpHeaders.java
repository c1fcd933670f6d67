// Stand-in for the version checker (com.allenliu.versionchecklib): version request and APK download with OkHttp; only what this app calls.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

/**
 * Stand-in for the version checker's HttpHeaders (com.allenliu.versionchecklib.core.http): the
 * headers sent with the version request.
 */
public class HttpHeaders extends LinkedHashMap<String, String> {
}
