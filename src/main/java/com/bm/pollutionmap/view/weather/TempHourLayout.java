/*
 * Adds nothing to TempPointInfowindowLayout: both constructors pass straight through, so the
 * panel's layout and scrolling behaviour live there.
 */
package com.bm.pollutionmap.view.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.pollutionmap.view.mapair.TempPointInfowindowLayout;

/**
 * The 24-hour temperature panel: the hourly curve in a horizontal scroll, its axis and the label that follows
 * the scroll.
 */
public class TempHourLayout extends TempPointInfowindowLayout {

    public TempHourLayout(Context context) {
        super(context);
    }

    public TempHourLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
