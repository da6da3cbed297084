/*
 * Wraps the default MMKV store as a lazily created singleton, giving typed reads and writes plus
 * Gson-based JSON storage for maps, objects and lists. Complex values go through toJson into a
 * string entry and come back through fromJson, while primitives, byte arrays, string sets and
 * Parcelables use MMKV's own encode and decode calls. The store handle is a static field set only
 * in the constructor, so getInstance must run before any static method here, since those read the
 * field directly. Key names for the app's settings are kept as string constants in the class.
 */
package com.mibelix.common.utils;

import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SpUtils {
    private static MMKV mmkv;
    private static SpUtils mInstance;
    /**
     * Shared by every JSON method; built to write nulls as JSON null and to leave characters such
     * as < and & unescaped.
     */
    private final Gson gson ;
    private SpUtils() {
        mmkv = MMKV.defaultMMKV();
        this.gson = new GsonBuilder()
                .disableHtmlEscaping() // 禁用html转义
                .serializeNulls()  // 启用序列化null
                .create();
    }

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from each building one.
     */
    public static SpUtils getInstance() {
        if (mInstance == null) {
            synchronized (SpUtils.class) {
                if (mInstance == null) {
                    mInstance = new SpUtils();
                }
            }
        }
        return mInstance;
    }

    public void saveMap(String key, Map<String, Object> map) {
        String json = gson.toJson(map);
        mmkv.encode(key, json);
    }

    public Map<String, Object> getMap(String key) {
        String json = mmkv.decodeString(key);
        // A missing key gives a null string, for which Gson returns null, so callers get null
        // rather than an empty map. With Object as the value type Gson rebuilds every number as a
        // Double, so an Integer saved as 3 reads back as 3.0.
        return gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = mmkv.decodeString(key, null);
        // A missing key and an empty stored string both return null without calling Gson.
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, clazz);
        }
        return null;
    }

    /**
     * A null value is written as the text null, which getObject then parses back to null.
     */
    public void putObject(String key, Object value) {
        String json = gson.toJson(value);
        mmkv.encode(key, json);
    }


    /**
     * Stored as one JSON array; getListObject reads it back given the element class.
     */
    public <T> void saveListObject(String key, List<T> list) {
        String json = gson.toJson(list);
        mmkv.encode(key, json);
    }

    public <T> List<T> getListObject(String key, Class<T> clazz) {
        String json = mmkv.decodeString(key, null);
        if (!TextUtils.isEmpty(json)) {
            // T is erased, so the element class is passed in; Gson then builds the caller's
            // type, not maps or Doubles.
            return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        }
        return null;
    }

    public final static String USER_INFO = "user_info";

    public final static String SHARE_TYPE = "share_type";

    public final static String BUBBLE_V1 = "bubble_v1";

    public final static String BUBBLE_V2 = "bubble_v2";

    public final static String DAY_BUBBLE_V1 = "day_bubble_v1";

    public final static String DAY_BUBBLE_V2 = "day_bubble_v1";

    public final static String IS_AGREE = "is_agree";
    public final static String IS_FRONT = "is_front";
    public final static String SHARE_LOCATION = "share_location";
    public final static String WEEK_MSG = "week_msg";
    public final static String DAY_MSG = "day_msg";
    public final static String USER_LEVEL = "user_level";

    public final static String GUIDE = "guide";

    public final static String DIALOG_TIPS = "dialog_tips";

    public final static String INDEX_PARAMS = "index_params";

    public final static String FOCUS_CITY = "focus_city";

    public final static String PLASTIC_FIRST = "plastic_first";

    public final static String FONT_SIZE = "font_size";
    public final static String FONT_SELECT = "font_select";
    /**
     * Chooses the MMKV overload by runtime type, checked in this order; any other type, such as a
     * Short or an enum, is stored as its toString text and must be read back with decodeString. A
     * null value fails every check and throws NullPointerException at toString.
     */
    public void encode(String key, Object value) {
        if (value instanceof String) {
            mmkv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            mmkv.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            mmkv.encode(key, (Float) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (Long) value);
        } else if (value instanceof Double) {
            mmkv.encode(key, (Double) value);
        } else if (value instanceof byte[]) {
            mmkv.encode(key, (byte[]) value);
        } else {
            mmkv.encode(key, value.toString());
        }
    }

    public void encodeSet(String key, Set<String> value) {
        mmkv.encode(key, value);
    }

    public void encodeParcelable(String key, Parcelable value) {
        mmkv.encode(key, value);
    }

    /**
     * Returns 0 when the key is absent; the overload below lets the caller pick that default.
     */
    public Integer decodeInt(String key) {
        return mmkv.decodeInt(key, 0);
    }

    public Integer decodeInt(String key, int initial) {
        return mmkv.decodeInt(key, initial);
    }

    /**
     * An unset key reads as true, and only a stored false changes that. The V2, DayV1 and DayV2
     * pairs below behave the same way, with the key argument alone choosing the entry.
     */
    public boolean getV1First(String key){
        return mmkv.decodeBool(key, true);
    }
    public void setV1First(String key,boolean isFirst){
        mmkv.encode(key, isFirst);
    }
    public boolean getV2First(String key){
        return mmkv.decodeBool(key, true);
    }
    public void setV2First(String key,boolean isFirst){
        mmkv.encode(key, isFirst);
    }

    public boolean getDayV1First(String key){
        return mmkv.decodeBool(key, true);
    }
    public void setDayV1First(String key,boolean isFirst){
        mmkv.encode(key, isFirst);
    }
    public boolean getDayV2First(String key){
        return mmkv.decodeBool(key, true);
    }
    public void setDayV2First(String key ,boolean isFirst){
        mmkv.encode(key, isFirst);
    }

    /**
     * An absent level defaults to 1, unlike decodeInt, which gives 0.
     */
    public Integer getUserLevel(String key){
        return mmkv.decodeInt(key, 1);
    }
    public void setUserLevel(String key ,int level){
        mmkv.encode(key, level);
    }
    public void setWeekMsg(String key ,String msg){
        mmkv.encode(key, msg);
    }
    /**
     * An absent message reads as an empty string, never null; getDayMsg does the same.
     */
    public String getWeekMsg(String key ){
        return mmkv.decodeString(key, "");
    }
    public void setDayMsg(String key ,String msg){
        mmkv.encode(key, msg);
    }
    public String getDayMsg(String key ){
        return mmkv.decodeString(key, "");
    }
    public Double decodeDouble(String key) {
        return mmkv.decodeDouble(key, 0.);
    }
    public Long decodeLong(String key) {
        return mmkv.decodeLong(key, 0);
    }


    public Boolean decodeBoolean(String key,boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }
    public Boolean decodeBoolean(String key) {
        return mmkv.decodeBool(key, false);
    }

    public Float decodeFloat(String key) {
        return mmkv.decodeFloat(key, 0f);
    }

    public byte[] decodeBytes(String key) {
        return mmkv.decodeBytes(key);
    }

    public String decodeString(String key) {
        return mmkv.decodeString(key, "");
    }

    /**
     * Returns an immutable empty set when the key is absent, so callers must copy it before adding
     * to it.
     */
    public static Set<String> decodeStringSet(String key) {
        return mmkv.decodeStringSet(key, Collections.emptySet());
    }

    public static Parcelable decodeParcelable(String key) {
        return mmkv.decodeParcelable(key, null);
    }

    public static void removeKey(String key) {
        mmkv.removeValueForKey(key);
    }

    /**
     * Removes every key in the default store, both the constant-named settings and all JSON
     * entries.
     */
    public static void clearAll() {
        mmkv.clearAll();
    }

    /**
     * Drops only MMKV's in-memory copy; stored values stay on disk and are reloaded on the next
     * access.
     */
    public  void clearMemoryCache() {
        mmkv.clearMemoryCache();
    }
}
