/*
 * Checks the two activity-based web screens against the test backend at a fixed location.
 * WebActivity takes title, url and with_location from its intent, appends lng and lat to the URL,
 * and its WebViewClient keeps tel: links from loading. WebResponseViewActivity is reached through
 * jump and also adds the location. It exposes an android JS object, and the tests call its
 * submitShopcar and closeWebView by reflection as the page would.
 */
package cn.dradetec.user.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.ui.home.HomeSession;
import cn.dradetec.user.app.App;
import cn.dradetec.user.ui.goods.ConfirmOrderFragment;
import cn.dradetec.user.ui.web.activity.WebActivity;
import cn.dradetec.user.ui.web.activity.WebResponseViewActivity;

/** The plain web page (WebActivity) and the shop page with its "android" JS object (WebResponseViewActivity). */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void setUp() {
        TestBackend.pointAppAtIt();
        // The location on App is what both screens append to their URLs.
        App.getInstance().setLng("113.3245");
        App.getInstance().setLat("23.1066");
    }

    /**
     * Both screens hold their WebView as the first child of the container with the given id.
     */
    private static WebView web(Activity page, int id) {
        return (WebView) ((ViewGroup) page.findViewById(id)).getChildAt(0);
    }

    @Test
    public void webActivityShowsTitleLoadsUrlWithLocationAndKeepsTelLinksOut() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "法律条款").putExtra("url", "http://127.0.0.1/p?a=1").putExtra("with_location", true);
        Activity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = web(page, R.id.x5webview);
        assertEquals("法律条款", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The URL already has a query, so the location is joined with &: ?a=1 becomes
        // ?a=1&lng=113.3245&lat=23.1066.
        assertEquals("http://127.0.0.1/p?a=1&lng=113.3245&lat=23.1066", shadowOf(web).getLastLoadedUrl());

        // A tel: link is intercepted and the last loaded URL stays unchanged, while an http link
        // loads normally.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:02088880001");
        assertEquals("http://127.0.0.1/p?a=1&lng=113.3245&lat=23.1066", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/next");
        assertEquals("http://127.0.0.1/next", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void shopPageLoadsWithLocationAndItsJsObjectClosesOrRejectsBadSettlement() throws Exception {
        // A bare activity is the caller, so the intent that jump starts can be read back and used
        // to build the page.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebResponseViewActivity.jump(from, "http://127.0.0.1/shop?id=2");
        Intent started = shadowOf(from).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(WebResponseViewActivity.class, started).setup().get();
        WebView web = web(page, R.id.x5);
        assertEquals("http://127.0.0.1/shop?id=2&lng=113.3245&lat=23.1066", shadowOf(web).getLastLoadedUrl());

        Object android = shadowOf(web).getJavascriptInterface("android");
        // An empty list is refused with a toast, and the page finishes.
        android.getClass().getMethod("submitShopcar", String.class).invoke(android, "[]");
        HomeSession.run(500);
        assertEquals("结算数据有误!", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());

        // A second page from the same intent shows that closeWebView finishes it.
        Activity other = Robolectric.buildActivity(WebResponseViewActivity.class, started).setup().get();
        Object js = shadowOf(web(other, R.id.x5)).getJavascriptInterface("android");
        assertFalse(other.isFinishing());
        js.getClass().getMethod("closeWebView").invoke(js);
        assertTrue(other.isFinishing());

        // An empty URL is refused with a toast instead of starting the page.
        WebResponseViewActivity.jump(from, "");
        assertEquals("店铺链接获取失败!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopPageSettlementOpensConfirmOrder() throws Exception {
        TestBackend.login("13907709001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebResponseViewActivity.class).putExtra("url", "http://127.0.0.1/shop?id=1");
        WebResponseViewActivity page = Robolectric.buildActivity(WebResponseViewActivity.class, intent).setup().get();
        Object android = shadowOf(web(page, R.id.x5)).getJavascriptInterface("android");
        // Two pieces of goods 102, spec 1003, at ¥4.50 give the expected ¥9.00, so inventory
        // carries the count.
        android.getClass().getMethod("submitShopcar", String.class)
                .invoke(android, "[{\"goods_id\":\"102\",\"goods_spec_id\":\"1003\",\"inventory\":\"2\",\"shop_id\":\"1\"}]");
        HomeSession.run(1500);
        // Settlement opens ConfirmOrderFragment in this activity's own fragment stack.
        Object top = page.getTopFragment();
        assertTrue(String.valueOf(top), top instanceof ConfirmOrderFragment);
        List<String> texts = AppHost.texts(((ConfirmOrderFragment) top).getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("海南香蕉 500g", "鲜果小站", "¥9.00")));
    }
}
