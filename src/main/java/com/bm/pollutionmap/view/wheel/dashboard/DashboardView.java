/*
 * Draws the dial in two layers. The arc is always painted as eleven equal segments, one per
 * colour. Only after setData has supplied a bean are the pointer and labels added, with the value
 * clamped to 0..11 and mapped linearly onto the 270° sweep.
 */
package com.bm.pollutionmap.view.wheel.dashboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galbenia.activity.bean.AirIndexBean;

/**
 * The health risk (AQHI) dial: a 270° arc from 1 to 11 coloured from low (green) to serious (purple) risk, a
 * pointer at the value, and the value and level name in the middle.
 */
public class DashboardView extends View {

    private static final float MAX = 11f;
    private static final int[] COLORS = {0xFF4CB050, 0xFF4CB050, 0xFF4CB050, 0xFFF5B625, 0xFFF5B625, 0xFFF5B625,
            0xFFF0463C, 0xFFB0272C, 0xFFB0272C, 0xFFB0272C, 0xFF7E2B8E};

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private AirIndexBean bean;

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
    }

    public void setData(AirIndexBean bean) {
        this.bean = bean;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dial fits the smaller side minus two stroke widths, so the thick arc isn't clipped
        // at the edges.
        float size = Math.min(getWidth(), getHeight()) - arcPaint.getStrokeWidth() * 2;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        // Each of the 11 colours gets about 24.5°; drawing each segment 1° short leaves thin gaps
        // between them.
        float sweep = 270f / COLORS.length;
        for (int i = 0; i < COLORS.length; i++) {
            arcPaint.setColor(COLORS[i]);
            // Canvas angles grow clockwise from the 3 o'clock position, so 135° starts at the
            // lower left and the sweep ends at the lower right.
            canvas.drawArc(oval, 135 + i * sweep, sweep - 1, false, arcPaint);
        }
        if (bean == null) return;
        // A value of 5.5 gives 135 + 135 = 270°, pointing straight up; values below 0 or above 11
        // stay at the dial's ends.
        double angle = Math.toRadians(135 + 270 * Math.max(0, Math.min(bean.getValue(), MAX)) / MAX);
        // The pointer stops one stroke width inside the arc's centre line.
        float r = size / 2 - arcPaint.getStrokeWidth();
        // textPaint also draws the pointer line, so the pointer shares the labels' colour.
        textPaint.setStrokeWidth(3 * density);
        canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), textPaint);
        textPaint.setTextSize(28 * density);
        // The label shows the rounded value, while the pointer uses the exact one.
        canvas.drawText(String.valueOf(Math.round(bean.getValue())), cx, cy + size / 4, textPaint);
        textPaint.setTextSize(13 * density);
        canvas.drawText(bean.getLevelName(), cx, cy + size / 4 + 18 * density, textPaint);
    }
}
