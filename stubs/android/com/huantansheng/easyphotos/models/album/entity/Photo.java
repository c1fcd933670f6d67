// Stand-in for EasyPhotos (com.huantansheng.easyphotos), the device gallery: answers the pictures named by a setting, else cancel; only what this app calls.
package com.huantansheng.easyphotos.models.album.entity;

/**
 * Stand-in for EasyPhotos' Photo (com.huantansheng.easyphotos.models.album.entity): a chosen
 * picture; callers read its file path.
 */
public class Photo {

    public String path;
}
