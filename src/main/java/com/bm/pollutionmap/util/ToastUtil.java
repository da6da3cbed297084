/*
 * Static shortcuts that show a short toast, using either the given context or the application's.
 */
package com.bm.pollutionmap.util;

import android.content.Context;
import android.widget.Toast;

import com.galbenia.activity.base.App;

/**
 * Short toasts of the older share screens.
 */
public class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(String message) {
        // The application context lets callers without an Activity show a toast.
        show(App.getInstance(), message);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
