/*
 * Converts between dp, sp and pixels with the display metrics and reports the screen size in
 * pixels. Every conversion goes through metrics, which uses the context's resources when given one
 * and the system resources when not, so the overloads without a context work even before any
 * screen exists.
 */
package com.bm.pollutionmap.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * dp, sp and px conversions and the screen size.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * A null context falls back to Resources.getSystem(), which still gives the device's density
     * and size.
     */
    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dip2px(null, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp2px(float dp) {
        return dip2px(null, dp);
    }

    public static int dpToPx(float dp) {
        return dip2px(null, dp);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static int pxToDp(float px) {
        return px2dip(null, px);
    }

    public static int sp2px(float sp) {
        // scaledDensity also includes the user's font-size setting, and the system metrics are
        // always used here.
        return (int) (sp * metrics(null).scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** The full display height, system bars included. */
    public static int getScreenRealHeight(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size.y;
    }
}
