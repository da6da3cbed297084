/*
 * Lays the readings out left to right, itemWidth pixels apart, and makes the view exactly as wide
 * as they need, so a horizontal scroll parent can scroll it. Each x is getFirstTempX plus index
 * times itemWidth, and each height comes from the static range and yOf, which TempDividerView
 * shares for its axis. getTempByPosition and getPositionByTemp map between scroll x and readings
 * with the same spacing. onDraw also stores each drawn point in its reading's tempPoint. Sunrise
 * and sunset are only parsed and kept for callers; this view does not draw them.
 */
package com.bm.pollutionmap.view.weather;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.bm.pollutionmap.bean.TempBean;
import com.bm.pollutionmap.bean.WeatherBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * The hourly temperature curve: one point per reading, ITEM_WIDTH dp apart, heights scaled between the lowest
 * and highest reading, with each reading's hour written under it. startDraw(true) draws the curve in from the
 * left. The sunrise and sunset times come from the weather given to setWeather.
 */
public class TempHourView extends View {

    static final int ITEM_WIDTH = 50;
    /**
     * ITEM_WIDTH and both offsets are in dp; the offsets leave room above the curve for
     * temperature labels and below it for hour labels.
     */
    static final int OFFSET_TOP = 30;
    static final int OFFSET_BOTTOM = 24;

    /**
     * Public and read directly; after changing it, call setTempList so the width and drawing
     * follow.
     */
    public List<TempBean> dataList;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private final float density;
    private final int itemWidth;
    /**
     * Share of the readings drawn, from 0 to 1; it stays 1 unless startDraw(true) animates it.
     */
    private float progress = 1f;
    /**
     * -1 until setWeather parses a time.
     */
    private int sunRiseHour = -1, sunRiseMinute = -1, sunSetHour = -1, sunSetMinute = -1;

    public TempHourView(Context context) {
        this(context, null);
    }

    public TempHourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        itemWidth = (int) (ITEM_WIDTH * density);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The lowest and highest temperature of the list, apart by at least one degree. */
    static float[] range(List<TempBean> list) {
        // -Float.MAX_VALUE rather than Float.MIN_VALUE, which is the smallest positive float.
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (TempBean bean : list) {
            min = Math.min(min, bean.temp);
            max = Math.max(max, bean.temp);
        }
        // Widening a flat list keeps yOf from dividing by zero: readings all at 20 give 20 to 21,
        // so they lie on the bottom line.
        if (max - min < 1) max = min + 1;
        return new float[]{min, max};
    }

    /** The y of a temperature in a view of the given height. */
    static float yOf(float temp, float[] range, int height, float density) {
        float top = OFFSET_TOP * density, bottom = height - OFFSET_BOTTOM * density;
        // Linear from bottom, at the lowest reading, to top, at the highest. Example at density 1
        // and height 200: top is 30 and bottom 176. With range 10 to 20, a reading of 15 gives 176
        // - 0.5 × 146 = 103.
        return bottom - (temp - range[0]) / (range[1] - range[0]) * (bottom - top);
    }

    public void setTempList(List<TempBean> list) {
        dataList = list;
        // The width depends on the number of readings, so a new layout is needed as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setWeather(WeatherBean weather) {
        // A null weather, like a missing or malformed time, leaves both fields at -1.
        int[] rise = parseTime(weather == null ? null : weather.sunRise);
        int[] set = parseTime(weather == null ? null : weather.sunSet);
        sunRiseHour = rise[0];
        sunRiseMinute = rise[1];
        sunSetHour = set[0];
        sunSetMinute = set[1];
    }

    private static int[] parseTime(String hhmm) {
        try {
            // "06:12" gives 6 and 12. A null string fails at trim and a string without a colon
            // fails at s[1]; both are caught.
            String[] s = hhmm.trim().split(":");
            return new int[]{Integer.parseInt(s[0]), Integer.parseInt(s[1])};
        } catch (Exception e) {
            return new int[]{-1, -1};
        }
    }

    public void startDraw(boolean animate) {
        if (!animate) {
            progress = 1f;
            invalidate();
            return;
        }
        // Each call starts a fresh 800 ms animation of progress from 0 to 1 and redraws on every
        // frame.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(800);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public int getSunRiseHour() {
        return sunRiseHour;
    }

    public int getSunRiseMinute() {
        return sunRiseMinute;
    }

    public int getSunSetHour() {
        return sunSetHour;
    }

    public int getSunSetMinute() {
        return sunSetMinute;
    }

    public int getFirstTempX() {
        // Half an item in from the left padding, so each reading is centred in its own item-wide
        // column.
        return getPaddingLeft() + itemWidth / 2;
    }

    /** Distance from the first reading to the last. */
    public int getTempWidth() {
        // Spacing from the first reading to the last only: 24 readings give 23 × itemWidth, and
        // one reading gives 0.
        return dataList == null || dataList.isEmpty() ? 0 : (dataList.size() - 1) * itemWidth;
    }

    public int getPositionByTemp(TempBean bean) {
        int index = dataList == null ? -1 : dataList.indexOf(bean);
        // A reading not in the list, with index -1, maps to the first reading's x.
        return getFirstTempX() + Math.max(index, 0) * itemWidth;
    }

    /** The reading nearest to x, or null when there is none. */
    public TempBean getTempByPosition(int x) {
        if (dataList == null || dataList.isEmpty()) return null;
        // Rounds to the nearest reading and clamps to the list. With itemWidth 100 and first x 50,
        // x 180 gives 1.3, so 1, and x 210 gives 1.6, so 2. Any x before the start gives 0.
        int index = Math.round((x - getFirstTempX()) / (float) itemWidth);
        return dataList.get(Math.max(0, Math.min(index, dataList.size() - 1)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = dataList == null ? 0 : dataList.size();
        // The height stays what super measured; the width is one itemWidth per reading plus
        // padding, whatever the parent asked for.
        setMeasuredDimension(getPaddingLeft() + count * itemWidth + getPaddingRight(), getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList == null || dataList.isEmpty()) return;
        float[] range = range(dataList);
        // At least one point is always drawn: 24 readings at progress 0.5 show 12, and at progress
        // 0 they show 1.
        int shown = Math.max(1, Math.round(dataList.size() * progress));
        path.reset();
        for (int i = 0; i < shown; i++) {
            TempBean bean = dataList.get(i);
            int x = getFirstTempX() + i * itemWidth;
            int y = (int) yOf(bean.temp, range, getHeight(), density);
            // Readings not yet drawn keep their previous tempPoint until the animation reaches
            // them.
            bean.tempPoint = new Point(x, y);
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
            // The dots use the fill-style textPaint; linePaint only strokes the path.
            canvas.drawCircle(x, y, 3 * density, textPaint);
            canvas.drawText((int) bean.temp + "°", x, y - 6 * density, textPaint);
            // The hour row sits 6 dp above the bottom edge, inside the OFFSET_BOTTOM margin.
            canvas.drawText(hourFormat.format(bean.time), x, getHeight() - 6 * density, textPaint);
        }
        // The path is drawn last, over the dots and labels.
        canvas.drawPath(path, linePaint);
    }
}
