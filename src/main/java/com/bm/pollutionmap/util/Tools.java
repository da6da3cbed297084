/*
 * Static helpers shared by the older screens; most are thin aliases that forward to DateUtils,
 * DensityUtil, BitmapUtils, NetWorkUtils or PreferenceUtil so each old call name keeps working.
 * The consent path runs onPrivacyAgreed, which drives ThirdHelper's agreed steps and then stores
 * the device id. The other calls are independent and keep no state apart from the two shared date
 * formats. The text decoders return their input when it cannot be decoded.
 */
package com.bm.pollutionmap.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bm.pollutionmap.share.UmengLoginShare;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Locale;
import java.util.UUID;

/**
 * Helpers of the older screens: time texts, text decoding and checks, screen and bar sizes,
 * screenshots, status bar colour, GPS and network state, and the start after privacy consent.
 */
public class Tools {

    /**
     * Both names point at the same DateUtils.dateTimeFormat object, so a pattern or time zone set
     * through one also changes the other and DateUtils.
     */
    public static final SimpleDateFormat dateFormat = DateUtils.dateTimeFormat;
    public static final SimpleDateFormat formatter = DateUtils.dateTimeFormat;

    private Tools() {
    }

    // ---- privacy consent ----

    /** Starts what waits for the user's consent, as App does on a start after consent. */
    public static void onPrivacyAgreed(Context context) {
        // setAgreed(true) has to come before initAgreedSdk, which reads the flag and passes it on.
        ThirdHelper.getInstance(context).initAfterAgree().setAgreed(true).initAgreedSdk().initAgreedServices()
                .initAgreedComponents();
        // Reading the device id waits until consent has been given.
        initAfterAgree(context);
        Constant.initAfterAgree(context);
    }

    /** Work that needs consent: the device id is read and stored. */
    public static void initAfterAgree(Context context) {
        getDeviceId(context);
    }

