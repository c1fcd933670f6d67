/*
 * Checks setting and resetting the withdrawal password from the wallet. With none stored, the
 * wallet's password row opens SetPasswordFragment straight away. With one stored it opens
 * GetPasswordFragment, which first needs the SMS code the test server recorded. enterTwice fills
 * the two fields of SetPasswordFragment, and results are read from toasts and from the
 * withdrawal_pwd field of the stored user.
 */
package cn.dradetec.user.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.dradetec.user.R;
import cn.dradetec.user.ui.mine.MineSession;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalPasswordTest {

    /**
     * Returns the wallet view, which the first test reads again after coming back from the
     * set-password screen.
     */
    private static View wallet(MineSession s) {
        MineSession.tap(s.mineTab(), "电子钱包");
        return ((WalletFragment) s.top()).getView();
    }

    /**
     * Submission follows filling the confirm field with no button tap, and the 1500 ms run lets
     * the request and its toast finish.
     */
    private static void enterTwice(MineSession s, String first, String second) {
        View v = ((SetPasswordFragment) s.top()).getView();
        ((EditText) v.findViewById(R.id.et_set_password)).setText(first);
        MineSession.run(500);
        ((EditText) v.findViewById(R.id.et_confirm_password)).setText(second);
        MineSession.run(1500);
    }

    @Test
    public void setsTheFirstPasswordAfterAMismatch() {
        MineSession s = new MineSession().login("13700003001");
        View wallet = wallet(s);
        MineSession.click(wallet, R.id.ll_cash_out_password);
        assertTrue(s.top() instanceof SetPasswordFragment);
        enterTwice(s, "112233", "112234");
        assertEquals("两次输入密码不同，请重新输入", ShadowToast.getTextOfLatestToast());
        // A mismatch stores nothing: the user record has no withdrawal_pwd key.
        assertFalse(s.user("13700003001").has("withdrawal_pwd"));

        // The same screen takes the second attempt, and on success it pops back to the wallet,
        // whose label switches to 修改提现密码.
        enterTwice(s, "112233", "112233");
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(s.top() instanceof WalletFragment);
        assertEquals("修改提现密码", ((TextView) wallet.findViewById(R.id.tv_password)).getText().toString());
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() {
        MineSession s = new MineSession().login("13700003002");
        // A stored password makes the wallet route to the SMS check instead.
        s.data.setWithdrawalPwd("112233", "112233", "").blockingFirst();
        // The stored form is kept only to check later that it changed.
        String old = s.user("13700003002").get("withdrawal_pwd").getAsString();
        View wallet = wallet(s);
        MineSession.click(wallet, R.id.ll_cash_out_password);
        assertTrue(s.top() instanceof GetPasswordFragment);
        View v = ((GetPasswordFragment) s.top()).getView();
        MineSession.click(v, R.id.tv_get_verification_code);
        // Reads the code the test server recorded for this mobile and the withdrawal_pwd purpose.
        String code = s.server.lastSms("13700003002", "withdrawal_pwd");
        ((EditText) v.findViewById(R.id.et_verification_code)).setText(code);
        MineSession.click(v, R.id.tv_next);
        assertTrue(s.top() instanceof SetPasswordFragment);

        enterTwice(s, "445566", "445566");
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        assertNotEquals(old, s.user("13700003002").get("withdrawal_pwd").getAsString());
    }

    @Test
    public void aWrongSmsCodeStaysOnTheCodeScreen() {
        MineSession s = new MineSession().login("13700003003");
        s.data.setWithdrawalPwd("112233", "112233", "").blockingFirst();
        MineSession.click(wallet(s), R.id.ll_cash_out_password);
        View v = ((GetPasswordFragment) s.top()).getView();
        MineSession.click(v, R.id.tv_get_verification_code);
        // The next line enters a code that always differs from the real one: 1111 if the real code
        // is 0000, otherwise 0000.
        String code = s.server.lastSms("13700003003", "withdrawal_pwd");
        ((EditText) v.findViewById(R.id.et_verification_code)).setText("0000".equals(code) ? "1111" : "0000");
        MineSession.click(v, R.id.tv_next);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        // The wrong code leaves GetPasswordFragment on top.
        assertTrue(s.top() instanceof GetPasswordFragment);
    }
}
