/*
 * Shows a short toast centred on the screen, made with the activity's application context rather
 * than the activity itself.
 */
package cn.dradetec.user.widget;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 屏幕居中显示的短提示
 */
public class CustomToast {

    public static void show(Activity activity, String msg) {
        Toast toast = Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
