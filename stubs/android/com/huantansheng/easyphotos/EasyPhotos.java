// Stand-in for EasyPhotos (com.huantansheng.easyphotos), the device gallery: answers the pictures named by a setting, else cancel; only what this app calls.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos.EasyPhotos), the photo picker over the
 * device's gallery and camera. Neither is here: the album it makes answers the pictures the
 * setting easyphotos.files names, else cancel (see AlbumBuilder).
 */
public final class EasyPhotos {

    private EasyPhotos() {
    }

    /** Pre-reads the device's albums; there are none here. */
    public static void preLoad(Context context) {
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean isShowGif, ImageEngine imageEngine) {
        return new AlbumBuilder(isShowCamera, isShowGif);
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean isShowGif, ImageEngine imageEngine) {
        return new AlbumBuilder(isShowCamera, isShowGif);
    }
}
