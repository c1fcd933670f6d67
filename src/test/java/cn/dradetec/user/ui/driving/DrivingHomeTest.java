/*
 * Tests the driving map screen. One test logs in and creates an order through DataManager before
 * opening the screen. It then waits until the start address shows the place for the fixed position
 * and the in-progress card shows the order's start and end; tapping the card must open the order
 * details. The other test runs logged out, taps the home entry, and expects the login activity to
 * start instead of the map fragment.
 */
package cn.dradetec.user.ui.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.ui.driving.fragment.DrivingDetailsFragment;
import cn.dradetec.user.ui.driving.fragment.DrivingFragment;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.util.RxUtil;

@RunWith(RobolectricTestRunner.class)
public class DrivingHomeTest {

    private BackendServer server;

    @Before
    public void setUp() {
        // The start-address check below expects this position to resolve to 天河城.
        server = Screen.freshAt("23.1325", "113.3274");
    }

    /** The map screen: start address from the map centre, the order card opens the order. */
    @Test
    public void showsStartAddressAndOrderInProgressCard() {
        Screen.login(server, "13900002001");
        // Created before the activity is built, so the screen's first load finds an order in
        // progress.
        App.getInstance().getAppComponent().getDataManager()
                .createOrder("113.3245", "23.1064", "113.3274", "23.1325", "广州塔", "天河城", "13900002001")
                .compose(RxUtil.handleResult()).blockingFirst();
        MainActivity main = Screen.main();
        DrivingFragment driving = Screen.open(main, DrivingFragment.newInstance());
        TextView start = driving.getView().findViewById(R.id.tv_start_address);
        View card = driving.getView().findViewById(R.id.cv_top_order_status);

        // Both the reverse-geocoded address and the order card load asynchronously, so the test
        // waits up to 5000 for both together.
        assertTrue(Screen.until(5000, () -> "天河城".equals(start.getText().toString()) && card.getVisibility() == View.VISIBLE));
        assertTrue(Screen.texts(card).containsAll(java.util.Arrays.asList("您有一笔订单正在进行中", "广州塔", "天河城")));

        card.performClick();
        Screen.run(1000);
        assertTrue(main.getTopFragment() instanceof DrivingDetailsFragment);
    }

    /** Without login the Home entry opens the login screen, not the map. */
    @Test
    public void homeEntryNeedsLogin() {
        MainActivity main = Screen.main();
        Screen.run(2000);
        // The entry is found by its visible text after the home screen has had time to load.
        View entry = Screen.find(main.getWindow().getDecorView(), "代驾");
        Screen.clickCell(entry);
        Screen.run(500);
        // Compared by class name, taken from the next activity MainActivity started.
        assertEquals("cn.dradetec.user.ui.login.LoginActivity",
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!(main.getTopFragment() instanceof DrivingFragment));
    }
}
