/*
 * Draws one day's vertical temperature bar scaled against a range shared by the whole week.
 * setWeatherMinMax parses the day's two temperature strings and stores the week's bounds. Its
 * invalidate call then makes onDraw map both temperatures linearly onto the height left between
 * two text bands. If parsing fails, hasData stays false and only the background is drawn, so a bad
 * string blanks the column instead of throwing.
 */
package com.bm.pollutionmap.view.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bm.pollutionmap.bean.WeatherBean;

/**
 * One day's temperature range in a week's column: a rounded bar from the day's low to its high, placed within
 * the week's lowest and highest temperature, with both values written at its ends.
 */
public class TempVerticalView extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float density;
    /**
     * top and bottom hold the parsed day values in either order; onDraw always takes their max and
     * min, so a reversed pair draws the same bar.
     */
    private int top, bottom, weekMax, weekMin;
    private boolean hasData;

    public TempVerticalView(Context context) {
        this(context, null);
    }

    public TempVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        barPaint.setColor(0xCCFFFFFF);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setWeatherMinMax(WeatherBean weather, int max, int min) {
        try {
            // The degree sign and spaces are stripped before parsing, so "25°" becomes 25; any
            // failure, including a null weather or null string, ends in the catch.
            top = Integer.parseInt(weather.topTemp.replace("°", "").trim());
            bottom = Integer.parseInt(weather.bottomTemp.replace("°", "").trim());
            hasData = true;
        } catch (Exception e) {
            hasData = false;
        }
        weekMax = max;
        weekMin = min;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData) return;
        // One text line plus 4dp is reserved at the top and at the bottom, so the labels above and
        // below the bar stay inside the view.
        float text = textPaint.getTextSize() + 4 * density;
        float areaTop = text, areaBottom = getHeight() - text;
        // Clamping the span to at least 1 avoids dividing by zero when the week's max equals its
        // min; with max 30 and min 20, a high of 25 lands halfway up the area.
        float span = Math.max(1, weekMax - weekMin);
        float yTop = areaBottom - (Math.max(top, bottom) - weekMin) / span * (areaBottom - areaTop);
        float yBottom = areaBottom - (Math.min(top, bottom) - weekMin) / span * (areaBottom - areaTop);
        float half = 3 * density;
        // The bar is 6dp wide and centred, and at least 6dp tall, so a day whose high equals its
        // low still shows a rounded dot.
        bar.set(getWidth() / 2f - half, yTop, getWidth() / 2f + half, Math.max(yBottom, yTop + 2 * half));
        canvas.drawRoundRect(bar, half, half, barPaint);
        canvas.drawText(Math.max(top, bottom) + "°", getWidth() / 2f, yTop - 4 * density, textPaint);
        // The low label hangs below bar.bottom, which is the stretched minimum height when that
        // exceeds yBottom.
        canvas.drawText(Math.min(top, bottom) + "°", getWidth() / 2f, bar.bottom + textPaint.getTextSize() + 2 * density, textPaint);
    }
}
