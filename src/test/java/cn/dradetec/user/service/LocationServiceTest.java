/*
 * Tests the location service with a fixed position given through system properties set before any
 * service starts. The test class registers itself on EventBus and records every EventLocation, so
 * tests can count fixes while virtual time is skipped. One test starts the service through
 * MainActivity and checks the app's stored position and city. Another sets both coordinates to
 * zero to stand for a failed fix.
 */
package cn.dradetec.user.service;

import static org.junit.Assert.assertEquals;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.dradetec.user.app.App;
import cn.dradetec.user.event.EventLocation;
import cn.dradetec.user.ui.driving.Screen;
import cn.dradetec.user.util.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    public final List<EventLocation> fixes = new ArrayList<>();

    @Subscribe
    public void on(EventLocation e) {
        fixes.add(e);
    }

    @Before
    public void setUp() {
        Screen.fresh();
        System.setProperty("amap.lat", "23.1325");
        System.setProperty("amap.lng", "113.3274");
    }

    /** MainActivity starts the service; its fix sets the app's position and the saved city. */
    @Test
    public void mainActivityStartsItAndTheFixIsSaved() {
        Screen.main();
        Screen.run(300);
        assertEquals("113.3274", App.getInstance().getLng());
        assertEquals("23.1325", App.getInstance().getLat());
        // The expected city follows from the coordinates set in setUp.
        assertEquals("广州市", SPUtils.getInstance().getString("city"));
    }

    /** A fix every 20 s until stopped; a one-shot request still gives exactly one more. */
    @Test
    public void repeatsEvery20sUntilStoppedAndOneShotGivesOne() {
        EventBus.getDefault().register(this);
        // Creating and starting the service yields the first fix, which the short run lets post.
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        Screen.run(100);
        assertEquals(1, fixes.size());
        // Skipping exactly one 20000 interval gives one more fix: 1 becomes 2.
        Screen.skip(20000);
        assertEquals(2, fixes.size());

        LocationService.stopLocation();
        // 60000 would be three intervals, so staying at 2 shows the repeat has stopped.
        Screen.skip(60000);
        assertEquals(2, fixes.size());
        LocationService.startLocationOnce();
        // The one-shot request adds a single fix even across another 60000, bringing the count to
        // 3.
        Screen.skip(60000);
        assertEquals(3, fixes.size());
        assertEquals(113.3274, fixes.get(2).getLocation().getLongitude(), 1e-9);
    }

    /** A failed fix (no position) posts nothing and keeps the earlier position. */
    @Test
    public void failedFixChangesNothing() {
        System.setProperty("amap.lat", "0");
        System.setProperty("amap.lng", "0");
        // A known earlier value, used to prove the failed fix does not overwrite it.
        App.getInstance().setLng("113.3");
        EventBus.getDefault().register(this);
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        Screen.run(200);
        assertEquals(0, fixes.size());
        assertEquals("113.3", App.getInstance().getLng());
    }
}
