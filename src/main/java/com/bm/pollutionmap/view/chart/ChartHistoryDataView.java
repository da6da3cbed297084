/*
 * Holds the bars given to setBars, measures itself as wide as all of them and draws each bar up
 * from a shared baseline. The index and centre helpers map between x positions and bars, so a
 * caller can find the bar under a touch and place its pop. Default offsets equal
 * ChartHistoryDividerView's, which keeps its grid lines at the heights the bars use.
 */
package com.bm.pollutionmap.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A history bar chart laid out left to right, one bar of ITEM_WIDTH dp per value with ITEM_PADDING dp between
 * bars, wide enough for all of them (it sits in a horizontal scroll). Bar heights are the value's share of the
 * axis top; a bar's label, when it has one, is written under it.
 */
public class ChartHistoryDataView extends View {

    /**
     * In dp; the constructor converts and truncates to pixels, so at density 2.75 a bar is 33 px
     * and a gap 8 px.
     */
    private static final int ITEM_WIDTH = 12;
    private static final int ITEM_PADDING = 3;

    /** One bar: its value, colour, label under it (or null) and the text the chart's pop shows for it. */
    public static class Bar {
        public final double value;
        public final int color;
        public final String label;
        public final String popText;

        public Bar(double value, int color, String label, String popText) {
            this.value = value;
            this.color = color;
            this.label = label;
            this.popText = popText;
        }
    }

    protected final List<Bar> bars = new ArrayList<>();
    protected final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemWidth;
    private final int itemPadding;
    /**
     * Kept above zero, since onDraw divides by it.
     */
    private double axisTop = 1;
    /**
     * Room above the tallest bar and, below the baseline, for labels; 10 dp and 16 dp by default.
     */
    private int offsetTop;
    private int offsetBottom;
    private int dateTextColor;

    public ChartHistoryDataView(Context context) {
        this(context, null);
    }

    public ChartHistoryDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        itemWidth = (int) (ITEM_WIDTH * density);
        itemPadding = (int) (ITEM_PADDING * density);
        offsetTop = (int) (10 * density);
        offsetBottom = (int) (16 * density);
        dateTextColor = getResources().getColor(R.color.air_history_divider_date);
        paint.setTextSize(10 * density);
    }

    /** Shows the bars against an axis whose top is axisTop. */
    public void setBars(List<Bar> list, double axisTop) {
        bars.clear();
        // Copies the items into this view's own list, so later changes to the caller's list are
        // not seen; null leaves no bars.
        if (list != null) bars.addAll(list);
        this.axisTop = axisTop > 0 ? axisTop : 1;
        // The width depends on the bar count, so a new layout is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getItemPadding() {
        return itemPadding;
    }

    /** Width of all bar slots, padding excluded. */
    public int getItemDataWidth() {
        // 20 bars of 33 px with 8 px gaps give 20 * 41 = 820.
        return bars.size() * (itemWidth + itemPadding);
    }

    /** The index of the bar under x (in this view, padding excluded), clamped to the bars; -1 when there is none. */
    public int getIndexByPosition(float x) {
        if (bars.isEmpty()) return -1;
        // x = 100 with 41 px slots gives bar 2; a gap belongs to the bar on its left, and x past
        // the end gives the last bar.
        return Math.max(0, Math.min((int) (x / (itemWidth + itemPadding)), bars.size() - 1));
    }

    /** The x in this view of the centre of a bar. */
    public float getBarCenter(int index) {
        return getPaddingLeft() + index * (itemWidth + itemPadding) + itemWidth / 2f;
    }

    public Bar getBar(int index) {
        return index < 0 || index >= bars.size() ? null : bars.get(index);
    }

    public void setDateTextColor(int color) {
        dateTextColor = color;
        invalidate();
    }

    public void setOffsetTop(int offset) {
        offsetTop = offset;
        invalidate();
    }

    public void setOffsetBottom(int offset) {
        offsetBottom = offset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height comes from the parent's spec, but the width is always what the bars need,
        // whatever the parent offers.
        setMeasuredDimension(getPaddingLeft() + getItemDataWidth() + getPaddingRight(), getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float bottom = getHeight() - offsetBottom;
        float height = bottom - offsetTop;
        for (int i = 0; i < bars.size(); i++) {
            Bar bar = bars.get(i);
            float left = getPaddingLeft() + i * (itemWidth + itemPadding);
            // A bar takes value / axisTop of the space between the offsets, values above axisTop
            // being drawn full: with bottom 156, height 129, value 50 and axisTop 100, the top is
            // 156 - 64.5 = 91.5.
            float top = bottom - (float) (Math.min(bar.value, axisTop) / axisTop) * height;
            paint.setColor(bar.color);
            canvas.drawRect(left, top, left + itemWidth, bottom, paint);
            if (bar.label != null) {
                paint.setColor(dateTextColor);
                // The label is left-aligned at the bar, its baseline one text size plus 2 dp below
                // the chart baseline, inside the bottom offset.
                canvas.drawText(bar.label, left, bottom + paint.getTextSize() + 2 * density, paint);
            }
        }
    }
}
