/*
 * Drives the login screen, where a user signs in with a mobile number and SMS code or through
 * WeChat or Alipay authorization. Button clicks are checked here and then handed to the injected
 * SignInPresenter, which reports back through the SignInContract.ResponseView callbacks. Every
 * successful path stores the same five user fields in SPUtils, opens MainActivity and posts
 * refresh events. The WeChat code arrives by EventBus. The Alipay result is passed from a
 * background thread to AliLoginHandler. initEventAndData must run before any click, because it
 * creates the loading popup, the countdown and the handler that later steps use.
 */
package cn.dradetec.user.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.SignInContract;
import cn.dradetec.user.model.bean.AliDataBean;
import cn.dradetec.user.model.bean.AliLoginBean;
import cn.dradetec.user.model.bean.AuthResult;
import cn.dradetec.user.model.bean.UserInfoBean;
import cn.dradetec.user.model.bean.WxLoginBean;
import cn.dradetec.user.presenter.SignInPresenter;
import cn.dradetec.user.ui.login.event.WxLoginEvent;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.ui.main.event.RefreshEvent;
import cn.dradetec.user.ui.mine.UserAgreementActivity;
import cn.dradetec.user.ui.mine.event.UpdateInfoEvent;
import cn.dradetec.user.util.CountDownTimerUtil;
import cn.dradetec.user.util.SPUtils;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.util.ToastUtil;

import com.alipay.sdk.app.AuthTask;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 登录界面
 */
