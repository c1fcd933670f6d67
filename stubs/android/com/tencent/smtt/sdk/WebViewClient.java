// Stand-in for Tencent X5 / tbssdk (com.tencent.smtt.sdk): over android.webkit.WebView; only what this app calls.
package com.tencent.smtt.sdk;

/**
 * Stand-in for Tencent X5's WebViewClient (com.tencent.smtt.sdk): told about page navigation by
 * the stand-in WebView (which forwards android.webkit's callbacks to it).
 */
public class WebViewClient {

    /** True when the client handled the URL itself; false lets the view load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
