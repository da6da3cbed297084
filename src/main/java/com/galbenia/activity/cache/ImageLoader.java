/*
 * Loads pictures into ImageViews through Glide and empties Glide's memory and disk caches.
 */
package com.galbenia.activity.cache;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads brand logos into list rows through Glide's memory and disk caches. */
public class ImageLoader {
    private final Context context;

    public ImageLoader(Context context) {
        // Keeps the application context, so a long-lived loader does not hold an Activity.
        this.context = context.getApplicationContext();
    }

    /** Shows the picture at url; with onlyFromCache nothing is downloaded. */
    public void DisplayImage(String url, ImageView imageView, boolean onlyFromCache) {
        // Passing the view ties the request to that view's lifecycle; with onlyFromCache set true,
        // a picture that is not cached is not fetched.
        Glide.with(imageView).load(url).onlyRetrieveFromCache(onlyFromCache).into(imageView);
    }

    /** Drops the cached pictures (memory now, disk on a worker thread). */
    public void clearCache() {
        Glide.get(context).clearMemory();
        // Glide clears the disk cache only off the main thread, so this runs on a new thread and
        // may finish after the method returns.
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }
}
