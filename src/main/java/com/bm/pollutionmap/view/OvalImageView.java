/*
 * Draws the image through a clip path rebuilt on every draw from the current size, so the shape
 * follows resizing; setRids switches the shape and asks for a redraw.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its picture clipped to an oval filling the view, or, once setRids has given the
 * eight corner radii (x and y of each corner, clockwise from top-left), to that rounded rectangle.
 */
public class OvalImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    /**
     * Corner radii in the eight-value form Path.addRoundRect takes; null means an oval.
     */
    private float[] rids;

    public OvalImageView(Context context) {
        super(context);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRids(float[] rids) {
        this.rids = rids;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        if (rids != null) {
            clip.addRoundRect(bounds, rids, Path.Direction.CW);
        } else {
            clip.addOval(bounds, Path.Direction.CW);
        }
        // Only what ImageView draws in onDraw is clipped; the background is drawn before onDraw
        // and keeps its rectangle, and restore removes the clip afterwards.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
