/*
 * Rounds the corners of a loaded bitmap to a fixed radius given in dp. equals, hashCode and the
 * disk cache key all depend only on the radius, so Glide shares cached results between transforms
 * with the same radius and keeps different radii apart.
 */
package com.bm.pollutionmap.activity.map.rubbish.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that rounds the picture's corners by the given dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // The dp are converted to pixels once and truncated: 4dp at density 2.75 gives 11 px.
        this.radius = (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Only the corners change; outWidth and outHeight are not used to resize.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The class name plus the radius make the key, so each radius gets its own cache entries.
        messageDigest.update((getClass().getName() + radius).getBytes());
    }

    @Override
    public boolean equals(Object o) {
        // Equal radii make transforms equal, consistent with hashCode and the cache key; any other
        // object type is never equal.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Same inputs as equals, so equal transforms always share a hash.
        return getClass().getName().hashCode() + radius;
    }
}
