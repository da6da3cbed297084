package com.bm.pollutionmap.activity.calendar;

/**
 * Callback for a tapped day; the same callback the calendar views of the running app use.
 */
public interface OnTimeSelectedListener extends com.galbenia.activity.ui.calendar.OnTimeSelectedListener {
}
