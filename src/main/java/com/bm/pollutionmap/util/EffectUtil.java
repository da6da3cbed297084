/*
 * Empties Glide's memory cache of decoded images when an image editor closes.
 */
package com.bm.pollutionmap.util;

import com.bumptech.glide.Glide;
import com.galbenia.activity.base.App;

/**
 * Clean-up when an image editor closes.
 */
public class EffectUtil {

    private EffectUtil() {
    }

    /** Frees the pictures decoded for the editor's stickers and watermarks from memory. */
    public static void clear() {
        // Glide requires clearMemory to run on the main thread.
        Glide.get(App.getInstance()).clearMemory();
    }
}
