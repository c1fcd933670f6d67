/*
 * Seeds user coupons straight into the server's user_coupons table and checks that the red-packet
 * screen sorts them into its three pages. Using a coupon returns to the main screen with the
 * category tab showing and that coupon's sa_ids applied. Sharing opens the invite web page for
 * this user.
 */
package cn.dradetec.user.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.ui.classification.ClassFragment;
import cn.dradetec.user.ui.main.fragment.MainFragment;
import cn.dradetec.user.ui.mine.fragment.RedPacketFragment;
import cn.dradetec.user.ui.web.activity.WebResponseViewActivity;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    /**
     * Times are in epoch seconds: begin is one day before now and end is now + endFromNow, so a
     * negative value makes the coupon already expired. Every field except status is stored as a
     * string.
     */
    private static void coupon(MineSession s, String mobile, String id, String name, int status, long endFromNow) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject c = new JsonObject();
        for (String[] kv : new String[][]{{"id", id}, {"user_id", s.user(mobile).get("user_id").getAsString()},
                {"coupon_name", name}, {"coupon_money", "6.00"}, {"condition", "30.00"}, {"condition_info", "满30元可用"},
                {"sa_ids", "2"}, {"begin_time", String.valueOf(now - 86400)}, {"end_time", String.valueOf(now + endFromNow)}}) {
            c.addProperty(kv[0], kv[1]);
        }
        c.addProperty("status", status);
        // Locks the db object, as MineSession.addRow does, while appending.
        synchronized (s.server.db()) {
            s.server.db().getAsJsonArray("user_coupons").add(c);
        }
    }

    /** Swipes to the tab and reads what its list shows. */
    private static List<String> page(RedPacketFragment f, int index) {
        ((ViewPager) f.getView().findViewById(R.id.packet_vp)).setCurrentItem(index);
        MineSession.run(1500);
        // Pages are matched by their status argument, so page index and status value are taken to
        // be equal; a page without arguments throws.
        for (Fragment page : f.getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt("status") == index) return AppHost.texts(page.getView());
        }
        throw new AssertionError("no page " + index);
    }

    @Test
    public void listsByStatusAndUseOpensTheCategoryTab() {
        MineSession s = new MineSession().login("13700005001");
        coupon(s, "13700005001", "95001", "酒水专用红包", 0, 86400);
        coupon(s, "13700005001", "95002", "用过的红包", 1, 86400);
        // Status 0, like the unused coupon, but it ended an hour ago, so it must land on page 2 by
        // time and not by status.
        coupon(s, "13700005001", "95003", "过期的红包", 0, -3600);
        MineSession.tap(s.mineTab(), "我的红包");
        RedPacketFragment f = (RedPacketFragment) s.top();

        // Each page(...) call swipes and waits again, so the message and the check read separate
        // loads.
        assertTrue(page(f, 1).toString(), page(f, 1).contains("用过的红包"));
        assertTrue(page(f, 2).toString(), page(f, 2).contains("过期的红包"));
        List<String> unused = page(f, 0);
        assertTrue(unused.toString(), unused.contains("酒水专用红包"));
        assertFalse(unused.toString(), unused.contains("用过的红包") || unused.contains("过期的红包"));

        MineSession.tap(f.getView(), "去使用");
        assertTrue(s.top() instanceof MainFragment);
        assertFalse(s.main.findFragment(MainFragment.class).findFragment(ClassFragment.class).isHidden());
        // The category tab receives the coupon's sa_ids of "2" through the static
        // ClassFragment.sa_ids.
        assertEquals("2", ClassFragment.sa_ids);
    }

    @Test
    public void shareOpensTheInvitePage() {
        MineSession s = new MineSession().login("13700005002");
        MineSession.tap(s.mineTab(), "分享红包");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebResponseViewActivity.class.getName(), started.getComponent().getClassName());
        // The invite URL is the server host plus the share path, with this user's user_id as uid.
        assertEquals(s.server.host() + "/h5/share/invite.html?uid=" + s.user("13700005002").get("user_id").getAsString(),
                started.getStringExtra("url"));
    }
}
