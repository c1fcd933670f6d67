/*
 * Builds a timestamped file path for a camera shot inside the app-specific pictures folder,
 * creating the folder first when it is missing.
 */
package cn.dradetec.user.util;

import android.os.Environment;

import cn.dradetec.user.app.App;

import java.io.File;

/**
 * Files of the app.
 */
public class FileUtil {

    /**
     * A new path for a camera picture, under the app's external pictures folder.
     */
    public static String getFileName() {
        File dir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // A millisecond timestamp keeps successive shots apart.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
