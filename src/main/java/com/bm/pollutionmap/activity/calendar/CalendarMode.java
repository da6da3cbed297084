package com.bm.pollutionmap.activity.calendar;

/**
 * Calendar view granularity passed to the create screen as the "mode" extra.
 */
public enum CalendarMode {
    MONTH,
    WEEK,
    DAY,
    YEAR
}
