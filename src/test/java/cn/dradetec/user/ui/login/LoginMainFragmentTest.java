/*
 * Drives LoginActivity's SMS, Alipay and WeChat logins against the test backend and checks the
 * stored session through TokenUtil. Each test gets a fresh LoginActivity in setUp. The tests wait
 * through the local run(), which mixes real sleep with main-looper idling. Verification codes are
 * never guessed: they are read back with server.lastSms, keyed by mobile and purpose. Success is
 * judged by TokenUtil.isLogin and by MainActivity being the next started activity.
 */
package cn.dradetec.user.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import me.yokeyword.fragmentation.SupportActivity;
import org.greenrobot.eventbus.EventBus;

import backend.BackendServer;
import cn.dradetec.user.R;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.ui.login.event.WxLoginEvent;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.util.SPUtils;
import cn.dradetec.user.util.TokenUtil;

/** Login by SMS code on the app's own login screen (LoginActivity -> LoginMainFragment). */
@RunWith(RobolectricTestRunner.class)
public class LoginMainFragmentTest {

    private BackendServer server;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.pointAppAtIt();
        screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        run(300);
    }

    /**
     * Advances time in 50 ms steps, sleeping in real time and idling the main looper by the same
     * amount. This gives network answers from other threads time to post their callbacks, which
     * then run. The total rounds up to a whole step: 120 gives three steps, 150 ms; 0 gives none.
     */
    private static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Each click is followed by 100 ms, so handlers posted by the click run before the next step.
     */
    private void click(int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        run(100);
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns the last code the server recorded for mobile under purpose "mobilelogin". The
     * shortMobile test relies on this being null when no SMS was sent.
     */
    private String sendCode(String mobile) throws InterruptedException {
        type(R.id.mobile, mobile);
        click(R.id.tv_send);
        run(1500);
        return server.lastSms(mobile, "mobilelogin");
    }

    @Test
    public void smsCodeLogsInStoresSessionAndOpensMain() throws Exception {
        String code = sendCode("13900000101");
        // After a send, the button's label turns into a countdown that contains digits.
        assertTrue(((TextView) screen.findViewById(R.id.tv_send)).getText().toString().matches(".*\\d+.*"));
        type(R.id.verification_code, code);
        click(R.id.tv_read_agree);
        click(R.id.login);
        run(2000);

        assertTrue(TokenUtil.isLogin());
        assertEquals("13900000101", TokenUtil.getMobile());
        assertFalse(TokenUtil.getUserId().isEmpty());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongCodeOrUntickedAgreementLeavesLoggedOut() throws Exception {
        String code = sendCode("13900000102");
        // Picks a wrong code that can never equal the real one: "1111" when the real code is
        // "0000", otherwise "0000".
        type(R.id.verification_code, "0000".equals(code) ? "1111" : "0000");
        // The agreement is still unticked here, so the click stops at the agreement toast before
        // the code is checked.
        click(R.id.login);
        assertEquals("请阅读并同意用户协议!", ShadowToast.getTextOfLatestToast());

        // One click on tv_read_agree ticks the agreement. It starts unticked, as the first test's
        // single click shows.
        click(R.id.tv_read_agree);
        click(R.id.login);
        run(2000);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(TokenUtil.isLogin());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void shortMobileSendsNoCode() throws Exception {
        // Ten digits, one short, so the server records no SMS.
        assertNull(sendCode("1390000010"));
        assertEquals("请输入正确的手机号码!", ShadowToast.getTextOfLatestToast());
        // The label stays "获取验证码", meaning no countdown started.
        assertEquals("获取验证码", ((TextView) screen.findViewById(R.id.tv_send)).getText().toString());
    }

    @Test
    public void alipayLoginNotAuthorisedStaysLoggedOut() throws Exception {
        click(R.id.tv_alipay_login);
        run(2000);
        assertEquals("支付宝授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(TokenUtil.isLogin());
        // An empty token string confirms that no session was stored.
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    @Test
    public void weChatNotInstalledThenUnboundWeChatCodeBindsMobileAndLogsIn() throws Exception {
        // Robolectric has no WeChat installed, so the click only shows a toast.
        click(R.id.tv_wx_login);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // Posting the event plays the code WeChat would return. "wx-code-0601" is not bound to any
        // account, so the flow moves to BindAccountFragment.
        EventBus.getDefault().post(new WxLoginEvent("wx-code-0601"));
        run(1500);
        assertTrue(((SupportActivity) screen).getTopFragment() instanceof BindAccountFragment);
        type(R.id.edt_register_mobile, "13900000601");
        click(R.id.tv_register_ver_code);
        run(1500);
        // The binding code is stored under the purpose "mobilebindbythird", separate from the
        // login codes.
        type(R.id.edt_register_ver_code, server.lastSms("13900000601", "mobilebindbythird"));
        click(R.id.tv_register);
        run(2000);

        assertEquals("13900000601", TokenUtil.getMobile());
        assertTrue(TokenUtil.isLogin());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
