// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: axis range, label positions and styling.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private static final ValueFormatter PLAIN = new ValueFormatter() {
    };
    private ValueFormatter mFormatter;
    private int mGridColor = Color.GRAY;
    private int mAxisLineColor = Color.GRAY;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mCenterAxisLabels;
    private boolean mCustomMin;
    private boolean mCustomMax;
    private float mSpaceMax;
    protected float mAxisMinimum;
    protected float mAxisMaximum;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    /** With force, exactly count labels evenly spread from the axis minimum to its maximum. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Extra room after the largest value, in axis units. */
    public void setSpaceMax(float space) {
        mSpaceMax = space;
    }

    public float getSpaceMax() {
        return mSpaceMax;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mFormatter == null ? PLAIN : mFormatter;
    }

    /** Sets the axis range from the data range; set minimum/maximum win, padding is the room added at each free end. */
    public void calculate(float dataMin, float dataMax, float padding) {
        // Takes a padding argument for both free ends; the library's calculate gets only the data
        // range and pads the low end by a separate space minimum.
        mAxisMinimum = mCustomMin ? mAxisMinimum : dataMin - padding;
        mAxisMaximum = mCustomMax ? mAxisMaximum : dataMax + padding + mSpaceMax;
        if (mAxisMaximum - mAxisMinimum == 0f) {
            mAxisMaximum += 1f;
            mAxisMinimum -= 1f;
        }
    }

    /** The axis values that get a label (and a grid line). */
    public float[] labelValues() {
        float range = mAxisMaximum - mAxisMinimum;
        float[] values;
        float interval;
        if (mForceLabels) {
            interval = range / (mLabelCount - 1);
            values = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) values[i] = mAxisMinimum + i * interval;
        } else {
            // A zero or negative range still gets labels here, one unit apart; the library leaves
            // the label list empty.
            interval = niceInterval(range / mLabelCount);
            if (mGranularityEnabled) interval = Math.max(interval, mGranularity);
            double first = Math.ceil(mAxisMinimum / interval) * interval;
            if (mCenterAxisLabels) first -= interval;
            int n = (int) Math.max(0, Math.floor((mAxisMaximum - first) / interval + 1e-4) + 1);
            values = new float[n];
            for (int i = 0; i < n; i++) values[i] = (float) (first + i * interval);
        }
        if (mCenterAxisLabels) {
            for (int i = 0; i < values.length; i++) values[i] += interval / 2f;
        }
        return values;
    }

    /**
     * Snaps to 1, 2, 5 or 10 times a power of ten; the library only lifts a leading digit above 5
     * to the next power, so steps like 3 or 4 remain.
     */
    private static float niceInterval(float raw) {
        if (raw <= 0f || Float.isInfinite(raw) || Float.isNaN(raw)) return 1f;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double digit = raw / magnitude;
        return (float) ((digit > 5 ? 10 : digit > 2 ? 5 : digit > 1 ? 2 : 1) * magnitude);
    }
}
