/*
 * Passes its constructors straight to AppCompatImageView and adds no drawing or touch handling of
 * its own, so it shows its drawable like any image view.
 */
package com.bm.pollutionmap.view.carmera;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture being edited, over which stickers and the crop frame are laid.
 */
public class ImageViewDrawableOverlay extends AppCompatImageView {

    public ImageViewDrawableOverlay(Context context) {
        super(context);
    }

    public ImageViewDrawableOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
