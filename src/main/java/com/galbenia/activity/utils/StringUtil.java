package com.galbenia.activity.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date texts of the legacy share and chart screens. */
public class StringUtil {

    /** Now as "2024年5月6日 14:05". */
    public static String formatCNDateTime() {
        return new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA).format(new Date());
    }

    /** Now as "2024-05-06 14:05". */
    public static String formatDateTimeHHMM() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /** A "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") time as "MM/dd"; other text is returned as it is. */
    public static String convertTimeStrToDateStr(String time) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
                return new SimpleDateFormat("MM/dd", Locale.CHINA).format(date);
            } catch (ParseException | NullPointerException ignored) {
            }
        }
        return time;
    }
}
