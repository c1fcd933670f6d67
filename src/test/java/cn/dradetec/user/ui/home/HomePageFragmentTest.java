/*
 * Tests the Home tab of MainActivity without ShopSession. setUp points the app at the test backend
 * and stores coordinates in SPUtils, and home() builds the activity and waits 2.5 s for its
 * requests. The tests cover configured zones and label goods, banner taps to goods and to a
 * packaged offline page, and the header after a late product-page answer. They also cover daily
 * sign-in, the login gate on tools, one-time new-user coupons, the nearest-city offer and picking
 * a place. tearDown clears the amap system properties and HomePageFragment's static redirect
 * fields, since both outlive a single test.
 */
package cn.dradetec.user.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.dradetec.user.ui.home.HomeSession.run;
import static cn.dradetec.user.ui.home.HomeSession.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.services.core.PoiItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import backend.BackendServer;
import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.app.App;
import cn.dradetec.user.model.bean.HomeBean;
import cn.dradetec.user.model.bean.SignBean;
import cn.dradetec.user.service.LocationService;
import cn.dradetec.user.ui.goods.GoodsDetailsFragment;
import cn.dradetec.user.ui.home.adapter.SelectPoiAdapter;
import cn.dradetec.user.ui.home.fragment.HomePageFragment;
import cn.dradetec.user.ui.login.LoginActivity;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.ui.main.fragment.MainFragment;
import cn.dradetec.user.ui.main.event.HomePagePoiEvent;
import cn.dradetec.user.ui.main.event.RefreshEvent;
import cn.dradetec.user.ui.web.fragment.WebFragment;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.util.SPUtils;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

