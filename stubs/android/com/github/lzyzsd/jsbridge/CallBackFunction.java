// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a JS bridge over android.webkit.WebView; only what this app calls.
package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's CallBackFunction (com.github.lzyzsd.jsbridge): the answer to a bridge
 * call, in either direction.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
