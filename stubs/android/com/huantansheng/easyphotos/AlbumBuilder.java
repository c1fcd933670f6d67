// Stand-in for EasyPhotos (com.huantansheng.easyphotos), the device gallery: answers the pictures named by a setting, else cancel; only what this app calls.
package com.huantansheng.easyphotos;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

/**
 * Part of the EasyPhotos stand-in: the album set up by EasyPhotos.createAlbum. The device's
 * gallery and camera are not here, so start() opens nothing: the person's choice is the setting
 * easyphotos.files (system property, comma-separated file paths). It answers, through the
 * callback on the main thread, the first count of those files that exist and are at least
 * minWidth x minHeight pixels, or cancel (no picture chosen) when none is.
 */
public class AlbumBuilder {

    private final boolean camera;
    private final boolean gif;
    private String fileProviderAuthority;
    private int count = 1;
    private int minWidth;
    private int minHeight;

    AlbumBuilder(boolean camera, boolean gif) {
        this.camera = camera;
        this.gif = gif;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder setMinWidth(int minWidth) {
        this.minWidth = minWidth;
        return this;
    }

    public AlbumBuilder setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        return this;
    }

    public void start(SelectCallback callback) {
        ArrayList<Photo> photos = new ArrayList<>();
        for (String path : System.getProperty("easyphotos.files", "").split(",")) {
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            if (new File(path.trim()).isFile()) BitmapFactory.decodeFile(path.trim(), size);
            if (photos.size() < count && size.outWidth > 0 && size.outWidth >= minWidth && size.outHeight >= minHeight) {
                Photo photo = new Photo();
                photo.path = path.trim();
                photos.add(photo);
            }
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(photos.isEmpty() ? callback::onCancel : () -> callback.onResult(photos, false));
        }
    }
}
