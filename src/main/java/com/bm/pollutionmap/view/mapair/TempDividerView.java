/*
 * Adds nothing to the weather TempDividerView: it is a separate class in the mapair package whose
 * two constructors pass straight through.
 */
package com.bm.pollutionmap.view.mapair;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The map temperature point window's version of {@link com.bm.pollutionmap.view.weather.TempDividerView}.
 */
public class TempDividerView extends com.bm.pollutionmap.view.weather.TempDividerView {

    public TempDividerView(Context context) {
        super(context);
    }

    public TempDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
