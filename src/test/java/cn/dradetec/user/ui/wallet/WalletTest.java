/*
 * Covers the wallet screen for a user seeded with a 50.00 balance and two income rows in
 * money_log. The first test reads the balance, the income total, the record list and the password
 * label. The second drives the date dialog: a day range needs an end date before confirm is
 * accepted, and the range then narrows both the list and the income total.
 */
package cn.dradetec.user.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.ui.mine.MineSession;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Used only by the first test; the second seeds its own number, so the two never share rows.
     */
    private static final String MOBILE = "13700001001";

    /** A user with a balance, one record today and one yesterday, at the wallet screen. */
    private static MineSession walletOf(String mobile) {
        MineSession s = new MineSession().login(mobile);
        s.user(mobile).addProperty("balance", "50.00");
        // created_time 0 and 1 are the today and yesterday rows from walletOf's comment, and their
        // money values sum to 13.00.
        s.addRow("money_log", mobile, "created_time", 0, "title", "今日收益", "money", "+8.00", "type", "income");
        s.addRow("money_log", mobile, "created_time", 1, "title", "昨日收益", "money", "+5.00", "type", "income");
        // Opens 电子钱包 from the mine tab and requires WalletFragment on top.
        MineSession.tap(s.mineTab(), "电子钱包");
        assertTrue(s.top() instanceof WalletFragment);
        return s;
    }

    @Test
    public void showsBalanceRecordsOfTheMonthAndPasswordState() {
        MineSession s = walletOf(MOBILE);
        View v = ((WalletFragment) s.top()).getView();
        assertEquals("50.00", ((TextView) v.findViewById(R.id.tv_balance)).getText().toString());
        // The total is 8.00 + 5.00 = 13.00 from the two seeded rows.
        assertEquals("¥13.00", ((TextView) v.findViewById(R.id.tv_total_income)).getText().toString());
        List<String> rows = AppHost.texts(v.findViewById(R.id.rv_transaction_record));
        assertTrue(rows.toString(), rows.contains("今日收益"));
        // No withdrawal password exists yet, so the label offers to set one; once one is set it
        // reads 修改提现密码.
        assertEquals("设置提现密码", ((TextView) v.findViewById(R.id.tv_password)).getText().toString());
    }

    @Test
    public void dayRangeNeedsAnEndDateThenFiltersTheList() {
        MineSession s = walletOf("13700001002");
        View v = ((WalletFragment) s.top()).getView();
        // ll_date opens the date dialog, and confirming by day without an end date is refused.
        MineSession.click(v, R.id.ll_date);
        Dialog d = AppHost.dialog();
        MineSession.click(d.findViewById(R.id.tv_choose_by_day), R.id.tv_choose_by_day);
        MineSession.click(d.findViewById(R.id.tv_confirm), R.id.tv_confirm);
        assertEquals("请选择结束日期", ShadowToast.getTextOfLatestToast());

        // the end date takes the picker's date (today), then the start date does too
        MineSession.click(d.findViewById(R.id.tv_end_date), R.id.tv_end_date);
        MineSession.click(d.findViewById(R.id.tv_choose_by_month), R.id.tv_choose_by_month);
        MineSession.click(d.findViewById(R.id.tv_choose_by_day), R.id.tv_choose_by_day);
        MineSession.click(d.findViewById(R.id.tv_confirm), R.id.tv_confirm);
        // Confirm closes the dialog, and the date label shows a range joined by 至.
        assertFalse(d.isShowing());
        assertTrue(((TextView) v.findViewById(R.id.tv_date)).getText().toString().contains(" 至 "));
        List<String> rows = AppHost.texts(v.findViewById(R.id.rv_transaction_record));
        assertTrue(rows.toString(), rows.contains("今日收益"));
        // Only today's row is left in a today-to-today range, and the income total drops to its
        // 8.00.
        assertFalse(rows.toString(), rows.contains("昨日收益"));
        assertEquals("收入 ¥8.00", ((TextView) v.findViewById(R.id.tv_income)).getText().toString());
    }
}
