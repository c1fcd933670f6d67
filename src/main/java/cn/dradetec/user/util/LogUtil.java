/*
 * Debug logging facade where every method writes only while isDebug is true, most through the
 * Logger library with an optional tag and one e overload through android.util.Log; decodeUnicode
 * is a separate helper that turns backslash escapes back into characters.
 */
package cn.dradetec.user.util;

import android.util.Log;

import com.orhanobut.logger.Logger;

public class LogUtil {

    private static final String TAG = "LogUtil";

    /**
     * Starts false, so nothing is logged until some caller sets it.
     */
    public static boolean isDebug;

    public static void e(String msg) {
        if (isDebug) {
            Log.e("00000", msg);
        }
    }

    public static void e(String tag, String msg, Object object) {
        if (isDebug) {
            Logger.t(tag).e(msg, object);
        }
    }

    public static void e(String tag, Object object) {
        if (isDebug) {
            Logger.e(tag, object);
        }
    }

    /**
     * Passes on to e(TAG, object) with the tag "LogUtil", so isDebug is checked twice on this
     * path.
     */
    public static void e(Object object) {
        if (isDebug) {
            e(TAG, object);
        }
    }

    public static void w(String tag, Object object) {
        if (isDebug) {
            Logger.w(tag, object);
        }
    }

    public static void w(Object object) {
        if (isDebug) {
            w(TAG, object);
        }
    }

    public static void d(String msg) {
        if (isDebug) {
            Logger.d(msg);
        }
    }

    /**
     * The TAG parameter shadows the class constant, so the caller's tag is the one used.
     */
    public static void d(String TAG, String msg) {
        if (isDebug) {
            Logger.t(TAG).d(msg);
        }
    }


    public static void i(String msg) {
        if (isDebug) {
            Logger.i(msg);
        }
    }


    public static String decodeUnicode(final String dataStr) {
        int length = dataStr.length();
        final StringBuffer buffer = new StringBuffer(length);
        int index = 0;
        while (index < length) {
            char current = dataStr.charAt(index++);
            if (current == '\\') {
                current = dataStr.charAt(index++);
                if (current == 'u') {
                    // 读取 \\u 后面的4位16进制数
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        char hex = dataStr.charAt(index++);
                        if (hex >= '0' && hex <= '9') {
                            value = (value << 4) + hex - '0';
                        } else if (hex >= 'A' && hex <= 'F') {
                            value = (value << 4) + 10 + hex - 'A';
                        } else if (hex >= 'a' && hex <= 'f') {
                            value = (value << 4) + 10 + hex - 'a';
                        } else {
                            throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    buffer.append((char) value);
                } else {
                    // 其他转义字符
                    if (current == 't') {
                        current = '\t';
                    } else if (current == 'r') {
                        current = '\r';
                    } else if (current == 'n') {
                        current = '\n';
                    } else if (current == 'f') {
                        current = '\f';
                    }
                    // Characters other than t, r, n and f are kept as they are, so an escaped
                    // backslash or quote yields the plain character.
                    buffer.append(current);
                }
            } else {
                buffer.append(current);
            }
        }
        return buffer.toString();
    }
}
