// Stand-in for Tencent X5 / tbssdk (com.tencent.smtt.sdk): over android.webkit.WebView; only what this app calls.
package com.tencent.smtt.sdk;

/**
 * Stand-in for Tencent X5's ValueCallback (com.tencent.smtt.sdk): a value handed back later (a
 * script's result, the files chosen for a page). Over android.webkit's own, so it can be given to
 * the android.webkit.WebView under the stand-in WebView.
 */
public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
