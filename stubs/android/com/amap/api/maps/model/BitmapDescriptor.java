// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer: a plain view; only what this app calls.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for AMap's BitmapDescriptor (com.amap.api.maps.model): the picture of a marker or of
 * the location dot. A resource picture is decoded when the map first draws it.
 */
public class BitmapDescriptor {

    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    /** The picture; read by the stand-in's map view, which passes its context for resources. */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null && resId != 0 && context != null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        }
        return bitmap;
    }
}
