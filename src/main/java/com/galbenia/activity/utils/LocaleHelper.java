/*
 * Tells whether the first locale of the app's current configuration uses the Chinese language
 * code, whatever its region or script.
 */
package com.galbenia.activity.utils;

import android.content.Context;

import java.util.Locale;

/** Language checks on the app's current configuration. */
public class LocaleHelper {

    public static boolean isChinese(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage());
    }
}
