/*
 * Draws a map scale bar whose length and label come from refreshScaleView. That method reads the
 * map's metres per pixel and picks the largest round distance that fits in 80 dp. onDraw then
 * draws the bar with end ticks and the label above it, and draws nothing while barLength is 0.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.AMap;

/**
 * The map's scale bar: a bar for a round distance (1, 2 or 5 times a power of ten metres) no longer than 80 dp,
 * labelled in m or km. refreshScaleView reads the map's metres per pixel after each camera change.
 */
public class MapScaleView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxLength;
    private float barLength;
    private String text = "";

    public MapScaleView(Context context) {
        this(context, null);
    }

    public MapScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        maxLength = 80 * density;
        linePaint.setColor(Color.DKGRAY);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
    }

    public void refreshScaleView(AMap aMap) {
        // A missing map or a non-positive scale clears the bar and label.
        float metersPerPixel = aMap == null ? 0 : aMap.getScalePerPixel();
        if (metersPerPixel <= 0) {
            text = "";
            barLength = 0;
        } else {
            // Example at density 2 and 12.5 m per pixel: 160 px covers 2000 m, the power of ten is
            // 1000, 2000 is at least 2 x 1000, so the bar is 2000 m long at 160 px, labelled
            // "2km".
            double maxMeters = maxLength * metersPerPixel;
            double power = Math.pow(10, Math.floor(Math.log10(maxMeters)));
            // Another case: 480 m available gives a power of 100 and picks 200 m, a bar of about
            // 67 px at 3 m per pixel.
            double meters = maxMeters >= 5 * power ? 5 * power : maxMeters >= 2 * power ? 2 * power : power;
            barLength = (float) (meters / metersPerPixel);
            // Distances from 1000 m up are shown in whole kilometres, and shorter ones in whole
            // metres.
            text = meters >= 1000 ? (long) (meters / 1000) + "km" : (long) meters + "m";
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the full maximum bar width, plus a height of twice the text size for the label
        // and ticks.
        int w = (int) maxLength + getPaddingLeft() + getPaddingRight();
        int h = (int) (textPaint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (barLength <= 0) return;
        float left = getPaddingLeft();
        // The bar sits at the bottom of the padded area, raised by its stroke width so the line is
        // not clipped.
        float bottom = getHeight() - getPaddingBottom() - linePaint.getStrokeWidth();
        // End ticks are half the text height tall, and the label sits 2 px above them.
        float tick = textPaint.getTextSize() / 2;
        canvas.drawText(text, left, bottom - tick - 2, textPaint);
        canvas.drawLine(left, bottom, left + barLength, bottom, linePaint);
        canvas.drawLine(left, bottom - tick, left, bottom, linePaint);
        canvas.drawLine(left + barLength, bottom - tick, left + barLength, bottom, linePaint);
    }
}
