// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a device/service: no microphone or speaker; only what this app calls.
package com.iflytek.cloud;

/**
 * Stand-in for iFlytek's SynthesizerListener (com.iflytek.cloud): the type of startSpeaking's
 * listener. The only caller passes null and the stand-in synthesizer never speaks, so it is
 * told nothing.
 */
public interface SynthesizerListener {
}
