/*
 * Sets an Activity's status bar by building system UI flags and a bar colour. The two-boolean form
 * picks the colour and the layout together and forwards to the four-argument form.
 */
package com.bm.pollutionmap.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galbenia.activity.R;

/**
 * Status bar set-up of the older screens.
 */
public class Utils {

    private Utils() {
    }

    /**
     * belowBar: the content starts below the status bar instead of under it; lightText: white
     * status bar text and icons instead of dark ones.
     */
    public static void setStatusBar(Activity activity, boolean belowBar, int color, boolean lightText) {
        if (activity == null) {
            return;
        }
        // LAYOUT_STABLE is always set; setSystemUiVisibility replaces every earlier flag, so flags
        // set elsewhere are lost on each call.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!belowBar) {
            // Lets the content draw under the status bar.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (!lightText) {
            // Asks for dark status bar icons, which is what lightText false means.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        activity.getWindow().setStatusBarColor(color);
    }

    /** useThemeColor: a solid bar in the title colour above the content; otherwise a clear bar over it. */
    public static void setStatusBar(Activity activity, boolean useThemeColor, boolean lightText) {
        if (activity != null) {
            // useThemeColor also serves as belowBar, so the solid bar always comes with content
            // below it and the clear bar with content under it.
            setStatusBar(activity, useThemeColor,
                    useThemeColor ? ContextCompat.getColor(activity, R.color.title_blue) : Color.TRANSPARENT, lightText);
        }
    }

    public static void setStatusBarStyle(Activity activity, boolean useThemeColor, boolean lightText) {
        setStatusBar(activity, useThemeColor, lightText);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Unlike the other methods, this one needs a non-null activity.
        activity.getWindow().setStatusBarColor(color);
    }
}
