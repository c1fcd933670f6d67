// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a device/service: no microphone or speaker; only what this app calls.
package com.iflytek.cloud;

/**
 * Stand-in for iFlytek's RecognizerResult (com.iflytek.cloud): a piece of recognized text as the
 * JSON string the address screens parse. The stand-in recognizer produces none (no microphone).
 */
public class RecognizerResult {

    private final String resultString;

    RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
