// Stand-in for the version checker (com.allenliu.versionchecklib): version request and APK download with OkHttp; only what this app calls.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * Stand-in for the version checker's CustomVersionDialogListener (v2.callback): makes the update
 * dialog for the UIData. Its views with the ids versionchecklib_version_dialog_commit and
 * versionchecklib_version_dialog_cancel (app resources) become the update and cancel buttons.
 */
public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
