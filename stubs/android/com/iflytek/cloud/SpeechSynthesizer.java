// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a device/service: no microphone or speaker; only what this app calls.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for iFlytek's speech synthesizer (com.iflytek.cloud.SpeechSynthesizer), which speaks
 * text through iFlytek's servers and the speaker. Here there is no audio output: the engine
 * reports itself ready (InitListener, on the main thread) and keeps its parameters, but
 * startSpeaking refuses with NO_AUDIO_OUTPUT and it never speaks.
 */
public class SpeechSynthesizer {

    /** startSpeaking's answer here: no audio output to speak to. */
    private static final int NO_AUDIO_OUTPUT = 1;

    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    /**
     * Always returns a synthesizer here, even without SpeechUtility.createUtility, where the real
     * SDK returns null.
     */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(ErrorCode.SUCCESS));
        }
        return synthesizer;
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

    public int startSpeaking(String text, SynthesizerListener listener) {
        return NO_AUDIO_OUTPUT;
    }

    public void stopSpeaking() {
    }

    /**
     * Always false here, because nothing is ever spoken. The real synthesizer reports true while
     * it speaks.
     */
    public boolean isSpeaking() {
        return false;
    }
}
