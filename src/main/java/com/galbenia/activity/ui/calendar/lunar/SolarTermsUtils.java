/*
 * Finds which solar term, if any, falls on a Gregorian date. termDay places term n of a year at
 * BASE, plus whole mean years since 1900, plus that term's minute offset. getSolarTerm tries only
 * indexes 2·month and 2·month+1 and compares each term's day of month with the given day.
 */
package com.galbenia.activity.ui.calendar.lunar;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The 24 solar terms, from the mean length of the tropical year and each term's offset in minutes
 * after the first Xiaohan of 1900 (6 January 1900, 02:05 UTC).
 */
public final class SolarTermsUtils {
    private static final String[] TERMS = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满",
            "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
    private static final int[] TERM_MINUTES = {0, 21208, 42467, 63836, 85337, 107014, 128867, 150921, 173149, 195551,
            218072, 240693, 263343, 285989, 308563, 331033, 353350, 375494, 397447, 419210, 440795, 462224, 483532, 504758};
    private static final double YEAR_MINUTES = 525948.76;
    private static final long BASE = -2208549300000L;

    private SolarTermsUtils() {
    }

    /** The term falling on that date (month 0-based), or "". */
    public static String getSolarTerm(int year, int month, int day) {
        for (int n = month * 2; n < month * 2 + 2; n++) {
            // Only the day of month is compared.
            if (termDay(year, n) == day) {
                return TERMS[n];
            }
        }
        return "";
    }

    private static int termDay(int year, int n) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // TERM_MINUTES[n] * 60000L is computed in long, because the last offset, 504758 minutes,
        // is 30285480000 ms, beyond int range.
        calendar.setTimeInMillis((long) (YEAR_MINUTES * (year - 1900) * 60000L) + TERM_MINUTES[n] * 60000L + BASE);
        // The day is read in UTC, not in the device's time zone.
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
