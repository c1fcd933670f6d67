/*
 * Stateless static helpers shared across the app. The parsing helpers never throw: null or bad
 * text becomes 0. The price, time and money code builds on them, so a malformed value shows up as
 * a zero rather than a crash. The size helpers scale design sizes by the screen width recorded in
 * App. The rest wrap the soft keyboard, connectivity and runtime permission calls.
 */
package cn.dradetec.user.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.dradetec.user.BuildConfig;
import cn.dradetec.user.app.App;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Small helpers used everywhere: null-safe strings and numbers, prices, design sizes, the soft
 * input and permissions.
 */
public class Utils {

    public static String getNotNull(String s) {
        return s == null ? "" : s;
    }

    public static boolean isValidString(String s) {
        // Also rejects the literal text "null". For example, "  " and "null" are invalid, while "
        // a " is valid.
        return s != null && s.trim().length() > 0 && !"null".equals(s);
    }

    public static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            // Decimal text falls back to the double parse and is truncated toward zero, so "12.9"
            // gives 12 and "-1.5" gives -1. Null or garbage gives 0.
            return (int) toDouble(s);
        }
    }

    public static float toFloat(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            // Null (trim throws) or unparsable text gives 0.
            return 0f;
        }
    }

    public static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0d;
        }
    }

    /**
     * "1" and "true" are true.
     */
    public static boolean toBoolean(String s) {
        // Anything else is false, including null, "0" and "1.0". "TRUE" counts as true.
        return "1".equals(s) || "true".equalsIgnoreCase(s);
    }

    /**
     * Two decimals.
     */
    public static String formatPrice(String price) {
        return formatPrice(price, 2);
    }

    public static String formatPrice(String price, int scale) {
        // Rounds HALF_UP on the decimal form of the double, so "2.345" gives "2.35" and "" gives
        // "0.00". toPlainString avoids exponent notation for very large or small values.
        return BigDecimal.valueOf(toDouble(price)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A size of the 375-wide design in pixels of this screen.
     */
    public static float getScreenPx(float designPx) {
        // For example, 100 design px on a 1080-px-wide screen with DESIGN_WIDTH 375 gives 288.
        return designPx * App.SCREEN_WIDTH / BuildConfig.DESIGN_WIDTH;
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenSizeUtil.getStatusBarHeight(context);
    }

    /**
     * Text in the given colour, for Html.fromHtml.
     */
    public static String colorText(String text, String color) {
        return "<font color='" + color + "'>" + text + "</font>";
    }

    /**
     * Elapsed seconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String getFormatCountUpTime(long seconds) {
        if (seconds < 0) {
            // Negative input is clamped, so the output never shows a minus sign.
            seconds = 0;
        }
        long h = seconds / 3600;
        // Worked example: 3725 s gives h 1, m 2, s 5, shown as "01:02:05". 125 s gives "02:05".
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format("%02d:%02d:%02d", h, m, s);
        }
        return String.format("%02d:%02d", m, s);
    }

    /**
     * Elapsed seconds in whole minutes.
     */
    public static int getCountUpMinutes(long seconds) {
        // Truncates, so 119 s counts as 1 minute. Negative values give 0.
        return (int) (Math.max(seconds, 0) / 60);
    }

    public static boolean isMobileNumber(String mobile) {
        // Accepts exactly eleven digits starting with 1. Spaces, dashes or a leading +86 fail.
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile);
    }

    /**
     * The url with the parameters added to its query.
     */
    public static String appendQueryString(String url, LinkedHashMap<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The first parameter opens the query with "?" unless the url already has one; later
            // ones use "&". Keys and values are appended exactly as given, so "a" with {x=1, y=2}
            // gives "a?x=1&y=2".
            sb.append(sb.indexOf("?") < 0 ? "?" : "&");
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString();
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void toggleSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard when it is hidden and hides it when it is shown. HIDE_NOT_ALWAYS
        // leaves it up if it was forced open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static boolean isHaveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkLocationPermission(Context context) {
        // True only when both the fine and the coarse grant are held.
        return checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean checkStoragePermission(Context context) {
        return checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                && checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestLocationPermissions(Activity activity, int requestCode) {
        // The result comes back to the activity's onRequestPermissionsResult with this
        // requestCode.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
    }
}
