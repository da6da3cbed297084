/*
 * Small file checks used before saving pictures.
 */
package com.bm.pollutionmap.util;

import android.text.TextUtils;

import java.io.File;

/**
 * File checks for saving pictures.
 */
public class FileUtil {

    private FileUtil() {
    }

    public static boolean fileIsExists(String path) {
        // A null or empty path counts as missing without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Creates the folder with its parents when missing. */
    public static boolean mkdir(File dir) {
        // Returns true when the folder already exists or was just created, and false for null.
        return dir != null && (dir.exists() || dir.mkdirs());
    }
}
