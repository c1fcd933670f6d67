package cn.dradetec.user.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import backend.BackendServer;
import cn.dradetec.user.app.App;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.UserInfoBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.util.SPUtils;

/** Test helper of the home-area tests: a user logged in through the server, device time, taps on texts. */
public final class HomeSession {

    private HomeSession() {
    }

    /** Logs mobile in through the server and stores the session as the login screen does. */
    public static UserInfoBean.UserinfoBean login(BackendServer server, String mobile) {
        DataManager dm = App.getInstance().getAppComponent().getDataManager();
        dm.fetchVerificationCode(mobile, "mobilelogin").blockingFirst();
        UserInfoBean.UserinfoBean u = dm.fetchLogin(mobile, server.lastSms(mobile, "mobilelogin"), "", "")
                .compose(RxUtil.handleResult()).blockingFirst().getUserinfo();
        SPUtils.getInstance().put("token", u.getToken());
        SPUtils.getInstance().put("mobile", u.getMobile());
        SPUtils.getInstance().put("name", u.getNickname());
        SPUtils.getInstance().put("avatar", u.getAvatar());
        SPUtils.getInstance().put("user_id", u.getUser_id());
        return u;
    }

    /** Lets ms of device time pass with real time, so network answers arrive. */
    public static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Clicks the nearest clickable ancestor of the text under root, then lets 1.5 s pass. */
    public static void tap(View root, String text) throws InterruptedException {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        run(1500);
    }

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
