/*
 * Runs a wallet withdrawal screen. It loads the balance, fee estimate and Alipay binding state,
 * lets the user bind Alipay through the Alipay SDK, and submits a withdrawal after a
 * payment-password dialog. getBalanceAndAliPayInfo_ sends the typed amount to the presenter, and
 * getBalanceAndAliPayInfo_done stores the reply in `bean`, which onClick reads to decide what each
 * tap may do. Binding runs fetchAliData, then fetchAliDataSuccess, then startAliLogin on an IO
 * thread, then AliLoginHandler, then the presenter's auth_, and finally auth_done, which refreshes
 * the screen. Refreshes also happen when the fragment becomes visible, on every edit of the amount
 * and after a successful withdrawal.
 */
package cn.dradetec.user.ui.wallet;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.contract.WalletCashOutContract;
import cn.dradetec.user.model.bean.AliDataBean;
import cn.dradetec.user.model.bean.AuthResult;
import cn.dradetec.user.model.bean.BalanceAliInfoBean;
import cn.dradetec.user.model.bean.XBean;
import cn.dradetec.user.presenter.WalletCashOutPresenter;
import cn.dradetec.user.util.DialogUtil;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.PasswordEditText;

import com.alipay.sdk.app.AuthTask;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Map;

public class CashOutFragment extends BaseFragment<WalletCashOutPresenter> implements WalletCashOutContract.View {
    @BindView(R.id.tv_rate_estimate)
    TextView tv_rate_estimate;
    @BindView(R.id.iv_ali_avatar)
    ImageView iv_ali_avatar;
    @BindView(R.id.tv_ali_name)
    TextView tv_ali_name;
    @BindView(R.id.iv_right_arrow)
    ImageView iv_right_arrow;
    @BindView(R.id.tv_can_use_money)
    TextView tv_can_use_money;
    @BindView(R.id.et_cash_out_money)
    EditText et_cash_out_money;

    /**
     * Latest balance and Alipay state from the presenter. It is null until the first reply, or
     * after a null reply, and while null the bind, withdraw and withdraw-all taps do nothing.
     */
    private BalanceAliInfoBean bean;

