// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a device/service: no microphone or speaker; only what this app calls.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for iFlytek's dictation engine (com.iflytek.cloud.SpeechRecognizer), which records the
 * microphone and recognizes speech on iFlytek's servers. Here there is no microphone: the engine
 * reports itself ready (InitListener, on the main thread) and keeps its parameters, but
 * startListening refuses with NO_MICROPHONE and listens to nothing, which the address screens
 * show as a failed dictation.
 */
public class SpeechRecognizer {

    /** startListening's answer here: no audio input to record. */
    private static final int NO_MICROPHONE = 1;

    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    /**
     * Always returns a recognizer and reports SUCCESS here, even when SpeechUtility.createUtility
     * was never called. The real SDK returns null in that case.
     */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(ErrorCode.SUCCESS));
        }
        return recognizer;
    }

    /** Sets a parameter; SpeechConstant.PARAMS with null clears them all. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startListening(RecognizerListener listener) {
        return NO_MICROPHONE;
    }

    public void stopListening() {
    }

    public boolean isListening() {
        return false;
    }
}
