/*
 * Keeps one lazily created instance over a private preferences file and offers plain string reads
 * and writes on it.
 */
package com.galbenia.activity.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The legacy screens' string store (SharedPreferences "shared_util"); a missing key reads as "". */
public class SharedUtil {
    private static SharedUtil instance;
    private final SharedPreferences sp;

    private SharedUtil(Context context) {
        // Holding the application context keeps the shared instance from keeping an activity
        // alive.
        sp = context.getApplicationContext().getSharedPreferences("shared_util", Context.MODE_PRIVATE);
    }

    public static synchronized SharedUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharedUtil(context);
        }
        return instance;
    }

    public void saveString(String key, String value) {
        // apply writes to disk in the background, but the new value can be read at once.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }
}