    public static CashOutFragment newInstance() {
        return new CashOutFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_cash_out;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Every edit of the amount, including programmatic setText calls, asks the presenter again
        // with the new value, so the fee and estimated-arrival text follow what is typed.
        et_cash_out_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getBalanceAndAliPayInfo_();
            }
        });
        // Created here so a handler exists from the start; startAliLogin replaces it with a new
        // one before each authorization.
        aliLoginHandler = new AliLoginHandler(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_cash_out_record, R.id.rl_auth, R.id.tv_cash_out,R.id.withdraw_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();

                break;
            case R.id.tv_cash_out_record:
                start(CashOutRecordFragment.newInstance());
                break;
            case R.id.rl_auth:
                // Authorization starts only when the account is reported unbound ("0"); taps on an
                // already bound account are ignored.
                if (bean != null) {
                    if (Utils.getNotNull(bean.getIs_authorized()).equals("0")) {
                        mPresenter.fetchAliData();
                    }
                }
                break;
            case R.id.tv_cash_out:
                // Before the first reply arrives, a tap on withdraw is ignored without any
                // message.
                if(bean==null)
                    return;
                if (Utils.getNotNull(bean.getIs_authorized()).equals("0")) {
                    ToastUtil.shortShow("请绑定支付宝账号");
                    return;
                }
                // A user without a payment password is sent to set one, and no amount check
                // happens in that case.
                if (Utils.getNotNull(bean.getHas_pwd()).equals("0")) {//没有支付密码
                    setShowSetPasswordDialog();
                } else {
                    String money = et_cash_out_money.getText().toString();
                    // The amount must be greater than zero and no more than the balance; for
                    // example, with balance "50" an input of "60" or "0" is rejected with a toast.
                    if (Utils.toFloat(money) <= 0 || Utils.toFloat(money) > Utils.toFloat(bean.getBalance())) {
                        ToastUtil.shortShow("请输入正确的提现金额");
                        return;
                    }
                    Dialog dialog = DialogUtil.showCenterDialog(getActivity(), R.layout.dialog_cash_out_input_password);
                    dialog.findViewById(R.id.iv_close).setOnClickListener(view1 -> {
                        dialog.dismiss();
                    });
                    TextView tv_pay_price = dialog.findViewById(R.id.tv_pay_price);
                    PasswordEditText et_password = dialog.findViewById(R.id.et_password);
                    // The soft keyboard is toggled and the password box focused so the user can
                    // type the password at once.
                    Utils.toggleSoftInput(getActivity());
                    et_password.requestFocus();
                    tv_pay_price.setText(money+"");
                    // When the password is complete, the dialog closes and the presenter receives
                    // the amount text exactly as typed, together with the password.
                    et_password.setOnInputFinishListener(psd -> {
                        dialog.dismiss();
                        mPresenter.addWithdrawal_(money,psd);
                    });
                }
                break;
            //提现全部金额
            case R.id.withdraw_all:
                if(bean!=null){
                    // Writing the balance into the field fires the text watcher, which refreshes
                    // the estimate for the full amount.
                    et_cash_out_money.setText(Utils.getNotNull(bean.getBalance()));
                }
                break;
        }
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void getBalanceAndAliPayInfo_done(BalanceAliInfoBean balanceAliInfoBean) {
        // Assigned before the null check, so a null reply also clears the previous info and
        // disables the actions that depend on it.
        this.bean = balanceAliInfoBean;
        if (balanceAliInfoBean == null) {
            return;
        }
        tv_rate_estimate.setText("费率" + Utils.getNotNull(balanceAliInfoBean.getRate_show()) + "，实际到账 ¥" + Utils.getNotNull(balanceAliInfoBean.getEstimate_money()));
        tv_can_use_money.setText("收入金额 ¥" + Utils.getNotNull(balanceAliInfoBean.getBalance()));
        // Only "1" switches the row to the bound look; any other value leaves the views unchanged
        // from their previous state.
        if (Utils.getNotNull(balanceAliInfoBean.getIs_authorized()).equals("1")) {
            setVisibility(iv_right_arrow, View.GONE);
            if (Utils.isValidString(balanceAliInfoBean.getAvatar()))
                ImageLoader.load(getContext(), balanceAliInfoBean.getAvatar(), iv_ali_avatar);
            if (Utils.isValidString(balanceAliInfoBean.getNickname())) {
                tv_ali_name.setText(balanceAliInfoBean.getNickname());
            } else {
                tv_ali_name.setText("支付宝账号已绑定");
            }
        }
    }

    /**
     * Offers to set a payment password: close just dismisses the dialog, while the set button
     * dismisses it and opens SetPasswordFragment with an empty argument.
     */
    private void setShowSetPasswordDialog() {
        Dialog dialog = DialogUtil.showCenterDialog(getActivity(), R.layout.dialog_cash_out_set_password);
        dialog.findViewById(R.id.iv_close).setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tv_set_password).setOnClickListener(v -> {
            dialog.dismiss();
            start(SetPasswordFragment.newInstance(""));
        });
    }

    @Override
    public void addWithdrawal_done() {
        ToastUtil.shortShow("提交申请成功");
        // Clearing the field fires the text watcher, which requests a refresh, and the explicit
        // call below requests another one.
        et_cash_out_money.setText("");
        getBalanceAndAliPayInfo_();
    }

    @Override
    public void auth_done(XBean bean) {
        getBalanceAndAliPayInfo_();
    }

    private void getBalanceAndAliPayInfo_() {
        // View fields are set to null when bindings are cleared, so a callback arriving after the
        // view is gone does nothing.
        if (et_cash_out_money == null) return;
        // The text is converted to a number and back into a string, so the presenter gets a
        // numeric string rather than the raw input.
        mPresenter.getBalanceAndAliPayInfo_(Utils.toFloat(et_cash_out_money.getText().toString()) + "");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes whenever the fragment comes back into view, for example after returning from
        // the password or record screens.
        getBalanceAndAliPayInfo_();
    }

    private AliLoginHandler aliLoginHandler;
    /**
     * Marks handler messages that carry an Alipay authorization result.
     */
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    public void fetchAliDataSuccess(AliDataBean aliDataBean) {
        startAliLogin(aliDataBean.getBiz_param());
    }

    private void startAliLogin(String bizParam) {
        aliLoginHandler = new AliLoginHandler(this);
        // authV2 blocks while the Alipay flow runs, so it is run on the IO scheduler; the result
        // map reaches the main side through the handler, and the observable itself emits nothing.
        Observable.create((ObservableOnSubscribe<Void>) emitter -> {
            AuthTask authTask = new AuthTask(mActivity);
            Map<String, String> result = authTask.authV2(bizParam, true);
            Message msg = new Message();
            msg.what = SDK_AUTH_FLAG;
            msg.obj = result;
            aliLoginHandler.sendMessage(msg);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * A static class with a weak reference, so a pending message does not keep the fragment alive.
     */
    private static class AliLoginHandler extends Handler {


        private WeakReference<CashOutFragment> mWeakReference;

        public AliLoginHandler(CashOutFragment fragment) {
            mWeakReference = new WeakReference<CashOutFragment>(fragment);
        }

        public void handleMessage(Message msg) {
            CashOutFragment thiz = mWeakReference.get();
            // msg.obj is the map returned by authV2, which AuthResult parses into a status, result
            // code and auth code.
            Map<String, String> result = (Map<String, String>) msg.obj;
            AuthResult authResult = new AuthResult(result, true);
            String resultStatus = authResult.getResultStatus();
            // Success requires both the status and the result code to match the expected values;
            // the auth code then goes to the presenter, whose completion calls auth_done.
            if (TextUtils.equals(resultStatus, "9000") &&
                    TextUtils.equals(authResult.getResultCode(), "200")) {
                String mAuthCode = authResult.getAuthCode();
                thiz.mPresenter.auth_(mAuthCode);
            } else {
                // 其他状态值则为授权失败
                ToastUtil.shortShow("支付宝授权失败");
            }
        }
    }
}
