package cn.dradetec.user.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.ui.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    static void run(long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); }
    }
    @Test
    public void explore() throws Exception {
        backend.BackendServer s = TestBackend.pointAppAtIt();
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        run(300);
        System.out.println("TEXTS " + AppHost.texts(a.getWindow().getDecorView()));
        ((EditText) a.findViewById(R.id.mobile)).setText("13900000101");
        System.out.println("CLICK " + a.findViewById(R.id.tv_send).performClick() + " " + a.findViewById(R.id.tv_send).hasOnClickListeners());
        run(1500);
        System.out.println("SMS " + s.lastSms("13900000101", "mobilelogin") + " toasts " + ShadowToast.shownToastCount());
        System.out.println("TEXTS " + AppHost.texts(a.getWindow().getDecorView()));
    }
}
