/*
 * Reads and writes the user's profile in the preferences file that PreferenceUtil opens, using its
 * package-level helpers. saveUserInfo stores the whole bean as JSON and copies selected fields to
 * their own keys. The single-field getters read those keys and return an empty string when a key
 * is absent. Login state, user id and the company flag come from PreferenceUtil's own keys, and
 * many methods are just alternate names for one of these.
 */
package com.bm.pollutionmap.util;

import android.content.Context;

import com.bm.pollutionmap.bean.UserCenterBean;
import com.google.gson.Gson;

/**
 * The logged-in user's profile, stored beside the session in PreferenceUtil's file: the whole
 * profile as JSON plus the fields screens read on their own (name, avatar, phone, email, sex).
 */
public class PreferenceUserUtils {

    /**
     * Key names in the shared file; the name and avatar use PreferenceUtil's keys instead.
     */
    private static final String USER_INFO = "user_info";
    private static final String PHONE = "user_phone";
    private static final String EMAIL = "user_email";
    private static final String SEX = "user_sex";
    private static final String COMPANY_ID = "user_company_id";

    private PreferenceUserUtils() {
    }

    private static String get(Context context, String key) {
        return PreferenceUtil.getString(context, key, "");
    }

    /** The stored profile, or null when none is stored. */
    public static UserCenterBean getUserInfo(Context context) {
        // The default is null rather than an empty string, so an absent profile returns null
        // without any parsing.
        String json = PreferenceUtil.getString(context, USER_INFO, null);
        return json == null ? null : new Gson().fromJson(json, UserCenterBean.class);
    }

    public static UserCenterBean getUser(Context context) {
        return getUserInfo(context);
    }

    public static UserCenterBean getUserCenterBean(Context context) {
        return getUserInfo(context);
    }

    /** Stores the profile and its single fields; null clears them. */
    public static void saveUserInfo(Context context, UserCenterBean user) {
        // All fields go through one editor and one apply, so they are written together. Putting
        // null removes a key, after which the string getters return an empty string and
        // getUserInfo returns null.
        PreferenceUtil.sp(context).edit()
                .putString(USER_INFO, user == null ? null : new Gson().toJson(user))
                .putString(PreferenceUtil.USER_NAME, user == null ? null : user.UserName)
                .putString(PreferenceUtil.USER_IMAGE, user == null ? null : user.Url)
                .putString(PHONE, user == null ? null : user.phone)
                .putString(EMAIL, user == null ? null : user.email)
                .putString(SEX, user == null ? null : user.Sex)
                .putString(COMPANY_ID, user == null ? null : user.in_id)
                .apply();
    }

    public static void saveUserCenter(Context context, UserCenterBean user) {
        saveUserInfo(context, user);
    }

    public static void saveUser(Context context, UserCenterBean user) {
        saveUserInfo(context, user);
    }

    /**
     * Delegates to PreferenceUtil, so the id is "0" before any login.
     */
    public static String getUserId(Context context) {
        return PreferenceUtil.getUserId(context);
    }

    public static boolean isLogin(Context context) {
        return PreferenceUtil.getLoginStatus(context);
    }

    public static boolean isCompanyUser(Context context) {
        return PreferenceUtil.isCompanyUser(context);
    }

    public static String getUserName(Context context) {
        return PreferenceUtil.getUserName(context);
    }

    /**
     * Changes only the name key; the JSON profile keeps the name it was saved with until
     * saveUserInfo runs again.
     */
    public static void saveUserName(Context context, String name) {
        PreferenceUtil.putString(context, PreferenceUtil.USER_NAME, name);
    }

    public static void saveNickName(Context context, String name) {
        saveUserName(context, name);
    }

    public static String getUserImageURL(Context context) {
        return PreferenceUtil.getUserImage(context);
    }

    public static String getAvatarUrl(Context context) {
        return PreferenceUtil.getUserImage(context);
    }

    /**
     * Empty until saveUserInfo stores a profile that has a phone.
     */
    public static String getUserPhone(Context context) {
        return get(context, PHONE);
    }

    public static String getPhone(Context context) {
        return getUserPhone(context);
    }

    public static String getMobile(Context context) {
        return getUserPhone(context);
    }

    public static String getUserEmail(Context context) {
        return get(context, EMAIL);
    }

    public static String getEmail(Context context) {
        return getUserEmail(context);
    }

    /**
     * Like saveUserName, this updates only the single email key and not the JSON profile.
     */
    public static void setUserEmail(Context context, String email) {
        PreferenceUtil.putString(context, EMAIL, email);
    }

    public static void setEmail(Context context, String email) {
        setUserEmail(context, email);
    }

    public static String getUserSex(Context context) {
        return get(context, SEX);
    }

    public static String getUserCompanyId(Context context) {
        return get(context, COMPANY_ID);
    }

    /**
     * Stored under its own three_login key in the same file.
     */
    public static void saveThreeLoginStatus(Context context, boolean threeLogin) {
        PreferenceUtil.sp(context).edit().putBoolean("three_login", threeLogin).apply();
    }

    /** The push token bound last, so the server can replace it. */
    public static String getTokenID(Context context) {
        // Reads the device_token key kept by PreferenceUtil, which is empty when none is stored.
        return PreferenceUtil.getDeviceToken(context);
    }
}
