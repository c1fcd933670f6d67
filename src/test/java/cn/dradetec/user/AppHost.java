/*
 * Drives the app in a Robolectric test the way a device and its user would. It keeps its own back
 * stack of ActivityControllers and pauses the top one when a new activity starts. run polls in 50
 * ms steps for started activities and services, pending permission requests and finished
 * activities, while pass moves the main looper forward alongside real sleeping. The static helpers
 * read what is on screen and place a picture file for the photo picker to return. launch has to
 * come first, because current() reads the top of the stack.
 */
package cn.dradetec.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

/**
 * Does the host's part for the start driver and the start test: launches the manifest's launcher
 * activity, runs the main looper as a device would (device time moving with real time, so network
 * answers arrive in time), and creates the activities the app starts.
 */
public final class AppHost {

    /**
     * Oldest activity first; the last entry is the resumed activity that current() returns.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The last request already answered; the shadow keeps returning the same request, so each one
     * is granted only once.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * Keyed by service class name, so a second start reuses the service already created.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Rises by one with every start command, beginning at 1.
     */
    private int startId;

    /** Creates and resumes the manifest's launcher activity. */
    public Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first matching activity, and throws when the manifest declares no launcher
        // activity.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        return start(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main);
    }

    private Activity start(Class<? extends Activity> type, Intent intent) {
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            // The covered activity is only paused; it is stopped and destroyed later, when run
            // finds it finishing.
            top.pause();
        }
        // setup takes the new activity through create, start, post-create, resume and visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        return controller.get();
    }

    /** Lets ms of device time pass, following the activities the app starts and finishes. */
    public Activity run(long ms) throws ClassNotFoundException, InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Time is rounded up to whole 50 ms steps: run(120) takes steps at 0, 50 and 100, so 150
        // ms pass.
        for (long t = 0; t < ms; t += 50) {
            pass(50);
            answerPermissionRequest(app);
            // Each step takes at most one started activity and one started service; any others
            // wait for later steps.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                startService(service);
            }
            // Starting at size - 2 means the top activity is never removed, even if it is
            // finishing; covered activities that finish are stopped and destroyed.
            for (int i = stack.size() - 2; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    stack.remove(i).stop().destroy();
                }
            }
        }
        return current();
    }

    /** Creates a started service once, then hands it each start command, as Android does. */
    private void startService(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = services.get(name);
        if (controller == null) {
            controller = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            services.put(name, controller);
        }
        // withIntent hands over the newest intent, and each start gets the next startId.
        controller.withIntent(intent).startCommand(0, ++startId);
    }

    /** Plays the system's permission dialog, where the person allows what the app asks for. */
    private void answerPermissionRequest(Application app) {
        // Reads the top activity's last request; the identity check against answered skips a
        // request that is already handled.
        ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        if (request == null || request == answered) return;
        answered = request;
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Every entry is 0, which is PackageManager.PERMISSION_GRANTED, so all requested
        // permissions read as granted.
        int[] results = new int[request.requestedPermissions.length];
        current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Lets ms of device time pass with real time, so network answers arrive. */
    public static void pass(long ms) {
        for (long t = 0; t < ms; t += 50) {
            try {
                // Sleeping in real time lets background threads such as network calls move along
                // with the looper's clock; an interrupt is rethrown as an unchecked exception.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // idleFor moves the main looper's clock forward and runs everything due within that
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    public Activity current() {
        // Throws when the stack is empty, that is, before launch.
        return stack.get(stack.size() - 1).get();
    }

    /** How many of the activities started since the last look are of this class (the others are passed over). */
    public static int started(Class<? extends Activity> type) {
        int n = 0;
        // Drains the queue of started intents, so run will no longer start them. For example,
        // three queued starts of which two match give 2.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) n++;
        }
        return n;
    }

    /** The dialog showing on top, if any. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked; if it has been dismissed, the result is null even
        // when an older dialog still shows.
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts of the visible TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Texts are trimmed, and blank ones are dropped.
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws the view into a PNG file. */
    public static void screenshot(View root, File file) throws IOException {
        // A view with zero width or height is drawn at 1080 or 1920 pixels in that dimension
        // instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the parent folders before writing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value of 100 has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A picture (a blank 400x400 PNG) in the device's files, named to the gallery stand-in (easyphotos.files) as the one the person picks. */
    public static File galleryPicture() throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/picked.png");
        View blank = new View(RuntimeEnvironment.getApplication());
        // Laying the view out gives it a 400 by 400 size, so screenshot does not fall back to its
        // default size.
        blank.layout(0, 0, 400, 400);
        screenshot(blank, f);
        // The property receives the file's path, set only after the file has been written.
        System.setProperty("easyphotos.files", f.getPath());
        return f;
    }
}
