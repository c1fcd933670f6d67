/*
 * Sends a picture to a remote text recognition endpoint and leaves the reply to the caller.
 * requestOcrAkskService compresses the bitmap, builds the JSON body and stamps a UTC date. It then
 * asks authorization() for a signature computed over the method, path, query, the three signed
 * headers and the body hash. The same date string and Content-Type value must appear both in the
 * request headers and in the signed text, or the signature will not match. sha256, hmacSha256 and
 * hex are the pure helpers the signature is built from.
 */
package cn.dradetec.user.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Client of the remote text recognition (OCR) service: posts a picture as base64 JSON and signs
 * the request with an access key / secret key pair (HMAC-SHA256 over the canonical request).
 * The service host is the setting "ocr_host" (SharedPreferences), by default the region's
 * endpoint; the answer goes to the caller's okhttp Callback unparsed.
 */
public class HWOcrClientAKSK {

    public static final String HOST_KEY = "ocr_host";

    private static final String ALGORITHM = "SDK-HMAC-SHA256";
    private static final String CONTENT_TYPE = "application/json;charset=utf-8";
    private static final String SIGNED_HEADERS = "content-type;host;x-sdk-date";

    /**
     * One client is shared by all instances, so connections and threads are reused across
     * requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String ak;
    private final String sk;
    private final String region;

    public HWOcrClientAKSK(Context context, String ak, String sk, String region) {
        this.ak = ak;
        this.sk = sk;
        this.region = region;
    }

    /**
     * @param uri      path of the service, e.g. "/v1.0/ocr/general-text"
     * @param bitmap   picture to read, sent as JPEG under "image"
     * @param options  extra fields of the request body
     * @param callback gets the raw answer (or the failure) on an okhttp thread
     */
    public void requestOcrAkskService(String uri, Bitmap bitmap, JSONObject options, Callback callback) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The picture is compressed as JPEG at quality 90. The bytes are then Base64-encoded
        // without line breaks, so the string can sit inside a JSON value.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        JSONObject body = new JSONObject();
        if (options != null) {
            // Caller options are copied first, so an "image" key among them is overwritten by the
            // picture.
            body.putAll(options);
        }
        body.put("image", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        String content = body.toJSONString();

        // HttpUrl.get throws IllegalArgumentException when the host setting plus uri does not form
        // a valid http or https URL.
        HttpUrl url = HttpUrl.get(getHost() + uri);
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe. UTC
        // with a literal T and Z gives the compact basic form that the signature also uses.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(new Date());

        Request request = new Request.Builder()
                .url(url)
                .header("Content-Type", CONTENT_TYPE)
                .header("X-Sdk-Date", date)
                .header("Authorization", authorization(url, date, content))
                .post(RequestBody.create(MediaType.parse(CONTENT_TYPE), content))
                .build();
        CLIENT.newCall(request).enqueue(callback);
    }

    private String getHost() {
        // The region is spliced into the default host, so it must be a bare region name. A saved
        // "ocr_host" replaces the whole scheme and host.
        return SPUtils.getInstance().getString(HOST_KEY, "https://ocr." + region + ".myhuaweicloud.com");
    }

    private String authorization(HttpUrl url, String date, String content) {
        String host = url.host();
        // The port goes into the signed host only when it is not the scheme's default. For https,
        // 443 is left out, while 8443 becomes host:8443.
        if (url.port() != HttpUrl.defaultPort(url.scheme())) {
            host = host + ":" + url.port();
        }
        String path = url.encodedPath();
        // The signed path always ends with "/". "/v1.0/ocr/general-text" is signed as
        // "/v1.0/ocr/general-text/", while the request itself keeps its own path.
        if (!path.endsWith("/")) {
            path = path + "/";
        }
        String query = url.encodedQuery() == null ? "" : url.encodedQuery();
        // The canonical request lists the method, path and query, then each signed header as a
        // lowercase name:value line, a blank line, the signed header names, and the hex SHA-256 of
        // the body.
        String canonicalRequest = "POST\n" + path + "\n" + query + "\n"
                + "content-type:" + CONTENT_TYPE + "\n"
                + "host:" + host + "\n"
                + "x-sdk-date:" + date + "\n\n"
                + SIGNED_HEADERS + "\n"
                + hex(sha256(content));
        // The string to sign repeats the algorithm and the date and carries the hash of the
        // canonical request. Only this string is keyed with the secret key.
        String stringToSign = ALGORITHM + "\n" + date + "\n" + hex(sha256(canonicalRequest));
        return ALGORITHM + " Access=" + ak + ", SignedHeaders=" + SIGNED_HEADERS
                + ", Signature=" + hex(hmacSha256(sk, stringToSign));
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // SHA-256 and HmacSHA256 are standard JCA algorithms, so a failure here is treated as
            // a programming error and rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmacSha256(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // b & 0xff turns the signed byte into 0..255, and %02x pads it to two lowercase
            // digits. For example, 10 becomes "0a" and -1 becomes "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
