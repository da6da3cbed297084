/*
 * Wraps one private SharedPreferences file with typed getters and setters for the session, cities,
 * search histories and first-use flags. Every call reaches the file through sp, which falls back
 * to the application instance when the context is not ready, so the same file is used whatever
 * context is passed. Writes use apply, so later reads see them at once while the disk write
 * happens in the background. Lists and beans are stored as Gson JSON strings and decoded again on
 * each read, so a returned list is a fresh copy that must be saved back to keep any changes.
 */
package com.bm.pollutionmap.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.bm.pollutionmap.db.entities.CityBean;
import com.galbenia.activity.base.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The app's settings and session: login state and keys, followed and local cities, first-use
 * flags and search histories. PreferenceUserUtils keeps the user's profile in the same file.
 */
public class PreferenceUtil {

    /**
     * Package-level so PreferenceUserUtils uses the same file and the same name and avatar keys.
     */
    static final String FILE = "pollution_map";
    static final String USER_ID = "user_id";
    static final String USER_NAME = "user_name";
    static final String USER_IMAGE = "user_image";
    static final String COMPANY_USER = "company_user";
    static final String LOGIN_STATUS = "login_status";
    static final String DEVICE_ID = "device_id";

    private static final Gson GSON = new Gson();
    /**
     * TypeTokens keep the element type, so Gson builds CityBean and String elements rather than
     * generic maps.
     */
    private static final Type CITY_LIST = new TypeToken<List<CityBean>>() {}.getType();
    private static final Type STRING_LIST = new TypeToken<List<String>>() {}.getType();

    private PreferenceUtil() {
    }

