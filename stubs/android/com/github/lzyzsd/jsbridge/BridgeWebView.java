// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a JS bridge over android.webkit.WebView; only what this app calls.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge): an android.webkit.WebView
 * with a two-way bridge between the page's JavaScript and Java handlers.
 * <p>
 * When a page has loaded, the view runs BRIDGE_JS in it, which defines
 * {@code window.WebViewJavascriptBridge} with {@code registerHandler(name, fn(data, respond))},
 * {@code callHandler(name, data, responseCallback)} and {@code send(data, responseCallback)}, then
 * fires the document event "WebViewJavascriptBridgeReady". JS to Java: callHandler reaches the
 * handler registered with {@link #registerHandler} (on the main thread) with a callback whose
 * answer goes back to the page's responseCallback. Java to JS: {@link #callHandler} runs the
 * page's registered handler through evaluateJavascript, and the page's answer comes back to the
 * CallBackFunction. Calls made before the bridge is in the page wait for it.
 */
public class BridgeWebView extends WebView {

    /** Name of the Java object the bridge script talks to. */
    private static final String NATIVE = "WebViewJavascriptBridgeNative";

    static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0,defaultHandler=null;"
            + "function str(d){return d==null?'':(typeof d==='string'?d:JSON.stringify(d));}"
            + "function send(name,data,cb){var id='';if(cb){id='cb_'+(++uid)+'_'+Date.now();callbacks[id]=cb;}"
            + NATIVE + ".call(name||'',str(data),id);}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;},"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){send(name,data,cb);},"
            + "send:function(data,cb){send('',data,cb);},"
            + "_fromNative:function(m){"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;"
            + "var respond=function(d){if(m.callbackId){" + NATIVE + ".respond(m.callbackId,str(d));}};"
            + "if(h){h(m.data,respond);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final List<String> pending = new ArrayList<>();
    private boolean bridgeReady;
    private long uid;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                bridgeReady = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                evaluateJavascript(BRIDGE_JS, null);
                bridgeReady = true;
                List<String> waiting = new ArrayList<>(pending);
                pending.clear();
                for (String message : waiting) {
                    dispatch(message);
                }
            }
        });
    }

    /** The handler the page reaches with callHandler(name, ...). */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler registered under handlerName; its answer reaches callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String id = "java_cb_" + (++uid) + "_" + System.currentTimeMillis();
                responseCallbacks.put(id, callBack);
                message.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        send(message.toString());
    }

    private void send(final String message) {
        main.post(() -> {
            if (bridgeReady) {
                dispatch(message);
            } else {
                pending.add(message);
            }
        });
    }

    private void dispatch(String message) {
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._fromNative(" + message + ");", null);
    }

    private void respondToPage(String responseId, String responseData) {
        JSONObject message = new JSONObject();
        try {
            message.put("responseId", responseId);
            message.put("responseData", responseData == null ? "" : responseData);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        send(message.toString());
    }

    /** What the bridge script calls; WebView calls it on its own thread, so work goes to the main one. */
    public final class NativeSide {

        @JavascriptInterface
        public void call(final String handlerName, final String data, final String callbackId) {
            main.post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                // a page that wants no answer still gets a callback, whose answer goes nowhere
                CallBackFunction function = callbackId == null || callbackId.isEmpty()
                        ? responseData -> { }
                        : responseData -> respondToPage(callbackId, responseData);
                handler.handler(data, function);
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            main.post(() -> {
                CallBackFunction callBack = responseCallbacks.remove(callbackId);
                if (callBack != null) {
                    callBack.onCallBack(data);
                }
            });
        }
    }
}
