/*
 * Shows toasts from anywhere through the application context, so no activity is needed. Null or
 * empty text is skipped.
 */
package cn.dradetec.user.util;

import android.text.TextUtils;
import android.widget.Toast;

import cn.dradetec.user.app.App;

/**
 * Toasts over the application context; an empty message shows nothing.
 */
public class ToastUtil {

    /**
     * Uses LENGTH_SHORT for brief notices; show() below uses LENGTH_LONG.
     */
    public static void shortShow(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(App.getInstance(), msg, Toast.LENGTH_LONG).show();
        }
    }
}
