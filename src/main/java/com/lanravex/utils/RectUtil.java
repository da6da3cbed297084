/*
 * rotatePoint turns a point about a centre with the standard rotation formula and rounds the
 * result to whole pixels.
 */
package com.lanravex.utils;

import android.graphics.Point;

/** Geometry helpers of the sticker view. */
public class RectUtil {

    /** Rotates point p about (centerX, centerY) by degrees (clockwise on screen), in place. */
    public static void rotatePoint(Point p, float centerX, float centerY, float degrees) {
        double radians = Math.toRadians(degrees);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        float dx = p.x - centerX;
        float dy = p.y - centerY;
        // For example, (10, 0) rotated about (0, 0) by 90 gives (0, 10), below the centre on
        // screen.
        p.set((int) Math.round(centerX + dx * cos - dy * sin), (int) Math.round(centerY + dx * sin + dy * cos));
    }
}
