/*
 * Follows an order on its details screen while the server moves the order along. Each test logs in
 * a new user, places an order with a chosen start point and age, and opens DrivingDetailsFragment
 * on it. server.driverStep advances the order, and Screen.skip jumps device time by 10 s so the
 * screen's next poll fires. Screen.until then waits for the answer to render.
 */
package cn.dradetec.user.ui.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.ui.driving.fragment.DrivingDetailsFragment;
import cn.dradetec.user.ui.main.MainActivity;

/** An order followed on its details screen, which polls the server every 10 s. */
@RunWith(RobolectricTestRunner.class)
public class DrivingTrackTest {

    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        Screen.fresh();
        server = TestBackend.pointAppAtIt();
    }

    /**
     * Sets main as a side effect, so tests call it before opening any screen.
     */
    private JsonObject order(String mobile, String lng, String lat, long ageSeconds) {
        Screen.login(server, mobile);
        main = Screen.main();
        return Screen.valetOrder(server, lng, lat, ageSeconds);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void followsDriverFromAcceptanceToTripEnd() {
        // Starts near the seeded drivers and is 60 s old, so a driver has taken it by the time the
        // screen first loads.
        String id = order("13900002061", "113.3245", "23.1064", 60).get("id").getAsString();
        DrivingDetailsFragment details = Screen.open(main, DrivingDetailsFragment.newInstance(id));
        View card = details.getView().findViewById(R.id.cv_tips_driver_info);
        assertTrue(Screen.until(3000, () -> card.getVisibility() == View.VISIBLE));
        assertTrue(Screen.texts(card).contains("陈师傅"));
        card.findViewById(R.id.ll_contact_driver).performClick();
        // The contact button starts a dial intent with the driver's number as a tel: URI.
        assertEquals("tel:13900000101", shadowOf(main).getNextStartedActivity().getDataString());

        server.driverStep(id);
        server.driverStep(id);
        // skip only fires timers and does not wait for the network, so until is still needed for
        // the poll's answer to arrive.
        Screen.skip(10000);
        assertTrue(Screen.until(3000, () -> "行程已开始".equals(text(card, R.id.tv_tips_title))));

        server.driverStep(id);
        Screen.skip(10000);
        assertTrue(Screen.until(3000, () -> "行程已结束，请确认并支付".equals(text(card, R.id.tv_tips_title))));
        assertEquals(View.VISIBLE, details.getView().findViewById(R.id.cv_to_pay).getVisibility());
    }

    /** No free driver near the start: when the search time runs out the person is told so. */
    @Test
    public void searchTimeoutSaysNoFreeDriver() {
        // Starts far from the seeded drivers and is 400 s old, so the search time has already run
        // out when the screen loads.
        String id = order("13900002062", "116.4074", "39.9042", 400).get("id").getAsString();
        Screen.open(main, DrivingDetailsFragment.newInstance(id));
        assertTrue(Screen.until(3000, () -> AppHost.dialog() != null));
        assertTrue(Screen.texts(AppHost.dialog().getWindow().getDecorView()).contains("暂无空闲司机"));
    }
}
