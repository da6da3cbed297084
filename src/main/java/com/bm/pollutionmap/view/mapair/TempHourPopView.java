/*
 * Adds nothing to the weather TempHourPopView: it is a separate class in the mapair package whose
 * two constructors pass straight through.
 */
package com.bm.pollutionmap.view.mapair;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The map temperature point window's version of {@link com.bm.pollutionmap.view.weather.TempHourPopView}.
 */
public class TempHourPopView extends com.bm.pollutionmap.view.weather.TempHourPopView {

    public TempHourPopView(Context context) {
        super(context);
    }

    public TempHourPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
