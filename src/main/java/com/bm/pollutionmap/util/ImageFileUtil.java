/*
 * A single shared instance that saves a bitmap under a name through BitmapUtils and returns its
 * path.
 */
package com.bm.pollutionmap.util;

import android.graphics.Bitmap;

/**
 * Saves captured pictures to the image cache.
 */
public class ImageFileUtil {

    /**
     * Created eagerly with the class, so getInstance always returns the same object.
     */
    private static final ImageFileUtil INSTANCE = new ImageFileUtil();

    private ImageFileUtil() {
    }

    public static ImageFileUtil getInstance() {
        return INSTANCE;
    }

    /** The path of the saved picture, or null when it could not be saved. */
    public String saveBitmap(Bitmap bitmap, String name) {
        return BitmapUtils.saveBitmapByName(bitmap, name);
    }
}
