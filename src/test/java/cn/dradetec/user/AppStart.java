/*
 * Boots the app inside Robolectric against the local backend and lets it run for a short while. If
 * a dialog is showing, it presses the dialog's right-hand button, then runs longer. It then prints
 * the resumed activity, its top fragment and every text on screen, and saves a screenshot. The
 * backend is pointed at before launch so the app's first request reaches it. Since nothing is
 * asserted, the run fails only when a step throws.
 */
package cn.dradetec.user;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The start command (see README): boots the app in its host, Robolectric, as Android would, with
 * the backend stand-in running, and prints what the screen shows. Run alone:
 * mvn -B test -Dtest=AppStart. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestBackend.pointAppAtIt();
        AppHost host = new AppHost();
        host.launch();
        // The short first run lets any startup dialog appear, so it can be answered before the
        // longer run in which the app moves on.
        Activity activity = host.run(1000);
        Dialog dialog = AppHost.dialog();
        if (dialog != null) {
            System.out.println("[start] dialog: " + AppHost.texts(dialog.getWindow().getDecorView()));
            // bt_right is taken as the agreeing button; if the dialog has no such view, nothing is
            // pressed and the later output still shows the screen behind the dialog.
            View agree = dialog.findViewById(R.id.bt_right);
            if (agree != null) {
                System.out.println("[start] the person at the screen presses \"" + ((TextView) agree).getText() + "\"");
                agree.performClick();
            }
        }
        activity = host.run(8000);
        System.out.println("[start] resumed activity: " + activity.getClass().getName());
        if (activity instanceof SupportActivity) {
            Object top = ((SupportActivity) activity).getTopFragment();
            System.out.println("[start] top fragment: " + (top == null ? "none" : top.getClass().getName()));
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("[start] texts on screen: " + AppHost.texts(root));
        // The relative path resolves against the working directory, so under Maven the image lands
        // in the module's target folder.
        File png = new File("target/start-screen.png");
        AppHost.screenshot(root, png);
        System.out.println("[start] screenshot: " + png.getAbsolutePath());
    }
}
