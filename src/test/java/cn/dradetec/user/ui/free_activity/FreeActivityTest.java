/*
 * Robolectric tests of the free-goods activity, reached from Home's entry, against a server
 * created before each test. open() waits for the entry and for the first item to load. receive()
 * finds the current user's row in free_receives, so userId must be set by logging in before
 * receive() is used. The tests cover a valid code followed by choosing an address and paying
 * freight, a wrong code, two pending claims counting down together, and a claim without a code
 * that leads to inviting friends.
 */
package cn.dradetec.user.ui.free_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.ui.driving.Screen;
import cn.dradetec.user.ui.free_activity.fragment.SpecialtyFragment;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.ui.mine.AddressManagerActivity;
import cn.dradetec.user.ui.order.fragment.OrderListFragment;

/** The free-goods activity, opened from Home's "免费领" entry. */
@RunWith(RobolectricTestRunner.class)
public class FreeActivityTest {

    private BackendServer server;
    private String userId;

    @Before
    public void setUp() {
        server = Screen.freshAt("23.1325", "113.3274");
    }

    private SpecialtyFragment open(MainActivity main) {
        // Home loads its entries asynchronously, so the test waits up to 5 s before tapping. Each
        // test then waits for "抽纸 3包" as the sign that the list has loaded.
        assertTrue(Screen.until(5000, () -> Screen.find(main.getWindow().getDecorView(), "免费领") != null));
        Screen.clickCell(Screen.find(main.getWindow().getDecorView(), "免费领"));
        assertTrue(Screen.until(3000, () -> main.getTopFragment() instanceof SpecialtyFragment));
        SpecialtyFragment f = (SpecialtyFragment) main.getTopFragment();
        assertTrue(Screen.until(2000, () -> Screen.find(f.getView(), "抽纸 3包") != null));
        return f;
    }

