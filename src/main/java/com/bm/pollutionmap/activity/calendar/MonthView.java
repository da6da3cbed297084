package com.bm.pollutionmap.activity.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The month grid named by the calendar layouts; it is the running app's month view.
 */
public class MonthView extends com.galbenia.activity.ui.calendar.MonthView {

    public MonthView(Context context) {
        super(context);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
