/*
 * Drives the shopping-cart screen through a ShopSession rule, which logs a user in, seeds the
 * cart, opens the fragment and then reads both the rendered texts and that user's stored cart rows
 * from the backend. Each test uses its own mobile number, so carts never overlap between tests.
 * Taps go through ShopSession.click, either on a row found by its goods name or on a screen-level
 * view. Each assertion checks that the stored cart and the checkout label changed together.
 */
package cn.dradetec.user.ui.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.ui.goods.ConfirmOrderFragment;
import cn.dradetec.user.ui.goods.ShopSession;
import cn.dradetec.user.ui.main.fragment.MainFragment;
import cn.dradetec.user.ui.shoppingcart.fragment.ShoppingCartFragment;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {

    /**
     * As an instance field the session is created anew for every test, and each test calls login
     * before seeding, opening or reading the cart.
     */
    @Rule
    public final ShopSession s = new ShopSession();

    @Test
    public void cartListsStoresAndPlusRaisesCount() throws Exception {
        // Two goods from two shops, one piece each, so the checkout label starts at 去结算(2) and
        // both shop names appear.
        s.login("13907703001").addToCart("102", "1003", 1).addToCart("105", "1010", 1);
        View v = s.open(ShoppingCartFragment.newInstance(true)).getView();
        List<String> texts = AppHost.texts(v);
        assertTrue(texts.toString(), texts.containsAll(List.of("鲜果小站", "海南香蕉 500g", "¥4.50", "醇香酒行", "去结算(2)")));

        // Plus on the banana row raises its goods_num from 1 to 2 and the checkout count from 2 to
        // 3, so the label counts pieces, not rows.
        ShopSession.click(ShopSession.row(v.findViewById(R.id.rv_shopping_cart), "海南香蕉 500g"), R.id.tv_add);
        // The banana was added first, and the test expects it to be the first stored cart row.
        assertEquals(2, s.mine("cart").get(0).get("goods_num").getAsInt());
        assertTrue(AppHost.texts(v).contains("去结算(3)"));
    }

    @Test
    public void unselectSelectAllAndDeleteInEditMode() throws Exception {
        s.login("13907703002").addToCart("102", "1003", 1).addToCart("105", "1010", 1);
        View v = s.open(ShoppingCartFragment.newInstance(true)).getView();
        // Unticking the banana clears its stored selected flag, so only the other piece is
        // counted: 去结算(1).
        ShopSession.click(ShopSession.row(v.findViewById(R.id.rv_shopping_cart), "海南香蕉 500g"), R.id.goods_cb);
        assertFalse(s.mine("cart").get(0).get("selected").getAsBoolean());
        assertTrue(AppHost.texts(v).contains("去结算(1)"));

        // Select-all ticks every row again, including the banana.
        ShopSession.click(v, R.id.all_cb);
        assertTrue(s.mine("cart").get(0).get("selected").getAsBoolean());

        // In edit mode the checkout button deletes instead, and it opens a confirm dialog whose
        // tv_sure_del removes every selected row, leaving the empty-cart text.
        ShopSession.click(v, R.id.edit_tv);
        ShopSession.click(v, R.id.all_selected_goods_count);
        ShopSession.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_sure_del);
        assertTrue(s.mine("cart").isEmpty());
        assertTrue(AppHost.texts(v).contains("购物车还是空的"));
    }

    @Test
    public void minusOnLastPieceEmptiesCart() throws Exception {
        s.login("13907703005").addToCart("102", "1003", 1);
        View v = s.open(ShoppingCartFragment.newInstance(true)).getView();
        // Minus on a row holding one piece removes the row from the stored cart rather than
        // keeping it at zero, and the label falls to 去结算(0).
        ShopSession.click(ShopSession.row(v.findViewById(R.id.rv_shopping_cart), "海南香蕉 500g"), R.id.tv_reduce);
        assertTrue(s.mine("cart").isEmpty());
        assertFalse(AppHost.texts(v).toString(), AppHost.texts(v).contains("海南香蕉 500g"));
        assertTrue(AppHost.texts(v).contains("去结算(0)"));
    }

    @Test
    public void emptyCartGoShoppingReturnsToMainScreen() throws Exception {
        View v = s.login("13907703003").open(ShoppingCartFragment.newInstance(true)).getView();
        // A user with no cart rows sees the empty screen, and its 去逛逛 link goes back to
        // MainFragment.
        ShopSession.clickText(v, "去逛逛");
        assertTrue(String.valueOf(s.main.getTopFragment()), s.main.getTopFragment() instanceof MainFragment);
    }

    @Test
    public void checkOutOpensConfirmOrderForTheCart() throws Exception {
        // Five bananas at ¥4.50 make the ¥22.50 that the confirm screen is expected to show.
        s.login("13907703004").addToCart("102", "1003", 5);
        View v = s.open(ShoppingCartFragment.newInstance(true)).getView();
        // Checkout with the one row puts ConfirmOrderFragment on top of the stack.
        ShopSession.click(v, R.id.all_selected_goods_count);
        ConfirmOrderFragment confirm = (ConfirmOrderFragment) s.main.getTopFragment();
        assertTrue(AppHost.texts(confirm.getView()).toString(), AppHost.texts(confirm.getView()).containsAll(List.of("海南香蕉 500g", "¥22.50")));
    }
}
