/*
 * Adds nothing to ChartHistoryDataView: both constructors pass straight through, so the bars are
 * drawn by that class.
 */
package com.bm.pollutionmap.view.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.pollutionmap.view.chart.ChartHistoryDataView;

/**
 * The bars of the air history chart, one per hour, day, month or year.
 */
public class AirHistoryDataView extends ChartHistoryDataView {

    public AirHistoryDataView(Context context) {
        super(context);
    }

    public AirHistoryDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
