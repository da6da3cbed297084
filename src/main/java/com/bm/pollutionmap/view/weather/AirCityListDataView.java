/*
 * Adds nothing to ChartHistoryDataView: both constructors pass straight through, so that class
 * draws the bars.
 */
package com.bm.pollutionmap.view.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.pollutionmap.view.chart.ChartHistoryDataView;

/**
 * The bars of the city ranking chart.
 */
public class AirCityListDataView extends ChartHistoryDataView {

    public AirCityListDataView(Context context) {
        super(context);
    }

    public AirCityListDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
