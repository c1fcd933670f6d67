/*
 * Logs a user in, starts MainActivity and checks messages end to end. The home page's unread dot
 * must show, and the message list must show the seeded titles in order. Tapping one title must
 * open its detail, and the unread count must drop on the server. unread() queries the server
 * through the app's own DataManager rather than reading the UI.
 */
package cn.dradetec.user.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;
import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.ui.home.HomeSession;
import cn.dradetec.user.app.App;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.util.SPUtils;
import me.yokeyword.fragmentation.SupportFragment;

/** Messages: the home page's unread dot, the list, a tap marks read and opens the detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /**
     * blockingFirst waits for the first answer after handleResult has processed it. The count
     * therefore reflects the server state at the moment of the call.
     */
    private int unread() {
        return App.getInstance().getAppComponent().getDataManager().getUnreadMsgCount()
                .compose(RxUtil.handleResult()).blockingFirst().getCount();
    }

    @Test
    public void listShowsMessagesAndTapMarksReadAndOpensDetail() throws Exception {
        BackendServer server = TestBackend.pointAppAtIt();
        SPUtils.getInstance().put("longitude", "113.3245");
        SPUtils.getInstance().put("latitude", "23.1066");
        HomeSession.login(server, "13900000301");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeSession.run(2500);
        // The dot is visible only after the unread count for this user has arrived, hence the 2.5
        // s wait above.
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_tip_view).getVisibility());

        main.findViewById(R.id.ly_message).performClick();
        HomeSession.run(1500);
        View screen = ((SupportFragment) main.getTopFragment()).getView();
        List<String> texts = AppHost.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("代驾服务上线", "秒杀预告", "欢迎使用")));
        // Order matters as well: "代驾服务上线" must come before "欢迎使用".
        assertTrue(texts.indexOf("代驾服务上线") < texts.indexOf("欢迎使用"));

        HomeSession.tap(screen, "秒杀预告");
        HomeSession.run(1000);
        View detail = ((SupportFragment) main.getTopFragment()).getView();
        // The detail shows the tapped message's full content.
        assertTrue(AppHost.texts(detail).contains("今日秒杀商品已上架，数量有限，先到先得。"));
        // Two unread messages remain after one is read.
        assertEquals(2, unread());
    }
}
