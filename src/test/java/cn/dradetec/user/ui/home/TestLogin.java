package cn.dradetec.user.ui.home;

import backend.BackendServer;
import cn.dradetec.user.app.App;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.UserInfoBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.util.SPUtils;

/** Test helper: logs a mobile in through the server and stores the session as the login screen does. */
public final class TestLogin {

    private TestLogin() {
    }

    public static UserInfoBean.UserinfoBean as(BackendServer server, String mobile) {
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
}
