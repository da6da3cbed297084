/*
 * Wraps one private preferences file in a lazily built singleton. put picks the storage type from
 * the value's runtime class, and every put, set and setFlag method goes through it. A reader must
 * ask for the same type the key was stored with.
 */
package com.galbenia.activity.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galbenia.activity.base.AppKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's key-value store (SharedPreferences "sp_utils"). Strings and primitives are stored as
 * they are, any other object as Gson JSON.
 */
public class SpUtils {
    private static volatile SpUtils instance;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private SpUtils(Context context) {
        sp = context.getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance() {
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    // Double-checked locking on the volatile field builds the instance once. It
                    // binds to the application context from AppKt, which must exist before the
                    // first call.
                    instance = new SpUtils(AppKt.getINSTANCE().getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static void remove(String key) {
        getInstance().sp.edit().remove(key).apply();
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // A null value deletes the key, so later reads return their defaults.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as a List, a Double or a data object, is stored as Gson JSON
            // text and is read back with getObject or getList.
            editor.putString(key, gson.toJson(value));
        }
        editor.apply();
    }

    public void set(String key, Object value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putBoolean(String key, String value) {
        // Despite its name, this stores a String, so the key must be read with getString; calling
        // getBoolean on it throws ClassCastException.
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putObject(String key, Object value) {
        put(key, value);
    }

    public void putList(String key, List<String> list) {
        put(key, list);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    /** A flag is set until it is cleared with setFlag(key, false). */
    public boolean getFlag(String key) {
        // Unlike getBoolean, this defaults to true, so a key that was never written counts as set.
        return sp.getBoolean(key, true);
    }

    public void setFlag(String key, boolean value) {
        put(key, value);
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = sp.getString(key, null);
        // Returns null when the key is absent. Text that is not valid JSON for clazz makes Gson
        // throw.
        return json == null ? null : gson.fromJson(json, clazz);
    }

    public <T> T get(String key, Class<T> clazz) {
        return getObject(key, clazz);
    }

    public List<String> getList(String key) {
        String json = sp.getString(key, null);
        return json == null ? null : gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
