package com.bm.pollutionmap.activity.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The week strip named by the calendar layouts; it is the running app's week view.
 */
public class WeekView extends com.galbenia.activity.ui.calendar.WeekView {

    public WeekView(Context context) {
        super(context);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeekView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
