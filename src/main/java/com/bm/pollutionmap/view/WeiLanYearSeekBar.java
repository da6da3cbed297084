/*
 * Only passes its constructors on to YunSeekBar, so it behaves exactly as that seek bar does.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A seek bar with one step per year, labelled with the years given to setYearList.
 */
public class WeiLanYearSeekBar extends YunSeekBar {

    public WeiLanYearSeekBar(Context context) {
        super(context);
    }

    public WeiLanYearSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
