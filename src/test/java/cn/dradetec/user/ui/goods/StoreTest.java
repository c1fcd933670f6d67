/*
 * Robolectric tests that open StoreFragment for shop ids and drive the store page: shop header,
 * goods tab and category filter, the info sheet and licence page, the home and comment WebViews,
 * adding to the cart and the favourite toggle. Each test opens screens through the session rule,
 * then reads visible texts with AppHost.texts or state recorded by the session through s.mine.
 * Several steps call ShopSession.run before reading, because the checked content is read only
 * after that call.
 */
package cn.dradetec.user.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.ui.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * JUnit builds a new test instance for each method, so every test gets its own ShopSession
     * rule and starts from a fresh session.
     */
    @Rule
    public final ShopSession s = new ShopSession();

    @Test
    public void storeShowsShopAndGoodsByCategory() throws Exception {
        // open returns the started fragment; its root view stays valid for the whole test, so
        // later clicks and reads all go through v.
        View v = s.open(StoreFragment.newInstance("1")).getView();
        assertTrue(AppHost.texts(v).toString(), AppHost.texts(v).contains("鲜果小站"));
        // The goods list is only checked after this tab switch, and R.id.view_main is looked up
        // once and re-read after the category click.
        ShopSession.clickText(v, "商品");
        View goods = v.findViewById(R.id.view_main);
        assertTrue(AppHost.texts(goods).toString(), AppHost.texts(goods).containsAll(List.of("红富士苹果", "海南香蕉 500g")));

        // Picking 进口水果 must both add 赣南脐橙 and drop 红富士苹果, which shows the list is replaced rather
        // than appended to.
        ShopSession.row(v.findViewById(R.id.rv_category), "进口水果").performClick();
        ShopSession.run(1500);
        List<String> texts = AppHost.texts(goods);
        assertTrue(texts.toString(), texts.contains("赣南脐橙"));
        assertFalse(texts.toString(), texts.contains("红富士苹果"));

        ShopSession.click(v, R.id.ll_store_info);
        // The info sheet is reached as the newest dialog's content view, so it must be the last
        // dialog shown before this line.
        View sheet = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertTrue(AppHost.texts(sheet).toString(), AppHost.texts(sheet).contains("营业时间:08:00-22:00"));
        ShopSession.click(sheet, R.id.tv_see_license);
        // Tapping the licence link inside the sheet must push StoreLicenseFragment on top of the
        // main activity.
        assertTrue(String.valueOf(s.main.getTopFragment()), s.main.getTopFragment() instanceof StoreLicenseFragment);
    }

    @Test
    public void goodsPictureLoadsFromTheServer() throws Exception {
        View v = s.open(StoreFragment.newInstance("1")).getView();
        ShopSession.clickText(v, "商品");
        // The ImageView is taken before run so the same view instance is checked after the picture
        // request has been processed.
        ImageView pic = ShopSession.row(v.findViewById(R.id.view_main), "红富士苹果").findViewById(R.id.img_goods_icon);
        ShopSession.run(1500);
        assertTrue(String.valueOf(pic.getDrawable()), pic.getDrawable() instanceof BitmapDrawable);
    }

    /** The 首页 tab opens first, on the store's page as the server serves it. */
    @Test
    public void homeTabShowsTheStorePage() throws Exception {
        View v = s.open(StoreFragment.newInstance("1")).getView();
        WebView home = v.findViewById(R.id.wv_index);
        assertEquals(View.VISIBLE, home.getVisibility());
        // Robolectric does not render WebView pages, so the last loaded URL is opened with
        // java.net.URL and its served body is searched for a goods name and the shop notice.
        String page = new String(new URL(shadowOf(home).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("红富士苹果") && page.contains("每日鲜果，满50减5"));
    }

    /** A second store opened over the first and closed again: the first store's tabs still show its own pages. */
    @Test
    public void storeKeepsItsDetailAfterAnotherStoreCloses() throws Exception {
        View v = s.open(StoreFragment.newInstance("1")).getView();
        // Store 2 is opened on top and closed with its own back button; v still belongs to store
        // 1.
        ShopSession.click(s.open(StoreFragment.newInstance("2")).getView(), R.id.img_back);
        ShopSession.clickText(v, "评论");
        String page = shadowOf((WebView) v.findViewById(R.id.wv_comment)).getLastLoadedUrl();
        // The comment page must carry shop_id=1, not the id of the store that was closed.
        assertTrue(page, page.endsWith("shop_id=1"));
    }

    @Test
    public void addFromStoreListRaisesCartBadge() throws Exception {
        // login returns the session so the store can be opened as that user in one chain.
        View v = s.login("13907702001").open(StoreFragment.newInstance("1")).getView();
        ShopSession.clickText(v, "商品");
        ShopSession.click(ShopSession.row(v.findViewById(R.id.view_main), "海南香蕉 500g"), R.id.ll_add);
        // The first cart entry must be goods 102, the one whose add button was tapped, and the
        // badge on the store page must read 1.
        assertEquals("102", s.mine("cart").get(0).get("goods_id").getAsString());
        assertEquals("1", ((TextView) v.findViewById(R.id.tv_shop_car)).getText().toString());
    }

    @Test
    public void favouriteStoreNeedsLogin() throws Exception {
        View v = s.open(StoreFragment.newInstance("1")).getView();
        // While logged out the favourite icon starts LoginActivity instead of changing anything.
        ShopSession.click(v, R.id.iv_collect);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The same store view is reused after login; nothing is reopened before the second tap.
        s.login("13907702002");
        ShopSession.click(v, R.id.iv_collect);
        assertEquals("1", s.mine("collection_shop").get(0).get("shop_id").getAsString());
        assertEquals("收藏店铺成功", ShadowToast.getTextOfLatestToast());

        // A second tap toggles the favourite off, emptying collection_shop and showing the cancel
        // toast.
        ShopSession.click(v, R.id.iv_collect);
        assertTrue(s.mine("collection_shop").isEmpty());
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }
}
