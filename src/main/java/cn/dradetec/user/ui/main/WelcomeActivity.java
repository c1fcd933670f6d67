/*
 * Shows a launch screen that, on first run, waits on a privacy-policy dialog, then requests
 * runtime permissions and either fetches a launch ad through the presenter or waits two seconds
 * before opening MainActivity. After permissions are answered, a 5000 ms handler message is queued
 * as a fallback exit while getLaunchScreen_ runs. getLaunchScreen_done cancels that message when
 * the response comes within secondsMillis, then shows the ad image with a countdown skip label.
 * Each path out of this screen ends in jumpToMainNow or finish.
 */
package cn.dradetec.user.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseActivity;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.contract.WelcomeContract;
import cn.dradetec.user.model.bean.LaunchScreenBean;
import cn.dradetec.user.presenter.WelcomePresenter;
import cn.dradetec.user.ui.mine.UserAgreementActivity;
import cn.dradetec.user.util.Animator;
import cn.dradetec.user.util.DialogUtil;
import cn.dradetec.user.util.SPUtils;
import cn.dradetec.user.util.Utils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeContract.ResponseView {
    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    @BindView(R.id.tv_jump)
    TextView tv_jump;
    private LaunchScreenBean bean;
    /**
     * Runs jumpToMainNow for message 0, which checkPermission queues with a 5000 ms delay; the
     * message is removed when a timely launch-screen response arrives, or in onDestroy.
     */
    private Handler handlerToHomeActivity = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            jumpToMainNow();
        }
    };
    /**
     * Set just before the launch-screen request so getLaunchScreen_done can measure how long the
     * response took.
     */
    private long startTimeLoadAd;
    private Disposable disposable;
    /**
     * Used both as the cutoff for a late launch-screen response and as the length of the skip
     * countdown.
     */
    private long secondsMillis = 4000;
    private CountDownTimer countDownTimer;
    private RxPermissions rxPermissions;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initEventAndData() {
        // Defaults to true when the key was never written, so a fresh install sees the privacy
        // dialog; it becomes false on acceptance or when a launch-screen response arrives.
        boolean first_install = SPUtils.getInstance().getBoolean("first_install", true);
        if (first_install) {
            showDialog_privacy_policy();
        } else {
            checkPermission();
        }
    }

    /**
     * An ad tap reports an access when the bean has an id, then stores the target pair and leaves;
     * with no bean or no valid target type it stops there.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                if (bean == null) {
                    return;
                }
                if (Utils.isValidString(bean.getId())) {
                    mPresenter.accessAction_(bean.getId());
                }
                if (!Utils.isValidString(bean.getTarget_type())) {
                    return;
                }
                // Saved to preferences so the values outlive this activity, which finishes in
                // jumpToMainNow.
                SPUtils.getInstance().put("target_type", Utils.getNotNull(bean.getTarget_type()));
                SPUtils.getInstance().put("target_id", Utils.getNotNull(bean.getTarget_id()));
                jumpToMainNow();
                break;
            case R.id.tv_jump:
                jumpToMainNow();
                break;
        }
    }

    private void showDialog_privacy_policy() {
        Dialog dialog = DialogUtil.showCenterDialog(this, R.layout.dialog_privacy_policy);
        // Only the two buttons can close the dialog, forcing an explicit choice.
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView bt_left = dialog.findViewById(R.id.bt_left);
        TextView bt_right = dialog.findViewById(R.id.bt_right);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("\n" +
                "欢迎来到星河汇！为了更好地保护您的权益，在您使用我们的产品前，请务必审慎阅读《星河汇用户协议》与《隐私协议》内的所有条款。\n" +
                "\n" +
                "为保障APP稳定的运行或为您提供更好的服务体验，星河汇APP需要申请必要的手机权限（例如：定位、存储、相机、麦克风等权限）。当您开启权限后，星河汇APP才会收集必要的信息。\n" +
                "\n" +
                "如您对以上协议有任何疑问，可与我们联系。您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意并继续”，开始使用我们的产品和服务!\n");

        // One Intent is shared by both spans; each click sets the "type" extra (1 for the
        // agreement, 2 for privacy) before starting UserAgreementActivity.
        Intent intent = new Intent(WelcomeActivity.this, UserAgreementActivity.class);
        // The span covers "《星河汇用户协议》" including both title marks, which is 9 characters, hence
        // start + 9.
        int lAgreementStartIndex = builder.toString().indexOf("《星");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.app_red));
                ds.setUnderlineText(false);
            }
        }, lAgreementStartIndex, lAgreementStartIndex + 9, 0);

        // "《隐私协议》" is 6 characters, so the span ends at start + 6.
        int lPrivacyStartIndex = builder.toString().indexOf("《隐");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                intent.putExtra("type", 2);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.app_red));
                ds.setUnderlineText(false);
            }
        }, lPrivacyStartIndex, lPrivacyStartIndex + 6, 0);

        // Without LinkMovementMethod the ClickableSpans would not react to taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(builder, TextView.BufferType.SPANNABLE);

        // Declining opens a confirmation dialog whose left button finishes the activity and whose
        // right button reopens this privacy dialog.
        bt_left.setOnClickListener(v -> {
            dialog.dismiss();
            Dialog dialog2 = DialogUtil.showTwoButtonDialog(this, "温馨提示",
                    "我们非常重视对您个人信息的保护，承诺严格按照星河汇隐私权政策保护及处理您的信息，如不同意该政策，很遗憾我们将无法为您提供服务。",
                    "退出应用", "再次查看");
            dialog2.setCanceledOnTouchOutside(false);
            dialog2.findViewById(R.id.bt_left).setOnClickListener(v2 -> {
                dialog2.dismiss();
                //退出程序
                finish();
            });
            dialog2.findViewById(R.id.bt_right).setOnClickListener(v2 -> {
                dialog2.dismiss();
                showDialog_privacy_policy();
            });
        });
        bt_right.setOnClickListener(v -> {
            dialog.dismiss();
            // Stored before moving on so later launches go straight to checkPermission.
            SPUtils.getInstance().put("first_install", false);
            checkPermission();
        });
    }

    /**
     * 权限判断
     */
    @SuppressLint("CheckResult")
    private void checkPermission() {
        // Third-party SDK setup runs only here, which is reached only after the privacy dialog has
        // been accepted on this or an earlier launch.
        App.getInstance().initThirdSdk();
        if (null == rxPermissions)
            rxPermissions = new RxPermissions(this);
        // The subscriber never reads the grant result b, so a denial still continues to the
        // network check.
        rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        ).subscribe(b -> {
            if (Utils.isHaveNetwork(this)) {
                startTimeLoadAd = System.currentTimeMillis();
                // Fallback exit in case the launch-screen response is slow or never arrives.
                handlerToHomeActivity.sendEmptyMessageDelayed(0, 5000);
                mPresenter.getLaunchScreen_();
            } else {
                jumpToMainDelay();
            }
        });
    }

    /**
     * 延迟2秒后跳转到主页面
     */
    private void jumpToMainDelay() {
        // Emits once after 2 seconds and navigates on the main thread; the Disposable is kept so
        // onDestroy can cancel it.
        disposable = Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    jumpToMainNow();
                });
    }

    /**
     * 立即跳转到主页面
     */
    final void jumpToMainNow() {
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public void getLaunchScreen_done(LaunchScreenBean bean) {
        SPUtils.getInstance().put("first_install", false);
        this.bean = bean;
        // A response taking secondsMillis or longer is dropped, though the bean is still kept for
        // ad taps; for example, a response at 4200 ms returns here and the handler message at 5000
        // ms navigates.
        if (System.currentTimeMillis() - startTimeLoadAd >= secondsMillis) {
            return;
        }
        // From here this method decides navigation, so the fallback message is cancelled.
        handlerToHomeActivity.removeMessages(0);
        if (bean == null) {
            jumpToMainDelay();
            return;
        }
        if (Utils.isValidString(bean.getImage())) {
            ImageLoader.load(this, bean.getImage(), iv_ad);
            // The skip label fades in 500 ms after the image load starts; the null check keeps a
            // second timer from starting.
            tv_jump.postDelayed(() -> {
                if (countDownTimer == null) {
                    Animator.alpha(tv_jump, 0.0f, 1.0f, 200);
                    setVisibility(tv_jump, View.VISIBLE);
                    countDownTimer = new CountDownTimer(secondsMillis, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Whole seconds left by integer division, e.g. 2500 ms shows "跳过 2s";
                            // a quotient of 0 navigates at once instead of waiting for onFinish.
                            int aLong = (int) (millisUntilFinished / 1000);
                            if (aLong == 0) {
                                jumpToMainNow();
                            } else {
                                if (tv_jump != null)
                                    tv_jump.setText("跳过 " + aLong + "s");
                            }
                        }

                        @Override
                        public void onFinish() {
                            jumpToMainNow();
                        }
                    }.start();
                }
            }, 500);
        } else {
            jumpToMainDelay();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending handler messages are removed here, so message 0 cannot run after destroy.
        handlerToHomeActivity.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Cancelling the timer and countdown keeps either from calling jumpToMainNow after
        // destroy.
        if (disposable != null) {
            disposable.dispose();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
