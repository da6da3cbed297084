/*
 * Holds screen sizes and app folder paths in static fields that stay 0 or null until init runs.
 * init reads the display metrics and builds folder paths under the app's external files folder, or
 * under internal files when that is missing. initAfterAgree runs init and then creates the
 * folders, so file writing belongs after it. Several fields are aliases, set to the same value in
 * one chained assignment.
 */
package com.bm.pollutionmap.util;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * Screen size and the app's file folders, filled in by init(); shared constants.
 */
public class Constant {

    /** Map tile template: x, y and zoom fill the three %s. */
    public static final String WAPIAN = "https://www.envmap.example/tile/%s/%s/%s.png";
    public static final int SHARE_MESSAGE_SHARE = 1;

    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    public static int screenWidth;
    public static int screenHeight;
    /** Tallest a popup list may grow: two thirds of the screen. */
    public static int MAX_HEIGHT;

    public static String CACHE_DIR;
    public static String c;
    public static String CACHE_IMAGE_PATH;
    public static String IMAGE_CACHE_DIR;
    public static String IMAGE_DIR;
    public static String APP_PHOTO_PATH;

    private Constant() {
    }

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        SCREEN_WIDTH = screenWidth = dm.widthPixels;
        SCREEN_HEIGHT = screenHeight = dm.heightPixels;
        // For example, a screen 2400 pixels tall gives 1600.
        MAX_HEIGHT = dm.heightPixels * 2 / 3;
        // The chained assignment gives both names the same path.
        CACHE_DIR = c = context.getCacheDir().getAbsolutePath();
        CACHE_IMAGE_PATH = IMAGE_CACHE_DIR = SDCardConstants.dir(context, "image_cache");
        IMAGE_DIR = SDCardConstants.getImageDir(context);
        APP_PHOTO_PATH = SDCardConstants.dir(context, "photo");
    }

    /** Once the user has agreed, the folders are created on disk. */
    public static void initAfterAgree(Context context) {
        init(context);
        // mkdirs leaves existing folders as they are; its result is not checked.
        for (String path : new String[]{CACHE_IMAGE_PATH, IMAGE_DIR, APP_PHOTO_PATH}) {
            new File(path).mkdirs();
        }
    }

    /** Folders under the app's own storage, which needs no storage permission. */
    public static class SDCardConstants {

        static String dir(Context context, String name) {
            // getExternalFilesDir returns null when shared storage is unavailable, and then the
            // internal files folder is used.
            File base = context.getExternalFilesDir(null);
            return new File(base != null ? base : context.getFilesDir(), name).getAbsolutePath();
        }

        /** The app's folder, ending with a separator. */
        public static String getDir(Context context) {
            // An empty name resolves to the base folder itself, so the result is the base path
            // plus a separator.
            return dir(context, "") + File.separator;
        }

        public static String getImageDir(Context context) {
            return dir(context, "image");
        }

        public static String getSaveDir(Context context) {
            return dir(context, "save");
        }
    }
}
