/*
 * Copies the status and result text out of a payment result map into two fields that are set once,
 * in the constructor, and only read afterwards.
 */
package cn.dradetec.user.model.bean;

import android.text.TextUtils;
import java.util.Map;

/**
 * The result map that the Alipay SDK gives back after a payment ("9000" in resultStatus means
 * paid).
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing.
        if (rawResult == null) {
            return;
        }
        // TextUtils.equals tolerates a null key, and any key other than these two is ignored.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
