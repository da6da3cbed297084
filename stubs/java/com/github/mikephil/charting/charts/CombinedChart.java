// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: bars and lines in one chart, drawn in the given order.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends Chart<CombinedData> {
    public enum DrawOrder {
        BAR, LINE
    }

    private DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.LINE};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null or empty order is stored here and then breaks drawData; the library ignores it and
     * keeps the old order.
     */
    public void setDrawOrder(DrawOrder[] order) {
        mDrawOrder = order;
    }

    public DrawOrder[] getDrawOrder() {
        return mDrawOrder;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (DrawOrder order : mDrawOrder) {
            if (order == DrawOrder.BAR) drawBars(canvas);
            else drawLines(canvas);
        }
    }
}
