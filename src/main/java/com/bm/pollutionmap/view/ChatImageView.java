/*
 * Clips the normal image drawing to a rounded rectangle that covers the whole view, with an 8 dp
 * corner radius.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture in a chat message, shown with rounded corners.
 */
public class ChatImageView extends AppCompatImageView {

    /**
     * The path and the rect are reused on each draw, so onDraw allocates nothing.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public ChatImageView(Context context) {
        super(context);
    }

    public ChatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are recomputed on every draw, so the clip follows any change of view size.
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        // 8 dp in pixels, for example 24 at density 3.
        float r = 8 * getResources().getDisplayMetrics().density;
        clip.addRoundRect(bounds, r, r, Path.Direction.CW);
        // save and restore keep the clip limited to the image; without restore, later drawing on
        // this canvas would stay clipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
