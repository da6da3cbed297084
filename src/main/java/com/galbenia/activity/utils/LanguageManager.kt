package com.galbenia.activity.utils

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/** The app language chosen in settings: "auto" (follow the system), "zh" or "en". */
object LanguageManager {

    @JvmStatic
    fun getLanguage(): String {
        val locales = AppCompatDelegate.getApplicationLocales()
        return if (locales.isEmpty) "auto" else locales[0]?.language ?: "auto"
    }

    @JvmStatic
    fun setLanguage(language: String) {
        AppCompatDelegate.setApplicationLocales(
            if (language == "auto") LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.forLanguageTags(language)
        )
    }
}
