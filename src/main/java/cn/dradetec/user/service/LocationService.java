/*
 * Runs continuous location tracking with the AMap SDK. Each start command lazily creates a
 * repeating client and starts it if it is not already running. EventBus events, posted through the
 * static helpers, request a separate one-shot fix or stop all tracking. Both clients report to
 * onLocationChanged, which drops failed or zero-coordinate fixes, rebroadcasts the raw fix as an
 * EventLocation, and stores coordinates in App and the city in SPUtils. The service registers with
 * EventBus in onCreate and unregisters in onDestroy, so the static helpers only reach it while an
 * instance is alive.
 */
package cn.dradetec.user.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import cn.dradetec.user.app.App;
import cn.dradetec.user.event.EventLocation;
import cn.dradetec.user.event.EventStartLocationOnce;
import cn.dradetec.user.event.EventStopLocation;
import cn.dradetec.user.ui.home.fragment.HomePageFragment;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.SPUtils;
import cn.dradetec.user.util.Utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationService extends Service implements AMapLocationListener {

    /**
     * Display name of the channel that buildNotification creates; the channel id itself is the
     * package name.
     */
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";

    /**
     * Repeating client built by initLocation; it is null before the first start command and after
     * locationStop.
     */
    private AMapLocationClient mLocationClient;

    /**
     * One-shot client, replaced on every EventStartLocationOnce and null once stopped.
     */
    private AMapLocationClient mOnceLocationClient;

    private NotificationManager notificationManager = null;

    /**
     * Makes buildNotification create the channel only once per service instance on API 26 and
     * above.
     */
    boolean isCreateChannel = false;

    @Override
    public void onCreate() {
        super.onCreate();

        // Registering here lets the @Subscribe methods receive the events posted by
        // startLocationOnce and stopLocation; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        LogUtil.e("LocationService。。。。。onCreate");
    }

    /**
     * 生命周期方法
     * 每次service被触发的时候都会走的方法
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        LogUtil.e("LocationService。。。。。onStartCommand");

        // initLocation can be called repeatedly: later start commands reuse the existing client
        // and only start it if it is not running. Returning the superclass value keeps the default
        // Service restart mode.
        initLocation();

        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only by start commands and EventBus.
        return null;
    }

    /**
     * 开启定位 只有一次
     */
    public static void startLocationOnce() {

        // Posting an event instead of calling the service means nothing happens unless a
        // registered LocationService instance exists.
        EventBus.getDefault().post(new EventStartLocationOnce());

    }

    /**
     * 停止定位
     */
    public static void stopLocation() {
        // Handled by stopLocation(EventStopLocation), which stops the repeating client as well as
        // the one-shot client.
        EventBus.getDefault().post(new EventStopLocation());
    }


    /////////////////////////////////////////EventBus///////////////////////////////////////////////////////////////

    /**
     * EventBus  定位一次
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startLocation(EventStartLocationOnce eventStartLocationOnce) {
        // Each call replaces the previous one-shot client; locationStop also stops and destroys
        // it.
        onceLocationStop();
        AMapLocationClient locationClient = new AMapLocationClient(getApplicationContext());
        mOnceLocationClient = locationClient;
        // Only sensor use and one-shot mode are set; every other option keeps the SDK default.
        AMapLocationClientOption option = new AMapLocationClientOption();
        /**
         * 设置是否使用传感器
         */
        option.setSensorEnable(true);
        /**
         * 设置定位一次
         */
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        // 设置定位监听
        locationClient.setLocationListener(this);
        // The result arrives asynchronously in onLocationChanged, the same listener the repeating
        // client uses, so fixes from the two clients are handled identically.
        locationClient.startLocation();
    }

    /**
     * EventBus  停止定位
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopLocation(EventStopLocation event) {
        // A later start command rebuilds the repeating client through initLocation.
        locationStop();
    }


    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a successful fix; any other code is dropped without logging.
        if (aMapLocation.getErrorCode() == 0) {
            double lng = aMapLocation.getLongitude();
            double lat = aMapLocation.getLatitude();

            //经纬度为零时不处理
            if (lng == 0 || lat == 0) {
                return;
            }
            // Subscribers receive the unmodified AMap fix, posted before the redirect override
            // below, so they never see the substituted coordinates.
            EventBus.getDefault().post(new EventLocation(aMapLocation));

            // When the redirect longitude converts to a positive number, both stored coordinates
            // come from the redirect pair; for example, a fix of 113.3, 23.1 with the redirect
            // converting to 114.0 and 22.5 stores 114.0 and 22.5.
            if (Utils.toDouble(HomePageFragment.redirect_lng) > 0) {
                lng = Utils.toDouble(HomePageFragment.redirect_lng);
                lat = Utils.toDouble(HomePageFragment.redirect_lat);
            }

            // The doubles are stored as strings through concatenation, so 113.3 becomes "113.3".
            App.getInstance().setLng(lng + "");
            App.getInstance().setLat(lat + "");

            // The city always comes from the real fix, even when the coordinates were redirected.
            SPUtils.getInstance().put("city", aMapLocation.getCity());

        }
    }

    @Override
    public void onDestroy() {

        LogUtil.e("LocationService。。。。。onDestroy");

        EventBus.getDefault().unregister(this);

        // Both clients are released after unregistering, so no later event can restart them on a
        // destroyed service.
        locationStop();

        super.onDestroy();
    }

    private void locationStop() {
        // The repeating client is stopped, taken out of background mode and destroyed, then nulled
        // so that initLocation builds a fresh one next time.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        // Every stop path also releases the one-shot client.
        onceLocationStop();
    }

    private void onceLocationStop() {
        // The null check turns repeated calls into no-ops.
        if (mOnceLocationClient != null) {
            mOnceLocationClient.stopLocation();
            mOnceLocationClient.onDestroy();
            mOnceLocationClient = null;
        }
    }

    /**
     * Builds an empty notification, on a channel keyed by the package name on API 26 and above;
     * NewApi is suppressed because the branches check the SDK level at run time.
     */
    @SuppressLint("NewApi")
    private Notification buildNotification() {

        Notification.Builder builder = null;
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= 26) {
            //Android O上对Notification进行了修改，如果设置的targetSDKVersion>26，建议使用此种方式创建通知栏
            if (null == notificationManager) {
                notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = this.getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        // build() exists from API 16; older levels fall back to getNotification().
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }


    /**
     * Creates and configures the repeating client once; the isStarted check keeps repeat calls
     * from restarting a running client.
     */
    private void initLocation() {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位参数
            mLocationClient.setLocationOption(getDefaultOption());
            // 设置定位监听
            mLocationClient.setLocationListener(this);
        }
        if (!mLocationClient.isStarted()) {
            mLocationClient.startLocation();
        }
    }


    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置定位间隔
        mOption.setInterval(20000);
        //设置是否使用传感器
        mOption.setSensorEnable(true);
        return mOption;
    }

}
