/*
 * Wraps Glide for the common image shapes: plain, centre-cropped, circular, rounded and GIF. Every
 * call ties the request to the lifecycle of the Context or Fragment passed in.
 */
package cn.dradetec.user.component;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).into(iv);
    }

    /**
     * Centre-cropped into the view.
     */
    public static void loadImg(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(iv);
    }

    public static void loadCircle(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(iv);
    }

    /**
     * Round, for the user's avatar.
     */
    public static void loadAvatar(Fragment fragment, String url, ImageView iv) {
        // Takes the fragment, not a context, so the request follows the fragment's lifecycle.
        Glide.with(fragment).load(url).apply(RequestOptions.circleCropTransform()).into(iv);
    }

    /**
     * Corners rounded by 5 dp.
     */
    public static void loadRoundImage(Context context, String url, ImageView iv) {
        loadRoundCorner(context, url, iv, 5);
    }

    /**
     * Centre-cropped, corners rounded by radius dp.
     */
    public static void loadRoundCorner(Context context, String url, ImageView iv, float radius) {
        // Converts dp to pixels with rounding and never goes below 1. Example: radius 5 at density
        // 3 gives 15.5, truncated to 15 px; a radius of 0 gives 0 and is raised to 1.
        int px = Math.max(1, (int) (radius * context.getResources().getDisplayMetrics().density + 0.5f));
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image
        // that fills the view.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(px)).into(iv);
    }

    public static void loadGif(Context context, int resId, ImageView iv) {
        Glide.with(context).asGif().load(resId).into(iv);
    }
}
