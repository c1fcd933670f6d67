/*
 * One lookup in Settings.Secure through the context's content resolver, repeated on every call
 * without caching.
 */
package cn.dradetec.user.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identifier sent with every request (header "imei") and to web pages.
 */
public class DeviceIdUtil {

    /**
     * The ANDROID_ID of the device, or "" when the system has none.
     */
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
