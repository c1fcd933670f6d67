/*
 * Sends plain GET and JSON POST requests on one shared client and returns the response text. Both
 * request methods copy the header map onto the builder and go through execute, which turns an I/O
 * failure into null.
 */
package cn.dradetec.user.model

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * desc    : 直接的 OkHttp 请求（阻塞，需在子线程调用），返回响应体文本
 */
object OkHttpApi {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    /**
     * MediaType.parse gives null for a malformed type; with null, the POST body is sent without a
     * Content-Type.
     */
    private val JSON: MediaType? = MediaType.parse("application/json; charset=utf-8")

    /**
     * GET 请求
     *
     * @param url 地址
     * @param headers 请求头
     * @return 响应体，网络失败时为 null
     */
    fun getReq(url: String, headers: Map<String, String>): String? {
        val builder = Request.Builder().url(url).get()
        headers.forEach { (k, v) -> builder.addHeader(k, v) }
        return execute(builder.build())
    }

    /**
     * POST 请求，请求体为 JSON
     *
     * @param url 地址
     * @param headers 请求头
     * @param json 请求体
     * @return 响应体，网络失败时为 null
     */
    fun postReq(url: String, headers: Map<String, String>, json: String): String? {
        val builder = Request.Builder().url(url).post(RequestBody.create(JSON, json))
        headers.forEach { (k, v) -> builder.addHeader(k, v) }
        return execute(builder.build())
    }

    private fun execute(request: Request): String? {
        return try {
            // use closes the response. The body text is returned whatever the HTTP status, so a
            // 404 or 500 page comes back as a string, not null.
            client.newCall(request).execute().use { it.body()?.string() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
