/*
 * Shared helpers for Robolectric UI tests that run the app against the in-process backend. A test
 * usually calls fresh or freshAt in setUp, then login, then main() for a MainActivity with its
 * services started, then open to push a screen. run, skip and until advance the main looper. find,
 * texts, dialogWith and clickCell read and tap the view tree. host is static and always holds the
 * controller of the latest main() call.
 */
package cn.dradetec.user.ui.driving;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.dradetec.user.AppHost;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.app.App;
import cn.dradetec.user.model.bean.UserInfoBean;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.util.LoadingUtils;
import me.yokeyword.fragmentation.ISupportFragment;

/** Test helper of the driving, free-activity, service and widget tests: login, a host activity, device time. */
public final class Screen {

    private Screen() {
    }

    /**
     * Resets the static state an earlier test leaves behind in this JVM, as a device restart
     * would: the EventBus with its subscribers, the loading popup with its activity, and
     * ButterKnife's click debouncer (left off when its re-enabling post died with that test's looper).
     */
    public static void fresh() {
        // Nulling EventBus's default instance makes the next getDefault() build a new bus, so
        // subscribers from earlier tests are dropped.
        try {
            set(EventBus.class, "defaultInstance", null);
            set(LoadingUtils.class, "instance", null);
            set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** fresh(), with the device at lat, lng (the location stand-in's setting) and the server running. */
    public static BackendServer freshAt(String lat, String lng) {
        // Latitude comes before longitude in this signature.
        fresh();
        System.setProperty("amap.lat", lat);
        System.setProperty("amap.lng", lng);
        return TestBackend.pointAppAtIt();
    }

    /**
     * Only works for static fields, because null is passed as the target; an instance field would
     * throw here.
     */
    private static void set(Class<?> type, String field, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        // The reset fields are not public, so access checks must be turned off before writing
        // them.
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Logs mobile in through the server and stores the token as the login screen does. */
    public static UserInfoBean.UserinfoBean login(BackendServer server, String mobile) {
        return TestBackend.login(mobile);
    }

    /**
     * A driving order of the logged-in user from (lng, lat) to Tianhe, placed ageSeconds ago (so
     * the dispatch stand-in has acted on it): the order as the server holds it.
     */
    public static JsonObject valetOrder(BackendServer server, String lng, String lat, long ageSeconds) {
        // Creates the order through the app's own data manager, so it takes the same request path
        // as the app. The destination is always the fixed Tianhe point.
        String id = App.getInstance().getAppComponent().getDataManager()
                .createOrder(lng, lat, "113.3274", "23.1325", "起点", "天河城", "").compose(RxUtil.handleResult()).blockingFirst().getId();
        for (JsonElement e : server.db().getAsJsonArray("valet_orders")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                // create_time is in epoch seconds, so ageSeconds 60 makes the order look as if it
                // had been placed one minute earlier.
                e.getAsJsonObject().addProperty("create_time", System.currentTimeMillis() / 1000 - ageSeconds);
                return e.getAsJsonObject();
            }
        }
        // Reached only if the id the server returned has no matching row.
        throw new IllegalStateException("order " + id + " not on the server");
    }

    /** The controller of the last main() activity, for the system's part (pause, resume). */
    public static ActivityController<MainActivity> host;

    /** The app's main activity, set up, with the server running. */
    public static MainActivity main() {
        TestBackend.pointAppAtIt();
        Application app = RuntimeEnvironment.getApplication();
        // Grants location, storage and phone-state permissions up front so the app's runtime
        // permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // setup() takes the activity through create, start, post-create, resume and visible.
        host = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = host.get();
        // Robolectric only records startService calls, so the services MainActivity asked for are
        // started here.
        startServices();
        run(300);
        return a;
    }

    /** Creates and starts the services the app asked for, as the system would. */
    public static void startServices() {
        Intent next;
        // Loops until no started-service intent is left, so services started by these services are
        // handled in the same loop.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = Class.forName(next.getComponent().getClassName()).asSubclass(Service.class);
                // Every service gets flags 0 and start id 1.
                Robolectric.buildService(type, next).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the screen over the top one, as the app's start(...) does. */
    public static <T extends ISupportFragment> T open(MainActivity a, T screen) {
        // run(500) gives the transaction and the screen's first work device time before the screen
        // is returned.
        a.start(screen);
        run(500);
        return screen;
    }

    /** Lets ms of device time pass with real time (network answers arrive on the main looper). */
    public static void run(long ms) {
        AppHost.pass(ms);
    }

    /** Lets ms of device time pass at once (timers fire; nothing waits for the network). */
    public static void skip(long ms) {
        // idleFor advances the paused main looper's clock and runs every task due within ms,
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs until done holds, at most ms. */
    public static boolean until(long ms, BooleanSupplier done) {
        // Checks every 100 ms of device time. With ms at 3000 that is up to 30 checks plus a final
        // one, so a condition that turns true at the last step still counts.
        for (long t = 0; t < ms; t += 100) {
            if (done.getAsBoolean()) return true;
            run(100);
        }
        return done.getAsBoolean();
    }

    /** The showing dialog (or popup) that holds a view with this id, the latest first; null if none. */
    public static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog backwards so the topmost match wins; isShowing skips
        // dialogs in the list that have since closed.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /** The visible TextView under root showing exactly text, or null. */
    public static View find(View root, String text) {
        // Any non-visible view ends the search for its whole subtree, including INVISIBLE ones.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Compares the trimmed text exactly: surrounding spaces still match, but a partial match
        // does not.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first in child order; the first match found is returned.
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the view, or the nearest ancestor that takes the tap (a list cell around a label). */
    public static void clickCell(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // If no ancestor has a listener, the loop stops at the root and the tap does nothing.
        v.performClick();
        run(300);
    }

    public static List<String> texts(Fragment f) {
        return AppHost.texts(f.getView());
    }

    public static List<String> texts(View v) {
        return AppHost.texts(v);
    }
}
