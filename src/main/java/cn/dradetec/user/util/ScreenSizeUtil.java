/*
 * Converts dp to pixels and finds the status bar height.
 */
package cn.dradetec.user.util;

import android.content.Context;

/**
 * Sizes of the screen.
 */
public class ScreenSizeUtil {

    public static int Dp2Px(Context context, float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        // Falls back to 24 dp when the system dimension is not found.
        return Dp2Px(context, 24);
    }
}
