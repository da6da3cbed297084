/*
 * Rounds the corners of loaded bitmaps by a fixed radius, converted once from dp to pixels. Glide
 * compares and caches the result through equals, hashCode and updateDiskCacheKey.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that rounds a picture's corners by the given radius in dp (4 dp by default).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.bm.pollutionmap.view.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int radiusDp) {
        // Converts dp to pixels rounded to the nearest pixel; for example, 4 dp at density 3 gives
        // 12.5, which truncates to 12.
        radius = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashing depend only on radius, so Glide reuses cached results between
        // transforms with the same pixel radius.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Adding radius to the disk cache key keeps bitmaps rounded with different radii apart in
        // the disk cache.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
