/*
 * Makes filled rectangle GradientDrawables with an optional stroke and either one corner radius or
 * four, all in pixels.
 */
package com.mibelix.common.utils;

import android.graphics.drawable.GradientDrawable;

/** Rounded rectangle backgrounds built in code. */
public class ShapeUtils {

    public static GradientDrawable createRectangleDrawable(int solidColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static GradientDrawable createRectangleDrawable(int solidColor, int strokeColor, int strokeWidth, float radius) {
        // Starts from the plain filled rectangle, then adds the stroke; the float radius set next
        // replaces the 0 passed in.
        GradientDrawable drawable = createRectangleDrawable(solidColor, 0);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** radii: top-left, top-right, bottom-right, bottom-left. */
    public static GradientDrawable createRectangleDrawable(int solidColor, int strokeColor, int strokeWidth, float[] radii) {
        GradientDrawable drawable = createRectangleDrawable(solidColor, 0);
        drawable.setStroke(strokeWidth, strokeColor);
        // GradientDrawable takes an x and a y radius per corner, so each given radius fills both
        // slots. For example, {8, 8, 0, 0} rounds the top corners only; missing entries stay 0 and
        // entries past four are ignored.
        float[] corners = new float[8];
        for (int i = 0; i < radii.length && i < 4; i++) corners[2 * i] = corners[2 * i + 1] = radii[i];
        drawable.setCornerRadii(corners);
        return drawable;
    }
}
