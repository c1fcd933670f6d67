/*
 * Opens the EasyPhotos album picker from a fragment or an activity with the same settings: the
 * app's file provider authority, at most count picks, a 300 by 300 minimum size and Glide for
 * images; the chosen photos come back through the given SelectCallback.
 */
package cn.dradetec.user.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;

public class PhotoUtil {
    public static void selectPhoto(Fragment fragment, int count, SelectCallback listener) {
        // Preloading starts before the album is built, using the fragment's context.
        EasyPhotos.preLoad(fragment.getContext());
        EasyPhotos.createAlbum(fragment, true, false, GlideImageEngine.getInstance())
                .setFileProviderAuthority("cn.dradetec.user.fileprovider")
                .setCount(count)
                .setMinWidth(300)
                .setMinHeight(300)
                .start(listener);
    }


    public static void selectPhoto(Activity activity, int count, SelectCallback listener) {
        EasyPhotos.preLoad(activity);
        EasyPhotos.createAlbum(activity, true, false, GlideImageEngine.getInstance())
                .setFileProviderAuthority("cn.dradetec.user.fileprovider")
                .setCount(count)
                .setMinWidth(300)
                .setMinHeight(300)
                .start(listener);
    }

}
