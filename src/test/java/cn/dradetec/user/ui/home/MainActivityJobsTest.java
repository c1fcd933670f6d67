/*
 * Exercises three jobs MainActivity runs by itself against the test backend: the version check
 * when it starts, the handling of a share code while logged out, and storing LocationService fixes
 * on the server. setUp stores a location before any activity exists. tearDown clears the system
 * properties and resets the server's version, so these changes do not carry into the next test.
 */
package cn.dradetec.user.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer;
import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.service.ChopService;
import cn.dradetec.user.service.ChopServiceTest;
import cn.dradetec.user.service.LocationService;
import cn.dradetec.user.ui.login.LoginActivity;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.util.SPUtils;

/** MainActivity's own jobs: the update check, a copied share code while logged out, and reporting the location service's fixes for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest {

    /**
     * Returned by pointAppAtIt; the tests read and edit its db() JSON directly.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.pointAppAtIt();
        SPUtils.getInstance().put("longitude", "113.3245");
        SPUtils.getInstance().put("latitude", "23.1066");
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.lat");
        System.clearProperty("amap.lng");
        // Resets the version to 2.8.6 after every test, including the one that raises it to 2.9.0.
        server.db().getAsJsonObject("app_version").addProperty("version", "2.8.6");
    }

    @Test
    public void newerVersionOnTheServerOffersTheUpdate() throws Exception {
        // The version is raised before the activity is built, so the check that runs when it
        // starts already sees 2.9.0.
        server.db().getAsJsonObject("app_version").addProperty("version", "2.9.0");
        Robolectric.buildActivity(MainActivity.class).setup();
        HomeSession.run(2000);
        Dialog update = AppHost.dialog();
        assertEquals("发现新版本：2.9.0", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        // A visible cancel button means the user may skip this update.
        assertEquals(View.VISIBLE, update.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
    }

    @Test
    public void copiedCodeWhileLoggedOutOpensLoginAndSendsNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeSession.run(500);
        // Sends the same local broadcast action ChopService uses for clipboard content, with
        // ChopServiceTest's keyword. This hands the activity's receiver a share code without
        // involving the clipboard.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(ChopService.clipBoardAction)
                .putExtra("content", "【" + ChopServiceTest.keyword() + "】复制口令￥QG2026￥打开App"));
        HomeSession.run(1500);

        // Exactly one LoginActivity start is expected for the single code.
        assertEquals(1, AppHost.started(LoginActivity.class));
        // "Sends nothing" is checked only through the latest toast, which must not be "请先登录".
        assertNotEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationFixIsStoredForTheLoggedInUser() throws Exception {
        // These are the values the asserts below expect on the server's user row; tearDown clears
        // them.
        System.setProperty("amap.lat", "23.1234");
        System.setProperty("amap.lng", "113.2777");
        HomeSession.login(server, "13900000701");
        Robolectric.buildActivity(MainActivity.class).setup();
        // startCommand(0, 1) means no flags and start id 1.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        HomeSession.run(2000);
        service.destroy();

        JsonObject user = null;
        // Scans every user for the mobile. If none matches, user stays null and the get below
        // fails the test.
        for (JsonElement u : server.db().getAsJsonArray("users")) {
            if ("13900000701".equals(u.getAsJsonObject().get("mobile").getAsString())) user = u.getAsJsonObject();
        }
        assertEquals("113.2777", user.get("lng").getAsString());
        assertEquals("23.1234", user.get("lat").getAsString());
    }
}
