/*
 * Exposes native app functions to JavaScript running in the web fragment's bridge WebView, with
 * each function as a named BridgeHandler. registerAll binds every handler to its NAME, so page
 * script calls a handler by that string and may receive a reply through the CallBackFunction. The
 * simple handlers answer at once from app state (token, location, device id, version) or drive
 * navigation on the fragment. The HTTP handlers parse a JSON request description and run it with
 * OkHttp on a background thread through GeneratorHttp. They then log it with HttpLog and post the
 * reply back on the UI thread. ActionBuy follows the same thread-then-UI pattern for one fixed
 * endpoint.
 */
package cn.dradetec.user.widget.bridge

import cn.dradetec.user.app.App
import cn.dradetec.user.base.SimpleFragment
import cn.dradetec.user.model.OkHttpApi
import cn.dradetec.user.ui.goods.ConfirmOrderFragment
import cn.dradetec.user.ui.goods.GoodsDetailsFragment
import cn.dradetec.user.ui.web.fragment.WebFragment
import cn.dradetec.user.util.DeviceIdUtil
import cn.dradetec.user.util.EnvUtil
import cn.dradetec.user.util.LogUtil
import cn.dradetec.user.util.ToastUtil
import cn.dradetec.user.util.TokenUtil
import cn.dradetec.user.util.Utils
import cn.dradetec.user.util.gson
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.JsonObject
import java.io.IOException
import kotlin.concurrent.thread
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Holds the WebFragment whose bridge view receives the handlers. The handlers that navigate or
 * post to the UI thread keep a reference to this same fragment.
 */
class GlobalInterface(override val webFragment: WebFragment) : BaseInterface(webFragment) {
    override fun registerAll() {
        // wv_with_bridge is nullable. When it is null the apply block is skipped and no handler is
        // registered at all.
        webFragment.wv_with_bridge?.apply {
            // The string in each NAME constant is the name page script must use, so renaming a
            // constant changes the JavaScript-facing API.
            registerHandler(ClosePage.NAME, ClosePage(webFragment))
            registerHandler(GotoLogin.NAME, GotoLogin(webFragment))
            registerHandler(GoodsDetail.NAME, GoodsDetail(webFragment))
            registerHandler(GetToken.NAME, GetToken())
            registerHandler(ToastShort.NAME, ToastShort())
            registerHandler(SetTitle.NAME, SetTitle(webFragment))
            registerHandler(DeviceInfo.NAME, DeviceInfo(webFragment))
            registerHandler(GetBangs.NAME, GetBangs(webFragment))
            registerHandler(GetLocation.NAME, GetLocation())
            registerHandler(GetAppVersion.NAME, GetAppVersion())

            // The five HTTP handlers differ only in the HttpMethod they pass to
            // GeneratorHttp.getCall. Each reads url, optional headers and an optional body object
            // from the JSON the page sends.
            registerHandler(HttpGet.NAME, HttpGet(webFragment))
            registerHandler(HttpPost.NAME, HttpPost(webFragment))
            registerHandler(HttpPut.NAME, HttpPut(webFragment))
            registerHandler(HttpDelete.NAME, HttpDelete(webFragment))
            registerHandler(HttpPatch.NAME, HttpPatch(webFragment))

            // Form posting uses a separate request builder because its payload comes from the form
            // object and is sent form-encoded instead of as JSON.
            registerHandler(HttpPostForm.NAME, HttpPostForm(webFragment))

            // ActionBuy never uses the callback; it reports its outcome through navigation or a
            // toast.
            registerHandler(ActionBuy.NAME, ActionBuy(webFragment))
        }
    }


