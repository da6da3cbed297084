/*
 * Static shortcuts that show short or long toasts of text or of a string resource.
 */
package com.bm.pollutionmap.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts of the older screens.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int messageRes) {
        // An int is taken as a string resource id, so a number meant to be shown as text must be
        // turned into a String first.
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
