/*
 * Gives each calendar cell its lunar label and its lunar festival or solar holiday name.
 * getLunarDayText, which getLunarText forwards to, converts the solar date first and fills the
 * fields. getFestival and getHoliday only read those fields. Before any conversion both return ""
 * because the fields are still zero. isShowLunar forwards to isLunarEnabled, so callers can gate
 * all lunar text on the device language.
 */
package com.galbenia.activity.ui.calendar.lunar;

import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.text.format.Time;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Lunar text of the calendar cells. Each getLunar* call converts one solar date (kept in year,
 * month (0-based) and day) and remembers its lunar date, which getFestival and getHoliday then read.
 */
public class LunarCalendar {
    /**
     * Indexed by lunarMonth - 1 for lunar months 1 to 12. A leap month reuses its base month's
     * name with a 闰 prefix.
     */
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    /**
     * Indexed by lunarDay / 10, so days 1-9, 11-19 and 21-29 take 初, 十 and 廿. The entry 三 is
     * reached only by day 30, which is handled earlier.
     */
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private final Context context;
    /**
     * Solar date of the last conversion, with month 0-based as in Time and GregorianCalendar.
     */
    public int year;
    public int month;
    public int day;
    private int lunarMonth;
    private int lunarDay;
    private boolean leapMonth;
    /**
     * True when the next day is the first day of the first non-leap lunar month, that is, when the
     * converted date is the lunar year's last day.
     */
    private boolean lastDayOfYear;

    public LunarCalendar(Context context) {
        this.context = context;
    }

    /** Lunar text is shown only in Chinese. */
    public boolean isLunarEnabled() {
        // Only the first locale of the list counts, and only its language, so zh with any region
        // or script enables lunar text.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage());
    }

    public boolean isShowLunar() {
        return isLunarEnabled();
    }

    /** The lunar day ("初五", "廿三"), or the month name ("正月", "闰四月") on its first day. */
    public String getLunarDayText(Time time) {
        convert(time.year, time.month, time.monthDay);
        if (lunarDay == 1) {
            return (leapMonth ? "闰" : "") + MONTHS[lunarMonth - 1];
        }
        // Days 10, 20 and 30 get 初十, 二十 and 三十. The TENS+DIGITS form would need DIGITS[-1] for
        // them.
        if (lunarDay == 10 || lunarDay == 20 || lunarDay == 30) {
            return (lunarDay == 10 ? "初" : lunarDay == 20 ? "二" : "三") + "十";
        }
        // For example, day 23 gives TENS[2] + DIGITS[2] = 廿三, and day 15 gives 十五.
        return TENS[lunarDay / 10] + DIGITS[lunarDay % 10 - 1];
    }

    public String getLunarText(Time time) {
        return getLunarDayText(time);
    }

    /** Festival of the lunar date last converted, or "". */
    public String getFestival() {
        // Leap months carry no festival, so the 15th of a leap eighth month returns "" rather than
        // 中秋节.
        if (leapMonth) {
            return "";
        }
        // Checked before the switch, so 除夕 wins over any code the date would map to.
        if (lastDayOfYear) {
            return "除夕";
        }
        // The key is month times 100 plus day, so lunar month 8, day 15 gives 815.
        switch (lunarMonth * 100 + lunarDay) {
            case 101: return "春节";
            case 115: return "元宵节";
            case 505: return "端午节";
            case 707: return "七夕";
            case 715: return "中元节";
            case 815: return "中秋节";
            case 909: return "重阳节";
            case 1208: return "腊八节";
            case 1223: return "小年";
            default: return "";
        }
    }

    /** Holiday of the solar date last converted, or "". */
    public String getHoliday() {
        // month is 0-based, so 1 October (month 9, day 1) gives 1001.
        switch ((month + 1) * 100 + day) {
            case 101: return "元旦";
            case 214: return "情人节";
            case 308: return "妇女节";
            case 312: return "植树节";
            case 401: return "愚人节";
            case 501: return "劳动节";
            case 504: return "青年节";
            case 601: return "儿童节";
            case 701: return "建党节";
            case 801: return "建军节";
            case 910: return "教师节";
            case 1001: return "国庆节";
            case 1225: return "圣诞节";
            default: return "";
        }
    }

    private void convert(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        // The GregorianCalendar is set to midnight in the default time zone, and ChineseCalendar
        // converts that same instant.
        ChineseCalendar chinese = new ChineseCalendar(new GregorianCalendar(year, month, day).getTime());
        // ChineseCalendar.MONTH is 0-based, so +1 gives 1 to 12.
        lunarMonth = chinese.get(ChineseCalendar.MONTH) + 1;
        lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        leapMonth = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        // Moves one day forward only to test for the year's end; the values of the date itself
        // were read above.
        chinese.add(Calendar.DAY_OF_MONTH, 1);
        lastDayOfYear = chinese.get(ChineseCalendar.MONTH) == 0 && chinese.get(ChineseCalendar.DAY_OF_MONTH) == 1
                && chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 0;
    }
}
