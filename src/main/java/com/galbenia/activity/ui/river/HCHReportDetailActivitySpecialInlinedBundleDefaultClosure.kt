/*
 * Reads a String extra from the activity's intent, using the given key or else the property's
 * name, and falls back to the default.
 */
package com.galbenia.activity.ui.river

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

/**
 * 从Activity的Intent中读取字符串参数，没有时使用默认值
 */
class HCHReportDetailActivitySpecialInlinedBundleDefaultClosure(
        private val key: String?,
        private val default: Any?
) :
        (Activity?, KProperty<*>) -> String {
    override operator fun invoke(thisRef: Activity?, property: KProperty<*>): String {
        val args = thisRef?.intent
        val key = if (key == null) property.name else key
        val value =
                if (Parcelable::class.java.isAssignableFrom(String::class.java)) args?.getParcelableExtra<Parcelable>(
                key
                ) as? String else
                    args?.getSerializableExtra(key) as? String
        // A null activity or a missing extra yields the default, and a null or non-String default
        // makes this cast throw.
        return value ?: default as String
    }
}
