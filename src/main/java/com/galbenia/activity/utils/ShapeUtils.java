/*
 * Builds solid rectangle drawables with corners rounded by radius pixels. Both named variants
 * return exactly what createShape gives for the same colour and radius.
 */
package com.galbenia.activity.utils;

import android.graphics.drawable.GradientDrawable;

/** Filled rounded-rectangle backgrounds. */
public class ShapeUtils {

    public static GradientDrawable createShape(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // A radius of 0 gives square corners.
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static GradientDrawable createRoundRectDrawable(int color, int radius) {
        return createShape(color, radius);
    }

    public static GradientDrawable createRectangleDrawable(int color, int radius) {
        return createShape(color, radius);
    }
}
