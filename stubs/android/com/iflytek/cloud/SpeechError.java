// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a device/service: no microphone or speaker; only what this app calls.
package com.iflytek.cloud;

/**
 * Stand-in for iFlytek's SpeechError (com.iflytek.cloud): a recognition error as a
 * RecognizerListener receives it. The stand-in recognizer refuses to start instead (see
 * SpeechRecognizer.startListening), so it raises none.
 */
public class SpeechError extends Exception {

    /**
     * Carries only a description here, while the real SpeechError also carries an error code, read
     * with getErrorCode().
     */
    SpeechError(String description) {
        super(description);
    }
}
