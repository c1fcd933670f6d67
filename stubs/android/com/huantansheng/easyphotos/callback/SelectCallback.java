// Stand-in for EasyPhotos (com.huantansheng.easyphotos), the device gallery: answers the pictures named by a setting, else cancel; only what this app calls.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Stand-in for EasyPhotos' SelectCallback (com.huantansheng.easyphotos.callback): the answer of an
 * album: the photos chosen, or cancel.
 */
public abstract class SelectCallback {

    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