    private JsonObject receive() {
        // First row matching user_id, or null when this user has no claim; the wrong-code test
        // asserts that null.
        for (JsonElement e : server.db().getAsJsonArray("free_receives")) {
            if (userId.equals(e.getAsJsonObject().get("user_id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private void enterCode(SpecialtyFragment f, String code) {
        // The code dialog is found twice by the id of its input field. The 1500 ms run gives the
        // exchange request time to finish.
        Screen.clickCell(Screen.find(f.getView(), "兑换码"));
        ((EditText) Screen.dialogWith(R.id.edt_exchange_code).findViewById(R.id.edt_exchange_code)).setText(code);
        Screen.dialogWith(R.id.edt_exchange_code).findViewById(R.id.tv_confirm).performClick();
        Screen.run(1500);
    }

    /** Code -> claim ready -> address chosen -> freight paid by Alipay, which answers "cancelled": the order stays unpaid. */
    @Test
    public void exchangeCodeThenPayFreightLeavesOrderUnpaid() {
        userId = Screen.login(server, "13900002041").getUser_id();
        // An address is saved through the data manager first, so the address book has a row to
        // pick.
        App.getInstance().getAppComponent().getDataManager()
                .fetchNewAddress("王五", "1", "13900002041", "广州市天河区", "天河路1号", "1", "113.33", "23.13").blockingFirst();
        MainActivity main = Screen.main();
        SpecialtyFragment f = open(main);
        enterCode(f, "FREE2026");
        // After a valid code the server claim must have status 1. Confirming the next dialog then
        // leads to the freight pay dialog.
        assertEquals(1, receive().get("status").getAsInt());

        Screen.dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screen.until(3000, () -> Screen.dialogWith(R.id.tv_free_pay) != null));
        // The freight line must read "运费：¥3.00元", which matches the pay_price "3.00" checked on
        // the order at the end.
        assertTrue(Screen.texts(Screen.dialogWith(R.id.tv_free_pay).getWindow().getDecorView()).contains("运费：¥3.00元"));

        Screen.dialogWith(R.id.tv_free_pay).findViewById(R.id.tv_free_choose_other).performClick();
        // Choosing another address starts AddressManagerActivity for a result. The test builds
        // that activity from the same intent, taps the saved address, and hands its result back to
        // main by hand, because Robolectric does not deliver the result on its own.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity book = Robolectric.buildActivity(AddressManagerActivity.class, pick).setup().get();
        assertTrue(Screen.until(3000, () -> Screen.find(book.getWindow().getDecorView(), "王五") != null));
        Screen.clickCell(Screen.find(book.getWindow().getDecorView(), "王五"));
        shadowOf(main).receiveResult(pick, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        Screen.run(1000);

        Screen.dialogWith(R.id.tv_free_pay).findViewById(R.id.tv_free_pay).performClick();
        Screen.run(300);
        // Pays from the dialog that holds tv_pay_ali. The payment must fail ("支付失败") and the app
        // must land on the order list.
        Screen.dialogWith(R.id.tv_pay_ali).findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screen.until(4000, () -> main.getTopFragment() instanceof OrderListFragment));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        String orderId = receive().get("order_id").getAsString();
        JsonObject order = null;
        // The claim's order_id links to the shop order, which must have status 1 and the freight
        // as its pay_price.
        for (JsonElement e : server.db().getAsJsonArray("orders")) {
            if (orderId.equals(e.getAsJsonObject().get("id").getAsString())) order = e.getAsJsonObject();
        }
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("3.00", order.get("pay_price").getAsString());
    }

    @Test
    public void wrongCodeShowsFailureAndClaimsNothing() {
        userId = Screen.login(server, "13900002042").getUser_id();
        SpecialtyFragment f = open(Screen.main());
        enterCode(f, "WRONG");
        // The failure text sits in the dialog that holds tv_confirm, and no claim row may exist.
        assertTrue(Screen.texts(Screen.dialogWith(R.id.tv_confirm).getWindow().getDecorView()).contains("兑换失败"));
        assertNull(receive());
    }

    /** Two claims waiting for friends' help (a second such item on the server): both rows count down, not only the last one bound. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void everyClaimWaitingForHelpCountsDown() {
        JsonArray items = server.db().getAsJsonObject("activity").getAsJsonArray("items");
        // Copies the first activity item under plus id "113" with a new name, so that two items
        // exist. The finally block removes it even when an assertion fails.
        JsonObject second = items.get(0).getAsJsonObject().deepCopy();
        second.addProperty("newshop_activity_plus_id", "113");
        second.addProperty("goods_name", "薯片");
        items.add(second);
        try {
            userId = Screen.login(server, "13900002044").getUser_id();
            for (String plusId : new String[]{"111", "113"}) {
                // Applies for both items through the data manager before the screen opens.
                App.getInstance().getAppComponent().getDataManager().requestActivityApply("1", "11", plusId, "0", "").blockingFirst();
            }
            RecyclerView rows = open(Screen.main()).getView().findViewById(R.id.rv_specialty);
            // Rows 0 and 2 are read. The tall screen set by the Config qualifier keeps row 2 laid
            // out, because getChildAt only reaches children that are attached.
            TextView first = rows.getChildAt(0).findViewById(R.id.tv_second), last = rows.getChildAt(2).findViewById(R.id.tv_second);
            // A first 1.5 s run lets the timers start. Then 2.5 s more must change both countdown
            // texts.
            Screen.run(1500);
            String firstBefore = first.getText().toString(), lastBefore = last.getText().toString();
            Screen.run(2500);
            assertNotEquals(lastBefore, last.getText().toString());
            assertNotEquals(firstBefore, first.getText().toString());
        } finally {
            items.remove(second);
        }
    }

    /** Without a code the claim waits for friends' help; inviting them shares the cover to WeChat, which answers "not installed". */
    @Test
    public void claimWithoutCodeAsksForFriendsHelp() {
        userId = Screen.login(server, "13900002043").getUser_id();
        SpecialtyFragment f = open(Screen.main());
        // tv_btn starts a claim without a code. After confirming, the row must offer "邀请好友助力" and
        // the server claim must have status 0.
        f.getView().findViewById(R.id.tv_btn).performClick();
        Screen.run(300);
        Screen.dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screen.until(3000, () -> Screen.find(f.getView(), "邀请好友助力") != null));
        assertEquals(0, receive().get("status").getAsInt());

        Screen.clickCell(Screen.find(f.getView(), "邀请好友助力"));
        // The share attempt must end in the toast about the missing client, polled for up to 3 s.
        assertTrue(Screen.until(3000, () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast())));
    }
}
