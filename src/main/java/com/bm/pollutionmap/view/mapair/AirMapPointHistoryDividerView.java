/*
 * Gives the map point chart an axis view type of its own, and takes all drawing and behaviour
 * unchanged from ChartHistoryDividerView through two pass-through constructors.
 */
package com.bm.pollutionmap.view.mapair;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.pollutionmap.view.chart.ChartHistoryDividerView;

/**
 * The value axis of a map point's yearly chart.
 */
public class AirMapPointHistoryDividerView extends ChartHistoryDividerView {

    public AirMapPointHistoryDividerView(Context context) {
        super(context);
    }

    public AirMapPointHistoryDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
