package com.galbenia.activity.utils;

import android.content.Context;
import android.text.TextUtils;

/** Weather icons looked up by name. */
public class ResourceUtils {

    /** The mipmap (or else drawable) named name, such as "yun_7"; 0 when there is none. */
    public static int getWeatherIcon(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
