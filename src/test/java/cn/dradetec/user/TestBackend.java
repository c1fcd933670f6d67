/*
 * Keeps one backend server for the whole test JVM, started on first use on a free port. It writes
 * that server's addresses into the app's shared preferences so the app's HTTP calls reach it.
 * login drives the app's own code-then-login calls and copies the returned session into the same
 * preferences. It therefore depends on pointAppAtIt having run first.
 */
package cn.dradetec.user;

import java.io.IOException;

import backend.BackendServer;
import cn.dradetec.user.app.App;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.UserInfoBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.util.SPUtils;

/** Test helper: one backend stand-in per test JVM, and the app's base_host pointed at it. */
public final class TestBackend {

    /**
     * Shared by every test in the JVM and never stopped here, so users and orders made by earlier
     * tests stay on the server.
     */
    private static BackendServer server;

    private TestBackend() {
    }

    /**
     * synchronized so two first callers cannot start two servers. Port 0 lets the system choose a
     * free port, and an IOException is rethrown unchecked so callers need no throws clause.
     */
    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Starts the server if needed and points base_host at it (before the app's first request). */
    public static BackendServer pointAppAtIt() {
        BackendServer s = get();
        SPUtils.getInstance().put("base_host", s.baseUrl());
        // Uploads go to the /saveOss path of the same server, built from its chosen port.
        SPUtils.getInstance().put("upload_host", "http://127.0.0.1:" + s.port() + "/saveOss");
        return s;
    }

    /** Logs mobile in through the app's DataManager and stores the session as the login screen does. */
    public static UserInfoBean.UserinfoBean login(String mobile) {
        DataManager dm = App.getInstance().getAppComponent().getDataManager();
        // The code request must finish before lastSms is read, otherwise the server has no code
        // recorded for this mobile and purpose.
        dm.fetchVerificationCode(mobile, "mobilelogin").blockingFirst();
        // Longitude and latitude are passed empty; the login result's user info is what gets
        // stored below.
        UserInfoBean.UserinfoBean u = dm.fetchLogin(mobile, get().lastSms(mobile, "mobilelogin"), "", "")
                .compose(RxUtil.handleResult()).blockingFirst().getUserinfo();
        SPUtils.getInstance().put("token", u.getToken());
        SPUtils.getInstance().put("mobile", u.getMobile());
        SPUtils.getInstance().put("name", u.getNickname());
        SPUtils.getInstance().put("avatar", u.getAvatar());
        SPUtils.getInstance().put("user_id", u.getUser_id());
        return u;
    }
}
