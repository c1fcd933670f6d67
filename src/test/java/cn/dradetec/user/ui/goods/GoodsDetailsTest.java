/*
 * Robolectric tests of the goods details page. A ShopSession rule opens fragments on s.main, logs
 * users in and reads rows by collection name through mine(). The tests check the page for plain
 * and flash-sale goods, adding to the cart through the spec dialog and the select popup, refusal
 * when logged out, and buy-now opening order confirmation. They also check that a popup on a
 * stacked page acts only for its own goods, and toggling a favourite.
 */
package cn.dradetec.user.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own ShopSession.
     */
    @Rule
    public final ShopSession s = new ShopSession();

    @Test
    public void detailsShowGoodsStoreAndReviews() throws Exception {
        // The two-argument form opens the plain page, so the sale section must be GONE. The
        // three-argument form, used below, opens the flash-sale view.
        View v = s.open(GoodsDetailsFragment.newInstance("101", "1")).getView();
        List<String> texts = AppHost.texts(v);
        // texts.toString() is the failure message, so a mismatch lists everything on screen. The
        // expected texts include the name of goods 102, as the buy-now test shows.
        assertTrue(texts.toString(), texts.containsAll(List.of("红富士苹果", "6.80", "鲜果小站", "全部评论（2）", "很甜很脆，会回购", "海南香蕉 500g")));
        assertEquals(View.GONE, v.findViewById(R.id.rl_seckill_content).getVisibility());
    }

    @Test
    public void flashSaleShowsLimitAndSoldShareAndHidesCart() throws Exception {
        View v = s.open(GoodsDetailsFragment.newInstance("102", "1", "501")).getView();
        List<String> texts = AppHost.texts(v);
        assertTrue(texts.toString(), texts.containsAll(List.of("限购2件", "2.99", "¥4.50", "20件已售", "已抢40%")));
        assertEquals(View.GONE, v.findViewById(R.id.tv_add_goods_car).getVisibility());
    }

    @Test
    public void addToCartThroughSpecDialog() throws Exception {
        View v = s.login("13907701001").open(GoodsDetailsFragment.newInstance("101", "1")).getView();
        ShopSession.click(v, R.id.tv_add_goods_car);
        Dialog spec = ShadowDialog.getLatestDialog();
        // One tap on plus takes the quantity to 2. The cart row must then hold spec 1001 with
        // goods_num 2, and the badge must read "2".
        spec.findViewById(R.id.iv_plus).performClick();
        ShopSession.click(spec.findViewById(android.R.id.content), R.id.tv_confirm);

        assertEquals(1, s.mine("cart").size());
        assertEquals("1001", s.mine("cart").get(0).get("goods_spec_id").getAsString());
        assertEquals(2, s.mine("cart").get(0).get("goods_num").getAsInt());
        assertEquals("2", ((TextView) v.findViewById(R.id.tv_shop_car)).getText().toString());
    }

    @Test
    public void addToCartLoggedOutIsRefused() throws Exception {
        View v = s.open(GoodsDetailsFragment.newInstance("102", "1")).getView();
        ShopSession.click(v, R.id.tv_add_goods_car);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The badge stays at "0" because nothing was added.
        assertEquals("0", ((TextView) v.findViewById(R.id.tv_shop_car)).getText().toString());
    }

    @Test
    public void buyNowOpensConfirmOrder() throws Exception {
        s.login("13907701002").open(GoodsDetailsFragment.newInstance("102", "1"));
        ShopSession.click(((GoodsDetailsFragment) s.main.getTopFragment()).getView(), R.id.tv_purchase);
        Object top = s.main.getTopFragment();
        assertTrue(String.valueOf(top), top instanceof ConfirmOrderFragment);
        List<String> texts = AppHost.texts(((ConfirmOrderFragment) top).getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("海南香蕉 500g", "鲜果小站")));
    }

    @Test
    public void selectPopupAddsToCartAndBuysNow() throws Exception {
        View v = s.login("13907701004").open(GoodsDetailsFragment.newInstance("102", "1")).getView();
        ShopSession.click(v, R.id.tv_selected_goods);
        View popup = AppHost.dialog().findViewById(android.R.id.content);
        // Two taps on add take the popup count to 3. The cart gets one row for goods 102 with
        // goods_num 3, and the badge reads "3".
        popup.findViewById(R.id.tv_goods_count_add).performClick();
        popup.findViewById(R.id.tv_goods_count_add).performClick();
        ShopSession.click(popup, R.id.tv_add_car);
        assertEquals("102", s.mine("cart").get(0).get("goods_id").getAsString());
        assertEquals(3, s.mine("cart").get(0).get("goods_num").getAsInt());
        assertEquals("3", ((TextView) v.findViewById(R.id.tv_shop_car)).getText().toString());

        ShopSession.click(v, R.id.tv_selected_goods);
        // The second popup needs no quantity change; tv_buy must go straight to order
        // confirmation.
        ShopSession.click(AppHost.dialog().findViewById(android.R.id.content), R.id.tv_buy);
        assertTrue(String.valueOf(s.main.getTopFragment()), s.main.getTopFragment() instanceof ConfirmOrderFragment);
    }

    /** A details page opened over another one: its popup adds its own goods, and the page below adds nothing. */
    @Test
    public void selectPopupOfTheTopPageAddsOnlyItsGoods() throws Exception {
        // Goods 105 is opened first, so its page stays below. Only one cart row, for 102, may
        // appear, which shows that the lower page ignored the top page's popup.
        s.login("13907701006").open(GoodsDetailsFragment.newInstance("105", "2"));
        View v = s.open(GoodsDetailsFragment.newInstance("102", "1")).getView();
        ShopSession.click(v, R.id.tv_selected_goods);
        ShopSession.click(AppHost.dialog().findViewById(android.R.id.content), R.id.tv_add_car);
        assertEquals(1, s.mine("cart").size());
        assertEquals("102", s.mine("cart").get(0).get("goods_id").getAsString());
    }

    @Test
    public void favouriteGoodsOnAndOff() throws Exception {
        View v = s.login("13907701003").open(GoodsDetailsFragment.newInstance("103", "1")).getView();
        // Each tap toggles the favourite. The first tap adds goods 103 to collection_goods and
        // selects the button; the second tap empties the collection and deselects it.
        ShopSession.click(v, R.id.tv_collection);
        assertEquals("103", s.mine("collection_goods").get(0).get("goods_id").getAsString());
        assertTrue(v.findViewById(R.id.tv_collection).isSelected());
        ShopSession.click(v, R.id.tv_collection);
        assertTrue(s.mine("collection_goods").isEmpty());
        assertFalse(v.findViewById(R.id.tv_collection).isSelected());
    }
}
