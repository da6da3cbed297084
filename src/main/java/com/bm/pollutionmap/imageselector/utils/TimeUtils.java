/*
 * Formats millisecond times as clock text.
 */
package com.bm.pollutionmap.imageselector.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time texts of the picker and weather views. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** The hour and minute ("HH:mm") of a time in milliseconds. */
    public static String getDateHHmm(long time) {
        // Uses the device's default time zone, so one value can show different hours on devices in
        // different zones.
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }
}
