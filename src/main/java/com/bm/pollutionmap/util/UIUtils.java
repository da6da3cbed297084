/*
 * Turns ratings and loose server text into display resources and values. Air levels and AQI
 * readings pick from parallel tables of backgrounds and icons, or from AirLevel's own colours.
 * Water classes, weekdays and wind directions are parsed from text into table indexes. Other
 * methods compute chart axis steps and view offsets. Everything is static, and only the constant
 * tables are shared; colour lookups go through App.getInstance(), so the application must exist
 * first. Many public methods are aliases that forward to one implementation, so a change there
 * reaches every alias.
 */
package com.bm.pollutionmap.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirIndex;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Level colours, backgrounds and names for air, water and black-odour ratings, weekday and wind
 * texts, chart axes and view positions.
 */
public class UIUtils {

    /** Weekday names, Sunday first, like Calendar.DAY_OF_WEEK - 1. */
    public static final int[] weekResIds = {R.string.week_sun, R.string.week_mon, R.string.week_tue,
            R.string.week_wed, R.string.week_thu, R.string.week_fri, R.string.week_sat};

    /**
     * Round backgrounds, seven entries, indexed by AirLevel ordinal through airIndex.
     */
    private static final int[] AIR_BG = {R.drawable.shape_air_map_point_dialog_one, R.drawable.shape_air_map_point_dialog_two,
            R.drawable.shape_air_map_point_dialog_three, R.drawable.shape_air_map_point_dialog_four,
            R.drawable.shape_air_map_point_dialog_five, R.drawable.shape_air_map_point_dialog_six,
            R.drawable.shape_air_map_point_dialog_six};
    /**
     * Map marker icons, seven entries, indexed either by AirLevel ordinal or by a 1-based level
     * minus one.
     */
    private static final int[] AIR_ICON = {R.drawable.icon_map_air_you, R.drawable.icon_map_air_liang,
            R.drawable.icon_map_air_qingdu, R.drawable.icon_map_air_middle, R.drawable.icon_map_air_zhongdu,
            R.drawable.icon_map_air_yanzhong, R.drawable.icon_map_air_baobiao};
    /**
     * Colours of the six water classes in WATER_CLASS order, so a WATER_CLASS index also selects
     * its colour.
     */
    private static final int[] WATER_COLOR = {R.color.water_1, R.color.water_2, R.color.water_3,
            R.color.water_4, R.color.water_5, R.color.water_6};
    /**
     * Class labels; waterIndex compares text against these ignoring case, after removing "类".
     */
    private static final String[] WATER_CLASS = {"I", "II", "III", "IV", "V", "劣V"};
    /**
     * Long descriptions for grades 1 to 7, one more entry than WATER_CLASS, read only by
     * getWaterLongText.
     */
    private static final int[] WATER_TEXT = {R.string.level_water_1, R.string.level_water_2, R.string.level_water_3,
            R.string.level_water_4, R.string.level_water_5, R.string.level_water_6, R.string.level_water_7};
    /**
     * Four rating colours from good to bad; getLevelColor clamps any level into 1 to 4 before
     * indexing.
     */
    private static final int[] STATUS_COLOR = {R.color.status_text_green, R.color.status_text_yellow,
            R.color.status_text_brown, R.color.status_text_red};
    /** Compass points from north, clockwise, in Chinese and English. */
    private static final String[] WIND_CN = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    /**
     * Same order as WIND_CN, so index i names the same point in both tables and lies at i × 45
     * degrees.
     */
    private static final String[] WIND_EN = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
    /**
     * Localised direction names, also in WIND_CN order.
     */
    private static final int[] WIND_RES = {R.string.wind_dir_n, R.string.wind_dir_ne, R.string.wind_dir_e,
            R.string.wind_dir_se, R.string.wind_dir_s, R.string.wind_dir_sw, R.string.wind_dir_w, R.string.wind_dir_nw};

    private UIUtils() {
    }

    /**
     * Resolves a colour resource against the application context, so callers need no Context of
     * their own.
     */
    private static int color(int colorRes) {
        return ContextCompat.getColor(App.getInstance(), colorRes);
    }

    // ---- air ----

    private static int airIndex(AirLevel level) {
        // A null level falls back to index 0, the first entry of each air table.
        return level == null ? 0 : level.ordinal();
    }

    /**
     * The five methods below all forward here, so they always return the same drawable for a
     * level.
     */
    public static int getAirRoundBgByAQI(AirLevel level) {
        return AIR_BG[airIndex(level)];
    }

