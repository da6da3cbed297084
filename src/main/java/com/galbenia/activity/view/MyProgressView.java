/*
 * Draws two arcs on the same oval. A faint full ring is the track, and a coloured arc starting at
 * the top and running clockwise shows the progress.
 */
package com.galbenia.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The user level ring: a faint full circle with the progress towards the next level (0 to 1) drawn over it,
 * thicker and in a stronger colour for higher levels (1 to 3).
 */
public class MyProgressView extends View {

    /**
     * Indexed by level - 1, which is why setProgress clamps level to between 1 and this array's
     * length.
     */
    private static final int[] LEVEL_COLORS = {0xFF7CC4F5, 0xFF3E8EF7, 0xFFF5B625};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private int level = 1;

    public MyProgressView(Context context) {
        this(context, null);
    }

    public MyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(float progress, int level) {
        this.progress = Math.max(0f, Math.min(progress, 1f));
        this.level = Math.max(1, Math.min(level, LEVEL_COLORS.length));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke grows 2 dp per level: 4 dp at level 1 and 8 dp at level 3.
        float stroke = (2 + 2 * level) * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(stroke);
        // Shrinking by the stroke keeps the ring inside the view. A 100-pixel view at density 2
        // and level 2 has a 12-pixel stroke and an oval from 6 to 94.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setColor(0x22000000);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(LEVEL_COLORS[level - 1]);
        canvas.drawArc(oval, -90, 360 * progress, false, paint);
    }
}
