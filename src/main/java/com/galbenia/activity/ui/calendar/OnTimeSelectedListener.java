/*
 * Callback that receives a tapped date and that day's shared entry, or null.
 */
package com.galbenia.activity.ui.calendar;

import android.text.format.Time;

import com.bm.pollutionmap.bean.ShareCalendar;

public interface OnTimeSelectedListener {
    void onTimeSelected(Time time, ShareCalendar.ShareDay shareDay);
}
