/*
 * Checks order placement from ConfirmOrderFragment against the backend. The ShopSession rule
 * handles login, cart, navigation and reading the user's server rows through mine(table). The
 * confirm screen is reached from the cart through checkOutCart or from the buy button on goods
 * details. chooseAddress builds the address picker from the recorded for-result intent and returns
 * its result. pay taps settle and then the newest dialog's confirm. Assertions compare the shown
 * totals with the server's orders, payments and cart rows; a payment answered as failed still
 * leaves an unpaid order.
 */
package cn.dradetec.user.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.ui.mine.AddressManagerActivity;
import cn.dradetec.user.ui.shoppingcart.fragment.ShoppingCartFragment;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest {

    /**
     * JUnit requires the rule to be public; it holds each test's session state, such as main and
     * server.
     */
    @Rule
    public final ShopSession s = new ShopSession();

    private View checkOutCart() throws Exception {
        // Puts one fixed cart line on the server; the 22.50 and 17.50 totals asserted below come
        // from it.
        s.addToCart("102", "1003", 5);
        // Tapping the selected-count view checks the cart out and pushes the confirm screen, which
        // the next line casts.
        ShopSession.click(s.open(ShoppingCartFragment.newInstance(true)).getView(), R.id.all_selected_goods_count);
        return ((ConfirmOrderFragment) s.main.getTopFragment()).getView();
    }

    private void pay(View confirm) throws Exception {
        ShopSession.click(confirm, R.id.tv_settlement);
        // Assumes the newest dialog is the one settle opened, whose confirm button starts payment.
        ShopSession.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_confirm);
        // Two seconds let the order and payment requests answer.
        ShopSession.run(2000);
    }

    /** Picks the address of the given name through the address screen that the confirm screen opens. */
    private void chooseAddress(View confirm, String name) throws Exception {
        ShopSession.click(confirm, R.id.rl_choose_address);
        Intent asked = shadowOf(s.main).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(AddressManagerActivity.class, asked).setup().get();
        ShopSession.run(1500);
        assertTrue(AppHost.texts(picker.getWindow().getDecorView()).contains(name));
        // Taps the first address row, and the picker sets its result for the caller.
        ShopSession.click(picker.getWindow().getDecorView(), R.id.address_list_content);
        shadowOf(s.main).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShopSession.run(1500);
    }

    @Test
    public void cartOrderToAddressPaidByAlipayStaysUnpaid() throws Exception {
        s.login("13907704001").data.fetchNewAddress("李雷", "1", "13907704001", "广东省广州市天河区天河路300号", "1栋101", "1", "113.3250", "23.1070").blockingFirst();
        View confirm = checkOutCart();
        chooseAddress(confirm, "李雷");
        // The message prints all of the screen's texts, so a failing run shows what was actually
        // displayed.
        assertTrue(AppHost.texts(confirm).toString(), AppHost.texts(confirm).contains("广东省广州市天河区天河路300号"));

        ((EditText) confirm.findViewById(R.id.edt_remarks)).setText("放门口");
        pay(confirm);
        // get(0) relies on one order per user, which each test keeps by logging in its own mobile.
        JsonObject order = s.mine("orders").get(0);
        assertEquals(1, order.get("status").getAsInt());
        assertTrue(order.get("remark").getAsString(), order.get("remark").getAsString().contains("放门口"));
        // The coupon test's 17.50 is this same cart's 22.50 less its 5.00 coupon.
        assertEquals("22.50", order.get("total_price").getAsString());
        // The payment row stays unpaid because Alipay answers with a failure here, matching the
        // toast below.
        assertEquals("unpaid", s.mine("payments").get(0).get("status").getAsString());
        // The cart is emptied when the order is placed, even though payment then fails.
        assertTrue(s.mine("cart").isEmpty());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyNowRefusedForStockIsPlacedOnceRestocked() throws Exception {
        s.login("13907704006").data.fetchNewAddress("韩梅梅", "1", "13907704006", "广东省广州市天河区天河路300号", "1栋102", "1", "113.3250", "23.1070").blockingFirst();
        s.open(GoodsDetailsFragment.newInstance("102", "1"));
        ShopSession.click(((GoodsDetailsFragment) s.main.getTopFragment()).getView(), R.id.tv_purchase);
        View confirm = ((ConfirmOrderFragment) s.main.getTopFragment()).getView();
        chooseAddress(confirm, "韩梅梅");
        JsonObject sku = null;
        for (com.google.gson.JsonElement g : s.server.db().getAsJsonArray("goods")) {
            if ("102".equals(g.getAsJsonObject().get("goods_id").getAsString())) {
                sku = g.getAsJsonObject().getAsJsonArray("skus").get(0).getAsJsonObject();
            }
        }

        // Edits the server's live sku row, so the next settle already sees no stock.
        sku.addProperty("stock_num", "0");
        pay(confirm);
        // The refusal toast ends with the stock message, and no order is created.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("库存不足"));
        assertTrue(s.mine("orders").isEmpty());

        // a refusal that is not about the address leaves the address usable for the next try
        sku.addProperty("stock_num", "150");
        // The same confirm screen, with the address chosen earlier, settles once stock is back and
        // gives exactly one order.
        pay(confirm);
        assertEquals(1, s.mine("orders").size());
    }

    @Test
    public void settlingWithoutAddressIsRefused() throws Exception {
        s.login("13907704002");
        View confirm = checkOutCart();
        ShopSession.click(confirm, R.id.tv_settlement);
        // Refused on the client before any request is sent, so no order is written.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertTrue(s.mine("orders").isEmpty());
    }

    @Test
    public void buyNowChosenCountForPickUpAtTheShownTotal() throws Exception {
        // Grants the user the coupon whose 5.00 the test asserts below.
        s.login("13907704003").data.requestAddNewCoupon().blockingFirst();
        View v = s.open(GoodsDetailsFragment.newInstance("101", "1")).getView();
        ShopSession.click(v, R.id.tv_purchase);
        View spec = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Two taps on plus raise the count from 1 to 3, the total_num asserted on the order.
        spec.findViewById(R.id.iv_plus).performClick();
        spec.findViewById(R.id.iv_plus).performClick();
        ShopSession.click(spec, R.id.tv_confirm);
        View confirm = ((ConfirmOrderFragment) s.main.getTopFragment()).getView();
        // Switches to pick-up, which the order then carries as order_type 30 with a pick code.
        ShopSession.click(confirm, R.id.tv_express_state);
        // Read after the switch and compared to pay_price, so the screen and the server must
        // agree. coupon_price is 5.00 here even though no coupon was picked.
        String total = ((TextView) confirm.findViewById(R.id.tv_sum_price)).getText().toString();

        pay(confirm);
        JsonObject order = s.mine("orders").get(0);
        assertEquals(total, order.get("pay_price").getAsString());
        assertEquals("5.00", order.get("coupon_price").getAsString());
        assertEquals("30", order.get("order_type").getAsString());
        assertEquals("3", order.getAsJsonArray("goods").get(0).getAsJsonObject().get("total_num").getAsString());
        assertFalse(order.get("pick_code").getAsString().isEmpty());
        assertEquals(1, order.get("status").getAsInt());
    }

    @Test
    public void chosenCouponIsTakenOffThePickUpOrder() throws Exception {
        s.login("13907704004").data.requestAddNewCoupon().blockingFirst();
        View confirm = checkOutCart();
        ShopSession.click(confirm, R.id.tv_express_state);
        ShopSession.click(confirm, R.id.tv_red_value);
        // Confirming on the chooser returns to the confirm screen, which then shows -¥5.00 and
        // 17.50.
        ShopSession.click(((ChooserRedFragment) s.main.getTopFragment()).getView(), R.id.tv_confirm_use);
        assertTrue(AppHost.texts(confirm).toString(), AppHost.texts(confirm).containsAll(java.util.List.of("-¥5.00", "17.50")));

        pay(confirm);
        JsonObject order = s.mine("orders").get(0);
        assertEquals("5.00", order.get("coupon_price").getAsString());
        assertEquals("17.50", order.get("pay_price").getAsString());
    }

    @Test
    public void weChatPaidAnswerClosesTheConfirmScreen() throws Exception {
        s.login("13907704005").open(GoodsDetailsFragment.newInstance("102", "1"));
        ShopSession.click(((GoodsDetailsFragment) s.main.getTopFragment()).getView(), R.id.tv_purchase);
        assertTrue(s.main.getTopFragment() instanceof ConfirmOrderFragment);

        // Delivers an ERR_OK WeChat response, on which the confirm screen pops back to goods
        // details.
        s.weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertTrue(String.valueOf(s.main.getTopFragment()), s.main.getTopFragment() instanceof GoodsDetailsFragment);
    }
}
