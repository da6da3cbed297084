/*
 * Static reads and writes of session values, forwarded to PreferenceUtil and PreferenceUserUtils
 * so that both screens and those classes share one store. Cities go through PreferenceUtil's own
 * getters and setters. The air list is kept as one Gson JSON string under "air_list", and two
 * one-time flags are booleans that read true until set.
 */
package com.bm.pollutionmap.util;

import android.content.Context;

import com.bm.pollutionmap.bean.AirDataBean;
import com.bm.pollutionmap.bean.UserCenterBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The session as the older home and share screens read it; it keeps its values in
 * PreferenceUtil's store, under the same keys.
 */
public class UserSession {

    private UserSession() {
    }

    public static boolean isLogin(Context context) {
        return PreferenceUtil.getLoginStatus(context);
    }

    public static String getUserId(Context context) {
        return PreferenceUtil.getUserId(context);
    }

    /** The login token of the stored profile; "" when there is none. */
    public static String getToken(Context context) {
        UserCenterBean user = PreferenceUserUtils.getUserInfo(context);
        // A missing profile and a profile without a token both give "", so callers need no null
        // check.
        return user == null || user.token == null ? "" : user.token;
    }

    public static CityBean getLocalCity(Context context) {
        return PreferenceUtil.getLocalCity(context);
    }

    /**
     * getCurrentCity and getCity both read the same stored local city as getLocalCity.
     */
    public static CityBean getCurrentCity(Context context) {
        return getLocalCity(context);
    }

    public static CityBean getCity(Context context) {
        return getLocalCity(context);
    }

    public static void saveLocalCity(Context context, CityBean city) {
        PreferenceUtil.setLocalCity(context, city);
    }

    public static List<CityBean> getCityList(Context context) {
        return PreferenceUtil.getFocusCityList(context);
    }

    public static void saveCityList(Context context, List<CityBean> list) {
        PreferenceUtil.setFocusCityList(context, list);
    }

    public static void saveAirList(Context context, List<AirDataBean> list) {
        // The whole list is stored as one JSON string, replacing any earlier list.
        PreferenceUtil.putString(context, "air_list", new Gson().toJson(list));
    }

    /** The first entry of the stored air list, or null. */
    public static AirDataBean getCurrentAirData(Context context) {
        String json = PreferenceUtil.getString(context, "air_list", null);
        // The TypeToken keeps the element type so that Gson builds AirDataBean items; with a plain
        // List type it would build maps.
        List<AirDataBean> list = json == null ? null
                : new Gson().<List<AirDataBean>>fromJson(json, new TypeToken<List<AirDataBean>>() {}.getType());
        // A missing key, a JSON null or an empty list all give null.
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public static boolean needHomeGuide(Context context) {
        // Defaults to true, so the guide shows until setNeedHomeGuide(false) has been stored;
        // isFirstShareVisit works the same way.
        return PreferenceUtil.sp(context).getBoolean("need_home_guide", true);
    }

    public static void setNeedHomeGuide(Context context, boolean need) {
        PreferenceUtil.sp(context).edit().putBoolean("need_home_guide", need).apply();
    }

    public static boolean isFirstShareVisit(Context context) {
        return PreferenceUtil.sp(context).getBoolean("first_share_visit", true);
    }

    public static void setFirstShareVisit(Context context, boolean first) {
        PreferenceUtil.sp(context).edit().putBoolean("first_share_visit", first).apply();
    }
}