    /** The stored device id; on first use the system's id (or a random one) is stored. */
    public static String getDeviceId(Context context) {
        String id = PreferenceUtil.getDeviceId(context);
        // A stored id wins; otherwise ANDROID_ID is used, and when that is empty a random UUID
        // without dashes (32 hex characters). The chosen id is then stored for later calls.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            PreferenceUtil.putString(context, PreferenceUtil.DEVICE_ID, id);
        }
        return id;
    }

    public static String getUserId() {
        // Reads with the application context, so callers need no context of their own.
        return PreferenceUtil.getUserId(App.getInstance());
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // ---- time ----

    /** A time in milliseconds, given as text, in the pattern. */
    public static String parse(String millis, String pattern) {
        // millis is text, not a number; DateUtils.format turns it into the pattern, and the five
        // aliases below all end up here.
        return DateUtils.format(millis, pattern);
    }

    public static String formatTime(String millis, String pattern) {
        return parse(millis, pattern);
    }

    public static String formatDate(String millis, String pattern) {
        return parse(millis, pattern);
    }

    public static String formatMillis(String millis, String pattern) {
        return parse(millis, pattern);
    }

    public static String formatTimestamp(String millis, String pattern) {
        return parse(millis, pattern);
    }

    public static String formatTimeMillis(String millis, String pattern) {
        return parse(millis, pattern);
    }

    /** The date part of a server time, e.g. "2020-01-05"; "" when there is none. */
    public static String getDate(String time) {
        long ms = DateUtils.millis(time);
        // Any time that DateUtils.millis maps to 0, the epoch included, gives "".
        return ms == 0 ? "" : DateUtils.format(ms, "yyyy-MM-dd");
    }

    public static String formatTime(String time) {
        return getDate(time);
    }

    public static String formatDate(long millis) {
        // Unlike getDate, 0 is not treated as missing here and is formatted as the epoch's date.
        return DateUtils.format(millis, "yyyy-MM-dd");
    }

    public static String parseMonthDate(long millis) {
        // Month and day with the Chinese 月 and 日 markers, e.g. 3 March gives "03月03日".
        return DateUtils.format(millis, "MM月dd日");
    }

    public static String getCurrentTime() {
        return DateUtils.getCurrentDateTime();
    }

    public static long format24Time(String time) {
        return DateUtils.millis(time);
    }

    public static long parseDateToMillis(String time) {
        return DateUtils.millis(time);
    }

    public static long parseTimeMillis(String time) {
        return DateUtils.millis(time);
    }

    public static long formatYearMonthDay(String time) {
        return DateUtils.millis(time);
    }

    public static long getTime(String time) {
        return DateUtils.millis(time);
    }

    public static long getTimeMillisByDate(String time) {
        return DateUtils.millis(time);
    }

    public static long parseTime(String time) {
        return DateUtils.millis(time);
    }

    public static long timeToSeconds(String time) {
        // Integer division drops the milliseconds: 1500 ms gives 1.
        return DateUtils.millis(time) / 1000;
    }

    public static long dateToSeconds(String time) {
        return timeToSeconds(time);
    }

    public static int getDay(String time) {
        Calendar calendar = Calendar.getInstance();
        // The day of month is taken in the device's default time zone.
        calendar.setTimeInMillis(DateUtils.millis(time));
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour(String time) {
        return DateUtils.getHour(time);
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    // ---- text ----

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> list) {
        return isEmptyList(list);
    }

    /** Empty, or the text "null" a JSON null turns into. */
    public static boolean isNull(String text) {
        // The check is trimmed and ignores case, so " NULL " also counts as null.
        return TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text.trim());
    }

    public static boolean isEmptyText(String text) {
        return isNull(text);
    }

    public static boolean isEmptyList(Collection<?> list) {
        // null counts as empty, so callers need no null check of their own.
        return list == null || list.isEmpty();
    }

    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /** Base64 text decoded as UTF-8; text that is not Base64 of UTF-8 comes back unchanged. */
    public static String base64ToString(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            byte[] bytes = Base64.decode(text, Base64.DEFAULT);
            // newDecoder reports malformed bytes instead of replacing them, which sends non-UTF-8
            // results to the catch. Plain text that happens to be valid Base64 and decodes to
            // valid UTF-8 is still decoded, and null or empty input gives "".
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
        } catch (IllegalArgumentException | CharacterCodingException e) {
            return text;
        }
    }

    public static String formatText(String text) {
        return base64ToString(text);
    }

    public static String formatContent(String text) {
        return base64ToString(text);
    }

    public static String formatHtml(String text) {
        return base64ToString(text);
    }

    public static String formatHtmlText(String text) {
        return base64ToString(text);
    }

    public static String fromHtml(String text) {
        return base64ToString(text);
    }

    /** URL-encoded text decoded; undecodable text unchanged. */
    public static String decode(String text) {
        try {
            // '+' turns into a space; a bad % sequence or null input falls to the catch and comes
            // back as given.
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    public static String toUTF(String text) {
        try {
            // URLEncoder writes a space as '+', unlike Uri.encode in addUrlParams, which writes
            // %20.
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    public static String addUrlParams(String url, String key, String value) {
        // Only the value is encoded, not the key. The separator is '&' when the url already has a
        // '?', e.g. "a?x=1" with k and "b c" gives "a?x=1&k=b%20c".
        return url + (url.contains("?") ? "&" : "?") + key + "=" + Uri.encode(value);
    }

    /** The number with two decimals. */
    public static String getDecimalTwo(String number) {
        // DecimalFormat rounds half-even to two places and pads with zeros: "3.14159" gives "3.14"
        // and "2.5" gives "2.50". Text that is not a number makes parseDouble throw, and the
        // separator follows the default locale.
        return new DecimalFormat("0.00").format(Double.parseDouble(number));
    }

    /** The number with at most two decimals and no trailing zeros; other text unchanged. */
    public static String formatValue(String value) {
        try {
            // BigDecimal keeps the exact decimal value before rounding: "12.340" gives "12.34" and
            // "7.00" gives "7". The decimal separator follows the default locale.
            return new DecimalFormat("0.##").format(new java.math.BigDecimal(value.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
    }

    /** "Lv" and the user's grade, or null when there is none. */
    public static String getTextGrade(String grade) {
        // "3" gives "Lv3"; "0", empty and "null" give null.
        return isNull(grade) || "0".equals(grade) ? null : "Lv" + grade;
    }

    public static boolean isEmail(String text) {
        return text != null && text.trim().matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    public static boolean isValidEmail(String text) {
        return isEmail(text);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhone(String text) {
        // Spaces around the number are trimmed before the check.
        return text != null && text.trim().matches("^1\\d{10}$");
    }

    /** 6 to 20 characters with both letters and digits. */
    public static boolean isPassword(String text) {
        // The text is not trimmed, and only printable ASCII from '!' to '~' is allowed, so any
        // space fails. "abc123" passes, and "abcdef" fails for lack of a digit.
        return text != null && text.matches("^(?=.*[0-9])(?=.*[A-Za-z])[\\x21-\\x7e]{6,20}$");
    }

    public static boolean isPasswordValid(String text) {
        return isPassword(text);
    }

    /** The text with every occurrence of the key in the colour; text unchanged when the key is empty. */
    public static CharSequence highlight(int color, String text, String key) {
        // A null text or key also returns the text as given, with no spans.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key)) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        // Each search starts after the previous match, so matches don't overlap: key "aa" in "aaa"
        // colours only the first two letters.
        for (int i = text.indexOf(key); i >= 0; i = text.indexOf(key, i + key.length())) {
            // A new span is made per match, since one span object can cover only one range.
            span.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static CharSequence highlightKeyword(int color, String text, String key) {
        return highlight(color, text, key);
    }

    public static CharSequence matcherSearchText(int color, String text, String key) {
        return highlight(color, text, key);
    }

    public static void Toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // ---- sizes ----

    public static int dip2px(Context context, int dp) {
        return DensityUtil.dip2px(context, dp);
    }

    public static int dipToPx(Context context, int dp) {
        return DensityUtil.dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    public static int getScreensWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtil.getScreenHeight(context);
    }

    public static int getScreensHeight(Context context) {
        return DensityUtil.getScreenHeight(context);
    }

    private static int systemDimen(Context context, String name) {
        // getIdentifier gives 0 when the system has no such dimension, and the height is then 0.
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    // ---- status bar ----

    public static void setWindowStatusBarColor(Activity activity, int colorRes) {
        // colorRes is a colour resource id, resolved through ContextCompat before it reaches the
        // window.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        setWindowStatusBarColor(activity, colorRes);
    }

    // ---- device state ----

    public static boolean isOPen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Returns false when there is no location service as well as when GPS is off.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isGpsOpen(Context context) {
        return isOPen(context);
    }

    public static void openGPS(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openGpsSettings(Context context) {
        openGPS(context);
    }

    public static boolean isAvailable(Context context) {
        return NetWorkUtils.isConnected(context);
    }

    public static void showUnavailableTip(Context context) {
        Toast.makeText(context, R.string.no_network, Toast.LENGTH_SHORT).show();
    }

    /** The media volume as a percentage of its maximum. */
    public static int getMediaVolume(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The result is an integer percent, rounded down: volume 7 of a maximum of 15 gives 700 /
        // 15 = 46. A maximum of 0 gives 0 instead of a division by zero.
        return max == 0 ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    public static int getAudioManage(Context context) {
        return getMediaVolume(context);
    }

    // ---- pictures ----

    /** The picture with the app's logo strip added under it. */
    public static Bitmap addShareBottomBitmap(Context context, Bitmap bitmap) {
        return UmengLoginShare.addShareBottomBitmap(context, bitmap);
    }

    public static Bitmap createShareBitmap(Context context, Bitmap bitmap) {
        return addShareBottomBitmap(context, bitmap);
    }

    public static Bitmap getLinearLayoutBitmap(LinearLayout layout) {
        return BitmapUtils.getViewBitmap(layout);
    }

    public static Bitmap getLinearLayoutBitmap(Context context, LinearLayout layout) {
        return BitmapUtils.getViewBitmap(layout);
    }

    public static Bitmap getLinearLayoutBitmap1(Context context, View view) {
        return BitmapUtils.getViewBitmap(view);
    }

    public static Bitmap viewToBitmap(Context context, View view) {
        return BitmapUtils.getViewBitmap(view);
    }

    public static Bitmap createViewBitmap(Context context, View view) {
        return BitmapUtils.getViewBitmap(view);
    }

    public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
        return BitmapUtils.getScrollBitmap(scrollView);
    }

    /** The header picture with every row of the list drawn under it. */
    public static Bitmap getListViewBitmap(Context context, ListView listView, Bitmap header) {
        Bitmap list = BitmapUtils.getListViewBitmap(listView, "");
        if (header == null || list == null) {
            // With one picture missing, the other is returned as it is, or null when both are
            // missing.
            return list != null ? list : header;
        }
        // The canvas is as wide as the wider picture and as tall as both stacked: a 720×200 header
        // over a 700×1500 list gives 720×1700, with the white fill showing beside the narrower
        // one.
        Bitmap out = Bitmap.createBitmap(Math.max(header.getWidth(), list.getWidth()),
                header.getHeight() + list.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(header, 0, 0, null);
        canvas.drawBitmap(list, 0, header.getHeight(), null);
        // The list picture is needed only for drawing and is recycled; the header stays with the
        // caller.
        list.recycle();
        return out;
    }

    public static Bitmap shotListView(Context context, ListView listView, Bitmap header) {
        return getListViewBitmap(context, listView, header);
    }

    /** The picture turned a quarter clockwise. */
    public static Bitmap rotateBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // Width and height swap, so a 400×300 picture comes back as 300×400; filtering smooths the
        // turned pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
