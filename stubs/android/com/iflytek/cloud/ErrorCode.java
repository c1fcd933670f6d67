// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a device/service: no microphone or speaker; only what this app calls.
package com.iflytek.cloud;

/**
 * Stand-in for iFlytek's ErrorCode (com.iflytek.cloud): 0 is success, as SpeechUtil reads it.
 */
public final class ErrorCode {

    private ErrorCode() {
    }

    public static final int SUCCESS = 0;
}