    public static int getAirBgByAQI(AirLevel level) {
        return getAirRoundBgByAQI(level);
    }

    public static int getAirBitmapBgByAQI(AirLevel level) {
        return getAirRoundBgByAQI(level);
    }

    public static int getAirLevelBackground(AirLevel level) {
        return getAirRoundBgByAQI(level);
    }

    public static int getAqiLevelBackground(AirLevel level) {
        return getAirRoundBgByAQI(level);
    }

    public static int getLevelBackgroundRes(AirLevel level) {
        return getAirRoundBgByAQI(level);
    }

    public static int getAirIconByAQI(AirLevel level) {
        return AIR_ICON[airIndex(level)];
    }

    /** The marker icon of an air level 1 (good) to 7 (off the scale). */
    public static int getAirPointIconByLevel(int level) {
        // Clamps before indexing: level 3 gives index 2; 0 or a negative gives at most -1, which
        // is raised to 0; 9 is cut to 7, giving index 6.
        return AIR_ICON[Math.max(0, Math.min(level, AIR_ICON.length) - 1)];
    }

    /** The level, 1 to 7, of an AQI value; 0 for none. */
    public static int getAqiLevel(int aqi) {
        // Non-positive values return 0 without consulting AirBean; otherwise the 0-based ordinal
        // of the matched AirLevel is shifted to 1-based, so it lines up with getAqiLevelName and
        // setBgColorAndLevel.
        return aqi <= 0 ? 0 : AirBean.findAItem(aqi).ordinal() + 1;
    }

    public static String getAqiLevelName(Context context, int level) {
        // Levels outside 1 to the number of AirLevel values give an empty string rather than an
        // index error.
        return level < 1 || level > AirLevel.values().length ? "" : context.getString(AirLevel.values()[level - 1].resId);
    }

    /** Colours the view by the air level ("1" to "7"): its background, or its text when isBackground is false. */
    public static void setBgColorAndLevel(String level, TextView view, Context context, boolean isBackground) {
        // Empty, null or non-digit text such as "-" or "3.5" becomes 0, which the range check
        // rejects, leaving the view as it was.
        int index = !TextUtils.isEmpty(level) && TextUtils.isDigitsOnly(level) ? Integer.parseInt(level) : 0;
        if (index < 1 || index > AirLevel.values().length) {
            return;
        }
        // AirLevel.color is a colour value, not a resource id, so it is set directly.
        int color = AirLevel.values()[index - 1].color;
        if (isBackground) {
            view.setBackgroundColor(color);
        } else {
            view.setTextColor(color);
        }
    }

    /** Colours the text by the AQI value it shows. */
    public static void setColor(String aqi, TextView view, Context context) {
        // Text that is not all digits counts as 0: "85" gives the level of AQI 85, while "" or
        // "--" gives 0.
        int level = getAqiLevel(!TextUtils.isEmpty(aqi) && TextUtils.isDigitsOnly(aqi) ? Integer.parseInt(aqi) : 0);
        // Level 0 means no reading and is shown in grey; any other level uses its own colour.
        view.setTextColor(level == 0 ? ContextCompat.getColor(context, R.color.text_gray) : AirLevel.values()[level - 1].color);
    }

    public static String getAirIndexShowName(Context context, String indexName) {
        if (indexName == null) {
            return "";
        }
        // The switch compares exactly, so a name in another letter case falls to the default.
        switch (indexName) {
            case AirIndex.AirIndexName.INDEX_PM2_5:
                return context.getString(R.string.text_pm_25);
            case AirIndex.AirIndexName.INDEX_PM10:
                return context.getString(R.string.text_pm_10);
            case AirIndex.AirIndexName.INDEX_SO2:
                return context.getString(R.string.text_so2);
            case AirIndex.AirIndexName.INDEX_NO2:
                return context.getString(R.string.text_no2);
            case AirIndex.AirIndexName.INDEX_O3:
                return context.getString(R.string.text_o3);
            case AirIndex.AirIndexName.INDEX_O3_8H:
                return context.getString(R.string.text_o3_8h);
            default:
                // Unknown names are upper-cased with Locale.ROOT, so "co" becomes "CO" whatever
                // the device language.
                return indexName.toUpperCase(Locale.ROOT);
        }
    }

