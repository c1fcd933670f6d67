// Stand-in for Luban (top.zibin.luban): image compression with Android Bitmap; only what this app calls.
package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for Luban's OnCompressListener (top.zibin.luban): told, on the main thread, when a
 * compression starts, its result file, or its error.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
