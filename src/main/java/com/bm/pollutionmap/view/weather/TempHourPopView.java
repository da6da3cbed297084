/*
 * Adds nothing to WaterHistoryPopView: both constructors pass straight through, so the label's
 * behaviour lives there.
 */
package com.bm.pollutionmap.view.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.pollutionmap.view.mapwater.WaterHistoryPopView;

/**
 * The label that follows the hourly curve and shows the reading under it.
 */
public class TempHourPopView extends WaterHistoryPopView {

    public TempHourPopView(Context context) {
        super(context);
    }

    public TempHourPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
