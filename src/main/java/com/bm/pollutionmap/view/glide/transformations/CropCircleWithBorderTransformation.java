/*
 * Crops a loaded picture to a circle and paints a coloured ring just inside its edge, as a Glide
 * bitmap transformation. Glide calls transform with the pool and target size, and the ring is
 * drawn onto the bitmap that Glide's circleCrop returns. equals, hashCode and updateDiskCacheKey
 * all depend on the same two settings, so Glide keeps separate cached results for each border size
 * and colour.
 */
package com.bm.pollutionmap.view.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops a picture to a circle and draws a ring of the given width (px) and colour around it.
 */
public class CropCircleWithBorderTransformation extends BitmapTransformation {

    /**
     * Prefix of the hash code and the disk cache key, which keeps these apart from the keys of
     * other transformations.
     */
    private static final String ID = "com.bm.pollutionmap.view.glide.transformations.CropCircleWithBorderTransformation";

    private final int borderSize;
    private final int borderColor;

    public CropCircleWithBorderTransformation(int borderSize, int borderColor) {
        this.borderSize = borderSize;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // A border of zero or less leaves the plain circle crop.
        if (borderSize > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderSize);
            float size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // The stroke is centred on the circle's path, so the radius is pulled in by half the
            // border: a 100 px crop with border 4 gives radius 48, and the ring covers 46 to 50,
            // inside the edge.
            new Canvas(bitmap).drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, (size - borderSize) / 2f, paint);
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropCircleWithBorderTransformation
                && ((CropCircleWithBorderTransformation) o).borderSize == borderSize
                && ((CropCircleWithBorderTransformation) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // For example, border 4 and colour 0 give the ID's hash plus 400.
        return ID.hashCode() + borderSize * 100 + borderColor * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeds the ID followed by the size and colour in decimal, so border 4 with white (-1)
        // adds the text of ID followed by "4-1".
        messageDigest.update((ID + borderSize + borderColor).getBytes(Charset.forName("UTF-8")));
    }
}
