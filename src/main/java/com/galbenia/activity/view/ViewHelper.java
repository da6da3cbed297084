package com.galbenia.activity.view;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Helper for reading view positions, taking translations into account when they are used.
 */
final class ViewHelper {

    private ViewHelper() {
    }

    /**
     * Get left position of the view (including the x translation if supported)
     */
    @SuppressLint("NewApi")
    public static int getLeft(View v) {
        // When MenuDrawer.USE_TRANSLATIONS is false, the translation is ignored and the plain
        // layout position is returned. The float sum is truncated to int.
        return MenuDrawer.USE_TRANSLATIONS ? (int) (v.getLeft() + v.getTranslationX()) : v.getLeft();
    }

    /**
     * Get top position of the view (including the y translation if supported)
     */
    @SuppressLint("NewApi")
    public static int getTop(View v) {
        return MenuDrawer.USE_TRANSLATIONS ? (int) (v.getTop() + v.getTranslationY()) : v.getTop();
    }

    /**
     * Get right position of the view (including the x translation if supported)
     */
    @SuppressLint("NewApi")
    public static int getRight(View v) {
        // Uses the same x translation as getLeft, so the width stays unchanged.
        return MenuDrawer.USE_TRANSLATIONS ? (int) (v.getRight() + v.getTranslationX()) : v.getRight();
    }

    /**
     * Get bottom position of the view (including the y translation if supported)
     */
    @SuppressLint("NewApi")
    public static int getBottom(View v) {
        return MenuDrawer.USE_TRANSLATIONS ? (int) (v.getBottom() + v.getTranslationY()) : v.getBottom();
    }

}
