/*
 * Gives the mine and wallet tests one logged-in session against the test server, plus static
 * helpers that drive the UI and let device time pass. Field initialisers point the app at the
 * server and fetch the app's DataManager, then the constructor clears the shared loading popup.
 * After that, login and addRow prepare server data, mineTab opens the main screen and fills main,
 * and top reads from main. tap, click, follow and result each end with run(...), so network
 * answers arrive before the next assertion.
 */
package cn.dradetec.user.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.app.App;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.util.LoadingUtils;
import me.yokeyword.fragmentation.ISupportFragment;

/** Test helper of the mine and wallet tests: a user logged in through the server, the main screen, device time. */
public final class MineSession {

    public final BackendServer server = TestBackend.pointAppAtIt();
    public final DataManager data = App.getInstance().getAppComponent().getDataManager();
    /**
     * Set only by mineTab(), so top() throws a NullPointerException if it is called first.
     */
    public MainActivity main;

    public MineSession() {
        // Each test is a new process, but Robolectric keeps static fields from the tests before:
        // the shared loading popup would still belong to an earlier test's activity.
        try {
            // Sets the static field "instance" to null by reflection; a missing or renamed field
            // fails the constructor with IllegalStateException.
            Field shared = LoadingUtils.class.getDeclaredField("instance");
            shared.setAccessible(true);
            shared.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs mobile in through the server and stores the session as the login screen does. */
    public MineSession login(String mobile) {
        TestBackend.login(mobile);
        return this;
    }

    /** The server's record of the user with this mobile (test set-up writes balances, rows). */
    public JsonObject user(String mobile) {
        // Scans the live users array and returns the first record whose mobile matches, so edits
        // to the result change the server's data itself.
        for (JsonElement u : server.db().getAsJsonArray("users")) {
            if (mobile.equals(u.getAsJsonObject().get("mobile").getAsString())) return u.getAsJsonObject();
        }
        throw new AssertionError("no user " + mobile);
    }

    /** Adds a row for this user to one of the server's tables; time fields are "yyyy-MM-dd HH:mm:ss", daysAgo before now. */
    public void addRow(String table, String mobile, String timeField, int daysAgo, String... keyValues) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user(mobile).get("user_id").getAsString());
        // keyValues are alternating key and value; an odd count makes keyValues[i + 1] read past
        // the end and throws.
        for (int i = 0; i < keyValues.length; i += 2) row.addProperty(keyValues[i], keyValues[i + 1]);
        // The time field is written last, so it replaces a same-named key from keyValues. The long
        // literal keeps the product from overflowing: daysAgo = 25 gives 2,160,000,000 ms, which
        // is more than an int holds. daysAgo = 1 means the same clock time yesterday, in the
        // default time zone.
        row.addProperty(timeField, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() - daysAgo * 86400000L)));
        // Appends under the db object's lock, so code that also synchronises on it never sees the
        // array halfway through a change.
        synchronized (server.db()) {
            server.db().getAsJsonArray(table).add(row);
        }
    }

    /** Starts the main screen and taps the Mine tab. */
    public View mineTab() {
        // setup() takes the activity through create, start and resume; the short wait lets
        // start-up work finish before the tab is tapped.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(300);
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run(1500);
        // Returns the window's root view, so later searches cover the whole screen and not just
        // gl_services.
        return main.findViewById(R.id.gl_services).getRootView();
    }

    /** Creates the activity the app started last, as the system would, checking its class. */
    public static <T extends Activity> ActivityController<T> follow(Class<T> type) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call checks
        // the next start in order.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A missing start shows as "got null" in the message; a start of another class shows that
        // intent.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        ActivityController<T> c = Robolectric.buildActivity(type, next).setup();
        run(1500);
        return c;
    }

    /** Hands the finished activity's result to the activity that started it for a result. */
    public static void result(Activity from, Activity to) {
        // Robolectric matches from's intent to the request that to started, so to must have
        // launched from for a result with that intent.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        run(800);
    }

    public ISupportFragment top() {
        return main.getTopFragment();
    }

    /** Lets ms of device time pass with real time, so network answers arrive. */
    public static void run(long ms) {
        AppHost.pass(ms);
    }

    /** Runs until done holds, at most ms. */
    public static boolean until(long ms, BooleanSupplier done) {
        // Checks before each 100 ms step, so a condition that already holds returns without time
        // passing. With ms = 250, checks run at 0, 100 and 200 ms, and after a 300 ms step a final
        // check runs, so the time rounds up to a multiple of 100.
        for (long t = 0; t < ms; t += 100) {
            if (done.getAsBoolean()) return true;
            run(100);
        }
        return done.getAsBoolean();
    }

    /** The visible TextView under root showing exactly text, or null. */
    public static View find(View root, String text) {
        // GONE and INVISIBLE subtrees are both skipped; only this view's own flag is read, not its
        // ancestors' flags.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Compares trimmed text exactly; the search is depth-first, so the first match in child
        // order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the view showing text, or the nearest ancestor that takes the tap. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        // The failure lists every text under root, to show what the screen held.
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        run(1200);
    }

    public static void click(View root, int id) {
        // A missing id gives a NullPointerException, not an assertion message.
        root.findViewById(id).performClick();
        run(1200);
    }

    public static List<String> texts(View v) {
        return AppHost.texts(v);
    }
}
