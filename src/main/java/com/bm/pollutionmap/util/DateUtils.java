/*
 * Turns server time strings into epoch milliseconds through millis, which every parser and
 * formatter here calls, then renders them with SimpleDateFormat patterns, relative ago labels or
 * zone-adjusted labels. 0 marks unreadable text: formatters then fall back to the original text,
 * and ago returns empty text. An actual epoch time of 0 is treated the same way. Parsing and
 * formatting use Locale.CHINA and the device's default time zone, except where a zone is set.
 */
package com.bm.pollutionmap.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parsing of the time strings the server sends and their display forms.
 */
public class DateUtils {

    /**
     * The alias fields below refer to this same SimpleDateFormat object, not to copies.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat formatYMD = DATE_FORMAT;
    public static final SimpleDateFormat dateFormat = DATE_FORMAT;
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat formatSimpleDate = dateTimeFormat;
    public static final SimpleDateFormat format_Date = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    /** Server time formats, the most detailed first, so a date-time is never read as a bare date. */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd HH:mm:ss",
            "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd", "yyyy年MM月dd日", "yyyy.MM.dd", "yyyy-MM"};

    private DateUtils() {
    }

    /**
     * Milliseconds of a server time: a date or date-time in one of the usual forms, "/Date(ms)/",
     * or plain seconds or milliseconds. 0 when the text is none of these.
     */
    static long millis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String s = time.trim();
        // For text like /Date(1700000000000+0800)/, the prefix is cut and everything from the
        // first non-digit on is dropped, leaving the digits; the zone suffix is ignored.
        if (s.startsWith("/Date(")) {
            s = s.substring(6).replaceAll("[^0-9].*$", "");
        }
        // 9 to 11 digits are taken as seconds and 12 or 13 as milliseconds. For example,
        // 1700000000 becomes 1700000000000.
        if (s.matches("\\d{9,13}")) {
            long n = Long.parseLong(s);
            return n < 100000000000L ? n * 1000 : n;
        }
        for (String pattern : PATTERNS) {
            // Parsing with a ParsePosition returns null instead of throwing and accepts trailing
            // text after a match. For example, 2024-05-01 14:30 fails the seconds pattern but
            // matches yyyy-MM-dd HH:mm. The formatters are lenient, so out-of-range fields roll
            // over.
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(s, new ParsePosition(0));
            if (date != null) {
                return date.getTime();
            }
        }
        return 0;
    }

    /** The time formatted with the pattern; the text itself when it cannot be read. */
    static String format(String time, String pattern) {
        long ms = millis(time);
        // Null text gives an empty string rather than null.
        return ms == 0 ? (time == null ? "" : time) : format(ms, pattern);
    }

    static String format(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    private static Calendar calendar(String time) {
        Calendar calendar = Calendar.getInstance();
        // Unreadable text gives the epoch start in the device zone, so getHour returns 8 on a
        // UTC+8 device.
        calendar.setTimeInMillis(millis(time));
        return calendar;
    }

    // ---- to milliseconds, seconds, dates ----

    public static long timeToLong(String time) {
        return millis(time);
    }

    public static long getTimeMillis(String time) {
        return millis(time);
    }

    public static long toTimeMillis(String time) {
        return millis(time);
    }

    public static long toMillis(String time) {
        return millis(time);
    }

    public static long parseMillis(String time) {
        return millis(time);
    }

    public static long parseToMillis(String time) {
        return millis(time);
    }

    public static long toSeconds(String time) {
        // Integer division drops the milliseconds.
        return millis(time) / 1000;
    }

    public static Date stringToDate(String time) {
        // Unreadable text gives the epoch Date, not null.
        return new Date(millis(time));
    }

    public static int getHour(String time) {
        return calendar(time).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinutes(String time) {
        return calendar(time).get(Calendar.MINUTE);
    }

    // ---- now ----

    public static long getUnixStamp() {
        return System.currentTimeMillis() / 1000;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The current month, 1 to 12. */
    public static int getCurrentMonth() {
        // Calendar months count from 0, hence the +1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** The month, 1 to 12, of the given time. */
    public static int getCurrentMonth(String time) {
        return calendar(time).get(Calendar.MONTH) + 1;
    }

    public static String getToday() {
        return DATE_FORMAT.format(new Date());
    }

    public static String getTodayDate() {
        return getToday();
    }

    public static String getTodayDate2() {
        return getToday();
    }

    public static String getCurrentDay() {
        return getToday();
    }

    public static String dayToStrTime(Date date) {
        return DATE_FORMAT.format(date);
    }

    public static String date2String2(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
    }

    public static String getCurrentDateTime() {
        return dateTimeFormat.format(new Date());
    }

    public static String getCurrentTime() {
        // Uses the device zone; getUTCTimeStr below sets UTC instead.
        return format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
    }

    public static String getUTCTimeStr() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    // ---- display ----

    /**
     * How long ago a time was: "刚刚", "5分钟前", "3小时前", "2天前", and the date (in the given
     * pattern, yyyy-MM-dd when empty) once it is a week or more ago.
     */
    private static String ago(long ms, String pattern) {
        if (ms == 0) {
            return "";
        }
        // Whole minutes by integer division. 119 minutes shows as 1 hour and 1500 minutes as 1
        // day. A future time gives a negative count, which takes the first branch.
        long minutes = (System.currentTimeMillis() - ms) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 7 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        // Seven days or more, 10080 minutes, switches to the date.
        return format(ms, TextUtils.isEmpty(pattern) ? "yyyy-MM-dd" : pattern);
    }

    public static String convertTimeToFormat(String time) {
        return ago(millis(time), null);
    }

    public static String convertTimeToFormat(long seconds, String pattern) {
        // This overload takes seconds and multiplies them by 1000 first; 0 seconds gives empty
        // text.
        return ago(seconds * 1000, pattern);
    }

    public static String formatCommentTime(String time) {
        return convertTimeToFormat(time);
    }

    public static String formatReplyTime(String time) {
        return convertTimeToFormat(time);
    }

    /** Like convertTimeToFormat, but older times show month, day and time of day. */
    public static String convertTimeToFormat2(String time) {
        return ago(millis(time), "MM-dd HH:mm");
    }

    public static String formatPublishTime(String time) {
        return convertTimeToFormat2(time);
    }

    public static String formatTime(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String timeToLong3(String time) {
        return formatTime(time);
    }

    public static String timeToLong33(String time) {
        return formatTime(time);
    }

    public static String formatTrackTime(String time) {
        return formatTime(time);
    }

    public static String getMonthDayHourMinute(String time) {
        return format(time, "MM-dd HH:mm");
    }

    public static String formatDate(String time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String formatDate(Date date) {
        return DATE_FORMAT.format(date);
    }

    public static String getYMD(String time) {
        return formatDate(time);
    }

    public static String getYearMonthDay(String time) {
        return formatDate(time);
    }

    public static String convertDate(String time) {
        return formatDate(time);
    }

    public static String timeToYMR(String time) {
        return format(time, "yyyy年MM月dd日");
    }

    public static String timeToLongToMD(String time) {
        return format(time, "MM月dd日");
    }

    /** The time as it opens a share text, e.g. "2024年05月01日14点，". */
    public static String formatShareTime(String time) {
        // Unreadable text comes back as itself, still followed by the comma.
        return format(time, "yyyy年MM月dd日HH点") + "，";
    }

    public static String timeToLong4(String time) {
        return formatShareTime(time);
    }

    /** Month and day of a time that is the given zone's local time, e.g. "GMT+8". */
    public static String formatDateLabel(String time, String zone) {
        return inZone(time, zone, "MM/dd");
    }

    /** Hour and minute of a time that is the given zone's local time, e.g. "GMT+8". */
    public static String formatHourLabel(String time, String zone) {
        return inZone(time, zone, "HH:mm");
    }

    private static String inZone(String time, String zone, String pattern) {
        long ms = millis(time);
        if (ms == 0) {
            return time == null ? "" : time;
        }
        // The instant is shifted by the device offset minus the zone offset, then printed in the
        // zone, so the parsed clock digits stay the same. For example, on a UTC+8 device with
        // GMT+9, 2024-05-01 14:30 parses as 06:30 UTC, moves 1 hour back to 05:30 UTC, and prints
        // 14:30.
        ms += TimeZone.getDefault().getOffset(ms) - TimeZone.getTimeZone(zone).getOffset(ms);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // An unknown zone ID gives GMT.
        format.setTimeZone(TimeZone.getTimeZone(zone));
        return format.format(new Date(ms));
    }

    public static String formatDateRange(Context context, long start, long end, int flags) {
        // The full name is needed because this class has the same simple name; flags are the
        // platform DateUtils FORMAT_ constants.
        return android.text.format.DateUtils.formatDateRange(context, start, end, flags);
    }
}
