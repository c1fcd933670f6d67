// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2): only what this app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions as an Observable. Permissions already held answer at once; the
 * others are asked for through the activity's result registry (androidx activities) or a headless
 * fragment (plain activities), which answer when the user has replied.
 */
public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits once: true when every one of the permissions is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            PublishSubject<Boolean> answer = PublishSubject.create();
            String[] asked = missing.toArray(new String[0]);
            // Androidx activities are asked through the activity result registry here, while the
            // real library always asks through its headless RxPermissionsFragment.
            if (activity instanceof ComponentActivity) {
                requestThroughRegistry((ComponentActivity) activity, asked, answer);
            } else {
                fragment().request(asked, answer);
            }
            return answer;
        });
    }

    private static int sRequestCount;

    private static void requestThroughRegistry(ComponentActivity activity, String[] permissions,
                                               PublishSubject<Boolean> answer) {
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                TAG + "#" + (++sRequestCount), new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    // An empty reply means the request was interrupted: nothing was granted.
                    boolean granted = !result.isEmpty();
                    for (Boolean value : result.values()) {
                        if (!Boolean.TRUE.equals(value)) {
                            granted = false;
                        }
                    }
                    answer.onNext(granted);
                    answer.onComplete();
                });
        holder[0] = launcher;
        launcher.launch(permissions);
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("deprecation")
    private RxPermissionsFragment fragment() {
        FragmentManager fm = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }
}
