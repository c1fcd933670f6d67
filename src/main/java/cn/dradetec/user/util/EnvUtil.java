package cn.dradetec.user.util;

import android.net.Uri;

/**
 * Backend addresses. The release base URL is used unless the setting "base_host" holds another
 * one (written by the environment switch of the customer service page, or by a test run).
 */
public class EnvUtil {

    private static final String RELEASE_BASE_URL = "https://member.app.example/userapi.php/";

    /**
     * The base URL in use; refreshed on every getBaseUrl().
     */
    public static String HOST = getBaseUrl();

    public static String getBaseUrl() {
        String host = SPUtils.getInstance().getString("base_host", RELEASE_BASE_URL);
        HOST = host;
        return host;
    }

    /**
     * The picture upload service; the setting "upload_host" points it elsewhere (a test run).
     */
    public static String getUploadUrl() {
        return SPUtils.getInstance().getString("upload_host", "https://img.upload.example/saveOss");
    }

    /**
     * Scheme and host of the base URL, ending with "/" (the clipboard code service lives at its
     * root).
     */
    public static String getChopHost() {
        return hostOf(getBaseUrl());
    }

    /**
     * Scheme and host of url, ending with "/".
     */
    public static String hostOf(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getEncodedAuthority() + "/";
    }
}
