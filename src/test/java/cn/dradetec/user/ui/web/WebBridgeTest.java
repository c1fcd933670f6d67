/*
 * Robolectric tests for pages shown in BridgeWebView, driving the JS bridge from the test side.
 * setUp points the app at the BackendServer, stores a location, builds MainActivity and runs the
 * session once. pageCalls mimics a page call: it finishes the page load, then invokes the native
 * bridge object's call method with a handler name, JSON data and a callback id. Tests then read
 * the visible views, toasts, the top fragment or the last evaluated JavaScript, where handler
 * answers are sent back to the page.
 */
package cn.dradetec.user.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.dradetec.user.R;
import cn.dradetec.user.AppHost;
import cn.dradetec.user.ui.goods.ConfirmOrderFragment;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.ui.home.HomeSession;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.ui.main.fragment.MainFragment;
import cn.dradetec.user.ui.web.fragment.WebFragment;
import cn.dradetec.user.util.SPUtils;
import me.yokeyword.fragmentation.SupportFragment;

/** Web pages with the JS bridge: the page's calls reach the app's handlers and their answers come back. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    /**
     * Kept so tests can build page URLs from baseUrl and log users in against the same server the
     * app uses.
     */
    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.pointAppAtIt();
        SPUtils.getInstance().put("longitude", "113.3245");
        SPUtils.getInstance().put("latitude", "23.1066");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the freshly set up activity settle before each test clicks anything.
        HomeSession.run(1500);
    }

    /** What the page's bridge script does for WebViewJavascriptBridge.callHandler(name, data, cb), once loaded. */
    private static void pageCalls(WebView web, String handler, String data) throws Exception {
        // onPageFinished is called first, so the bridge is in its page-loaded state before the
        // handler is invoked.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // The native object is looked up by its registered interface name and called through
        // reflection, so the test does not need its concrete type.
        Object nativeSide = shadowOf(web).getJavascriptInterface("WebViewJavascriptBridgeNative");
        nativeSide.getClass().getMethod("call", String.class, String.class, String.class)
                .invoke(nativeSide, handler, data, "cb_1");
        HomeSession.run(1500);
    }

    /**
     * Returns the root view of whatever fragment is on top at the moment of the call, so it is
     * read again after each navigation.
     */
    private View top() {
        return ((SupportFragment) main.getTopFragment()).getView();
    }

    @Test
    public void gamePageLoadsTypedUrlAndEchoesTheTask() throws Exception {
        main.findViewById(R.id.tv_game).performClick();
        HomeSession.run(1000);
        View game = top();
        BridgeWebView web = game.findViewById(R.id.wv_with_bridge);
        ((EditText) game.findViewById(R.id.et_url)).setText(server.baseUrl() + "game.html");
        // Clicking the load button must load exactly the typed address, with no change to the URL.
        game.findViewById(R.id.tv_load_url).performClick();
        assertEquals(server.baseUrl() + "game.html", shadowOf(web).getLastLoadedUrl());

        pageCalls(web, "startTask", "{\"code\":\"T9\"}");
        // The startTask handler shows a fixed prefix, a newline, then the raw JSON it was given,
        // here {"code":"T9"}.
        assertEquals("startTask...任务信息：\n{\"code\":\"T9\"}", ((TextView) game.findViewById(R.id.tv_content)).getText().toString());
    }

    /** The token goes to a page on the app's own host only, not to another address typed in the URL field. */
    @Test
    public void gamePageGivesTheTokenOnlyToTheAppsOwnHost() throws Exception {
        // The user logs in first so getToken has a real token to give out or withhold.
        String token = HomeSession.login(server, "13900000503").getToken();
        main.findViewById(R.id.tv_game).performClick();
        HomeSession.run(1000);
        View game = top();
        BridgeWebView web = game.findViewById(R.id.wv_with_bridge);
        for (String host : new String[]{"localhost", "127.0.0.1"}) {
            ((EditText) game.findViewById(R.id.et_url)).setText(server.baseUrl().replace("127.0.0.1", host) + "game.html");
            game.findViewById(R.id.tv_load_url).performClick();
            pageCalls(web, "getToken", "");
            assertEquals(host, host.equals("127.0.0.1"), shadowOf(web).getLastEvaluatedJavascript().contains(token));
        }
    }

    @Test
    public void webPageHandlersSetTitleToastAndAnswerWithTokenAndServerData() throws Exception {
        String token = HomeSession.login(server, "13900000501").getToken();
        // The web page is started from MainFragment with an empty title and false for the last
        // flag.
        main.findFragment(MainFragment.class).start(WebFragment.newInstance(server.baseUrl() + "page.html", "", false));
        HomeSession.run(1000);
        BridgeWebView web = top().findViewById(R.id.wv_with_bridge);
        assertEquals(server.baseUrl() + "page.html", shadowOf(web).getLastLoadedUrl());

        // Each handler call is followed by its own check, so setTitle, toastShort, getToken and
        // get are tested one after another on the same page.
        pageCalls(web, "setTitle", "{\"title\":\"Activity\"}");
        assertEquals("Activity", ((TextView) top().findViewById(R.id.tv_web_title)).getText().toString());
        pageCalls(web, "toastShort", "{\"msg\":\"hello\"}");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        pageCalls(web, "getToken", "");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains(token));
        // The get handler fetches the given backend URL and returns its body to the page; a
        // keyword field in the answer shows the response arrived.
        pageCalls(web, "get", "{\"url\":\"" + server.baseUrl() + "search/getRecommendKeyWord\"}");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("keyword"));
    }
    @Test
    public void pageBuyOpensConfirmOrderForThatGoods() throws Exception {
        HomeSession.login(server, "13900000502");
        main.findFragment(MainFragment.class).start(WebFragment.newInstance(server.baseUrl() + "shop.html", "", false));
        HomeSession.run(1000);
        BridgeWebView web = top().findViewById(R.id.wv_with_bridge);

        // The buy data names goods 103 with an empty spec and quantity 2.
        pageCalls(web, "buy", "{\"goods_id\":\"103\",\"goods_spec_id\":\"\",\"goods_num\":\"2\"}");

        // The bridge must push ConfirmOrderFragment on top, showing 赣南脐橙, the goods named in the
        // buy call.
        assertTrue(main.getTopFragment() instanceof ConfirmOrderFragment);
        assertTrue(AppHost.texts(top()).toString(), AppHost.texts(top()).contains("赣南脐橙"));
    }
}
