package com.bm.pollutionmap.activity.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The week grid named by the calendar layouts; it is the running app's week grid.
 */
public class WeekGridView extends com.galbenia.activity.ui.calendar.WeekGridView {

    public WeekGridView(Context context) {
        super(context);
    }

    public WeekGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeekGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
