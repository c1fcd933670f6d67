/*
 * Exercises the cash-out flow for users whose balance, Alipay flag and withdrawal password are
 * written into the backend's user record before any screen opens. cashOutOf walks from the mine
 * tab through the wallet to CashOutFragment. withdraw types an amount, taps cash-out and fills the
 * password dialog that appears. Results are read from toasts, the stored balance and the texts of
 * the cash-out and record screens.
 */
package cn.dradetec.user.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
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
public class CashOutTest {

    /** A user with 100.00, Alipay bound or not and a withdrawal password or not, at the cash-out screen. */
    private static MineSession cashOutOf(String mobile, boolean alipay, String password) {
        // User fields are set after login but before navigation, so the wallet and cash-out
        // screens load them when first shown.
        MineSession s = new MineSession().login(mobile);
        s.user(mobile).addProperty("balance", "100.00");
        s.user(mobile).addProperty("alipay_authorized", alipay ? "1" : "0");
        // A null password means none is set; otherwise blockingFirst waits for the set call to
        // finish before navigation starts.
        if (password != null) s.data.setWithdrawalPwd(password, password, "").blockingFirst();
        MineSession.tap(s.mineTab(), "电子钱包");
        MineSession.click(((WalletFragment) s.top()).getView(), R.id.ll_cash_out);
        assertTrue(s.top() instanceof CashOutFragment);
        return s;
    }

    /**
     * Expects the cash-out screen on top and takes the latest dialog from AppHost.dialog. Filling
     * the password is what submits, since no confirm tap follows and the toast is read right
     * after.
     */
    private static void withdraw(View v, String money, String password) {
        ((EditText) v.findViewById(R.id.et_cash_out_money)).setText(money);
        // Gives the screen time to react to the new amount before the button is pressed.
        MineSession.run(1000);
        MineSession.click(v, R.id.tv_cash_out);
        ((EditText) AppHost.dialog().findViewById(R.id.et_password)).setText(password);
        MineSession.run(1500);
    }

    @Test
    public void withdrawsWithThePasswordAndShowsTheRecord() {
        MineSession s = cashOutOf("13700002001", true, "135790");
        View v = ((CashOutFragment) s.top()).getView();
        ((EditText) v.findViewById(R.id.et_cash_out_money)).setText("30");
        MineSession.run(1000);
        // At a 0.6% rate, 30 loses 0.18, so 29.82 arrives.
        assertEquals("费率0.6%，实际到账 ¥29.82", ((TextView) v.findViewById(R.id.tv_rate_estimate)).getText().toString());

        withdraw(v, "30", "135790");
        assertEquals("提交申请成功", ShadowToast.getTextOfLatestToast());
        // The full 30 is taken from the balance, not the net amount: 100.00 - 30 = 70.00, and the
        // screen shows the new figure.
        assertEquals("70.00", s.user("13700002001").get("balance").getAsString());
        assertEquals("收入金额 ¥70.00", ((TextView) v.findViewById(R.id.tv_can_use_money)).getText().toString());

        MineSession.click(v, R.id.tv_cash_out_record);
        assertTrue(s.top() instanceof CashOutRecordFragment);
        View records = ((CashOutRecordFragment) s.top()).getView();
        // The record screen totals the one withdrawal and lists it as going to Alipay and under
        // review (审核中).
        assertEquals("提现 ¥ 30.00", ((TextView) records.findViewById(R.id.tv_cash_out_money)).getText().toString());
        List<String> rows = AppHost.texts(records.findViewById(R.id.rv_cash_out_record));
        assertTrue(rows.toString(), rows.contains("提现到支付宝") && rows.contains("审核中"));
    }

    @Test
    public void wrongPasswordOrTooMuchKeepsTheBalance() {
        MineSession s = cashOutOf("13700002002", true, "135790");
        View v = ((CashOutFragment) s.top()).getView();
        // A wrong password is refused with a toast.
        withdraw(v, "30", "000000");
        assertEquals("提现密码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) v.findViewById(R.id.et_cash_out_money)).setText("100.01");
        MineSession.run(1000);
        MineSession.click(v, R.id.tv_cash_out);
        // 100.01 is one cent over the 100.00 balance, so the amount is refused.
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        // Neither failed attempt changed the stored balance.
        assertEquals("100.00", s.user("13700002002").get("balance").getAsString());
    }

    @Test
    public void withoutPasswordOffersToSetOne() {
        // With no password set, cash-out shows a dialog offering to set one, and its
        // tv_set_password opens SetPasswordFragment.
        MineSession s = cashOutOf("13700002003", true, null);
        View v = ((CashOutFragment) s.top()).getView();
        ((EditText) v.findViewById(R.id.et_cash_out_money)).setText("10");
        MineSession.run(1000);
        MineSession.click(v, R.id.tv_cash_out);
        Dialog d = AppHost.dialog();
        MineSession.click(d.findViewById(R.id.tv_set_password), R.id.tv_set_password);
        assertTrue(s.top() instanceof SetPasswordFragment);
    }

    @Test
    public void bindingAlipayThatIsNotAuthorisedLeavesTheAccountUnbound() {
        MineSession s = cashOutOf("13700002004", false, null);
        View v = ((CashOutFragment) s.top()).getView();
        // With alipay_authorized at 0 and no amount entered, cash-out asks the user to bind
        // Alipay.
        MineSession.click(v, R.id.tv_cash_out);
        assertEquals("请绑定支付宝账号", ShadowToast.getTextOfLatestToast());

        // Tapping the auth row starts authorisation, which ends in the failure toast, and the
        // stored flag stays 0.
        MineSession.click(v, R.id.rl_auth);
        MineSession.run(1000);
        assertEquals("支付宝授权失败", ShadowToast.getTextOfLatestToast());
        assertEquals("0", s.user("13700002004").get("alipay_authorized").getAsString());
    }
}
