// Stand-in for the version checker (com.allenliu.versionchecklib): version request and APK download with OkHttp; only what this app calls.
package com.allenliu.versionchecklib.callback;

import java.io.File;

/**
 * Stand-in for the version checker's APKDownloadListener (com.allenliu.versionchecklib.callback):
 * the progress (percent) and end of the APK download, on the main thread.
 */
public interface APKDownloadListener {

    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
