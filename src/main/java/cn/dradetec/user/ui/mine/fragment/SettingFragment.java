/*
 * Settings screen: it shows the cache size and the app version, and handles clearing the cache,
 * opening the user agreement, logging out and going back. All five clickable ids lead to onClick,
 * which switches on the view id.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.SimpleFragment;
import cn.dradetec.user.ui.login.LoginActivity;
import cn.dradetec.user.ui.mine.UserAgreementActivity;
import cn.dradetec.user.util.DataCleanManager;
import cn.dradetec.user.util.LoadingUtils;
import cn.dradetec.user.util.TokenUtil;

import com.blankj.utilcode.util.AppUtils;

public class SettingFragment extends SimpleFragment {
    @BindView(R.id.clear_value)
    TextView clearValue;
    @BindView(R.id.version_value)
    TextView version_value;


    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initEventAndData() {
        try {
            // Both reads share one try, so if reading the cache size throws, the version label is
            // not set either.
            clearValue.setText(DataCleanManager.getTotalCacheSize(mActivity));
            version_value.setText("v" + AppUtils.getAppVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initImmersionBar() {

    }

    @OnClick({R.id.clear_key, R.id.img_back, R.id.clear_value, R.id.setting_deal, R.id.setting_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_key:
            case R.id.clear_value:
                // The loading dialog stays up for the 2000 ms delay; the delayed task re-reads the
                // size and then closes the dialog, even if that read throws.
                LoadingUtils.getInstance().showLoading(mActivity, "清理中...");
                DataCleanManager.clearAllCache(mActivity);
                clearValue.postDelayed(() -> {
                    try {
                        clearValue.setText(DataCleanManager.getTotalCacheSize(mActivity));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LoadingUtils.getInstance().closeLoading();
                }, 2000);
                break;
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
            case R.id.setting_deal:
                startActivity(new Intent(mActivity, UserAgreementActivity.class));
                break;
            case R.id.setting_logout:
                // Clears the stored user info before LoginActivity.newInstance runs; this fragment
                // does not close its own activity.
                TokenUtil.clearSpUserInfo();
                LoginActivity.newInstance(mActivity);
                break;
            default:
                break;
        }
    }
}
