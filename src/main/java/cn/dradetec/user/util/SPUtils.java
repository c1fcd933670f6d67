/*
 * Thin wrapper over one private preferences file, giving typed reads with defaults and single-key
 * writes. Every call builds a fresh wrapper around the same shared store.
 */
package cn.dradetec.user.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.dradetec.user.app.App;

/**
 * Key-value settings of the app (login data, location, search history, base_host...), kept in
 * one SharedPreferences file of the application.
 */
public class SPUtils {

    private static final String SP_NAME = "sp_utils";

    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    /**
     * Over the preferences of the running application (the context keeps one object per file, so
     * every instance sees the same values).
     */
    public static SPUtils getInstance() {
        return new SPUtils(App.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE));
    }

    /**
     * An absent key reads as "".
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * An absent key reads as -1.
     */
    public long getLong(String key) {
        // Callers cannot tell an absent key from a stored -1.
        return sp.getLong(key, -1L);
    }

    public void put(String key, String value) {
        // apply() updates memory at once and writes to disk in the background. A read right after
        // sees the new value, but the disk write can still be pending.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        // Wipes every key of the file, including the login fields and the "base_host" and
        // "upload_host" overrides.
        sp.edit().clear().apply();
    }
}
