/*
 * Reads the signed-in user's saved fields from the shared settings and removes them at logout.
 * Being signed in means only that a non-empty token is stored.
 */
package cn.dradetec.user.util;

import android.text.TextUtils;

import cn.dradetec.user.app.App;
import cn.dradetec.user.ui.login.LoginActivity;

/**
 * The signed-in user, as saved by the login screen: token, mobile, name, avatar, user_id; the city
 * is saved by LocationService.
 */
public class TokenUtil {

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static String getToken() {
        // Every getter reads again, so after clearSpUserInfo they return "" at once.
        return SPUtils.getInstance().getString("token");
    }

    public static String getMobile() {
        return SPUtils.getInstance().getString("mobile");
    }

    public static String getNikeName() {
        return SPUtils.getInstance().getString("name");
    }

    public static String getAvatar() {
        return SPUtils.getInstance().getString("avatar");
    }

    public static String getUserId() {
        return SPUtils.getInstance().getString("user_id");
    }

    public static String getCity() {
        return SPUtils.getInstance().getString("city");
    }

    /**
     * The city is left in place and survives logout. The rest of the settings file is untouched,
     * unlike with SPUtils.clear().
     */
    public static void clearSpUserInfo() {
        SPUtils.getInstance().remove("token");
        SPUtils.getInstance().remove("mobile");
        SPUtils.getInstance().remove("name");
        SPUtils.getInstance().remove("avatar");
        SPUtils.getInstance().remove("user_id");
    }

    /**
     * Opens the login screen to get a new token.
     */
    public static void loginToNewToken() {
        // Starts the screen from the application context. It does not remove the old token, so
        // isLogin() stays true until clearSpUserInfo runs.
        LoginActivity.newInstance(App.getInstance());
    }
}
