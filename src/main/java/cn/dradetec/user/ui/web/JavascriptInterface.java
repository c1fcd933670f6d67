/*
 * Provides static helpers that push data into a page through JavaScript, and an instance whose
 * annotated methods a page can call. js_token passes a token to the page's token function.
 * js_setTaskInfo serialises a fixed task map with Gson and calls the page's setTaskInfo.
 */
package cn.dradetec.user.ui.web;

import android.app.Activity;

import cn.dradetec.user.util.LogUtil;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：js交互
 */
public class JavascriptInterface {
    private Activity activity;

    public JavascriptInterface(Activity activity) {
        this.activity = activity;
    }

    /**
     * 触发web的token方法
     * @param webView
     * @param token
     */
    public static void js_token(WebView webView, String token) {
        // The token is embedded between single quotes, so the page receives it as a string
        // argument.
        webView.loadUrl("javascript:token('"+token+"')");
    }

    /**
     * 把任务状态以json传给web的setTaskInfo方法
     */
    public static void js_setTaskInfo(WebView webView) {
        Map<String, String> map=new HashMap<>();
        // The values are fixed in code here: three browse tasks are set to "1" and the share task
        // to "2".
        map.put("task_browse_product", "1");
        map.put("task_browse_category", "1");
        map.put("task_browse_discount_mall", "1");
        map.put("task_share_product", "2");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.e("js_setTaskInfo........."+json);
        // setTaskInfo is called twice: first via loadUrl with the JSON quoted as a string, then
        // via evaluateJavascript with the JSON as an object literal, whose result the empty
        // callback discards.
        webView.loadUrl("javascript:setTaskInfo('"+json+"')");
        webView.evaluateJavascript("javascript:setTaskInfo("+json+")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    @android.webkit.JavascriptInterface
    public void taskBrowseProduct() {
    }

    @android.webkit.JavascriptInterface
    public void taskBrowseCategory() {
    }

    @android.webkit.JavascriptInterface
    public void taskBrowseDiscountMall() {

    }

    @android.webkit.JavascriptInterface
    public void taskShareProduct(String shareType) {
    }
}
