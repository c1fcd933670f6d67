/*
 * Starts screens and reads the Parcelable passed between them through one shared extra key. One
 * lazily created instance serves all callers.
 */
package cn.dradetec.user.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

/**
 * Starts activities; a Parcelable handed to the next screen travels under PARCELABLE_KEY.
 */
public class IntentUtil {

    public static final String PARCELABLE_KEY = "parcelable";

    private static IntentUtil instance;

    public static synchronized IntentUtil get() {
        if (instance == null) {
            instance = new IntentUtil();
        }
        return instance;
    }

    public void goActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK or the system throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public Parcelable getParcelableExtra(Activity activity) {
        // Returns null when the starting intent carried nothing under PARCELABLE_KEY.
        return activity.getIntent().getParcelableExtra(PARCELABLE_KEY);
    }
}
