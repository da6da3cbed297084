/*
 * Adapts the picture picker's image loading calls to Glide. One shared instance loads full images,
 * size-limited images, square album covers and grid thumbnails. It also pauses or resumes Glide
 * requests for a context.
 */
package com.galbenia.activity.engineImpl;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galbenia.activity.R;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector's image loading through Glide.
 */
public class GlideEngine implements ImageEngine {
    /**
     * Created on the first createGlideEngine call and reused afterwards; the private constructor
     * keeps other code from making more.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // override caps decoding at maxWidth by maxHeight pixels instead of the view size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // Covers decode as a bitmap at 180 by 180 and centre-crop to fill the square, showing the
        // placeholder until loaded.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop()
                .placeholder(R.drawable.ps_image_placeholder).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells use the same pattern at 200 by 200, without forcing a bitmap.
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .placeholder(R.drawable.ps_image_placeholder).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Pauses all Glide requests tied to this context until resumeRequests is called with it.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
