/*
 * Turns axis values into label and height-share pairs, stores them, and on each draw places one
 * full-width line per pair between the top and bottom offsets with its label just above. Its
 * default offsets equal ChartHistoryDataView's, so the lines meet the bar heights.
 */
package com.bm.pollutionmap.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galbenia.activity.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The fixed axis beside a history bar chart: a labelled grid line at each axis value, at the same heights the
 * bars use (the same top and bottom offsets, the axis top being the largest value).
 */
public class ChartHistoryDividerView extends View {

    protected final float density;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final List<String> labels = new ArrayList<>();
    /**
     * ratios.get(i) is read for each labels.get(i), so setAxis must get at least as many shares as
     * names.
     */
    private final List<Float> ratios = new ArrayList<>();
    private int offsetTop;
    private int offsetBottom;

    public ChartHistoryDividerView(Context context) {
        this(context, null);
    }

    public ChartHistoryDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        offsetTop = (int) (10 * density);
        offsetBottom = (int) (16 * density);
        textPaint.setTextSize(10 * density);
        textPaint.setColor(getResources().getColor(R.color.color_black_p30));
        linePaint.setColor(getResources().getColor(R.color.air_history_divider_line));
    }

    /** Grid lines at the values, the top one being at least max. */
    public void setDividerValues(List<Double> values, double max) {
        List<String> names = new ArrayList<>();
        List<Float> shares = new ArrayList<>();
        double top = max;
        // Values [0, 50, 100, 150] with max 120 give top 150, shares 0, 0.33, 0.67 and 1, and
        // labels 0, 50, 100 and 150.
        for (double v : values) top = Math.max(top, v);
        DecimalFormat format = new DecimalFormat("#.##");
        for (double v : values) {
            names.add(format.format(v));
            // A top of zero or less puts every line on the baseline instead of dividing by it.
            shares.add(top > 0 ? (float) (v / top) : 0f);
        }
        setAxis(names, shares);
    }

    /** Grid lines with these labels at these shares (0 bottom, 1 top) of the chart height. */
    protected void setAxis(List<String> names, List<Float> shares) {
        labels.clear();
        labels.addAll(names);
        ratios.clear();
        ratios.addAll(shares);
        invalidate();
    }

    public void setDividerTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setDividerLineColor(int color) {
        linePaint.setColor(color);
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float bottom = getHeight() - offsetBottom;
        float height = bottom - offsetTop;
        for (int i = 0; i < labels.size(); i++) {
            // Share 0 sits on the baseline and 1 on offsetTop; the label starts at the left
            // padding, 2 dp above its line.
            float y = bottom - ratios.get(i) * height;
            canvas.drawLine(0, y, getWidth(), y, linePaint);
            canvas.drawText(labels.get(i), getPaddingLeft(), y - 2 * density, textPaint);
        }
    }
}
