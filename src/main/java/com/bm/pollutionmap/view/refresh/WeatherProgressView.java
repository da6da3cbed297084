/*
 * Draws an arc whose start angle follows the clock, and keeps requesting redraws every frame while
 * shown, with no timer or animator.
 */
package com.bm.pollutionmap.view.refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The spinner of the pull-to-refresh header: a quarter ring turning once a second while the view is shown.
 */
public class WeatherProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public WeatherProgressView(Context context) {
        this(context, null);
    }

    public WeatherProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by the stroke width, so the stroke and its round caps stay inside the
        // view.
        float half = paint.getStrokeWidth();
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // The start angle comes from the clock: 250 ms into a second gives 90 degrees, so one turn
        // takes a second whatever the frame rate.
        float angle = (SystemClock.uptimeMillis() % 1000) * 360f / 1000f;
        canvas.drawArc(oval, angle, 90, false, paint);
        // Redrawing stops once the view or an ancestor is hidden or detached, and starts again on
        // the next draw.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
