/*
 * Draws a white outline of the view's central rectangle over whatever image the view holds. The
 * paint is configured once in the constructor and reused on every draw.
 */
package com.bm.pollutionmap.activity.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Layer over the camera preview that draws the framing rectangle (the middle of the view, with a
 * sixth of each side left out).
 */
public class DrawImageView extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawImageView(Context context) {
        this(context, null);
    }

    public DrawImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // The stroke is 2dp in pixels, so on a density-3 screen the line is 6 px wide.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // For a 600 by 900 view the frame runs from (100, 150) to (500, 750). Dividing by a float
        // keeps sizes that are not multiples of 6 exact.
        canvas.drawRect(w / 6f, h / 6f, w * 5 / 6f, h * 5 / 6f, paint);
    }
}
