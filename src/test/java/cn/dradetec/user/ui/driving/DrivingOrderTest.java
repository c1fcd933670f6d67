/*
 * Robolectric tests of designated driving against a server created before each test. Each test
 * logs in with its own mobile through main(), which records the user id; order() then uses that id
 * to find this user's row in valet_orders. The assertions check server state there as well as the
 * screen. The tests cover the estimate compared with the data manager's own result, phone
 * validation and order placement, and the path from cancelling during the driver search to giving
 * a reason.
 */
package cn.dradetec.user.ui.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.model.bean.EstimatePriceBean;
import cn.dradetec.user.ui.driving.fragment.CancelTravelFragment;
import cn.dradetec.user.ui.driving.fragment.DriverPriceEstimateFragment;
import cn.dradetec.user.ui.driving.fragment.DrivingDetailsFragment;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.util.RxUtil;

/** Designated driving: price estimate, calling a driver, cancelling while searching (Guangzhou, near the seed's drivers). */
@RunWith(RobolectricTestRunner.class)
public class DrivingOrderTest {

    /**
     * Route ends as "lng,lat" strings for DrivingDetailsFragment.newInstance. The same numbers are
     * passed to getEstimatePriceInfo split apart, longitude first.
     */
    private static final String FROM = "113.3245,23.1064", TO = "113.3274,23.1325";
    private BackendServer server;
    /**
     * Set by main(); order() reads it, so main() must run before order() is used.
     */
    private String userId;

    @Before
    public void setUp() {
        server = Screen.freshAt("23.1064", "113.3245");
    }

    private MainActivity main(String mobile) {
        userId = Screen.login(server, mobile).getUser_id();
        return Screen.main();
    }

    /** The user's driving order on the server, or null. */
    private JsonObject order() {
        // Returns the first row whose user_id matches; a null userId would throw here.
        for (JsonElement e : server.db().getAsJsonArray("valet_orders")) {
            if (userId.equals(e.getAsJsonObject().get("user_id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void estimateShowsServerPriceAndBreakdown() {
        MainActivity main = main("13900002021");
        // The expected estimate is fetched from the server first, so the assertions follow its
        // numbers rather than fixed ones.
        EstimatePriceBean expected = App.getInstance().getAppComponent().getDataManager()
                .getEstimatePriceInfo("113.3245", "23.1064", "113.3274", "23.1325").compose(RxUtil.handleResult()).blockingFirst();
        DrivingDetailsFragment details = Screen.open(main, DrivingDetailsFragment.newInstance(FROM, TO, "广州塔", "天河城"));
        String total = expected.getFee_info().getTotal_fee();
        // Polls for up to 3 s because the fragment loads the estimate itself. For example, a total
        // of "58" must appear as "约58元".
        assertTrue(Screen.until(3000, () -> ("约" + total + "元").equals(text(details.getView(), R.id.tv_fees))));

        details.getView().findViewById(R.id.ll_estimate_price).performClick();
        Screen.run(500);
        DriverPriceEstimateFragment breakdown = (DriverPriceEstimateFragment) main.getTopFragment();
        // The breakdown page shows the same total without the "约" prefix.
        assertEquals(total + "元", text(breakdown.getView(), R.id.tv_price_estimate_value));
        assertEquals(expected.getFee_info().getStarting_fee() + "元", text(breakdown.getView(), R.id.tv_starting_fee_value));

        // As the system re-creates it after the process was killed: a new instance with the saved arguments.
        DriverPriceEstimateFragment again = new DriverPriceEstimateFragment();
        // Only the arguments carry over, so this checks that the breakdown rebuilds its total from
        // them alone.
        again.setArguments(breakdown.getArguments());
        assertEquals(total + "元", text(Screen.open(main, again).getView(), R.id.tv_price_estimate_value));
    }

    @Test
    public void callDriverPlacesOrderForTheGivenMobileAndSearches() {
        MainActivity main = main("13900002022");
        DrivingDetailsFragment details = Screen.open(main, DrivingDetailsFragment.newInstance(FROM, TO, "广州塔", "天河城"));
        EditText mobile = details.getView().findViewById(R.id.edt_mobile);
        // A seven-digit number must be refused with a toast and must leave no server order. The
        // 1000 ms run gives any request time to finish before the checks.
        mobile.setText("1390000");
        details.getView().findViewById(R.id.tv_call_driver).performClick();
        Screen.run(1000);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(order());

        mobile.setText("13900002099");
        details.getView().findViewById(R.id.tv_call_driver).performClick();
        // With a valid number the order is placed. Once the searching card is visible, the server
        // row holds the entered mobile (not the login one), sub_status "101" and the origin name.
        assertTrue(Screen.until(3000, () -> details.getView().findViewById(R.id.cv_search_driver).getVisibility() == View.VISIBLE));
        assertEquals("13900002099", order().get("mobile").getAsString());
        assertEquals("101", order().get("sub_status").getAsString());
        assertEquals("广州塔", order().get("origin").getAsString());
        // Cancels the order on the server at the end of the test.
        cancelOnServer();
    }

    private void cancelOnServer() {
        // Parses the id of this user's order; this throws if the user has no order.
        App.getInstance().getAppComponent().getDataManager().cancelOrder(Integer.parseInt(order().get("id").getAsString()), "")
                .compose(RxUtil.handleResult()).blockingFirst();
    }

    /** Cancel while searching: free, then the reason is sent from the cancel screen. */
    @Test
    public void cancelWhileSearchingThenGiveReason() {
        MainActivity main = main("13900002024");
        // Creates a valet order on the server through Screen, passing a final 0 argument, and
        // opens details by its id.
        String id = Screen.valetOrder(server, "113.3245", "23.1064", 0).get("id").getAsString();
        DrivingDetailsFragment details = Screen.open(main, DrivingDetailsFragment.newInstance(id));
        assertTrue(Screen.until(3000, () -> details.getView().findViewById(R.id.cv_search_driver).getVisibility() == View.VISIBLE));
        details.getView().findViewById(R.id.ll_cancel_driver_order).performClick();
        Dialog dialog = AppHost.dialog();
        // After a tap on the dialog's left button, the app must move to the reason screen and the
        // server sub_status must become "400".
        dialog.findViewById(R.id.tv_left).performClick();
        assertTrue(Screen.until(3000, () -> main.getTopFragment() instanceof CancelTravelFragment));
        assertEquals("400", order().get("sub_status").getAsString());

        CancelTravelFragment reason = (CancelTravelFragment) main.getTopFragment();
        // The label is read before the click so that the stored cancel_reason can be compared with
        // the exact visible text.
        String label = text(reason.getView(), R.id.tv_no_time);
        reason.getView().findViewById(R.id.tv_no_time).performClick();
        Screen.run(300);
        reason.getView().findViewById(R.id.tv_submit_reason).performClick();
        // Submitting returns to the same details instance, which must then show the
        // passenger-cancelled card.
        assertTrue(Screen.until(3000, () -> main.getTopFragment() == details));
        assertEquals(label, order().get("cancel_reason").getAsString());
        assertTrue(Screen.texts(details.getView().findViewById(R.id.cv_cancel_order)).contains("乘客取消订单"));
    }
}