    /** mg/m³ for CO, none for AQI, µg/m³ for the rest. */
    public static String getAirIndexUnit(String indexName) {
        // A null name matches neither constant and gets μg/m³.
        if (AirIndex.AirIndexName.INDEX_AQI.equalsIgnoreCase(indexName)) {
            return "";
        }
        return AirIndex.AirIndexName.INDEX_CO.equalsIgnoreCase(indexName) ? "mg/m³" : "μg/m³";
    }

    /** Chemical formulas with their digits lowered, e.g. SO2 becomes SO₂; PM2.5 and PM10 stay. */
    public static String toSubscript(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // A digit is lowered only after an upper-case letter other than M: in "SO2" the 2
            // follows O and becomes ₂, while in "PM10" the 1 follows M and stays, and the 0
            // follows a digit and stays too.
            boolean afterLetter = i > 0 && Character.isUpperCase(name.charAt(i - 1)) && name.charAt(i - 1) != 'M';
            // The subscript digits are consecutive code points starting at ₀, so adding the
            // digit's value to ₀ gives its subscript.
            out.append(c >= '0' && c <= '9' && afterLetter ? (char) ('₀' + c - '0') : c);
        }
        return out.toString();
    }

    // ---- water and black-odour ----

    private static int waterIndex(String level) {
        // Accepts "II类", " ii " or "2": the suffix is removed and spaces trimmed, and null becomes
        // "" and matches nothing.
        String l = level == null ? "" : level.replace("类", "").trim();
        for (int i = 0; i < WATER_CLASS.length; i++) {
            // A class matches by its label ignoring case, or by its 1-based number; "劣V" and "6"
            // both give index 5, and unknown text gives -1.
            if (WATER_CLASS[i].equalsIgnoreCase(l) || String.valueOf(i + 1).equals(l)) {
                return i;
            }
        }
        return -1;
    }

    /** The colour of a water class given as "II", "II类" or "2"; grey when unknown. */
    public static int getMapWaterColorByLevel(String level) {
        int i = waterIndex(level);
        // A -1 from waterIndex selects grey instead of indexing the table.
        return color(i < 0 ? R.color.text_gray : WATER_COLOR[i]);
    }

    public static int getWaterLevelColor(String level) {
        return getMapWaterColorByLevel(level);
    }

    /** "I类" to "劣V类" for levels 1 to 6. */
    public static String getWaterLevel(int level) {
        // Only 1 to 6 are named; 0, 7 and negatives give an empty string.
        return level < 1 || level > WATER_CLASS.length ? "" : WATER_CLASS[level - 1] + "类";
    }

    public static String getWaterLongText(Context context, int grade) {
        // Checked against WATER_TEXT's length, so grade 7 also has a text although getWaterLevel
        // has no label for it.
        return grade < 1 || grade > WATER_TEXT.length ? "" : context.getString(WATER_TEXT[grade - 1]);
    }

    public static void setWaterColor(int level, TextView view, Context context) {
        // The number reaches getMapWaterColorByLevel as text, so level 0 shows an empty label in
        // grey.
        view.setText(getWaterLevel(level));
        view.setTextColor(getMapWaterColorByLevel(String.valueOf(level)));
    }

    /** Black-odour level "1" to "3" as light, moderate or heavy; other text unchanged. */
    public static String getPollutionLevel(String level) {
        // Compared as exact strings, so " 1" or "01" is returned unchanged, and null stays null.
        if ("1".equals(level)) {
            return App.getInstance().getString(R.string.hch_level_little);
        } else if ("2".equals(level)) {
            return App.getInstance().getString(R.string.hch_level_moderate);
        } else if ("3".equals(level)) {
            return App.getInstance().getString(R.string.hch_level_more);
        }
        return level;
    }

    public static String formatBlackLevel(String level) {
        return getPollutionLevel(level);
    }

    /** Rating colours from good (1) to bad (4 and above). */
    public static int getLevelColor(int level) {
        // Clamped into 1 to 4 first: 0 or less uses green, 2 yellow, and 4 and above red.
        return color(STATUS_COLOR[Math.max(1, Math.min(level, STATUS_COLOR.length)) - 1]);
    }

    public static int getBlueIndexLevelColor(int level) {
        return getLevelColor(level);
    }

    public static int getLevelIcon(int level) {
        // Any level other than 1 to 3, including 0 and negatives, gets the sewage icon.
        switch (level) {
            case 1:
                return R.drawable.icon_report_level_ok;
            case 2:
                return R.drawable.icon_report_level_little;
            case 3:
                return R.drawable.icon_report_level_bad;
            default:
                return R.drawable.icon_report_level_sewage;
        }
    }

    public static int getBlueIndexLevelDrawable(int level) {
        // Level 1 or below maps to ok, 2 to normal, and anything higher to bad.
        return level <= 1 ? R.drawable.icon_share_level_ok
                : level == 2 ? R.drawable.icon_share_level_normal : R.drawable.icon_share_level_bad;
    }

    // ---- weather, weekdays, wind ----

    /** The background picture of a weather state; the night state is used at night when given. */
    public static int getWeatherBackgroundResid(WeatherBean.WState state, WeatherBean.WState nightState, boolean night) {
        // The night state is used only when night is true and a night state is given; otherwise
        // the day state is used.
        WeatherBean.WState s = night && nightState != null ? nightState : state;
        String name = s == null ? "" : s.name();
        // Snow is tested before rain, so a state name containing both gets the snow picture.
        if (name.contains("XUE")) {
            return R.drawable.yun_xue_bg;
        } else if (name.contains("YU")) {
            return R.drawable.yun_yu_bg;
        } else if (name.equals("QING") && !night) {
            return R.drawable.yun_qing_bg;
        }
        return R.drawable.yun_yin_bg;
    }

    public static int getWeatherIconRes(WeatherBean.WState state, WeatherBean.WState nightState, boolean night) {
        return getWeatherBackgroundResid(state, nightState, night);
    }

    /** 1 (Sunday) to 7 (Saturday) for "周一", "星期日", "Mon" and the like; 0 when unknown. */
    public static int getWeekNum(String week) {
        if (TextUtils.isEmpty(week)) {
            return 0;
        }
        String[] cn = {"日", "一", "二", "三", "四", "五", "六"};
        String[] en = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};
        // Lower-cased with Locale.ROOT so English prefixes compare the same on every device;
        // Chinese text is unchanged by it.
        String w = week.trim().toLowerCase(Locale.ROOT);
        for (int i = 0; i < 7; i++) {
            // English matches by prefix and Chinese by last character: "Wednesday" starts with
            // "wed" and "周三" ends with "三", both giving 4; "星期天" ends with "天" and gives 1.
            if (w.startsWith(en[i]) || w.endsWith(cn[i]) || (i == 0 && w.endsWith("天"))) {
                return i + 1;
            }
        }
        return 0;
    }

    public static int parseWeek(String week) {
        return getWeekNum(week);
    }

    public static int getWeekResId(String week) {
        // Unreadable text gives 0, which getWeekdayName turns into Sunday's name rather than an
        // error.
        return getWeekdayName(getWeekNum(week));
    }

    /** The name of a Calendar.DAY_OF_WEEK day (Sunday when unknown). */
    public static int getWeekdayName(int dayOfWeek) {
        return weekResIds[dayOfWeek >= 1 && dayOfWeek <= 7 ? dayOfWeek - 1 : 0];
    }

    private static int windIndex(String text) {
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        // Diagonals (odd indexes) are tried first, because "东北" also contains "北" and "东", and
        // "NE" also starts with "N"; trying cardinal points first would return north for both.
        for (int i = 1; i < 8; i += 2) {
            if (text.contains(WIND_CN[i]) || text.trim().toUpperCase(Locale.ROOT).startsWith(WIND_EN[i])) {
                return i;
            }
        }
        // Cardinal points are tried only after no diagonal matched, so "北风" gives 0.
        for (int i = 0; i < 8; i += 2) {
            if (text.contains(WIND_CN[i]) || text.trim().toUpperCase(Locale.ROOT).startsWith(WIND_EN[i])) {
                return i;
            }
        }
        return -1;
    }

    /** The compass angle of a wind direction text, 0 for north. */
    public static int getWeatherWindDegreeByWindText(String text) {
        // The index times 45: "东南风" gives index 3 and so 135; unreadable text gives -1, which is
        // raised to 0 and so looks the same as north.
        return Math.max(0, windIndex(text)) * 45;
    }

    /** The localised name of a wind direction text, or 0 when it names none. */
    public static int getWindResId(String text) {
        int i = windIndex(text);
        // A -1 from windIndex becomes 0, which callers must treat as no resource.
        return i < 0 ? 0 : WIND_RES[i];
    }

    public static String getDayNum(int day) {
        // No padding or range check: 5 gives "5日", and 0 gives "0日".
        return day + "日";
    }

    public static String getDayText(int day) {
        return getDayNum(day);
    }

    public static String getMonthNum(int month) {
        return month + "月";
    }

    public static String getMonthText(int month) {
        return getMonthNum(month);
    }

    // ---- names ----

    /** The English name of a Chinese city or province, from the local table; the name itself when unknown. */
    public static String getEnglishCityName(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        // The suffixes are removed wherever they occur before the lookup, so "广东省" is looked up as
        // "广东"; the caller's unchanged name comes back when the lookup gives nothing.
        String en = DatabaseInitialize.getInstance().englishName(name.replace("市", "").replace("省", ""));
        return TextUtils.isEmpty(en) ? name : en;
    }

    public static String toEnglishName(String name) {
        return getEnglishCityName(name);
    }

    public static String cityNameInEnglish(String name) {
        return getEnglishCityName(name);
    }

    public static String localizeName(String name) {
        return getEnglishCityName(name);
    }

    // ---- image urls ----

    /** A server image path made loadable: backslashes to slashes, a scheme for "//" paths, spaces encoded. */
    public static String formatImageUrl(String url) {
        if (url == null) {
            return "";
        }
        // Trimmed before spaces are encoded, so outer spaces are dropped and inner ones become
        // %20; " \img\a b.jpg " becomes "/img/a%20b.jpg".
        String u = url.trim().replace('\\', '/').replace(" ", "%20");
        // Runs after the backslash replacement, so a path written as \\host\a.jpg also gains the
        // https: scheme.
        return u.startsWith("//") ? "https:" + u : u;
    }

    public static String getImageUrl(String url) {
        return formatImageUrl(url);
    }

    public static String getBigImgUrl(String url) {
        return formatImageUrl(url);
    }

    // ---- chart axes ----

    /** count + 1 evenly spaced axis values from 0, at a round step (1, 2, 2.5 or 5 times a power of ten) reaching max. */
    public static List<Double> getDividerValues(double max, int count) {
        // Values below 1 are treated as 1, and the range is cut into count parts to get the raw
        // step; count must be positive, since it divides here.
        double raw = Math.max(max, 1) / count;
        // The power of ten at or below the raw step: a raw step of 45 gives 10.
        double power = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = power * 10;
        // Takes the smallest of 1, 2, 2.5 or 5 times that power that covers the raw step. For max
        // 180 and count 4, the raw step 45 picks 5 × 10 = 50, giving 0, 50, 100, 150, 200. When
        // none covers it, ten times the power is kept.
        for (double m : new double[]{1, 2, 2.5, 5}) {
            if (raw <= m * power) {
                step = m * power;
                break;
            }
        }
        List<Double> values = new ArrayList<>();
        for (int i = 0; i <= count; i++) {
            values.add(step * i);
        }
        return values;
    }

    public static List<Double> getVerticalValues(int max, int count) {
        return getDividerValues(max, count);
    }

    /** The yearly chart axis: CO readings are small, so they get a scale of their own, others one from 0. */
    public static List<Double> getAirYearVerticalValues(String indexName, double max) {
        // Always four parts, so five axis values starting at 0.
        return getDividerValues(AirIndex.AirIndexName.INDEX_CO.equalsIgnoreCase(indexName) ? Math.max(max, 0.1) : max, 4);
    }

    // ---- screen and positions ----

    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixel sizes from the current display metrics, width first.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /** The child's left and top as seen in the ancestor, its scrolling taken into account. */
    public static int[] getChildPositionInParent(View child, View parent) {
        int[] location = new int[2];
        View view = child;
        // Stops at parent or when the chain of View ancestors ends; if parent is not an ancestor,
        // the result is relative to the topmost View reached.
        while (view != null && view != parent) {
            // getLeft and getTop are relative to the view's own parent, so adding them level by
            // level builds the offset.
            location[0] += view.getLeft();
            location[1] += view.getTop();
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
            // Each ancestor's scroll, including parent's own, shifts its children, so it is
            // subtracted as the walk moves up.
            if (view != null) {
                location[0] -= view.getScrollX();
                location[1] -= view.getScrollY();
            }
        }
        return location;
    }

    public static int[] getRelativeLocation(View child, View parent) {
        return getChildPositionInParent(child, parent);
    }

    public static int[] getLocationInView(View child, View parent) {
        return getChildPositionInParent(child, parent);
    }
}
