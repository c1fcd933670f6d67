// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a device/service: no microphone or speaker; only what this app calls.
package com.iflytek.cloud;

/**
 * Stand-in for iFlytek's InitListener (com.iflytek.cloud): told, after a recognizer or synthesizer
 * is created, whether its engine is ready (ErrorCode.SUCCESS) or not.
 */
public interface InitListener {
    void onInit(int code);
}
