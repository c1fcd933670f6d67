/*
 * Static helpers shared by the home-area tests: log a user in through the test backend, let device
 * time pass, and tap a view by its exact text. tap relies on find's depth-first search, then calls
 * run, so every tap ends with 1.5 s of device time already passed.
 */
package cn.dradetec.user.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import cn.dradetec.user.AppHost;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.model.bean.UserInfoBean;

/** Test helper of the home-area tests: a user logged in through the server, device time, taps on texts. */
public final class HomeSession {

    private HomeSession() {
    }

    /** Logs mobile in through the server and stores the session as the login screen does. */
    public static UserInfoBean.UserinfoBean login(BackendServer server, String mobile) {
        // The server argument is not used; the login goes through TestBackend with the mobile
        // alone.
        return TestBackend.login(mobile);
    }

    /** Lets ms of device time pass with real time, so network answers arrive. */
    public static void run(long ms) throws InterruptedException {
        AppHost.pass(ms);
    }

    /** Clicks the nearest clickable ancestor of the text under root, then lets 1.5 s pass. */
    public static void tap(View root, String text) throws InterruptedException {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        run(1500);
    }

    /**
     * Depth-first, pre-order search that returns the first TextView (subclasses such as Button
     * included) whose whole text equals text, or null when nothing matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
