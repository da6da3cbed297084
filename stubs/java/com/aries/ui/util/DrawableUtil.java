// Stand-in for UIWidget's DrawableUtil (com.aries.ui.util), which no registry here serves.
package com.aries.ui.util;

import android.graphics.drawable.Drawable;

public final class DrawableUtil {

    private DrawableUtil() {
    }

    /** Sets the drawable's bounds to width x height. */
    public static Drawable setDrawableWidthHeight(Drawable drawable, int width, int height) {
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
