package com.library.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class SdCardUtil {

    /**
     * Plain absolute path of the camera picture; Uri.parse(TEMP).getPath() gives it back unchanged.
     */
    public static final String TEMP = new File(Environment.getExternalStorageDirectory(), "temp.jpg").getAbsolutePath();

    /**
     * Absolute path, without a scheme, of a new image file name in the cache folder.
     */
    public static String getCacheTempImage(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, "temp_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
