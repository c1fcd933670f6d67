/*
 * Screen that binds a mobile number to a third-party login. It reads type, wxId and zfbId from its
 * arguments, requests an SMS code, then sends the number, code, ids and the app's stored longitude
 * and latitude to the presenter. The presenter answers through fetchGetSmsCodeSuccess, which
 * starts a 60-second countdown on the code button, or requestThreeLoginSuccess, which stores the
 * returned token and profile, opens MainActivity and posts refresh events. showErrorMsg closes the
 * loading dialog on failure.
 */
package cn.dradetec.user.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.BindAccountContract;
import cn.dradetec.user.model.bean.ThreeLoginBean;
import cn.dradetec.user.model.bean.UserInfoBean;
import cn.dradetec.user.presenter.BindAccountPresenter;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.ui.main.event.RefreshEvent;
import cn.dradetec.user.ui.mine.event.UpdateInfoEvent;
import cn.dradetec.user.util.CountDownTimerUtils;
import cn.dradetec.user.util.LoadingUtils;
import cn.dradetec.user.util.MyTextWatcher;
import cn.dradetec.user.util.SPUtils;
import cn.dradetec.user.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class BindAccountFragment  extends BaseFragment<BindAccountPresenter> implements BindAccountContract.ResponseView {

    @BindView(R.id.edt_register_mobile)
    EditText edtRegisterMobile;
    @BindView(R.id.edt_register_ver_code)
    EditText edtRegisterVerCode;
    @BindView(R.id.tv_register_ver_code)
    TextView tvRegisterCode;

    private boolean isShowPwd = false;
    private CountDownTimerUtils countDownTimerUtils = null;
    private String type = "";
    private String wxId="";
    private String zfbId = "";
    
    /**
     * Stores the three strings under the keys initEventAndData reads back; the fragment must be
     * created here, since those reads assume arguments exist.
     */
    public static BindAccountFragment newInstance(String type,String wxId,String zfbId){
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("wxId", wxId);
        args.putString("zfbId", zfbId);
        BindAccountFragment fragment = new BindAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        type = getArguments().getString("type");
        wxId = getArguments().getString("wxId");
        zfbId = getArguments().getString("zfbId");
        // 60000 ms countdown tied to the code button; it starts only after the SMS request
        // succeeds and is cancelled in onDestroy.
        countDownTimerUtils = new CountDownTimerUtils(60000, tvRegisterCode);
        edtRegisterMobile.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                s.toString().length();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_user_bind;
    }

    @Override
    public void initImmersionBar() {
    }



    /**
     * Handles the back, send-code and submit clicks; BindAccountFragment_ViewBinding routes all
     * three here.
     */
    @OnClick({R.id.img_back, R.id.tv_register_ver_code, R.id.tv_register})
    public void onClickView(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                mActivity.onBackPressed();
                break;

            case R.id.tv_register_ver_code://验证码
                String mobile = edtRegisterMobile.getText().toString().trim();

                // Only the length is checked, so any trimmed 11-character input passes, e.g.
                // "13800000000".
                if (mobile.length() != 11) {
                    ToastUtil.shortShow("请输入正确的手机号码");
                } else {
                    // The loading dialog stays open until fetchGetSmsCodeSuccess or showErrorMsg
                    // closes it.
                    LoadingUtils.getInstance().showLoading(mActivity, "加载中..");
                    this.mPresenter.fetchGetSmsCode(mobile);
                }
                break;
            case R.id.tv_register: //注册
                if (checkData()) {
                    mobile = edtRegisterMobile.getText().toString().trim();
                    String code = edtRegisterVerCode.getText().toString().trim();
                    LoadingUtils.getInstance().showLoading(mActivity, "加载中..");
                    String lng = App.getInstance().getLng();
                    String lat = App.getInstance().getLat();
                    // Argument order is mobile, wxId, type, code, zfbId, lng, lat.
                    this.mPresenter.requestThreeLogin(mobile, this.wxId, type, code,this.zfbId, lng, lat);
                }

                break;
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only after initEventAndData has run.
        countDownTimerUtils.cancel();
        LoadingUtils.getInstance().closeLoading();
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        // Any error hides the keyboard and closes the loading dialog, whichever request started
        // it.
        hideSoftInput();
        LoadingUtils.getInstance().closeLoading();
    }

    /**
     * 检查填写的信息是否正确
     */
    public boolean checkData() {
        // Stops at the first failing check, number before code, and shows one toast for it.
        if (edtRegisterMobile.getText().toString().trim().length() != 11) {
            ToastUtil.shortShow("请输入11位正确的手机号码!");
            return false;
        } else if (TextUtils.isEmpty(edtRegisterVerCode.getText().toString().trim())) {
            ToastUtil.shortShow("请输入验证码!");
            return false;
        }

        return true;
    }

    @Override
    public void fetchGetSmsCodeSuccess() {
        LoadingUtils.getInstance().closeLoadingDelay();
        countDownTimerUtils.runTimer();
    }

    @Override
    public void requestThreeLoginSuccess(ThreeLoginBean threeLoginBean) {
        LoadingUtils.getInstance().closeLoadingDelay();
        UserInfoBean.UserinfoBean userinfoBean = threeLoginBean.getUserinfo();
        // The token and four profile fields are saved under fixed string keys.
        SPUtils.getInstance().put("token", userinfoBean.getToken());
        SPUtils.getInstance().put("mobile", userinfoBean.getMobile());
        SPUtils.getInstance().put("name", userinfoBean.getNickname());
        SPUtils.getInstance().put("avatar", userinfoBean.getAvatar());
        SPUtils.getInstance().put("user_id", userinfoBean.getUser_id());
        // MainActivity is started before the events are posted, so only subscribers already
        // registered receive them.
        startActivity(new Intent(mContext, MainActivity.class));
        EventBus.getDefault().post(new RefreshEvent());
        EventBus.getDefault().post(new UpdateInfoEvent());
    }
}
