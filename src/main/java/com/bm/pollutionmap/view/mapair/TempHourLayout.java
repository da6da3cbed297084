package com.bm.pollutionmap.view.mapair;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The map temperature point window's version of {@link com.bm.pollutionmap.view.weather.TempHourLayout}.
 */
public class TempHourLayout extends com.bm.pollutionmap.view.weather.TempHourLayout {

    public TempHourLayout(Context context) {
        super(context);
    }

    public TempHourLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
