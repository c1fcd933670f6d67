/*
 * Adapts the photo picker's image-loading interface to Glide through one lazily created shared
 * instance. Each method hands the URI to Glide bound to the given context, so loads follow that
 * context's lifecycle.
 */
package cn.dradetec.user.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The photo picker's images, loaded through Glide.
 */
public class GlideImageEngine implements ImageEngine {

    private static GlideImageEngine instance = null;

    private GlideImageEngine() {
    }

    public static GlideImageEngine getInstance() {
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both passed the first test from each building an
        // object.
        if (null == instance) {
            synchronized (GlideImageEngine.class) {
                if (null == instance) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView) {
        // asBitmap decodes only the first frame, so the GIF shows as a still image.
        Glide.with(context).asBitmap().load(gifUri).into(imageView);
    }

    public void loadGif(Context context, Uri gifUri, ImageView imageView) {
        Glide.with(context).asGif().load(gifUri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        // Blocks until Glide delivers a bitmap sized width x height, so it must not run on the
        // main thread. Failures surface as the thrown exception.
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get();
    }
}
