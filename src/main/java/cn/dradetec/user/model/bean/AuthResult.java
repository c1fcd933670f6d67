/*
 * Turns an Alipay authorisation map into a status, a result code and an auth code. The constructor
 * reads the two map entries, splits result on "&" and each pair at its first "=", and keeps only
 * auth_code and result_code, unquoting their values on request.
 */
package cn.dradetec.user.model.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * Answer of an Alipay authorisation: the map holds "resultStatus" ("9000" when done) and "result",
 * a text of key=value pairs joined by "&" that carries auth_code and result_code ("200" when
 * granted).
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets drop the quotes around the values of result
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null. An empty result still sets resultStatus but leaves
        // both codes null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Only the first "=" splits, so "auth_code=a=b" yields "a=b"; pairs without "=" are
            // skipped.
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            // A value of "\"200\"" becomes "200". A single quote character stays as it is, since
            // it is shorter than 2.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // If a key appears twice, the later value overwrites the earlier one.
            if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("result_code".equals(key)) {
                resultCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
