// Stand-in for EasyPhotos (com.huantansheng.easyphotos), the device gallery: answers cancel; only what this app calls.
package com.huantansheng.easyphotos;

import android.os.Handler;
import android.os.Looper;

import com.huantansheng.easyphotos.callback.SelectCallback;

/**
 * Part of the EasyPhotos stand-in: the album set up by EasyPhotos.createAlbum. The device's
 * gallery and camera are not here, so start() opens nothing and answers cancel (no picture
 * chosen) through the callback, on the main thread. The settings are kept.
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
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onCancel);
        }
    }
}
