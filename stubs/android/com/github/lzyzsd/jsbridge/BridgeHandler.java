// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a JS bridge over android.webkit.WebView; only what this app calls.
package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd.jsbridge): a Java handler a page calls
 * by name; it answers through the callback (when the page asked for an answer, else null).
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
