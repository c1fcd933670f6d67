/*
 * Sets up process-wide state when the application starts. It records itself as the shared
 * instance, reads the screen density and width into static fields, tracks live activities through
 * lifecycle callbacks, and unpacks the offline packages. The dependency graph is built lazily by
 * getAppComponent, and the logging and speech setup waits for initThirdSdk. exitApp uses the
 * tracked activities to finish every screen before killing the process, and the current longitude
 * and latitude are held as strings for other code to read and write.
 */
package cn.dradetec.user.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;

import cn.dradetec.user.BuildConfig;
import cn.dradetec.user.di.component.AppComponent;
import cn.dradetec.user.di.component.DaggerAppComponent;
import cn.dradetec.user.di.module.AppModule;
import cn.dradetec.user.di.module.HttpModule;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.SpeechUtil;
import cn.dradetec.user.util.ZipUtil;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: screen metrics, the current location, the open activities and the app
 * component.
 */
public class App extends Application {

    private static App instance;
    private static AppComponent appComponent;

    /**
     * Stays -1 until onCreate calls getScreenSize, so a value read before then is not a real
     * width; DENSITY likewise defaults to 1.0.
     */
    public static int SCREEN_WIDTH = -1;
    public static float DENSITY = 1.0f;

    /**
     * Gains each activity on creation and loses it on destruction, so it lists the activities
     * still alive.
     */
    private final List<Activity> allActivities = new ArrayList<>();

    /**
     * Longitude and latitude are kept as text and start empty until a setter runs.
     */
    private String lng = "";
    private String lat = "";

    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so the code reached from the calls that follow can use
        // getInstance.
        instance = this;
        getScreenSize();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                allActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                allActivities.remove(activity);
            }
        });
        // The offline H5 packages of assets/offline are unpacked under files/offline.
        ZipUtil.INSTANCE.unzipOffline(this, getExternalFilesDir("offline"));
    }

    /**
     * Built on the first call, so that the base URL setting may be changed until the first
     * network use.
     */
    public static synchronized AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(instance))
                    .httpModule(new HttpModule())
                    .build();
        }
        return appComponent;
    }

    /**
     * Runs once the user has agreed to the privacy policy.
     */
    public void initThirdSdk() {
        LogUtil.isDebug = BuildConfig.DEBUG;
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return BuildConfig.DEBUG;
            }
        });
        SpeechUtil.init(this);
        SpeechUtil.initSpeechRecognizer(this);
    }

    private void getScreenSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        DENSITY = dm.density;
        SCREEN_WIDTH = dm.widthPixels;
    }

    public void exitApp() {
        // Loops over a copy because finishing an activity may later run onActivityDestroyed, which
        // removes it from the same list.
        for (Activity activity : new ArrayList<>(allActivities)) {
            activity.finish();
        }
        allActivities.clear();
        Process.killProcess(Process.myPid());
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
