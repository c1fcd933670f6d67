// Stand-in for the version checker (com.allenliu.versionchecklib): version request and APK download with OkHttp; only what this app calls.
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

/**
 * Stand-in for the version checker's RequestVersionBuilder (v2.builder): the version request
 * (URL, method, headers, parameters); request() hands it to a DownloadBuilder, whose
 * executeMission sends it.
 */
public class RequestVersionBuilder {

    String url;
    HttpRequestMethod method = HttpRequestMethod.GET;
    HttpHeaders headers = new HttpHeaders();
    HttpParams params = new HttpParams();

    public RequestVersionBuilder() {
    }

    public RequestVersionBuilder setRequestUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestVersionBuilder setRequestMethod(HttpRequestMethod method) {
        this.method = method;
        return this;
    }

    public RequestVersionBuilder setHttpHeaders(HttpHeaders headers) {
        this.headers = headers;
        return this;
    }

    public RequestVersionBuilder setRequestParams(HttpParams params) {
        this.params = params;
        return this;
    }

    public DownloadBuilder request(RequestVersionListener listener) {
        return new DownloadBuilder(this, listener);
    }
}
