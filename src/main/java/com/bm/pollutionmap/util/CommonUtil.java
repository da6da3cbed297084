/*
 * Forwards time formatting, empty-text checks and share images to Tools, and date parsing to
 * DateUtils.millis; it also reads the app's version code and shows short toasts.
 */
package com.bm.pollutionmap.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.Toast;

/**
 * Helpers of the older black-odour and share screens.
 */
public class CommonUtil {

    private CommonUtil() {
    }

    public static String formatTime(String millis, String pattern) {
        return Tools.parse(millis, pattern);
    }

    public static long dateToMillis(String date) {
        // Unreadable text gives 0; millis is package-private and reachable because both classes
        // share a package.
        return DateUtils.millis(date);
    }

    public static boolean isNull(String text) {
        return Tools.isNull(text);
    }

    public static Bitmap addShareBottomBitmap(Context context, Bitmap bitmap) {
        return Tools.addShareBottomBitmap(context, bitmap);
    }

    public static long getVersionCode(Context context) {
        try {
            // Reads this app's own package info; getLongVersionCode needs API level 28, and
            // NameNotFoundException is reported as 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
