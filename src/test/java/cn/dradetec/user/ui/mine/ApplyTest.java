/*
 * Covers the applications started from the Mine tab: the operator and store forms and the
 * group-leader entry. The two forms share field ids, so one fill() serves both. Each submission is
 * checked on the server's "applications" table by phone, including the level it stores. The
 * group-leader entry is checked by editing the user's status on the server between taps.
 */
package cn.dradetec.user.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.ui.main.fragment.MainFragment;
import cn.dradetec.user.ui.mine.fragment.OperatorApplyFragment;
import cn.dradetec.user.ui.mine.fragment.StoreApplyFragment;
import cn.dradetec.user.ui.web.fragment.WebFragment;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    /**
     * Returns the first application whose phone matches, or null when none does.
     */
    private static JsonObject application(MineSession s, String phone) {
        for (JsonElement a : s.server.db().getAsJsonArray("applications")) {
            if (phone.equals(a.getAsJsonObject().get("phone").getAsString())) return a.getAsJsonObject();
        }
        return null;
    }

    /**
     * Both apply fragments share these ids, so one helper fills either form and submits it.
     */
    private static void fill(View v, String name, String phone, String area) {
        ((EditText) v.findViewById(R.id.edit_name)).setText(name);
        ((EditText) v.findViewById(R.id.edit_contact)).setText(phone);
        ((EditText) v.findViewById(R.id.edit_region)).setText(area);
        MineSession.click(v, R.id.tv_submit);
    }

    @Test
    public void operatorApplicationReachesTheServer() {
        MineSession s = new MineSession().login("13700009001");
        MineSession.tap(s.mineTab(), "运营商申请");
        View v = ((OperatorApplyFragment) s.top()).getView();
        // A seven-digit phone is rejected with a toast, and no row is written, as the next line
        // checks.
        fill(v, "赵六", "1370000", "广州天河");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(application(s, "1370000"));

        fill(v, "赵六", "13700009091", "广州天河");
        JsonObject a = application(s, "13700009091");
        // Operator applications are stored with level "2" and store applications with level "3".
        assertEquals("2", a.get("level").getAsString());
        assertEquals("广州天河", a.get("area").getAsString());
        // After a successful submit the top fragment is MainFragment again.
        assertTrue(s.top() instanceof MainFragment);
    }

    @Test
    public void storeApplicationIsLevelThree() {
        MineSession s = new MineSession().login("13700009002");
        MineSession.tap(s.mineTab(), "门店申请");
        View v = ((StoreApplyFragment) s.top()).getView();
        fill(v, "", "13700009092", "深圳南山");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // An empty name stops at the toast, with no dialog opened.
        assertNull(AppHost.dialog());
        fill(v, "钱七", "13700009092", "深圳南山");
        assertEquals("3", application(s, "13700009092").get("level").getAsString());
    }

    @Test
    public void groupLeaderManagementFollowsTheStatus() throws Exception {
        MineSession s = new MineSession().login("13700009003");
        View mine = s.mineTab();
        // The status is edited on the server row between taps. 0 means under review and gives a
        // toast; 1 opens the web page.
        s.user("13700009003").addProperty("group_leader_status", 0);
        MineSession.tap(mine, "团长管理");
        assertEquals("您的团长资质正在审核，请耐心等待", ShadowToast.getTextOfLatestToast());
        assertTrue(s.top() instanceof MainFragment);

        s.user("13700009003").addProperty("group_leader_status", 1);
        MineSession.tap(mine, "团长管理");
        assertTrue(s.top() instanceof WebFragment);
        WebView web = ((WebFragment) s.top()).getView().findViewById(R.id.wv_with_bridge);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///") && url.endsWith("offline/tg/h5/index.html#/pages/community-group/group-manage/group-manage"));
        assertTrue(Files.readString(Path.of(url.substring(7, url.indexOf('#')))).contains("id=\"" + url.substring(url.indexOf('#') + 1) + "\""));
    }
}
