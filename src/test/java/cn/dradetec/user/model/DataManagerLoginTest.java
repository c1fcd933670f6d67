package cn.dradetec.user.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.app.App;
import cn.dradetec.user.model.bean.UserInfoBean;
import cn.dradetec.user.model.http.exception.ApiException;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import io.reactivex.subscribers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class DataManagerLoginTest {

    private BackendServer server;
    private DataManager dataManager;

    @Before
    public void setUp() {
        server = TestBackend.pointAppAtIt();
        dataManager = App.getInstance().getAppComponent().getDataManager();
    }

    @Test
    public void smsCodeLogsIn() {
        BaseResponse sent = dataManager.fetchVerificationCode("13900000011", "mobilelogin").blockingFirst();
        assertTrue(sent.isSuccess());
        String code = server.lastSms("13900000011", "mobilelogin");

        UserInfoBean bean = dataManager.fetchLogin("13900000011", code, "113.3", "23.1")
                .compose(RxUtil.handleResult()).blockingFirst();

        assertEquals("13900000011", bean.getUserinfo().getMobile());
        assertFalse(bean.getUserinfo().getToken().isEmpty());
        assertFalse(bean.getUserinfo().getUser_id().isEmpty());
    }

    @Test
    public void wrongCodeReachesCallerAsApiException() {
        dataManager.fetchVerificationCode("13900000012", "mobilelogin").blockingFirst();
        // Picks a code sure to differ from the real one: 0000, unless 0000 is the code that was
        // sent, in which case 1111.
        String wrong = "0000".equals(server.lastSms("13900000012", "mobilelogin")) ? "1111" : "0000";

        // test() subscribes with a TestSubscriber instead of blocking, so the error is captured
        // for inspection rather than thrown into the test.
        TestSubscriber<UserInfoBean> result = dataManager.fetchLogin("13900000012", wrong, "", "")
                .compose(RxUtil.handleResult()).test();

        // Blocks until the stream ends with an error or completes, since the request finishes
        // asynchronously.
        result.awaitTerminalEvent();
        result.assertError(e -> e instanceof ApiException && ((ApiException) e).getMessage().equals("验证码不正确"));
    }
}
