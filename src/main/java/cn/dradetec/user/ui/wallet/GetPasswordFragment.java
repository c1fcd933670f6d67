/*
 * Starts the reset of the withdrawal password by sending an SMS code to the account's phone and
 * checking the code the user types. The presenter supplies the mobile in getMobile_done, countDown
 * sends the code and starts a 60-second button countdown, and tv_next asks the presenter to check
 * the code. On success check_done replaces this screen with SetPasswordFragment and passes the
 * code on.
 */
package cn.dradetec.user.ui.wallet;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.WalletGetPasswordContract;
import cn.dradetec.user.model.bean.XBean;
import cn.dradetec.user.presenter.WalletGetPasswordPresenter;
import cn.dradetec.user.util.TokenUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.PasswordEditText;

/**
 *  use: 忘记提现密码.填写验证码之前
 */

public class GetPasswordFragment extends BaseFragment<WalletGetPasswordPresenter> implements WalletGetPasswordContract.View {

    @BindView(R.id.tv_iphone_number)
    TextView tv_iphone_number;
    @BindView(R.id.tv_get_verification_code)
    TextView tv_get_verification_code;
    @BindView(R.id.et_verification_code)
    PasswordEditText et_verification_code;

    /**
     * Filled only by getMobile_done. Until then countDown does nothing, because the mobile fails
     * the validity check.
     */
    private String mobile;
    /**
     * Non-null only while a countdown runs, and it blocks a second send during that time.
     */
    private CountDownTimer countDownTimer;

    public static GetPasswordFragment newInstance() {
        GetPasswordFragment fragment = new GetPasswordFragment();
        return fragment;

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initEventAndData() {
        // Shows the mobile stored by TokenUtil. Sending and checking use the mobile returned by
        // the presenter.
        tv_iphone_number.setText(TokenUtil.getMobile());

        et_verification_code.setPasswordVisible(true);
        // The code has 4 digits, and when input finishes the keyboard is hidden.
        et_verification_code.setPasswordLength(4);
        et_verification_code.setOnInputFinishListener(s -> {
            Utils.hideSoftInput(getContext(), et_verification_code);
        });

        mPresenter.getMobile_();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_get_password;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_get_verification_code, R.id.tv_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.tv_get_verification_code:
                countDown();
                break;
            case R.id.tv_next:
                String code = et_verification_code.getText().toString();
                // The typed code goes to the presenter together with the presenter-supplied
                // mobile.
                mPresenter.check_(Utils.getNotNull(mobile), code);
                break;
        }
    }




    @Override
    public void getMobile_done(XBean o) {
        if (o != null)
            mobile = Utils.getNotNull(o.getMobile());
    }

    @Override
    public void send_done() {

    }

    @Override
    public void check_done() {
        // startWithPop removes this fragment as it opens the next one, so back does not return
        // here.
        startWithPop(SetPasswordFragment.newInstance(et_verification_code.getText().toString()));
    }

    /**
     * 开始验证码倒计时
     */
    private void countDown() {
        if (countDownTimer == null && Utils.isValidString(mobile)) {
            // Runs 60000 ms in ticks of 1000 ms, which shows 60 s down to 1 s on the button.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int second = (int) (millisUntilFinished / 1000);
                    if (second <= 1) //显示的秒数为1时在后台会为0，处理如下：
                        second = 1;
                    tv_get_verification_code.setText(second + " s");
                }

                @Override
                public void onFinish() {
                    // Clearing the timer lets the next tap send a code again.
                    countDownTimer = null;
                    tv_get_verification_code.setText("获取验证码");
                }
            }.start();
            // The code is sent only when a new countdown starts, so taps during a countdown send
            // nothing.
            mPresenter.send_(mobile);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so it stops updating the button once the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


}
