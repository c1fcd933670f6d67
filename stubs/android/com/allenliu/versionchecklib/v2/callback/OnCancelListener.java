// Stand-in for the version checker (com.allenliu.versionchecklib): version request and APK download with OkHttp; only what this app calls.
package com.allenliu.versionchecklib.v2.callback;

/**
 * Stand-in for the version checker's OnCancelListener (v2.callback): told when the user cancels
 * the update dialog.
 */
public interface OnCancelListener {
    void onCancel();
}
