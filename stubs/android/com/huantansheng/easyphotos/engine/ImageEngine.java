// Stand-in for EasyPhotos (com.huantansheng.easyphotos), the device gallery: answers the pictures named by a setting, else cancel; only what this app calls.
package com.huantansheng.easyphotos.engine;

/**
 * Stand-in for EasyPhotos' ImageEngine (com.huantansheng.easyphotos.engine): the image loader
 * an album is given (the app's GlideImageEngine). The stand-in album shows no pictures, so it
 * asks the engine nothing: no member is called.
 */
public interface ImageEngine {
}
