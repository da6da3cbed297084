/*
 * Adds no behaviour: both constructors pass straight through to YunSeekBar, so this bar acts
 * exactly like its parent.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A seek bar with one step per year, labelled with the years given to setYearList.
 */
public class CarbonYearSeekBar extends YunSeekBar {

    public CarbonYearSeekBar(Context context) {
        super(context);
    }

    public CarbonYearSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
