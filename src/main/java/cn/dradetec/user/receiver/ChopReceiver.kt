/*
 * Turns clipboard text delivered by broadcast into a web page inside the hosting activity.
 * onReceive reads the "content" extra and requires a stored token. It then resolves the text to a
 * URL with a GET request on a worker thread. On the activity's UI thread it parses the JSON reply
 * and either reloads the current WebFragment or pushes a new one. Any non-200 reply shows a toast
 * instead.
 */
package cn.dradetec.user.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import cn.dradetec.user.base.BaseActivity
import cn.dradetec.user.model.OkHttpApi
import cn.dradetec.user.ui.home.fragment.HomePageFragment
import cn.dradetec.user.ui.web.fragment.WebFragment
import cn.dradetec.user.util.EnvUtil
import cn.dradetec.user.util.LogUtil
import cn.dradetec.user.util.TokenUtil
import cn.dradetec.user.util.ToastUtil
import cn.dradetec.user.util.getGson

import com.google.gson.JsonObject

import java.net.URLEncoder

import kotlin.concurrent.thread

/**
 * Keeps the activity it was built with, because the network result must be applied on that
 * activity's UI thread and fragment stack.
 */
class ChopReceiver(val act:Activity): BroadcastReceiver() {
    var homepageFragment:HomePageFragment? = null
    override fun onReceive(ctx: Context?, intent: Intent?) {
        LogUtil.i("ChopReceiver -> fragment:"+ctx)
        ctx?.run {
            val content = intent?.getStringExtra("content")
            content?.run {
                val token = TokenUtil.getToken()
                // Without a token no lookup is made: the content is dropped and only
                // loginToNewToken is called, so this text is not retried here.
                if (token.isNullOrEmpty()) {
                    TokenUtil.loginToNewToken()
                } else {
                    // The request runs off the main thread because getReq hands back the response
                    // body directly as its return value.
                    thread {
                        // The content is URL-encoded before it goes into the path, so spaces and
                        // slashes stay within one segment; for example "a b" becomes "a+b".
                        val res = OkHttpApi.getReq("${EnvUtil.getChopHost()}api/CutController/getValue/%s".format(URLEncoder.encode(content,"UTF-8")), mutableMapOf("token" to token))
                        act.runOnUiThread {
                            val v = getGson().fromJson(res, JsonObject::class.java)
                            val code = v.get("code")?.asInt
                            // Only code 200 counts as success; any other code, or a missing one,
                            // falls through to the toast branch.
                            if (code == 200) {
                                val url = v.get("data")?.asString
                                // When the host is not a BaseActivity, nothing is shown on
                                // success.
                                if (act is BaseActivity<*>) {
                                    val top = act.topFragment
                                    // Reusing an open WebFragment avoids stacking a second web
                                    // page on top of it.
                                    if (top is WebFragment) {
                                        top.reLoad(url)
                                    } else {
                                        act.start(WebFragment.newInstance(url,null))
                                    }
                                }
                            } else {
                                // Shows the server's msg, or a fixed fallback text when msg is
                                // absent.
                                ToastUtil.shortShow(v.get("msg")?.asString ?: "口令已失效，活动已结束")
                            }
                        }

                    }
                }
            }
        }
    }
}