    /**
     * Replies with the fixed JSON {"version_code":286,"version_name":"2.8.6"}. linkedMapOf keeps
     * the keys in that order in the output, and the request data is ignored.
     */
    @HandleName(GetAppVersion.NAME)
    class GetAppVersion : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            function?.onCallBack(gson.toJson(linkedMapOf("version_code" to 286, "version_name" to "2.8.6")))
        }

        companion object {
            const val NAME = "getAppVer"
        }
    }

    /**
     * Reads the coordinates stored on the App instance at call time, so the page gets whatever
     * values were last written there, as {"lng":…,"lat":…}. No location lookup is started here.
     */
    @HandleName(GetLocation.NAME)
    class GetLocation : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            val lng = App.getInstance().lng
            val lat = App.getInstance().lat
            function?.onCallBack(
                    gson.toJson(
                            linkedMapOf(
                                    "lng" to lng, "lat" to lat
                            )
                    )
            )
        }

        companion object {
            const val NAME = "getLocation"
        }
    }

    /**
     * Replies with a plain number string, not JSON: the status bar height from Utils multiplied by
     * 0.5 and then by 0.7. For example, a height of 100 gives 50.0 and then 35.0, so the page
     * receives "35.0". The request data is ignored.
     */
    @HandleName(GetBangs.NAME)
    class GetBangs(val fragment: SimpleFragment) : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            val bp = (Utils.getStatusBarHeight(fragment.context) * 0.5 * 0.7).toString()
            function?.onCallBack(bp)
        }

        companion object {
            const val NAME = "getBangs"
        }
    }

    /**
     * Sends the page's data unchanged as the body of a POST to shopcart/buyNow under the base URL,
     * with the current token as a header. This runs on a new thread because OkHttpApi.postReq
     * returns the response directly and so waits on the network. Null data does nothing.
     */
    @HandleName(ActionBuy.NAME)
    class ActionBuy(val fragment: SimpleFragment) : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            data?.let {
                thread {
                    val url = EnvUtil.getBaseUrl() + "shopcart/buyNow"
                    val headerMap = mutableMapOf("token" to TokenUtil.getToken())
                    val resp = OkHttpApi.postReq(url, headerMap, data)
                    // Parsing the response and reacting to it are moved back to the UI thread,
                    // since starting a fragment and showing a toast both touch the UI.
                    fragment.mActivity.runOnUiThread {
                        LogUtil.i("shopcart/buyNow -> $resp")
                        val rjb = gson.fromJson(resp, JsonObject::class.java)
                        // Only a JSON true status opens the order confirmation, which receives
                        // both the response's data object and the original request data. A missing
                        // or false status shows the server's msg instead, or a fixed fallback text
                        // when msg is absent.
                        if (rjb["status"]?.asBoolean == true)
                            fragment.start(
                                    ConfirmOrderFragment.newInstance(0,
                                            rjb["data"].asJsonObject.toString(),
                                            data)
                            )
                        else
                            ToastUtil.shortShow(
                                    rjb["msg"]?.asString ?: "兑换异常，请联系客服"
                            )
                    }
                }
            }
        }

        companion object {
            const val NAME = "buy"
        }
    }

    /**
     * Replies with the Android ID from DeviceIdUtil as a bare string; the request data is ignored.
     */
    @HandleName(DeviceInfo.NAME)
    class DeviceInfo(val fragment: SimpleFragment) : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            function?.onCallBack(
                    DeviceIdUtil.getAndroidId(fragment.context)
            )
        }

        companion object {
            const val NAME = "getDevice"
        }
    }

    /**
     * Expects JSON like {"title":"Cart"}. Null data or a missing title leaves the title unchanged,
     * and no reply is ever sent through the callback.
     */
    @HandleName(SetTitle.NAME)
    class SetTitle(val fragment: WebFragment) : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            data?.let {
                val args = gson.fromJson(it, JsonObject::class.java)
                args["title"]?.asString?.let { fragment.setTitle(it) }
            }
        }

        companion object {
            const val NAME = "setTitle"
        }
    }

    /**
     * Expects JSON like {"msg":"Saved"} and shows it as a short toast. Null data shows nothing,
     * and the callback is never answered.
     */
    @HandleName(ToastShort.NAME)
    class ToastShort : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            data?.let {
                gson.fromJson(it, JsonObject::class.java)["msg"].asString?.let { msg ->
                    ToastUtil.shortShow(msg)
                }
            }
        }

        companion object {
            const val NAME = "toastShort"
        }
    }

    /**
     * Posts a form-encoded request described by JSON such as
     * {"url":…,"headers":{…},"form":{"a":"1"}}. Everything runs on a new thread because bodyOrNull
     * waits until the response has been read.
     */
    @HandleName(HttpPostForm.NAME)
    class HttpPostForm(val fragment: SimpleFragment) : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            thread {
                // With null data the thread ends at once and the page's callback is never called.
                if (data != null) {
                    val job = gson.fromJson(data, JsonObject::class.java)
                    val resp = GeneratorHttp.bodyOrNull(GeneratorHttp.getFormCall(job, HttpMethod.POST))
                    HttpLog.print(
                            job,
                            HttpPostForm.NAME,
                            resp
                    )
                    // When bodyOrNull returned null, the page receives {"code":500,"msg":…} with a
                    // fixed message instead, so a failed request still produces a JSON string.
                    val reC = Runnable {
                        function?.onCallBack(
                                resp
                                        ?: gson.toJson(
                                                mapOf(
                                                        "code" to 500,
                                                        "msg" to "程序猿小哥哥开了个差"
                                                )
                                        )
                        )
                    }
                    // The reply is handed back on the UI thread because answering goes through the
                    // WebView, which Android requires to be used from the main thread.
                    fragment.mActivity.run {
                        runOnUiThread(reC)
                    }
                }
            }
        }

        companion object {
            const val NAME = "postForm"
        }
    }

    /**
     * Same flow as HttpPostForm, but the request comes from getCall with GET. Any body object in
     * the JSON is therefore logged but never sent.
     */
    @HandleName(HttpGet.NAME)
    class HttpGet(val fragment: SimpleFragment) : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            thread {
                if (data != null) {
                    val job = gson.fromJson(data, JsonObject::class.java)
                    val resp = GeneratorHttp.bodyOrNull(GeneratorHttp.getCall(job, HttpMethod.GET))
                    HttpLog.print(
                            job,
                            HttpGet.NAME,
                            resp
                    )
                    val reC = Runnable {
                        function?.onCallBack(
                                resp
                                        ?: gson.toJson(
                                                mapOf(
                                                        "code" to 500,
                                                        "msg" to "程序猿小哥哥开了个差"
                                                )
                                        )
                        )
                    }
                    fragment.mActivity.run {
                        runOnUiThread(reC)
                    }
                }
            }
        }

        companion object {
            const val NAME = "get"
        }
    }

    /**
     * POST variant of the same flow. The JSON body object is serialized and sent as
     * application/json, and a missing body is sent as an empty JSON-typed body.
     */
    @HandleName(HttpPost.NAME)
    class HttpPost(val fragment: SimpleFragment) : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            thread {
                if (data != null) {
                    val job = gson.fromJson(data, JsonObject::class.java)
                    val resp = GeneratorHttp.bodyOrNull(GeneratorHttp.getCall(job, HttpMethod.POST))
                    HttpLog.print(
                            job,
                            HttpPost.NAME,
                            resp
                    )
                    val reC = Runnable {
                        function?.onCallBack(
                                resp
                                        ?: gson.toJson(
                                                mapOf(
                                                        "code" to 500,
                                                        "msg" to "程序猿小哥哥开了个差"
                                                )
                                        )
                        )
                    }
                    fragment.mActivity.run {
                        runOnUiThread(reC)
                    }
                }
            }
        }

        companion object {
            const val NAME = "post"
        }
    }

    /**
     * PUT variant of the same flow; body handling matches HttpPost.
     */
    @HandleName(HttpPut.NAME)
    class HttpPut(val fragment: SimpleFragment) : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            thread {
                if (data != null) {
                    val job = gson.fromJson(data, JsonObject::class.java)
                    val resp = GeneratorHttp.bodyOrNull(GeneratorHttp.getCall(job, HttpMethod.PUT))
                    HttpLog.print(
                            job,
                            HttpPut.NAME,
                            resp
                    )
                    val reC = Runnable {
                        function?.onCallBack(
                                resp
                                        ?: gson.toJson(
                                                mapOf(
                                                        "code" to 500,
                                                        "msg" to "程序猿小哥哥开了个差"
                                                )
                                        )
                        )
                    }
                    fragment.mActivity.run {
                        runOnUiThread(reC)
                    }
                }
            }
        }

        companion object {
            const val NAME = "put"
        }
    }

    /**
     * PATCH variant of the same flow; body handling matches HttpPost.
     */
    @HandleName(HttpPatch.NAME)
    class HttpPatch(val fragment: SimpleFragment) : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            thread {
                if (data != null) {
                    val job = gson.fromJson(data, JsonObject::class.java)
                    val resp = GeneratorHttp.bodyOrNull(GeneratorHttp.getCall(job, HttpMethod.PATCH))
                    HttpLog.print(
                            job,
                            HttpPatch.NAME,
                            resp
                    )
                    val reC = Runnable {
                        function?.onCallBack(
                                resp
                                        ?: gson.toJson(
                                                mapOf(
                                                        "code" to 500,
                                                        "msg" to "程序猿小哥哥开了个差"
                                                )
                                        )
                        )
                    }
                    fragment.mActivity.run {
                        runOnUiThread(reC)
                    }
                }
            }
        }

        companion object {
            const val NAME = "patch"
        }
    }

    /**
     * DELETE variant: builder.delete() sends no body, so a body object in the JSON only appears in
     * the log.
     */
    @HandleName(HttpDelete.NAME)
    class HttpDelete(val fragment: SimpleFragment) : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            thread {
                if (data != null) {
                    val job = gson.fromJson(data, JsonObject::class.java)
                    val resp = GeneratorHttp.bodyOrNull(GeneratorHttp.getCall(job, HttpMethod.DELETE))
                    HttpLog.print(
                            job,
                            HttpDelete.NAME,
                            resp
                    )
                    val reC = Runnable {
                        function?.onCallBack(
                                resp
                                        ?: gson.toJson(
                                                mapOf(
                                                        "code" to 500,
                                                        "msg" to "程序猿小哥哥开了个差"
                                                )
                                        )
                        )
                    }
                    fragment.mActivity.run {
                        runOnUiThread(reC)
                    }
                }
            }
        }

        companion object {
            const val NAME = "delete"
        }
    }


    /**
     * Pops this fragment off the navigation stack. The data is ignored and no reply is sent.
     */
    @HandleName(ClosePage.NAME)
    class ClosePage(val fragment: SimpleFragment) : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            fragment.pop()
        }

        companion object {
            const val NAME = "closePage"
        }
    }

    /**
     * Delegates to TokenUtil.loginToNewToken and never calls back, so the page cannot learn from
     * this call whether login happened.
     */
    @HandleName(GotoLogin.NAME)
    class GotoLogin(val fragment: SimpleFragment) : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            // to login
            TokenUtil.loginToNewToken()
        }

        companion object {
            const val NAME = "login"
        }
    }

    /**
     * Expects JSON like {"goods_id":"123"} and opens the goods details page with an empty second
     * argument. Any failure while parsing or navigating, such as a missing goods_id, is caught and
     * printed, so the page sees no reply either way.
     */
    @HandleName(GoodsDetail.NAME)
    class GoodsDetail(val fragment: SimpleFragment) : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            data?.let {
                try {
                    val args = gson.fromJson(it, JsonObject::class.java)["goods_id"].asString
                    fragment.start(
                            GoodsDetailsFragment.newInstance(args, "")
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        companion object {
            const val NAME = "goodsDetail"
        }
    }

    /**
     * Replies with the current token string from TokenUtil; the data is ignored.
     */
    @HandleName(GetToken.NAME)
    class GetToken : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            function?.onCallBack(TokenUtil.getToken())
        }

        companion object {
            const val NAME = "getToken"
        }
    }

    /**
     * Builds one multi-line log entry per bridge HTTP call, listing the url, the handler name, the
     * form or body object and the raw response.
     */
    internal object HttpLog {
        fun print(job: JsonObject, method: String, resp: String?) {
            val tar = StringBuilder("")
            tar.append("native request:").append("\n")
                    .append("url").append("->").append(job["url"].asString).append("\n")
                    .append("method").append("->").append(method).append("\n")
            // The handler NAME decides which payload is logged. Only postForm logs the form
            // object; every other name logs body, which prints null when the JSON has none.
            when (method) {
                HttpPostForm.NAME -> {
                    tar.append("form").append("->").append(job["form"]?.asJsonObject?.toString())
                            .append("\n")
                }
                else -> {
                    tar.append("body").append("->").append(job["body"]?.asJsonObject?.toString())
                            .append("\n")
                }
            }
            // resp is null after a failed request, and StringBuilder then appends the text "null".
            tar.append("resp").append("->").append(resp)
            LogUtil.i(tar.toString())
        }

    }

    /**
     * Turns a bridge JSON description into an OkHttp Call and executes it. getCall and getFormCall
     * each build a new OkHttpClient per request, so no connection pool or client settings are
     * shared between bridge calls.
     */
    internal object GeneratorHttp {
        /** The answer's body, or null when the request cannot be made (the page then gets code 500). */
        fun bodyOrNull(call: Call): String? = try {
            // OkHttp does not throw on HTTP error statuses, so a 404 or 500 still returns its body
            // here. Only an IOException or a missing body yields null.
            call.execute().body()?.string()
        } catch (e: IOException) {
            null
        }

        fun getCall(job: JsonObject, method: HttpMethod): Call {
            val client = OkHttpClient.Builder().build()
            return client.newCall(genBaseReq(job, method))
        }

        fun getFormCall(
                job: JsonObject,
                method: HttpMethod
        ): Call {
            val client = OkHttpClient.Builder().build()
            return client.newCall(genBaseFormReq(job, method))
        }

        private fun genBaseFormReq(
                job: JsonObject,
                method: HttpMethod
        ): Request {
            val builder = Request.Builder()
            // url must be present. headers is optional, and each header value is read with
            // asString, so header values must be JSON primitives such as strings or numbers.
            builder.url(job["url"].asString)
            job["headers"]?.asJsonObject?.let {
                for ((k, v) in it.entrySet()) {
                    builder.addHeader(k, v.asString)
                }
            }
            val form = job["form"]?.asJsonObject
            // Only POST attaches the form body. Any other method just logs an error and keeps the
            // builder's default method, which in OkHttp is GET.
            when (method) {
                HttpMethod.POST -> {
                    builder.post(genForm(form))
                }
                else -> {
                    LogUtil.e("form just use post method.")
                }
            }
            return builder.build()
        }

        private fun genBaseReq(
                job: JsonObject,
                method: HttpMethod
        ): Request {
            val builder = Request.Builder()
            builder.url(job["url"].asString)
            job["headers"]?.asJsonObject?.let {
                for ((k, v) in it.entrySet()) {
                    builder.addHeader(k, v.asString)
                }
            }
            // The body object is re-serialized with toString, so {"body":{"a":1}} sends {"a":1}.
            // Only a JSON object is read as body.
            val body = job["body"]?.asJsonObject?.toString()
            // GET and DELETE are built without a body. POST, PUT and PATCH always get one through
            // genBody, because OkHttp requires a body for those methods.
            when (method) {
                HttpMethod.POST -> {
                    builder.post(genBody(body))
                }
                HttpMethod.PUT -> {
                    builder.put(genBody(body))
                }
                HttpMethod.PATCH -> {
                    builder.patch(genBody(body))
                }
                HttpMethod.DELETE -> {
                    builder.delete()
                }
                HttpMethod.GET -> {
                    builder.get()
                }
            }
            return builder.build()
        }

        /**
         * Flattens each form entry into a string pair, so {"a":"1","b":2} is sent as a=1&b=2. A
         * null form yields an empty form body.
         */
        private fun genForm(form: JsonObject?): FormBody {
            val formBuilder = FormBody.Builder()
            form?.entrySet()?.forEach {
                formBuilder.add(it.key, it.value.asString)
            }
            return formBuilder.build()
        }

        /**
         * A null body becomes an empty string that is still labelled as application/json with
         * UTF-8.
         */
        private fun genBody(body: String?): RequestBody {
            return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body ?: "")
        }
    }

    /**
     * These are the methods genBaseReq can build, and its when statement lists all five
     * explicitly.
     */
    internal enum class HttpMethod {
        GET, POST, PUT, DELETE, PATCH
    }
}
