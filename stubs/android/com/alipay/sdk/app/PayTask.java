// Stand-in for the Alipay SDK (com.alipay.sdk.app), a billing service: answers not paid / not authorised; only what this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app), which pays an order in the Alipay app (or
 * Alipay's web page). Neither is reachable here (the served SDK needs a full Android context, then
 * the Alipay app or network, and answers nothing under a test), so payV2 answers at once that the
 * payment was not made: resultStatus "6001" (cancelled), the unpaid answer the callers handle.
 */
public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Called off the main thread by the callers; returns resultStatus / result / memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available here: not paid");
        return result;
    }
}
