package com.yuyh.library.imgsel.utils;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the unserved imgsel library: the app's picture folder (external cache, else the
 * internal cache). The picker lists the pictures in it next to the device's gallery.
 */
public class FileUtils {

    public static String createRootPath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