public class LoginMainFragment extends BaseFragment<SignInPresenter> implements SignInContract.ResponseView {

    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.verification_code)
    EditText verificationCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_read_agree)
    TextView tvReadAgree;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_line_verification_code)
    View viewLineVerificationCode;

    /**
     * Counts down on the send-code button. It is created in initEventAndData or lazily in
     * sendVerificationCode, and cancelled in onDestroy.
     */
    private CountDownTimerUtil mCountDownTimerUtil;
    /**
     * Shown only for the SMS login request, and dismissed by fetchLoginSuccess or cancelLoading.
     */
    private LoadingPopupView mLoadingPopupView;

    public static LoginMainFragment newInstance() {
        Bundle args = new Bundle();
        LoginMainFragment fragment = new LoginMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initImmersionBar() {
    }


    /**
     * 初始化控件
     */
    @Override
    protected void initEventAndData() {
        // Registration lets getWxLoginData receive WxLoginEvent. onDestroy unregisters, so the two
        // calls must stay paired.
        EventBus.getDefault().register(this);
        if (mLoadingPopupView == null) {
            mLoadingPopupView = new XPopup.Builder(mContext).asLoading("正在加载中...");
        }
        // The selected state of this view is the agreement checkbox that checkUserAgreement reads.
        // It starts unchecked each time the view is set up.
        tvReadAgree.setSelected(false);
        // The null checks guard against focus changes after unbind has cleared the bound line
        // views.
        mobile.setOnFocusChangeListener((view, focus) -> {
            if (viewLine != null) {
                if (focus) {
                    viewLine.setBackgroundColor(getResources().getColor(R.color.color_9B1D31));
                } else {
                    viewLine.setBackgroundColor(getResources().getColor(R.color.color_EBEEF5));
                }
            }
        });
        verificationCode.setOnFocusChangeListener((view, focus) -> {
            if (viewLineVerificationCode != null) {
                if (focus) {
                    viewLineVerificationCode.setBackgroundColor(getResources().getColor(R.color.color_9B1D31));
                } else {
                    viewLineVerificationCode.setBackgroundColor(getResources().getColor(R.color.color_EBEEF5));
                }
            }
        });
        if (mCountDownTimerUtil == null) {
            mCountDownTimerUtil = new CountDownTimerUtil(tvSend, 60000, 1000);
        }
        // This is a Handler with no Looper argument, so it is tied to the thread that calls
        // initEventAndData.
        mAliLoginHandler = new AliLoginHandler(this);
    }

    @OnClick({R.id.img_cancel, R.id.tv_send, R.id.login, R.id.tv_read_agree, R.id.tv_user_agreement, R.id.tv_wx_login, R.id.tv_alipay_login, R.id.tv_user_agreement2})
    public void onViewClicked(View view) {
        // The intent is built for every click but used only by the two agreement cases, which
        // differ only in the type extra (1 or 2).
        Intent intent = new Intent(mActivity, UserAgreementActivity.class);
        switch (view.getId()) {
            case R.id.img_cancel:
                mActivity.finish();
                break;
            case R.id.tv_send://发送短信验证码
                if (checkInputMobile()) {
                    SystemUtil.hideInput(mActivity);
                    sendVerificationCode();
                }
                break;
            case R.id.login://登录
                // The checks run left to right and stop at the first failure, so only one toast
                // shows. The popup is shown before the request starts.
                if (checkInputMobile() && checkInputVerificationCode() && checkUserAgreement()) {
                    mLoadingPopupView.show();
                    toLogin();
                }
                break;
            case R.id.tv_read_agree://阅读并同意用户协议
                if (tvReadAgree.isSelected()) {
                    tvReadAgree.setSelected(false);
                } else {
                    tvReadAgree.setSelected(true);
                }
                break;
            case R.id.tv_user_agreement://用户协议
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_user_agreement2://用户协议
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_wx_login:
                wxLogin();
                break;
            case R.id.tv_alipay_login:
                aliLogin();
                break;
        }
    }

    private void wxLogin() {
        // The authorization code does not come back here. It arrives later as a WxLoginEvent,
        // which getWxLoginData handles.
        IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID", true);
        if (mIWXAPI.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            mIWXAPI.sendReq(req);
        } else {
            ToastUtil.shortShow("请先安装微信");
        }

    }

    private void aliLogin() {
        // Only requests the Alipay parameters. The login continues in fetchAliDataSuccess.
        mPresenter.fetchAliData();
    }

    /**
     * Runs on the main thread and forwards the WeChat code to the presenter. The answer comes back
     * in fetchWxLoginSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxLoginData(WxLoginEvent event) {
        //请求服务器获取微信登录信息
        mPresenter.fetchWxLogin(event.getCode());
    }

    private static final int SDK_AUTH_FLAG = 2;
    private AliLoginHandler mAliLoginHandler;

    /**
     * Runs the blocking authV2 call on an io thread and posts its result map as an SDK_AUTH_FLAG
     * message to a new handler. That handler is bound to the calling thread, where the result is
     * then checked.
     */
    private void startAliLogin(String param) {
        mAliLoginHandler = new AliLoginHandler(this);
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            final AuthTask authTask = new AuthTask(mActivity);
            Map<String, String> result = authTask.authV2(param, true);
            Message msg = new Message();
            msg.what = SDK_AUTH_FLAG;
            msg.obj = result;
            mAliLoginHandler.sendMessage(msg);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Holds the fragment only weakly, so a pending message does not keep a finished fragment in
     * memory.
     */
    private static class AliLoginHandler extends Handler {
        private WeakReference<LoginMainFragment> mWeakReference;

        public AliLoginHandler(LoginMainFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            LoginMainFragment activity = mWeakReference.get();
            @SuppressWarnings("unchecked")
            AuthResult mAuthResult = new AuthResult((Map<String, String>) msg.obj, true);
            String resultStatus = mAuthResult.getResultStatus();
            // Both the result status and the result code must match the fixed values before the
            // auth code goes to fetchAliLogin. Any other result shows a failure toast.
            if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(mAuthResult.getResultCode(), "200")) {
                activity.mPresenter.fetchAliLogin(mAuthResult.getAuthCode());
            } else {
                ToastUtil.shortShow("支付宝授权失败");
            }
        }
    }

    /**
     * The countdown starts right after the request is issued, without waiting for
     * fetchVerificationCodeSuccess. "mobilelogin" is sent as the code's purpose.
     */
    private void sendVerificationCode() {
        String number = mobile.getText().toString().trim();
        mPresenter.fetchVerificationCode(number, "mobilelogin");
        if (mCountDownTimerUtil == null) {
            mCountDownTimerUtil = new CountDownTimerUtil(tvSend, 60000, 1000);
            mCountDownTimerUtil.start();
        } else {
            mCountDownTimerUtil.start();
        }
    }

    @Override
    public void fetchVerificationCodeSuccess() {

    }

    /**
     * Besides the trimmed inputs, the login sends the location that App currently holds.
     */
    private void toLogin() {
        String mobileStr = mobile.getText().toString().trim();
        String verificationCodeStr = verificationCode.getText().toString().trim();
        String lng = App.getInstance().getLng();
        String lat = App.getInstance().getLat();
        mPresenter.fetchLogin(mobileStr, verificationCodeStr, lng, lat);
    }

    /**
     * The same five SPUtils keys are written by the WeChat and Alipay success paths, so any change
     * to the keys must be made in all three places.
     */
    @Override
    public void fetchLoginSuccess(UserInfoBean userInfoBean) {
        mLoadingPopupView.dismiss();
        UserInfoBean.UserinfoBean userinfo = userInfoBean.getUserinfo();
        SPUtils.getInstance().put("token", userinfo.getToken());
        SPUtils.getInstance().put("mobile", userinfo.getMobile());
        SPUtils.getInstance().put("name", userinfo.getNickname());
        SPUtils.getInstance().put("avatar", userinfo.getAvatar());
        SPUtils.getInstance().put("user_id", userinfo.getUser_id());
        startActivity(new Intent(mActivity, MainActivity.class));
        //登录成功后刷新主页数据
        EventBus.getDefault().post(new RefreshEvent());
        EventBus.getDefault().post(new UpdateInfoEvent());
    }

    /**
     * An empty openid means the account is already linked, so the user info is saved. A non-empty
     * openid sends the user to BindAccountFragment with type "1" and that openid.
     */
    @Override
    public void fetchWxLoginSuccess(WxLoginBean wxLoginBean) {
        if (TextUtils.isEmpty(wxLoginBean.getOpenid())) {
            UserInfoBean.UserinfoBean userinfo = wxLoginBean.getUserinfo();
            SPUtils.getInstance().put("token", userinfo.getToken());
            SPUtils.getInstance().put("mobile", userinfo.getMobile());
            SPUtils.getInstance().put("name", userinfo.getNickname());
            SPUtils.getInstance().put("avatar", userinfo.getAvatar());
            SPUtils.getInstance().put("user_id", userinfo.getUser_id());
            startActivity(new Intent(mActivity, MainActivity.class));
            //登录成功后刷新主页数据
            EventBus.getDefault().post(new RefreshEvent());
            EventBus.getDefault().post(new UpdateInfoEvent());
        } else {
            start(BindAccountFragment.newInstance("1", wxLoginBean.getOpenid(), ""));
        }

    }

    @Override
    public void fetchAliLoginSuccess(AliLoginBean aliLoginBean) {
        // This mirrors the WeChat case. An empty alipay_uid means a linked account, otherwise
        // BindAccountFragment opens with type "2" and the uid.
        if (TextUtils.isEmpty(aliLoginBean.getAlipay_uid())) {
            UserInfoBean.UserinfoBean userinfo = aliLoginBean.getUserinfo();
            SPUtils.getInstance().put("token", userinfo.getToken());
            SPUtils.getInstance().put("mobile", userinfo.getMobile());
            SPUtils.getInstance().put("name", userinfo.getNickname());
            SPUtils.getInstance().put("avatar", userinfo.getAvatar());
            SPUtils.getInstance().put("user_id", userinfo.getUser_id());
            startActivity(new Intent(mActivity, MainActivity.class));
            //登录成功后刷新主页数据
            EventBus.getDefault().post(new RefreshEvent());
            EventBus.getDefault().post(new UpdateInfoEvent());

        } else {
            start(BindAccountFragment.newInstance("2", "", aliLoginBean.getAlipay_uid()));
        }
    }

    /**
     * Second step of the Alipay flow: the server-provided biz_param starts the SDK authorization.
     */
    @Override
    public void fetchAliDataSuccess(AliDataBean aliDataBean) {
        startAliLogin(aliDataBean.getBiz_param());
    }


    public boolean checkUserAgreement() {
        if (!tvReadAgree.isSelected()) {
            ToastUtil.shortShow("请阅读并同意用户协议!");
            return false;
        }
        return true;
    }

    /**
     * Only the trimmed length is checked. For example, "12345678901" (11 characters) passes, while
     * a 10-character entry fails with a toast.
     */
    public boolean checkInputMobile() {
        if (mobile.getText().toString().trim().length() != 11) {
            ToastUtil.shortShow("请输入正确的手机号码!");
            return false;
        }
        return true;
    }

    /**
     * Whitespace-only input counts as empty because it is trimmed first.
     */
    public boolean checkInputVerificationCode() {
        if (TextUtils.isEmpty(verificationCode.getText().toString().trim())) {
            ToastUtil.shortShow("请输入短信验证码");
            return false;
        }
        return true;
    }

    /**
     * Cancelling the timer stops further updates to tvSend after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtil != null) {
            mCountDownTimerUtil.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dismissing the popup here covers requests that end without a success callback.
     */
    @Override
    public void cancelLoading() {
        super.cancelLoading();
        mLoadingPopupView.dismiss();
    }
}