    /**
     * Otherwise the application context is used, so the context passed in only serves to reach the
     * file. A null context, or a wrapper with no base yet, falls back to App.getInstance().
     */
    static SharedPreferences sp(Context context) {
        // Screens read it while being constructed, before their base context is attached.
        boolean unattached = context == null || context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null;
        Context c = unattached ? App.getInstance() : context.getApplicationContext();
        return c.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    private static boolean getBoolean(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Returns null when the key is absent; a stored value that is not valid JSON makes Gson throw.
     */
    private static <T> T fromJson(Context context, String key, Type type) {
        String json = getString(context, key, null);
        return json == null ? null : GSON.<T>fromJson(json, type);
    }

    /**
     * A null value writes null, which removes the key.
     */
    private static void toJson(Context context, String key, Object value) {
        putString(context, key, value == null ? null : GSON.toJson(value));
    }

    /**
     * Never returns null: an absent key gives a new empty list that the caller can fill and save
     * back.
     */
    private static List<CityBean> getCityList(Context context, String key) {
        List<CityBean> list = fromJson(context, key, CITY_LIST);
        return list != null ? list : new ArrayList<>();
    }

    private static List<String> getStringList(Context context, String key) {
        List<String> list = fromJson(context, key, STRING_LIST);
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Decodes into def's runtime class, so def must not be null; an absent key or a stored JSON
     * null returns def. The list and bean getters above use fixed types instead.
     */
    public static <T> T getObject(SharedPreferences sp, String key, T def) {
        String json = sp.getString(key, null);
        if (json == null) {
            return def;
        }
        // The cast is unchecked, but the decoded object has def's class, so it is a T whenever def
        // is.
        @SuppressWarnings("unchecked")
        T value = (T) GSON.fromJson(json, def.getClass());
        return value != null ? value : def;
    }

    /**
     * Writes to the SharedPreferences passed in, which does not have to be this class's file.
     */
    public static void putObject(SharedPreferences sp, String key, Object value) {
        sp.edit().putString(key, GSON.toJson(value)).apply();
    }

    // ---- login and keys ----

    public static boolean getLoginStatus(Context context) {
        // False until saveLoginStatus(true) is called.
        return getBoolean(context, LOGIN_STATUS, false);
    }

    public static void saveLoginStatus(Context context, boolean login) {
        putBoolean(context, LOGIN_STATUS, login);
    }

    /** "0" until a user logs in; "-1" after a logout. */
    public static String getUserId(Context context) {
        return getString(context, USER_ID, "0");
    }

    public static void saveUserId(Context context, String userId) {
        putString(context, USER_ID, userId);
    }

    public static String getUserName(Context context) {
        return getString(context, USER_NAME, "");
    }

    public static String getUserImage(Context context) {
        return getString(context, USER_IMAGE, "");
    }

    public static void saveTouxiang(Context context, String url) {
        putString(context, USER_IMAGE, url);
    }

    public static String getMk(Context context) {
        return getString(context, "mk", "0");
    }

    public static void setMk(Context context, String mk) {
        putString(context, "mk", mk);
    }

    public static String getSd(Context context) {
        return getString(context, "sd", "0");
    }

    public static void setSd(Context context, String sd) {
        putString(context, "sd", sd);
    }

    public static void saveMiYao(Context context, String miyao) {
        putString(context, "miyao", miyao);
    }

    public static String getUserMiYAO(Context context) {
        return getString(context, "user_miyao", "");
    }

    public static void saveUserMiYAO(Context context, String miyao) {
        putString(context, "user_miyao", miyao);
    }

    public static boolean isCompanyUser(Context context) {
        return getBoolean(context, COMPANY_USER, false);
    }

    public static void setCompanyUser(Context context, boolean companyUser) {
        putBoolean(context, COMPANY_USER, companyUser);
    }

    public static int getNeedBind(Context context) {
        return sp(context).getInt("need_bind", 0);
    }

    public static void setNeedBind(Context context, int needBind) {
        sp(context).edit().putInt("need_bind", needBind).apply();
    }

    public static String getYanZheng(Context context) {
        return getString(context, "yanzheng", "");
    }

    public static String getNgoId(Context context) {
        return getString(context, "ngo_id", "0");
    }

    public static void setNgoId(Context context, String ngoId) {
        putString(context, "ngo_id", ngoId);
    }

    public static void setSign(Context context, String sign) {
        putString(context, "sign", sign);
    }

    // ---- device ----

    public static String getDeviceId(Context context) {
        return getString(context, DEVICE_ID, "");
    }

    public static String getDeviceToken(Context context) {
        return getString(context, "device_token", "");
    }

    public static void saveDeviceBind(Context context, boolean bound) {
        putBoolean(context, "device_bind", bound);
    }

    /**
     * With no stored choice, the device's current language code is used. It is read again on each
     * call, so it follows a change of device language.
     */
    public static String getLanguage(Context context) {
        return getString(context, "language", Locale.getDefault().getLanguage());
    }

    public static void setLanguage(Context context, String language) {
        putString(context, "language", language);
    }

    // ---- cities ----

    /** The stored local city, or the app's default city when none is stored. */
    public static CityBean getLocalCity(Context context) {
        // Decoded again on each call, so changes to the returned bean are kept only after
        // setLocalCity.
        CityBean city = fromJson(context, "local_city", CityBean.class);
        return city != null ? city : App.getInstance().getDefaultCity();
    }

    public static void setLocalCity(Context context, CityBean city) {
        // Passing null removes the key, after which getLocalCity returns the default city again.
        toJson(context, "local_city", city);
    }

    public static List<CityBean> getFocusCityList(Context context) {
        return getCityList(context, "focus_city_list");
    }

    /**
     * Stores the list in the order given; addFocusCity appends to its end.
     */
    public static void setFocusCityList(Context context, List<CityBean> list) {
        toJson(context, "focus_city_list", list);
    }

    /** Adds the city unless a city of the same group is followed already. */
    public static void addFocusCity(Context context, CityBean city) {
        // Cities are matched by group id: with a group-7 city already followed, adding another
        // group-7 city changes nothing and saves nothing.
        List<CityBean> list = getFocusCityList(context);
        for (CityBean bean : list) {
            if (bean.getGroupId().equals(city.getGroupId())) {
                return;
            }
        }
        list.add(city);
        setFocusCityList(context, list);
    }

    /**
     * Removes every followed city with the given group id, then saves the list even when nothing
     * matched.
     */
    public static void removeFocusCity(Context context, CityBean city) {
        List<CityBean> list = getFocusCityList(context);
        for (Iterator<CityBean> it = list.iterator(); it.hasNext(); ) {
            if (it.next().getGroupId().equals(city.getGroupId())) {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                it.remove();
            }
        }
        setFocusCityList(context, list);
    }

    /**
     * City id "101" gives city_weather_local_101 for the local city and city_weather_101
     * otherwise, so the local city and a followed city keep separate entries.
     */
    private static String weatherKey(String cityId, boolean local) {
        return "city_weather_" + (local ? "local_" : "") + cityId;
    }

    /** The city as last saved with its weather and air, or null. */
    public static CityBean getCityWeather(Context context, String cityId, boolean local) {
        // Returns null when nothing was saved for that id and flag.
        return fromJson(context, weatherKey(cityId, local), CityBean.class);
    }

    /**
     * The local flag comes from the city itself, so getCityWeather must be called with the same
     * flag to read the value back; a null city writes nothing.
     */
    public static void setCityWeather(Context context, CityBean city, String cityId) {
        if (city != null) {
            toJson(context, weatherKey(cityId, city.isLocal()), city);
        }
    }

    public static List<CityBean> getCity120Import(Context context) {
        return getCityList(context, "city_120_import");
    }

    public static void setCity120Import(Context context, List<CityBean> list) {
        toJson(context, "city_120_import", list);
    }

    /**
     * Returns an empty list when no share history is stored.
     */
    public static List<CityBean> getShareCityHistory(Context context) {
        return getCityList(context, "share_city_history");
    }

    public static void putShareCityHistory(Context context, List<CityBean> list) {
        toJson(context, "share_city_history", list);
    }

    // ---- search histories ----

    public static List<String> getMapSearchKeyHistory(Context context) {
        return getStringList(context, "map_search_history");
    }

    /**
     * The whole list is stored as given; its order and length are up to the caller.
     */
    public static void putMapSearchKeyHistory(Context context, List<String> list) {
        toJson(context, "map_search_history", list);
    }

    public static List<String> getNewsSearchKeyHistory(Context context) {
        return getStringList(context, "news_search_history");
    }

    public static void putNewsSearchKeyHistory(Context context, List<String> list) {
        toJson(context, "news_search_history", list);
    }

    // ---- first-use flags and small values ----

    public static boolean getfirstopen(Context context) {
        // First-use flags default to true, so they read true until the matching setter stores
        // false.
        return getBoolean(context, "first_open", true);
    }

    public static void savefirstopen(Context context, boolean first) {
        putBoolean(context, "first_open", first);
    }

    public static boolean getFirstHome(Context context) {
        return getBoolean(context, "first_home", true);
    }

    public static void setFirstHome(Context context, boolean first) {
        putBoolean(context, "first_home", first);
    }

    public static boolean getHmdFirst(Context context) {
        return getBoolean(context, "hmd_first", true);
    }

    public static void saveHmdFirst(Context context, boolean first) {
        putBoolean(context, "hmd_first", first);
    }

    public static boolean getFirstCityEdit(Context context) {
        return getBoolean(context, "first_city_edit", true);
    }

    public static void setFirstCityEdit(Context context, boolean first) {
        putBoolean(context, "first_city_edit", first);
    }

    public static boolean getFirstOpenUpVR(Context context) {
        return getBoolean(context, "first_open_up_vr", true);
    }

    public static void setFirstOpenUpVR(Context context, boolean first) {
        putBoolean(context, "first_open_up_vr", first);
    }

    /**
     * An empty string until a day is stored.
     */
    public static String getCurrentDay(Context context) {
        return getString(context, "current_day", "");
    }

    public static void setCurrentDay(Context context, String day) {
        putString(context, "current_day", day);
    }

    public static void setCurrentShareBean(Context context, boolean shared) {
        putBoolean(context, "current_share", shared);
    }

    public static void saveIndexType(Context context, String indexType) {
        putString(context, "index_type", indexType);
    }

    public static String getZWX(Context context) {
        return getString(context, "zwx", "");
    }
}
