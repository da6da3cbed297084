/*
 * Picks a file name for camera output in the app's own storage.
 */
package com.bm.pollutionmap.imageselector.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Files of the image picker. */
public final class FileUtils {

    private FileUtils() {
    }

    /** A new JPEG file name in the app's pictures folder (its cache when there is none), for a camera shot. */
    public static File createTmpFile(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, hence the cache
        // fallback.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getCacheDir();
        // The folder is made if missing; the file itself is not created here.
        dir.mkdirs();
        // The name has one-second resolution, so two calls in the same second give the same file.
        String name = "multi_image_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        return new File(dir, name + ".jpg");
    }
}
