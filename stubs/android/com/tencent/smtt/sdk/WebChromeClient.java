// Stand-in for Tencent X5 / tbssdk (com.tencent.smtt.sdk): over android.webkit.WebView; only what this app calls.
package com.tencent.smtt.sdk;

import android.net.Uri;

/**
 * Stand-in for Tencent X5's WebChromeClient (com.tencent.smtt.sdk): asked by the stand-in WebView
 * (which forwards android.webkit's callbacks to it) to pick files for a page's file input.
 */
public class WebChromeClient {

    /** The page's file input asks for files; true when the client will answer through filePathCallback. */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }

    /** The older single-file form of the same request (not made by android.webkit's WebView). */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
    }

    /** What the page's file input accepts (android.webkit's parameters, kept). */
    public static class FileChooserParams {

        /**
         * This only keeps android.webkit's parameters and offers no getters, unlike X5's
         * FileChooserParams, which exposes getAcceptTypes() and getMode().
         */
        final android.webkit.WebChromeClient.FileChooserParams params;

        FileChooserParams(android.webkit.WebChromeClient.FileChooserParams params) {
            this.params = params;
        }
    }
}
