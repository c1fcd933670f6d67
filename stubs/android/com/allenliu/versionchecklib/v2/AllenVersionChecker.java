// Stand-in for the version checker (com.allenliu.versionchecklib): version request and APK download with OkHttp; only what this app calls.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

/**
 * Stand-in for the version checker's entry point (com.allenliu.versionchecklib.v2): starts a
 * version request (see RequestVersionBuilder, DownloadBuilder).
 */
public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }
}
