// Stand-in for the version checker (com.allenliu.versionchecklib): version request and APK download with OkHttp; only what this app calls.
package com.allenliu.versionchecklib.core.http;

/**
 * Stand-in for the version checker's HttpRequestMethod (com.allenliu.versionchecklib.core.http):
 * GET (parameters in the query, the default) or POST (parameters as a form).
 */
public enum HttpRequestMethod {
    GET,
    POST
}
