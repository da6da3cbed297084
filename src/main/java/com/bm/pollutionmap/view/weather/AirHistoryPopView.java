/*
 * Adds nothing to WaterHistoryPopView: both constructors pass straight through, so the label's
 * behaviour lives there.
 */
package com.bm.pollutionmap.view.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.pollutionmap.view.mapwater.WaterHistoryPopView;

/**
 * The label that follows a history chart and shows the value under it.
 */
public class AirHistoryPopView extends WaterHistoryPopView {

    public AirHistoryPopView(Context context) {
        super(context);
    }

    public AirHistoryPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
