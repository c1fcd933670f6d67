/*
 * Launches the app through AppHost and covers the first start. Accepting the privacy dialog
 * reaches MainActivity with server-driven home content. For a logged-in user, copied share codes
 * open their page or show the server's message. Declining twice closes the first screen. Whether
 * the privacy question was answered is read from SPUtils' first_install, whose default of true
 * counts a missing key as a first start.
 */
package cn.dradetec.user.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.service.ChopServiceTest;
import cn.dradetec.user.ui.driving.Screen;
import cn.dradetec.user.ui.main.fragment.MainFragment;
import cn.dradetec.user.ui.web.fragment.WebFragment;
import cn.dradetec.user.util.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * One AppHost per test instance. launch returns the first activity, and run returns an
     * Activity that the tests treat as the current screen after the wait.
     */
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        TestBackend.pointAppAtIt();
    }

    @Test
    public void firstStartAsksPrivacyThenShowsHomeFromServer() throws Exception {
        host.launch();
        host.run(500);
        Dialog privacy = AppHost.dialog();
        assertNotNull("privacy dialog on first start", privacy);
        assertTrue(AppHost.texts(privacy.getWindow().getDecorView()).toString().contains("隐私"));

        privacy.findViewById(R.id.bt_right).performClick();
        // Eight seconds cover the move from the first screen to MainActivity and its first
        // requests.
        Activity activity = host.run(8000);

        assertTrue(activity instanceof MainActivity);
        assertTrue(((MainActivity) activity).getTopFragment() instanceof MainFragment);
        // tool titles of index/indexConfig, from the server's seed data
        assertTrue(AppHost.texts(activity.getWindow().getDecorView()).contains("代驾"));
        assertFalse(SPUtils.getInstance().getBoolean("first_install", true));
    }

    @Test
    public void copiedShareCodeOpensItsPageAndUnknownCodeShowsServerMessage() throws Exception {
        // The login happens before launch, so the share codes below are handled for a logged-in
        // user.
        TestBackend.login("13900000801");
        host.launch();
        host.run(500);
        AppHost.dialog().findViewById(R.id.bt_right).performClick();
        MainActivity main = (MainActivity) host.run(8000);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);

        // Setting the primary clip is the only trigger. Screen.until polls for up to 6 s until the
        // top fragment becomes a WebFragment.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "【" + ChopServiceTest.keyword() + "】复制口令￥QG2026￥打开App"));
        assertTrue(Screen.until(6000, () -> main.getTopFragment() instanceof WebFragment));
        WebView web = ((WebFragment) main.getTopFragment()).getView().findViewById(R.id.wv_with_bridge);
        // The expected URL is built from the backend's port and the code between the ￥ signs, here
        // QG2026.
        assertEquals("http://127.0.0.1:" + TestBackend.get().port() + "/chop/QG2026.html", shadowOf(web).getLastLoadedUrl());

        // ZZ0000 is unknown to the server, so the only visible outcome is its message as a toast.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "【" + ChopServiceTest.keyword() + "】复制口令￥ZZ0000￥打开App"));
        assertTrue(Screen.until(6000, () -> "口令不存在".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void decliningTwiceLeaves() throws Exception {
        Activity welcome = host.launch();
        host.run(500);
        AppHost.dialog().findViewById(R.id.bt_left).performClick();
        host.run(200);
        Dialog confirm = AppHost.dialog();
        // The confirm dialog's first text is its title, "温馨提示".
        assertEquals("温馨提示", AppHost.texts(confirm.getWindow().getDecorView()).get(0));

        confirm.findViewById(R.id.bt_left).performClick();

        assertTrue(welcome.isFinishing());
        // Declining leaves first_install unwritten, so the next start asks again.
        assertTrue(SPUtils.getInstance().getBoolean("first_install", true));
    }
}
