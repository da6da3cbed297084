/*
 * Adds nothing to ChartHistoryDividerView: both constructors pass straight through, so the axis is
 * drawn by that class.
 */
package com.bm.pollutionmap.view.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.pollutionmap.view.chart.ChartHistoryDividerView;

/**
 * The value axis of the air history and city ranking charts.
 */
public class AirHistoryDividerView extends ChartHistoryDividerView {

    public AirHistoryDividerView(Context context) {
        super(context);
    }

    public AirHistoryDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
