/*
 * Walks the start-address picker on the driving screen at a fixed position. It opens the address
 * picker from the start field, then the city picker, types a search, picks the city and then picks
 * a place in it. After each pick the previous fragment must be back on top with the city label,
 * and then the start field, updated. The test thus checks both the back navigation and the values
 * passed back.
 */
package cn.dradetec.user.ui.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import cn.dradetec.user.R;
import cn.dradetec.user.ui.driving.fragment.AddressPickFragment;
import cn.dradetec.user.ui.driving.fragment.CityPickFragment;
import cn.dradetec.user.ui.driving.fragment.DrivingFragment;
import cn.dradetec.user.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AddressPickTest {

    private BackendServer server;

    @Before
    public void setUp() {
        // Latitude comes first, then longitude.
        server = Screen.freshAt("23.1325", "113.3274");
    }

    /** Start address -> city searched and picked -> place of that city picked -> back on the map screen. */
    @Test
    public void pickCityThenPlaceFillsStartAddress() {
        // Each test logs in with its own mobile, since the server keeps users across tests.
        Screen.login(server, "13900002011");
        MainActivity main = Screen.main();
        DrivingFragment driving = Screen.open(main, DrivingFragment.newInstance());
        Screen.run(1500);
        driving.getView().findViewById(R.id.tv_start_address).performClick();
        Screen.run(1000);
        AddressPickFragment pick = (AddressPickFragment) main.getTopFragment();

        pick.getView().findViewById(R.id.tv_city).performClick();
        Screen.run(1000);
        CityPickFragment city = (CityPickFragment) main.getTopFragment();
        ((EditText) city.getView().findViewById(R.id.et_search)).setText("guang");
        // Search results arrive asynchronously, so the test waits until a row shows the city
        // before clicking it.
        assertTrue(Screen.until(3000, () -> Screen.find(city.getView(), "广州") != null));
        Screen.clickCell(Screen.find(city.getView(), "广州"));
        Screen.run(500);

        // Picking a city returns to the address picker, not straight to the map.
        assertEquals(pick, main.getTopFragment());
        assertEquals("广州", ((TextView) pick.getView().findViewById(R.id.tv_city)).getText().toString());
        assertTrue(Screen.until(3000, () -> Screen.find(pick.getView(), "广州塔") != null));
        Screen.clickCell(Screen.find(pick.getView(), "广州塔"));
        Screen.run(500);

        assertEquals(driving, main.getTopFragment());
        // Picking the place pops both pickers, and the chosen name fills the start field.
        assertEquals("广州塔", ((TextView) driving.getView().findViewById(R.id.tv_start_address)).getText().toString());
    }
}
