/*
 * Covers the end of a driving order: paying the trip, paying a late-cancel fee, and rating the
 * driver. Each test logs in a new user, creates an order with Screen.valetOrder and advances it on
 * the server with driverStep before opening DrivingDetailsFragment on it. The JsonObject that
 * placed returns is the live server row. A test can therefore edit fields such as accept_time or
 * status directly and read back what the app wrote. Dialogs are reached through AppHost.dialog(),
 * and results are checked through toasts and server rows.
 */
package cn.dradetec.user.ui.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.ui.driving.fragment.CancelTravelFragment;
import cn.dradetec.user.ui.driving.fragment.DrivingDetailsFragment;
import cn.dradetec.user.ui.main.MainActivity;

/** The end of a driving order: paying the trip or a late cancel, rating the driver. */
@RunWith(RobolectricTestRunner.class)
public class DrivingPayTest {

    private BackendServer server;
    /**
     * Set by placed() and read by details() and the assertions, so placed must run first in every
     * test.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Screen.fresh();
        server = TestBackend.pointAppAtIt();
    }

    /** An order of a new user near the seed's drivers, placed long enough ago for one to take it. */
    private JsonObject placed(String mobile, int driverSteps) {
        Screen.login(server, mobile);
        main = Screen.main();
        // Each driverStep advances the order by one stage. With 3 steps the trip has ended and the
        // pay card shows; with 0 the order is only accepted.
        JsonObject o = Screen.valetOrder(server, "113.3245", "23.1064", 60);
        for (int i = 0; i < driverSteps; i++) server.driverStep(o.get("id").getAsString());
        return o;
    }

    /**
     * Waits up to 3 s for the card named by shownId, since it only appears once the screen has
     * loaded the order.
     */
    private DrivingDetailsFragment details(JsonObject o, int shownId) {
        DrivingDetailsFragment f = Screen.open(main, DrivingDetailsFragment.newInstance(o.get("id").getAsString()));
        assertTrue(Screen.until(3000, () -> f.getView().findViewById(shownId).getVisibility() == View.VISIBLE));
        return f;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** WeChat is not installed here: the person is told so and the trip stays unpaid. */
    @Test
    public void payEndedTripLeavesItUnpaid() {
        JsonObject o = placed("13900002071", 3);
        String id = o.get("id").getAsString();
        DrivingDetailsFragment f = details(o, R.id.cv_to_pay);
        f.getView().findViewById(R.id.tv_to_pay).performClick();
        Dialog dialog = AppHost.dialog();
        // The pay dialog shows the server's price_info.total_fee followed by 元.
        assertEquals(o.getAsJsonObject("price_info").get("total_fee").getAsString() + "元", text(dialog.getWindow().getDecorView(), R.id.tv_total_price_pay));
        dialog.findViewById(R.id.rl_pay_wx).performClick();
        dialog.findViewById(R.id.tv_submit_to_pay).performClick();
        // Two seconds let the payment request answer and the WeChat check post its toast.
        Screen.run(2000);

        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        JsonArray payments = server.db().getAsJsonArray("payments");
        // Takes the newest payments row, the one this tap created.
        JsonObject payment = payments.get(payments.size() - 1).getAsJsonObject();
        // A payment names its order as "valet-" plus the order id.
        assertEquals("valet-" + id, payment.get("order_ids").getAsString());
        assertEquals("unpaid", payment.get("status").getAsString());
        // Because o is the live server row, this reads the order's status after the failed
        // attempt.
        assertEquals("20", o.get("status").getAsString());
    }

    /** Paid with Alipay (its notice relayed to the server): back from Alipay's screen, the trip shows the star card. */
    @Test
    public void paidTripReachesTheRating() {
        JsonObject o = placed("13900002074", 3);
        DrivingDetailsFragment f = details(o, R.id.cv_to_pay);
        // Makes Alipay's PayTask answer "paid" and pass its notice to server.alipayNotice, so the
        // server records the payment as paid.
        PayTask.answerPaidForTest(server::alipayNotice);
        f.getView().findViewById(R.id.tv_to_pay).performClick();
        Dialog dialog = AppHost.dialog();
        dialog.findViewById(R.id.rl_pay_ali).performClick();
        dialog.findViewById(R.id.tv_submit_to_pay).performClick();
        Screen.run(2000);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the activity is what returning from Alipay's screen does to it; the
        // test expects the star card only after this.
        Screen.host.pause().resume();
        assertTrue(Screen.until(3000, () -> f.getView().findViewById(R.id.cv_comment_star).getVisibility() == View.VISIBLE));
    }

    /** Cancelling more than 2 minutes after acceptance costs the cancel fee, which is then to pay. */
    @Test
    public void lateCancelLeavesAFeeToPay() {
        // With no driver steps the order is only accepted, so the driver-info card is the one that
        // shows.
        JsonObject o = placed("13900002072", 0);
        DrivingDetailsFragment f = details(o, R.id.cv_tips_driver_info);
        // Backdates accept_time by 200 s, past the 120 s limit, so the cancel counts as late. It
        // is edited after the screen opened, on the same live row the server reads.
        o.addProperty("accept_time", System.currentTimeMillis() / 1000 - 200);
        f.getView().findViewById(R.id.ll_cancel_order).performClick();
        AppHost.dialog().findViewById(R.id.tv_left).performClick();
        assertTrue(Screen.until(3000, () -> main.getTopFragment() instanceof CancelTravelFragment));
        ((CancelTravelFragment) main.getTopFragment()).getView().findViewById(R.id.img_back).performClick();

        // Leaving the reason screen with back and no reason still returns to details, which now
        // asks for the fee.
        assertTrue(Screen.until(3000, () -> "行程已取消，请确认并支付".equals(text(f.getView(), R.id.tv_tips_title))));
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.cv_to_pay).getVisibility());
        assertEquals("202", o.get("sub_status").getAsString());
        // After a late cancel the server holds sub_status 202 and the screen shows the fee as
        // 3.00.
        assertEquals("3.00", text(f.getView(), R.id.tv_pay_price));
    }

    /** A finished, paid trip (the billing notice set on the server) is rated from the star card. */
    @Test
    public void rateDriverAfterTheTrip() {
        JsonObject o = placed("13900002073", 3);
        // Marks the order finished directly on the server before it is opened, so the screen comes
        // up on the star card.
        o.addProperty("status", "30");
        o.addProperty("sub_status", "300");
        View stars = details(o, R.id.cv_comment_star).getView().findViewById(R.id.cv_comment_star);
        stars.findViewById(R.id.rl_star).performClick();
        Dialog dialog = AppHost.dialog();
        ((RatingBar) dialog.findViewById(R.id.rb_star_dialog)).setRating(4);
        // tv_line01 is one of the dialog's comment choices; its text becomes the order's comment,
        // which is checked below.
        dialog.findViewById(R.id.tv_line01).performClick();
        dialog.findViewById(R.id.tv_submit_star_dialog).performClick();

        // A 4-star rating shows this tip once the rating request has answered.
        assertTrue(Screen.until(3000, () -> "“比较一般，仍可改善”".equals(text(stars, R.id.tv_star_tips))));
        assertEquals("1", o.get("has_evaluated").getAsString());
        assertEquals(4.0, Double.parseDouble(o.get("score").getAsString()), 0);
        assertEquals("态度恶劣", o.get("comment").getAsString());
    }
}
