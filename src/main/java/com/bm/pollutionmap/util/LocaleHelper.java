/*
 * Wraps a context in one whose configuration uses the language stored in PreferenceUtil, so the
 * screen's resources load in that language.
 */
package com.bm.pollutionmap.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the app language chosen in the settings to a screen's context.
 */
public class LocaleHelper {

    private LocaleHelper() {
    }

    public static Context onAttach(Context context) {
        Locale locale = Locale.forLanguageTag(PreferenceUtil.getLanguage(context));
        // Copying the configuration leaves the passed context's own configuration unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
