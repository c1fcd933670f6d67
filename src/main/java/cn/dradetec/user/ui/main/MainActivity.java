/*
 * Hosts the app's root screen. On setup it attaches MainFragment once, starts the location service
 * and ChopService, and listens for ChopService's local broadcast and for EventBus location events;
 * onDestroy releases all of these again. Location fixes reach onLocationChanged, are throttled,
 * and are passed to the presenter when the user is logged in. After the view is created, it asks
 * the server for the latest version and compares it with the installed one, then shows a custom
 * dialog whose ignore button is hidden when the update is mandatory. Pressing back first tears
 * down any running game-status overlay.
 */
package cn.dradetec.user.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseActivity;
import cn.dradetec.user.contract.MainActivityContract;
import cn.dradetec.user.event.EventLocation;
import cn.dradetec.user.model.bean.UpdateBean;
import cn.dradetec.user.presenter.MainActivityPresenter;
import cn.dradetec.user.receiver.ChopReceiver;
import cn.dradetec.user.service.ChopService;
import cn.dradetec.user.service.LocationService;
import cn.dradetec.user.ui.main.fragment.MainFragment;
import cn.dradetec.user.util.EnvUtil;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.SPUtils;
import cn.dradetec.user.util.TokenUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.BaseDialog;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;

import java.io.File;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.ResponseView {

    /**
     * Request code passed to the permission request and matched in onRequestPermissionsResult to
     * retry starting the location service.
     */
    private int REQUEST_CODE_LOCATION = 123;

    /**
     * Time of the last accepted location event; because it starts at 0, the first event always
     * passes the two-second throttle.
     */
    private long lastTimeMillis = 0;

    /**
     * Registered for ChopService.clipBoardAction in initEventAndData and unregistered in
     * onDestroy.
     */
    private ChopReceiver chopReceiver = new ChopReceiver(this);

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The version check runs after the base class has finished its view setup.
        checkUpdate();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        // MainFragment is attached only when none is found, so recreating the activity does not
        // add a second one to fl_container.
        MainFragment mainFragment = findFragment(MainFragment.class);
        if (mainFragment == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }
        // Either starts LocationService or asks for permissions; in the second case the service is
        // started later from onRequestPermissionsResult.
        startLocationService();
        startService(new Intent(this, ChopService.class));
        LocalBroadcastManager.getInstance(this).registerReceiver(chopReceiver, new IntentFilter(ChopService.clipBoardAction));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each step undoes one registration from initEventAndData; without the unregister calls,
        // EventBus and the broadcast manager would keep referencing this destroyed activity.
        LocationService.stopLocation();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chopReceiver);
    }

    private void checkUpdate() {
        DownloadBuilder builder;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        // The request is a POST whose form params mark an Android user-app client, with a fixed
        // version header; the reply is parsed in onRequestVersionSuccess.
        params.put("sys", "android");
        params.put("type", "user");
        headers.put("version", "2.8.6");
        builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setHttpHeaders(headers)
                .setRequestMethod(HttpRequestMethod.POST)
                .setRequestParams(params)
                .setRequestUrl(EnvUtil.HOST + "app/version")
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                        LogUtil.d("UpdateLog", "success" + result);
                        try {
                            // Returning null from this callback means no dialog is shown: this
                            // happens when the code is not 1, data is missing, the server version
                            // is not newer, or parsing throws.
                            UpdateBean bean = GsonUtils.fromJson(result, UpdateBean.class);
                            if (bean.getCode() == 1 && bean.getData() != null) {
                                String[] webVersionParams = bean.getData().getVersion().split("\\.");
                                String[] localVersionParams = AppUtils.getAppVersionName().split("\\.");
                                //判断是否存在更新
                                boolean needUpdate = isNeedUpdate(webVersionParams, localVersionParams);
                                if (needUpdate) {
                                    // The status reaches the dialog through the title field, and
                                    // createCustomDialog reads it back: a mandatory update
                                    // produces title "1", so the ignore button is hidden, while
                                    // "0" keeps it visible.
                                    int status = 0;
                                    if (bean.getData().getIsUpdate()) {
                                        status = 1;//强制更新
                                        // For a mandatory update, the force-update listener exits
                                        // the whole app.
                                        downloadBuilder.setForceUpdateListener(() -> {
                                            App.getInstance().exitApp();
                                        });
                                    }
                                    return UIData.create()
                                            .setDownloadUrl(bean.getData().getDownload())
                                            .setContent("发现新版本：" + bean.getData().getVersion())
                                            .setTitle(status + "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                        LogUtil.d("UpdateLog", "failed:" + message);
                    }
                });
        // The APK is downloaded again each time rather than reusing an earlier download.
        builder.setForceRedownload(true);
        // The cancel listener is empty, so dismissing the dialog has no further effect here.
        builder.setCustomVersionDialogListener(createCustomDialog())
                .setOnCancelListener(() -> {
                });
        builder.setApkDownloadListener(new APKDownloadListener() {
            @Override
            public void onDownloading(int i) {


            }

            @Override
            public void onDownloadSuccess(File file) {
                // All SPUtils preferences are cleared once the new APK has been downloaded.
                SPUtils.getInstance().clear();
            }

            @Override
            public void onDownloadFail() {

            }
        });
        // Starts the request; the callbacks above run only when the library gets the server reply.
        builder.executeMission(MainActivity.this);
    }

    /**
     * Compares major, minor and patch numerically, in that order, and returns true only when the
     * server version is strictly newer. For example, 2.10.0 against 2.9.5 has equal majors, then
     * 10 > 9, so it returns true; 2.9.5 against 2.9.5 returns false. When a part that must be
     * compared is missing or not numeric, the exception is caught and the result is false; parts
     * after the third are ignored.
     */
    private boolean isNeedUpdate(String[] webVersionParams, String[] localVersionParams) {
        try {
            if (Integer.parseInt(webVersionParams[0]) > Integer.parseInt(localVersionParams[0]))
                return true;
            if (Integer.parseInt(webVersionParams[0]) == Integer.parseInt(localVersionParams[0]) && Integer.parseInt(webVersionParams[1]) > Integer.parseInt(localVersionParams[1]))
                return true;
            return Integer.parseInt(webVersionParams[0]) == Integer.parseInt(localVersionParams[0])
                    && Integer.parseInt(webVersionParams[1]) == Integer.parseInt(localVersionParams[1])
                    && Integer.parseInt(webVersionParams[2]) > Integer.parseInt(localVersionParams[2]);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private CustomVersionDialogListener createCustomDialog() {
        return (context, versionBundle) -> {
            // Builds the dialog from update_custom_dialog; its ignore view uses the library's
            // cancel id.
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.update_custom_dialog);
            TextView ignoreBtn = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            TextView tvTitle = baseDialog.findViewById(R.id.tv_title);
            // Only a title of "0" shows the ignore button; any other value hides it. Both branches
            // show the same content text.
            boolean isCancel = versionBundle.getTitle().equals("0");
            if (isCancel) {
                ignoreBtn.setVisibility(View.VISIBLE);
                tvTitle.setText(versionBundle.getContent());
            } else {
                ignoreBtn.setVisibility(View.GONE);
                tvTitle.setText(versionBundle.getContent());
            }
            return baseDialog;
        };
    }


    @Override
    public void onBackPressedSupport() {
        // These views are looked up when back is pressed and may be absent, hence the null checks.
        // A Timer stored in the overlay's tag is cancelled before the overlay is hidden and its
        // progress reset to 0.
        final RelativeLayout gameControlLayout = (RelativeLayout) findViewById(R.id.ly_game_status);
        ProgressBar gameControlProgressBar = (ProgressBar) findViewById(R.id.game_state_progress);
        if (gameControlLayout != null) {
            if (gameControlLayout.getTag() != null && gameControlLayout.getTag() instanceof Timer) {
                ((Timer) gameControlLayout.getTag()).cancel();
            }
            gameControlLayout.setVisibility(View.GONE);
            if (gameControlProgressBar != null) {
                gameControlProgressBar.setProgress(0);
            }
        }
        // Default back handling still runs after the overlay cleanup.
        super.onBackPressedSupport();
    }

    private void startLocationService() {
        // Location, storage and phone-state permissions must all be granted; otherwise they are
        // requested through Utils with REQUEST_CODE_LOCATION.
        if (checkLocationPermission()) {
            Intent intent = new Intent(this, LocationService.class);
            startService(intent);
        } else {
            Utils.requestLocationPermissions(this, REQUEST_CODE_LOCATION);
        }
    }

    /**
     * Delivered on the main thread, so lastTimeMillis is only read and written there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(EventLocation eventLocation) {
        AMapLocation aMapLocation = eventLocation.getLocation();
        // Events within two seconds of the last accepted one are dropped, not queued. After an
        // accepted event, events at 0.5 s and 1.9 s are ignored, while one at 2.1 s is accepted
        // and restarts the window.
        if (System.currentTimeMillis() - lastTimeMillis > 2 * 1000) {
            lastTimeMillis = System.currentTimeMillis();
            String longitude = String.valueOf(aMapLocation.getLongitude());
            String latitude = String.valueOf(aMapLocation.getLatitude());
            // Coordinates are uploaded only when the user is logged in.
            if (TokenUtil.isLogin() && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                mPresenter.requestSetLocation(longitude, latitude);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    /**
     * Returns true only when location, storage and READ_PHONE_STATE are all granted.
     */
    private boolean checkLocationPermission() {
        return Utils.checkLocationPermission(getApplicationContext())
                && Utils.checkStoragePermission(getApplicationContext())
                && Utils.checkPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Nothing is done after a successful location upload.
     */
    @Override
    public void requestSetLocationSuccess() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries the service start only if every permission that checkLocationPermission needs is
        // now granted; a partial grant leaves the service stopped without asking again.
        if (requestCode == REQUEST_CODE_LOCATION && checkLocationPermission()) {
            startLocationService();
        }
    }
}
