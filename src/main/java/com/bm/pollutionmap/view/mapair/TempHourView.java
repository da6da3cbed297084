/*
 * Adds nothing to the weather TempHourView: it is a separate class in the mapair package whose two
 * constructors pass straight through.
 */
package com.bm.pollutionmap.view.mapair;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The map temperature point window's version of {@link com.bm.pollutionmap.view.weather.TempHourView}.
 */
public class TempHourView extends com.bm.pollutionmap.view.weather.TempHourView {

    public TempHourView(Context context) {
        super(context);
    }

    public TempHourView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
