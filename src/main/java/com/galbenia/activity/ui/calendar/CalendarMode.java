package com.galbenia.activity.ui.calendar;

/**
 * 日历显示的模式
 */
public enum CalendarMode {
    /**
     * 月视图
     */
    MONTH,
    /**
     * 周视图
     */
    WEEK,
    /**
     * 日视图
     */
    DAY,
    /**
     * 年视图
     */
    YEAR;
}
