// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a device/service: no microphone or speaker; only what this app calls.
package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Stand-in for iFlytek's RecognizerListener (com.iflytek.cloud): the progress of one dictation.
 */
public interface RecognizerListener {

    void onBeginOfSpeech();

    void onError(SpeechError error);

    void onEndOfSpeech();

    void onResult(RecognizerResult results, boolean isLast);

    void onVolumeChanged(int volume, byte[] data);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
