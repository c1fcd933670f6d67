// Stand-in for the Alipay SDK (com.alipay.sdk.app), a billing service: answers not paid / not authorised; only what this app calls.
// Test hook: PayTask.answerPaidForTest(notice) makes the next payV2 answer paid; no run sets it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app), which pays an order in the Alipay app (or
 * Alipay's web page). Neither is reachable here (the served SDK needs a full Android context, then
 * the Alipay app or network, and answers nothing under a test), so payV2 answers at once that the
 * payment was not made: resultStatus "6001" (cancelled), the unpaid answer the callers handle.
 * Only a test's own call to answerPaidForTest changes that, for the next payment alone.
 */
public class PayTask {

    private static volatile Consumer<String> paidForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Test hook, called by tests only: the next payV2 hands its order string to notice (the
     * provider's notice to the shop's server, which the test relays) and answers paid, "9000".
     */
    public static void answerPaidForTest(Consumer<String> notice) {
        paidForTest = notice;
    }

    /** Called off the main thread by the callers; returns resultStatus / result / memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Consumer<String> notice = paidForTest;
        paidForTest = null;
        if (notice != null) notice.accept(orderInfo);
        Map<String, String> result = new HashMap<>();
        // Here result stays empty even for "9000", while a real successful payV2 puts Alipay's
        // signed payment response in it; showPayLoading is ignored too.
        result.put("resultStatus", notice != null ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", notice != null ? "paid (test hook)" : "Alipay is not available here: not paid");
        return result;
    }
}
