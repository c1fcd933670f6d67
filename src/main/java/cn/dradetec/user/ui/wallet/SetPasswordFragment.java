/*
 * Lets the user set a withdrawal password by typing it twice in two PasswordEditText fields.
 * Finishing the first field stores the text, slides the content row sideways and moves focus to
 * the second field. Finishing the second field compares the two entries and, when they match,
 * passes both plus the SMS code from newInstance to the presenter. The presenter reports success
 * through setWithdrawalPwd_done, which closes the screen.
 */
package cn.dradetec.user.ui.wallet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.WalletSetPasswordContract;
import cn.dradetec.user.presenter.WalletSetPasswordPresenter;
import cn.dradetec.user.util.Animator;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.PasswordEditText;

public class SetPasswordFragment extends BaseFragment<WalletSetPasswordPresenter>
        implements WalletSetPasswordContract.View{

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.et_set_password)
    PasswordEditText et_set_password;

    @BindView(R.id.et_confirm_password)
    PasswordEditText et_confirm_password;

    /**
     * Set only by newInstance; WalletFragment passes an empty string, and it is sent through
     * Utils.getNotNull, so a null here is never passed on.
     */
    private String smsCode;
    /**
     * Holds the first entry until the confirm field finishes; the comparison in the second
     * listener depends on this field.
     */
    private String setPasswordText;

    public static SetPasswordFragment newInstance(String smsCode) {
        SetPasswordFragment setPasswordFragment = new SetPasswordFragment();
        setPasswordFragment.smsCode = smsCode;
        return setPasswordFragment;
    }

    @Override
    protected void initEventAndData() {

        // The first field must finish before the second. If the confirm field finishes first,
        // setPasswordText is still null, equals returns false, and the mismatch toast is shown.
        et_set_password.setOnInputFinishListener(password -> {
            setPasswordText = password;
            // Shifts ll_content horizontally by the screen-scaled 375 units over 300, keeping its
            // Y the same at both ends.
            Animator.translate(
                    ll_content, 0, -Utils.getScreenPx(375),
                    ll_content.getY(), ll_content.getY(), 300);
            et_confirm_password.requestFocus();
        });

        et_confirm_password.setOnInputFinishListener(password -> {

            // The keyboard is hidden before the check, so it is closed on a mismatch as well as on
            // a match.
            Utils.hideSoftInput(getContext(),
                    et_confirm_password);

            if (password.equals(setPasswordText)){

                // Both arguments are the same string at this point, because the branch runs only
                // when the two entries are equal.
                mPresenter.setWithdrawalPwd_(setPasswordText, password, Utils.getNotNull(smsCode));

            } else {

                // On a mismatch neither field is cleared and setPasswordText keeps the first
                // entry.
                ToastUtil.shortShow("两次输入密码不同，请重新输入");
            }

        });

        // Opens the keyboard and focuses the first field so typing can start at once.
        Utils.toggleSoftInput(getActivity());
        et_set_password.requestFocus();
    }

    @OnClick({
            R.id.iv_back
    })
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.iv_back:
                pop();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_set_password;
    }

    @Override
    protected void initInject() {

        getFragmentComponent().inject(this);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void setWithdrawalPwd_done() {

        ToastUtil.shortShow("设置密码成功");
        // Returns to the previous fragment. WalletFragment then requests the password flag again
        // in onSupportVisible, so its row label updates.
        pop();
    }
}
