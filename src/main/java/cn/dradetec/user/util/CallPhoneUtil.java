/*
 * ACTION_DIAL only opens the dialler with the number filled in, so the user places the call and no
 * call permission is needed.
 */
package cn.dradetec.user.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Calls a number through the dialler.
 */
public class CallPhoneUtil {

    public static void callPhone(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
