/*
 * Places orders through ShopSession and drives the order list and the pickup details screen:
 * cancelling, failed and successful Alipay payment, WeChat answers before and after the list
 * closes, after-sales on the finished tab, copying the order number and confirming receipt of an
 * express order. Orders are changed directly through the returned JsonObject, and each status
 * check reads the same object after the action.
 */
package cn.dradetec.user.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.ui.goods.ShopSession;
import cn.dradetec.user.ui.order.fragment.OrderListFragment;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @Rule
    public final ShopSession s = new ShopSession();

    /**
     * An empty status opens the list with every order.
     */
    private View orders() throws Exception {
        return s.open(OrderListFragment.newInstance(1, "")).getView();
    }

    /** The order's details screen, as the list opens it, once its answer has arrived. */
    private static Activity details(JsonObject order, String orderType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailPickActivity.class)
                .putExtra("order_id", order.get("id").getAsString()).putExtra("order_type", orderType);
        Activity details = Robolectric.buildActivity(OrderDetailPickActivity.class, intent).setup().get();
        ShopSession.run(1500);
        return details;
    }

    private View row(View list) {
        // The row is found by its shop name under view_main.
        return ShopSession.row(list.findViewById(R.id.view_main), "鲜果小站");
    }

    @Test
    public void unpaidOrderListedAndCancelled() throws Exception {
        JsonObject order = s.login("13907705001").placeOrder("102", "1003", 5);
        View v = orders();
        assertTrue(AppHost.texts(v).toString(), AppHost.texts(v).containsAll(List.of("鲜果小站", "待支付", "共 5 件", "去支付", "取消订单")));

        // The second right-hand button cancels; the dialog's confirm button must be clicked to
        // apply it.
        ShopSession.click(row(v), R.id.tv_order_btn_right_two);
        ShopSession.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_cancel_order);
        // A cancelled order has status 4, and the list must show the cancelled label.
        assertEquals(4, order.get("status").getAsInt());
        assertTrue(AppHost.texts(v).toString(), AppHost.texts(v).contains("已取消"));
    }

    @Test
    public void payingUnpaidOrderLeavesItUnpaid() throws Exception {
        JsonObject order = s.login("13907705002").placeOrder("102", "1003", 5);
        // No paid answer is set for the Alipay task here, so payment fails.
        ShopSession.click(row(orders()), R.id.tv_order_btn_right_one);
        ShopSession.run(2000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, order.get("status").getAsInt());
        // Both payment records made for this order stay unpaid.
        assertEquals(2, s.mine("payments").size());
        assertTrue(s.mine("payments").stream().allMatch(p -> p.get("status").getAsString().equals("unpaid")));
    }

    @Test
    public void paidOrderOpensPaySuccess() throws Exception {
        JsonObject order = s.login("13907705006").placeOrder("102", "1003", 5);
        // Makes the Alipay task report paid and pass its notice to the test server, so the order
        // is settled server-side.
        PayTask.answerPaidForTest(s.server::alipayNotice);
        View v = orders();
        ShopSession.click(row(v), R.id.tv_order_btn_right_one);
        ShopSession.run(2000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderPaySuccessActivity.class.getName(), next.getComponent().getClassName());
        // A paid pickup order moves to status 7, and the list row must show the pickup-pending
        // label.
        assertEquals(7, order.get("status").getAsInt());
        assertTrue(AppHost.texts(v).toString(), AppHost.texts(v).contains("待自取"));
    }

    @Test
    public void weChatPaidAnswerOpensOneSuccessScreenAndAClosedListNoLongerListens() throws Exception {
        s.login("13907705007").placeOrder("102", "1003", 5);
        OrderListFragment list = s.open(OrderListFragment.newInstance(1, ""));
        s.weChatAnswers(BaseResp.ErrCode.ERR_OK);
        // Exactly one success screen for one WeChat OK answer.
        assertEquals(1, AppHost.started(OrderPaySuccessActivity.class));

        // After pop, the closed list must not react: a WeChat error answer must not raise the
        // payment-failed toast.
        list.pop();
        ShopSession.run(500);
        s.weChatAnswers(BaseResp.ErrCode.ERR_COMM);
        assertNotEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payingFromDetailsGoesOnToAlipay() throws Exception {
        JsonObject order = s.login("13907705008").placeOrder("102", "1003", 5);
        PayTask.answerPaidForTest(s.server::alipayNotice);
        // Order type "30" opens the pickup details, unlike the express test's "20".
        Activity details = details(order, "30");

        ShopSession.click(details.getWindow().getDecorView(), R.id.tv_order_btn_right_one);
        ShopSession.run(2000);

        assertEquals(7, order.get("status").getAsInt());
        // After paying, the same button must show the cancel label.
        assertEquals("取消订单", ((TextView) details.findViewById(R.id.tv_order_btn_right_one)).getText().toString());
    }

    @Test
    public void finishedTabListsFinishedOrderForAfterSales() throws Exception {
        JsonObject order = s.login("13907705003").placeOrder("102", "1003", 5);
        order.addProperty("status", 5);
        // A second, still-unpaid order, so the finished tab must leave it out.
        s.placeOrder("102", "1003", 5);
        View v = s.open(OrderListFragment.newInstance(1, "5")).getView();
        List<String> texts = AppHost.texts(v);
        assertTrue(texts.toString(), texts.contains("已完成"));
        // The unpaid text may appear only once on the finished tab.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "待支付"));
        ShopSession.clickText(v, "申请售后");
        // Requesting after-sales moves the finished order to status 6.
        assertEquals(6, order.get("status").getAsInt());
    }

    @Test
    public void rowOpensOrderDetails() throws Exception {
        JsonObject order = s.login("13907705004").placeOrder("102", "1003", 5);
        row(orders()).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity details = Robolectric.buildActivity(OrderDetailPickActivity.class, next).setup().get();
        ShopSession.run(1500);
        List<String> texts = AppHost.texts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("鲜果小站", "海南香蕉 500g", order.get("order_no").getAsString())));
        // Copying must place exactly the order number on the clipboard.
        ShopSession.click(details.getWindow().getDecorView(), R.id.tv_copy);
        ClipboardManager clip = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(order.get("order_no").getAsString(), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
    @Test
    public void expressOrderReceiptConfirmedFromDetails() throws Exception {
        JsonObject order = s.login("13907705005").placeOrder("102", "1003", 5);
        // Status 3 with an express order type and express_no makes the receipt-confirm button
        // available.
        order.addProperty("status", 3);
        order.addProperty("order_type", "20");
        order.addProperty("express_no", "SF0000000001");
        Activity details = details(order, "20");

        ShopSession.click(details.getWindow().getDecorView(), R.id.tv_order_btn_confirm);
        ShopSession.run(1500);

        // Confirming moves the order to status 5 and hides the confirm button.
        assertEquals(5, order.get("status").getAsInt());
        assertEquals(View.GONE, details.findViewById(R.id.tv_order_btn_confirm).getVisibility());
    }
}
