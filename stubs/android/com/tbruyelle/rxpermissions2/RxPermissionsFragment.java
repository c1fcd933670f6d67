// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2): only what this app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayDeque;
import java.util.Deque;

/** Headless fragment that asks the system for permissions and hands the reply to the waiting request. */
@SuppressWarnings("deprecation")
public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;

    /**
     * One Boolean per whole request, answered in request order, unlike RxPermissions, which keeps
     * a subject per permission name and emits a Permission for each.
     */
    private final Deque<PublishSubject<Boolean>> waiting = new ArrayDeque<>();

    public RxPermissionsFragment() {
    }

    void request(String[] permissions, PublishSubject<Boolean> answer) {
        waiting.add(answer);
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || waiting.isEmpty()) {
            return;
        }
        PublishSubject<Boolean> answer = waiting.poll();
        // An empty reply means the request was interrupted: nothing was granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        answer.onNext(granted);
        answer.onComplete();
    }
}
