package cn.dradetec.user.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.ui.main.fragment.MainFragment;
import cn.dradetec.user.util.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
        Activity activity = host.run(8000);

        assertTrue(activity instanceof MainActivity);
        assertTrue(((MainActivity) activity).getTopFragment() instanceof MainFragment);
        // tool titles of index/indexConfig, from the server's seed data
        assertTrue(AppHost.texts(activity.getWindow().getDecorView()).contains("代驾"));
        assertFalse(SPUtils.getInstance().getBoolean("first_install", true));
    }

    @Test
    public void decliningTwiceLeaves() throws Exception {
        Activity welcome = host.launch();
        host.run(500);
        AppHost.dialog().findViewById(R.id.bt_left).performClick();
        host.run(200);
        Dialog confirm = AppHost.dialog();
        assertEquals("温馨提示", AppHost.texts(confirm.getWindow().getDecorView()).get(0));

        confirm.findViewById(R.id.bt_left).performClick();

        assertTrue(welcome.isFinishing());
        assertTrue(SPUtils.getInstance().getBoolean("first_install", true));
    }
}
