// Stand-in for the Alipay SDK (com.alipay.sdk.app), a billing service: answers not paid / not authorised; only what this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's AuthTask (com.alipay.sdk.app), which asks the user in the Alipay app to
 * authorise the app. The Alipay app is not here, so authV2 answers at once that nothing was
 * authorised: resultStatus "6001" (cancelled) and no auth_code / result_code in result.
 */
public class AuthTask {

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Called off the main thread by the callers; returns resultStatus / result / memo. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        // Both arguments are ignored here; the real authV2 sends authInfo to Alipay for the user
        // to approve.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available here: not authorised");
        return result;
    }
}
