/*
 * Opens the Mine tab and checks the header, the earnings figure, the order badges and the shortcut
 * into the order list, and shows that the tab sends a user who is not logged in to the login
 * screen.
 */
package cn.dradetec.user.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.dradetec.user.R;
import cn.dradetec.user.ui.login.LoginActivity;
import cn.dradetec.user.ui.order.fragment.OrderListFragment;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void headerEarningsBadgesAndOrderShortcut() {
        MineSession s = new MineSession().login("13800000001");
        View root = s.mineTab();
        assertEquals("张三", ((TextView) root.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("¥3.20", ((TextView) root.findViewById(R.id.all_income_value)).getText().toString());
        TextView toReceive = root.findViewById(R.id.tv_receive_count);
        assertEquals(View.VISIBLE, toReceive.getVisibility());
        assertEquals("1", toReceive.getText().toString());
        // The pay badge counts as hidden only when it is GONE, not INVISIBLE.
        assertEquals(View.GONE, root.findViewById(R.id.tv_pay_count).getVisibility());

        // The unpaid shortcut pushes the order list; the pager must open on page 1, not on the
        // first page.
        MineSession.click(root, R.id.rl_unpaid);
        assertTrue(s.top() instanceof OrderListFragment);
        ViewPager pager = ((OrderListFragment) s.top()).getView().findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void mineTabWithoutLoginOpensLogin() {
        // No login() here, so opening the tab must start LoginActivity as the next activity.
        new MineSession().mineTab();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
