/*
 * Every public method ends in setStatusBar with the same arguments, so the other methods are
 * alternative names for it.
 */
package com.galbenia.activity.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Immersive status bar: transparent, with the content laid out beneath it; darkText picks dark
 * status bar icons and text (for light backgrounds) or light ones.
 */
public class StatusBarManager {

    public static void setStatusBar(Activity activity, boolean darkText) {
        Window window = activity.getWindow();
        // A transparent bar lets the app's own content show through, because the flags below lay
        // that content out under the bar.
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // OR-ing keeps any flags already set. With these two, content starts at the top of the
        // window, so layouts must leave room for the status bar themselves.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Passing true declares a light bar, which the system draws with dark icons; false gives
        // light icons.
        new WindowInsetsControllerCompat(window, decor).setAppearanceLightStatusBars(darkText);
    }

    public static void setStatusBarMode(Activity activity, boolean darkText) {
        setStatusBar(activity, darkText);
    }

    public static void setStatusBarStyle(Activity activity, boolean darkText) {
        setStatusBar(activity, darkText);
    }

    public static void setStatusBarLightMode(Activity activity, boolean darkText) {
        setStatusBar(activity, darkText);
    }

    public static void setStatusBarDarkFont(Activity activity, boolean darkText) {
        setStatusBar(activity, darkText);
    }

    public static void setLightMode(Activity activity, boolean darkText) {
        setStatusBar(activity, darkText);
    }

    public static void setLightStatusBar(Activity activity, boolean darkText) {
        setStatusBar(activity, darkText);
    }

    public static void setDarkMode(Activity activity, boolean darkText) {
        setStatusBar(activity, darkText);
    }

    public static void setDarkStatusBarText(Activity activity, boolean darkText) {
        setStatusBar(activity, darkText);
    }

    public static void fullScreen(Activity activity, boolean darkText) {
        setStatusBar(activity, darkText);
    }
}