/** The Home tab of MainActivity against the backend stand-in's seed. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    /**
     * Kept so HomeSession.login can register users on this test's server.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.pointAppAtIt();
        // Stored before any activity is built, so home's first requests carry these coordinates.
        SPUtils.getInstance().put("longitude", "113.3245");
        SPUtils.getInstance().put("latitude", "23.1066");
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so values set by one test would otherwise reach the
        // next.
        System.clearProperty("amap.lat");
        System.clearProperty("amap.lng");
        HomePageFragment.redirect_lng = HomePageFragment.redirect_lat = HomePageFragment.redirect_location_text = null;
    }

    private Activity home() throws InterruptedException {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(2500);
        return main;
    }

    @Test
    public void showsConfigZonesLabelsAndLabelGoods() throws Exception {
        Activity main = home();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertTrue(AppHost.texts(list).containsAll(List.of("代驾", "签到", "秒杀", "特价专区")));
        // A RecyclerView only has laid-out rows as children, so scrolling is needed before the
        // later sections' texts can be read.
        list.scrollToPosition(3);
        run(200);
        assertTrue(AppHost.texts(list).containsAll(List.of("猜你喜欢", "水果", "酒水")));
        // Scrolling to getItemCount() - 1 lays out the last section, where the detergent item is
        // expected.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        run(200);
        assertTrue(AppHost.texts(list).contains("洗衣液 2kg"));
    }

    @Test
    public void bannerTapOpensItsGoods() throws Exception {
        Activity main = home();
        View banner = main.findViewById(R.id.banner);
        // The loop walks down the first children from the banner until a view has a click
        // listener, which is the first page. It fails with a ClassCastException or
        // NullPointerException if none is found.
        View page = banner;
        while (!page.hasOnClickListeners()) page = ((ViewGroup) page).getChildAt(0);
        page.performClick();
        run(1500);
        Object top = ((MainActivity) main).getTopFragment();
        assertTrue(String.valueOf(top), top instanceof GoodsDetailsFragment);
        assertTrue(AppHost.texts(((GoodsDetailsFragment) top).getView()).contains("红富士苹果"));
    }

    @Test
    public void offlineBannerOpensThePackagedPage() throws Exception {
        Activity main = home();
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Item 2 is shown without animation, so a single 200 ms wait settles the scroll position.
        pager.setCurrentItem(2, false);
        run(200);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager keeps neighbouring pages as children as well, so the page whose left edge
            // equals the scroll offset is the one on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        run(500);
        WebView web = ((WebFragment) ((MainActivity) main).getTopFragment()).getView().findViewById(R.id.wv_with_bridge);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///") && url.contains("offline/tg/h5/index.html#/"));
        assertTrue(Files.exists(Path.of(url.substring(7, url.indexOf('#')))));
    }

    @Test
    public void productPageAnsweredAfterANewPlaceKeepsTheHeader() throws Exception {
        MainActivity main = (MainActivity) home();
        // The new place triggers a reload. Two empty HomeBean(0) items are then delivered straight
        // to indexLabel_done as if the product page had answered, and the header zones must still
        // be shown afterwards.
        EventBus.getDefault().post(new HomePagePoiEvent("珠江新城", "113.3245", "23.1190"));
        main.findFragment(MainFragment.class).findFragment(HomePageFragment.class)
                .indexLabel_done(List.of(new HomeBean(0), new HomeBean(0)), false);
        run(2500);
        assertTrue(AppHost.texts(main.findViewById(R.id.recycler_view)).containsAll(List.of("代驾", "签到")));
    }

    @Test
    public void dailySignInSignsTodayOnTheServer() throws Exception {
        HomeSession.login(server, "13900000201");
        Activity main = home();
        tap(main.findViewById(R.id.recycler_view), "签到");
        Dialog dialog = AppHost.dialog();
        TextView sign = dialog.findViewById(R.id.tv_sign);
        // Before signing, the button reads "一键签到". After the server answers it reads "已签到".
        assertEquals("一键签到", sign.getText().toString());
        sign.performClick();
        run(1500);

        assertEquals("已签到", sign.getText().toString());
        // The count is shown zero-padded, so the first sign-in reads "01".
        assertEquals("01", ((TextView) dialog.findViewById(R.id.tv_sign_in_count)).getText().toString());
        // The sign data is read back through the app's own DataManager, so the server itself, not
        // just the dialog, must now report can_sign as "0".
        SignBean held = App.getInstance().getAppComponent().getDataManager().getSignData()
                .compose(RxUtil.handleResult()).blockingFirst();
        assertEquals("0", held.getCan_sign());
    }

    @Test
    public void toolNeedingLoginOpensLoginWhenLoggedOut() throws Exception {
        Activity main = home();
        tap(main.findViewById(R.id.recycler_view), "代驾");
        // With nobody logged in, tapping a tool starts LoginActivity instead of pushing a screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newUserCouponsShowOnceAfterLogin() throws Exception {
        // Home loads logged out first. The login and RefreshEvent then make it reload as it does
        // after a real login.
        home();
        HomeSession.login(server, "13900000202");
        EventBus.getDefault().post(new RefreshEvent());
        run(1500);
        assertTrue(AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("25.00"));
        // Asking for new-user coupons a second time returns an empty list, so they are handed out
        // only once.
        assertTrue(App.getInstance().getAppComponent().getDataManager().requestAddNewCoupon()
                .compose(RxUtil.handleResult()).blockingFirst().isEmpty());
    }

    @Test
    public void locationWithoutAgentOffersTheNearestCity() throws Exception {
        // These coordinates are for this test's location fix. tearDown clears them.
        System.setProperty("amap.lat", "39.9042");
        System.setProperty("amap.lng", "116.4074");
        Activity main = home();
        // The service is only created, not started, so startLocationOnce has a live instance. It
        // is destroyed at the end of the test.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create();
        LocationService.startLocationOnce();
        run(1500);
        Dialog dialog = AppHost.dialog();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("当前位置暂未开通服务，为您切换到广州"));
        dialog.findViewById(R.id.bt_ok).performClick();
        run(1500);
        // Accepting the offer moves the home bar to "广州".
        assertEquals("广州", ((TextView) main.findViewById(R.id.tv_location_address)).getText().toString());
        service.destroy();
    }

    @Test
    public void pickedPlaceStaysOnTheBarAndIsTheAppsPlace() throws Exception {
        System.setProperty("amap.lat", "23.1066");
        System.setProperty("amap.lng", "113.3245");
        // Location permissions are granted before the activity is built, so the picker can use the
        // device position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create();
        MainActivity main = (MainActivity) home();
        TextView bar = main.findViewById(R.id.tv_location_address);
        bar.performClick();
        run(1500);
        View picker = ((SupportFragment) main.getTopFragment()).getView();
        String city = ((TextView) picker.findViewById(R.id.tv_province)).getText().toString();
        ((EditText) picker.findViewById(R.id.edt_address_str)).setText(city.replace("市", ""));
        run(500);
        RecyclerView rows = picker.findViewById(R.id.view_main);
        int i = 0;
        while (((TextView) rows.getChildAt(i).findViewById(R.id.tv_address)).getText().toString().equals(bar.getText().toString())) i++;
        // Child index i equals adapter position i because the list was just filled and never
        // scrolled.
        PoiItem place = ((SelectPoiAdapter) rows.getAdapter()).getItem(i);
        rows.getChildAt(i).performClick();
        run(1500);
        // Switching to another tab and back checks that the bar keeps the picked place instead of
        // falling back to the located one.
        tap(main.findViewById(R.id.bottom_bar), "分类");
        tap(main.findViewById(R.id.bottom_bar), "首页");

        assertEquals(place.getTitle(), bar.getText().toString());
        // The app-wide longitude and latitude strings must equal the picked place's coordinates
        // within 1e-6.
        assertEquals(place.getLatLonPoint().getLongitude(), Double.parseDouble(App.getInstance().getLng()), 1e-6);
        assertEquals(place.getLatLonPoint().getLatitude(), Double.parseDouble(App.getInstance().getLat()), 1e-6);
        service.destroy();
    }
}
