/*
 * A JUnit rule shared by the goods tests. It points the app at the test backend when the rule is
 * built, starts MainActivity on the first open() call, and pushes every screen on MainFragment's
 * stack. Its click helpers then pump the main looper while real time passes, so network answers
 * reach the UI before assertions run. login() must come before open() when a screen needs the
 * session while loading. mine() filters server rows by the user_id that login left in SPUtils.
 */
package cn.dradetec.user.ui.goods;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import cn.dradetec.user.AppHost;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.app.App;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.ui.main.fragment.MainFragment;
import cn.dradetec.user.util.LoadingUtils;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.util.SPUtils;
import cn.dradetec.user.wxapi.WXPayEntryActivity;
import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Test rule for the shop tests: the server, a user logged in through it, the main screen, device
 * time. Singletons that outlive a test's activity (the shared loading popup) are dropped before
 * each test; the activity is destroyed after it.
 */
public final class ShopSession extends ExternalResource {

    /**
     * JUnit makes a new test instance, and so a new rule, for each test method, so this runs once
     * per test before before().
     */
    public final BackendServer server = TestBackend.pointAppAtIt();
    public final DataManager data = App.getInstance().getAppComponent().getDataManager();
    /**
     * Null until the first open(). Tests read the top fragment through it.
     */
    public MainActivity main;
    private ActivityController<MainActivity> controller;

    @Override
    protected void before() throws Exception {
        // If the field is ever renamed, getDeclaredField throws NoSuchFieldException and every
        // test using this rule fails in before().
        Field loading = LoadingUtils.class.getDeclaredField("instance");
        loading.setAccessible(true);
        loading.set(null, null);
    }

    @Override
    protected void after() {
        // controller stays null when a test never called open(). Otherwise the activity is taken
        // back down through pause, stop and destroy in that order.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Logs a new user in through the server and stores the session as the login screen does. */
    public ShopSession login(String mobile) {
        TestBackend.login(mobile);
        return this;
    }

    /** Puts goods into the logged-in user's cart through the app's DataManager. */
    public ShopSession addToCart(String goodsId, String specId, int num) {
        // blockingFirst waits on the test thread for the first result, so the cart row exists on
        // the server before this returns.
        data.requestAddOrSub("", goodsId, "1", String.valueOf(num), specId, "1").compose(RxUtil.handleResult()).blockingFirst();
        return this;
    }

    /** Places an unpaid pick-up order for one goods through the app's DataManager; answers the server's order. */
    public JsonObject placeOrder(String goodsId, String specId, int num) {
        // The mobile stored in SPUtils by login() is sent as the pick-up contact's phone.
        String mobile = SPUtils.getInstance().getString("mobile");
        data.fetchSinglePlaceOrder("", "", "", "", goodsId, specId, String.valueOf(num), "1", "", "", "1", "自取人", mobile, "", "", "1", "", "")
                .compose(RxUtil.handleResult()).blockingFirst();
        // Returns the user's first order row. With several orders for the same user, that is
        // whichever the server's table lists first.
        return mine("orders").get(0);
    }

    /** Starts the main screen and opens screen over it, as the tabs do. */
    public <T extends ISupportFragment> T open(T screen) throws InterruptedException {
        if (main == null) {
            // setup() takes the activity through create, start, resume and visible. The 300 ms
            // after it let its first posted work run.
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            main = controller.get();
            run(300);
        }
        // The screen is started from MainFragment, so it is stacked the way tab navigation stacks
        // it. The same instance is returned so the caller can read its view.
        main.findFragment(MainFragment.class).start(screen);
        run(1500);
        return screen;
    }

    /** Plays WeChat's answer (errCode) to a pay request as the WeChat app sends it: WXPayEntryActivity gets it. */
    public void weChatAnswers(int errCode) throws InterruptedException {
        Bundle answer = new Bundle();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = main.getPackageName();
        args.targetClassName = main.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = answer;
        MMessageActV2.send(main, args);
        // MMessageActV2.send only records an intent in Robolectric. That intent is taken back with
        // getNextStartedActivity and used to build WXPayEntryActivity, so the activity receives
        // the answer bundle.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        run(1200);
    }

    /** The rows of a server table that belong to the logged-in user. */
    public List<JsonObject> mine(String table) {
        List<JsonObject> out = new ArrayList<>();
        // The db's monitor is held while iterating, so this read cannot interleave with any code
        // that synchronizes on the same object.
        synchronized (server.db()) {
            // A table the server has never created yields an empty list and not an error.
            if (!server.db().has(table)) return out;
            for (JsonElement e : server.db().getAsJsonArray(table)) {
                JsonObject o = e.getAsJsonObject();
                // Rows without user_id are skipped. The id is re-read from SPUtils for each row,
                // so it always matches whoever is logged in now.
                if (o.has("user_id") && o.get("user_id").getAsString().equals(SPUtils.getInstance().getString("user_id"))) out.add(o);
            }
        }
        return out;
    }

    /** Lets ms of device time pass with real time, so network answers arrive. */
    public static void run(long ms) throws InterruptedException {
        // Time passes in 50 ms steps, so a value that is not a multiple of 50 rounds up: run(120)
        // sleeps three times, 150 ms in all. Zero or a negative value does nothing.
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            // idle() runs everything queued on the main looper so far, including callbacks posted
            // by network threads during the sleep.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Clicks the visible view under root that shows exactly this text. */
    public static void clickText(View root, String text) throws InterruptedException {
        View v = findText(root, text);
        // The error lists every text under root, so a typo or a missing label is easy to see.
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + AppHost.texts(root));
        v.performClick();
        run(1200);
    }

    /** The row of a list that shows this text. */
    public static View row(View list, String text) {
        ViewGroup g = (ViewGroup) list;
        // Only the direct children of list are checked, and for a RecyclerView those are only the
        // rows laid out now. A row matches when one of its texts equals the given text exactly.
        for (int i = 0; i < g.getChildCount(); i++) if (AppHost.texts(g.getChildAt(i)).contains(text)) return g.getChildAt(i);
        throw new AssertionError("no row with \"" + text + "\" in " + AppHost.texts(list));
    }

    private static View findText(View v, String text) {
        // Invisible and gone views are skipped together with their whole subtree, so hidden copies
        // of a label never match.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The shown text is trimmed before the exact comparison. The search is depth-first in
        // child order, so the first match wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * There is no visibility check here. findViewById returns null when the id is absent, and
     * performClick then throws NullPointerException.
     */
    public static void click(View root, int id) throws InterruptedException {
        root.findViewById(id).performClick();
        run(1200);
    }
}
