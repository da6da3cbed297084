/*
 * Empties the app's cache folders by recursive deletion, and asks the package manager whether a
 * package with a given name is installed.
 */
package com.bm.pollutionmap.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Cache clearing and installed-app checks for the settings and login screens.
 */
public class AppUtils {

    private AppUtils() {
    }

    /** Deletes the contents of the app's internal and external cache folders. */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // A null folder (no external cache) or a plain file gives no listing, which ends the
        // recursion there.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are emptied first because File.delete removes only empty folders; a failed
            // delete is ignored.
            deleteContents(file);
            file.delete();
        }
    }

    public static boolean isAliPayInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when no package has that name, and that
            // is reported as false.
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
