/*
 * Calls the handlers WebFragment registers exactly as the page's bridge script would, through the
 * WebViewJavascriptBridgeNative interface reached by reflection. Answers are read from the last
 * JavaScript the view evaluated. setUp resets the backend at a fixed location, and openPage starts
 * MainActivity, opens the fragment and marks the page finished. call then sends one handler with
 * callback id cb_1 and returns responseData from the answer.
 */
package cn.dradetec.user.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.ServerSocket;

import backend.BackendServer;
import cn.dradetec.user.R;
import cn.dradetec.user.ui.driving.Screen;
import cn.dradetec.user.ui.free_activity.fragment.SpecialtyFragment;
import cn.dradetec.user.ui.goods.GoodsDetailsFragment;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.ui.web.fragment.WebFragment;
import cn.dradetec.user.util.TokenUtil;

/** The handlers WebFragment registers, called the way the page's bridge script calls them. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    /**
     * The backend returned by Screen.freshAt, used for logins.
     */
    private BackendServer server;
    /**
     * main, web and view are set by openPage, so call and lastMessageToPage need it to run first.
     */
    private MainActivity main;
    private WebFragment web;
    private BridgeWebView view;

    @Before
    public void setUp() {
        // Latitude comes first, then longitude; getLocation later reports lng 113.3274.
        server = Screen.freshAt("23.1325", "113.3274");
    }

    private void openPage() {
        main = Screen.main();
        web = Screen.open(main, WebFragment.newInstance("https://h5.shop.example/game/index.html", "", false));
        view = web.getView().findViewById(R.id.wv_with_bridge);
        ShadowWebView page = shadowOf(view);
        // Reporting the page finished lets the bridge get ready before any call.
        page.getWebViewClient().onPageFinished(view, page.getLastLoadedUrl());
    }

    /** The page calls handler with data; returns what the native side answered to the page. */
    private String call(String handler, String data) throws ReflectiveOperationException {
        Object nativeSide = shadowOf(view).getJavascriptInterface("WebViewJavascriptBridgeNative");
        // cb_1 asks for an answer, and it is read after the looper runs for 300 ms.
        nativeSide.getClass().getMethod("call", String.class, String.class, String.class).invoke(nativeSide, handler, data, "cb_1");
        Screen.run(300);
        return lastMessageToPage().get("responseData").getAsString();
    }

    private JsonObject lastMessageToPage() {
        String js = shadowOf(view).getLastEvaluatedJavascript();
        // The script wraps one JSON message in _fromNative(...): 12 is the length of
        // "_fromNative(", and the JSON ends at the last ");".
        return JsonParser.parseString(js.substring(js.indexOf("_fromNative(") + 12, js.lastIndexOf(");"))).getAsJsonObject();
    }

    @Test
    public void pageGetsTokenLocationAndVersion() throws Exception {
        // Login happens before openPage, so the token is in place when the page asks.
        Screen.login(server, "13900002051");
        openPage();
        assertEquals(TokenUtil.getToken(), call("getToken", ""));
        JsonObject location = JsonParser.parseString(call("getLocation", "")).getAsJsonObject();
        assertEquals("113.3274", location.get("lng").getAsString());
        assertEquals("2.8.6", JsonParser.parseString(call("getAppVer", "")).getAsJsonObject().get("version_name").getAsString());
    }

    @Test
    public void requestThatCannotConnectAnswersThePageWithAnError() throws Exception {
        openPage();
        int closedPort;
        // ServerSocket(0) binds a free port and try-with-resources closes it, so nothing listens
        // there when the request goes out.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String answer = call("get", "{\"url\":\"http://127.0.0.1:" + closedPort + "/search/getRecommendKeyWord\"}");
        // A failed connection still answers the page, with code 500 in the JSON.
        assertEquals(500, JsonParser.parseString(answer).getAsJsonObject().get("code").getAsInt());
    }

    @Test
    public void freeObainOpensTheFreeActivity() throws Exception {
        Screen.login(server, "13900002052");
        openPage();
        Object nativeSide = shadowOf(view).getJavascriptInterface("WebViewJavascriptBridgeNative");
        // With an empty callback id no reply is read; instead the fragment stack is polled for up
        // to 3 s.
        nativeSide.getClass().getMethod("call", String.class, String.class, String.class).invoke(nativeSide, "freeObain", "", "");
        assertTrue(Screen.until(3000, () -> main.getTopFragment() instanceof SpecialtyFragment));
        assertTrue(Screen.find(((SpecialtyFragment) main.getTopFragment()).getView(), "抽纸 3包") != null);
    }

    /** Browse task: goods page with a countdown; reward only after keepTime, then completeTask reaches the page. */
    @Test
    public void browseTaskReportsCompletionToThePage() throws Exception {
        openPage();
        Object nativeSide = shadowOf(view).getJavascriptInterface("WebViewJavascriptBridgeNative");
        // type 2 with targetKey goods opens goods 101 with a countdown of keepTime 2 s, and T42 is
        // the code reported back.
        nativeSide.getClass().getMethod("call", String.class, String.class, String.class).invoke(nativeSide, "startTask",
                "{\"type\":2,\"targetKey\":\"goods\",\"targetId\":\"101\",\"keepTime\":2,\"code\":\"T42\"}", "");
        Screen.run(1500);
        assertTrue(main.getTopFragment() instanceof GoodsDetailsFragment);
        TextView state = main.findViewById(R.id.game_state_txt);
        main.findViewById(R.id.ly_game_status).performClick();
        // Before the countdown ends, tapping the status only toasts that the task is unfinished.
        assertEquals("任务还未完成", ShadowToast.getTextOfLatestToast());

        // Waits up to 4 s for the 2 s keepTime to run out and the label to start with 任务完成.
        assertTrue(Screen.until(4000, () -> state.getText().toString().startsWith("任务完成")));
        main.findViewById(R.id.ly_game_status).performClick();
        Screen.run(300);
        // Tapping the finished status pops back to the web fragment, which then receives
        // completeTask.
        assertEquals(web, main.getTopFragment());
        JsonObject message = lastMessageToPage();
        assertEquals("completeTask", message.get("handlerName").getAsString());
        // data is itself a JSON string, so it is parsed again to read taskCode.
        assertEquals("T42", JsonParser.parseString(message.get("data").getAsString()).getAsJsonObject().get("taskCode").getAsString());
    }
}
