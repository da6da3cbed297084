package com.galbenia.activity.ui.map.ecology

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

// Reads a String extra from the activity's intent, keyed by the property name unless a key is given.
@Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION")
class SpeciesSendActivitySpecialInlinedBundleDefaultClosure4(
    private val key: String?, private val fallback: Any?) :
    Function2<Activity?, KProperty<*>, Any?> {
    /**
     * String never implements Parcelable, so the serializable branch is always taken. A null
     * activity, a missing extra or a non-String value all yield the fallback, which may itself be
     * null.
     */
    override fun invoke(thisRef: Activity?, property: KProperty<*>): Any? =
        (if (Parcelable::class.java.isAssignableFrom(String::class.java))
            thisRef?.intent?.getParcelableExtra<Parcelable>(key ?: property.name) as? String
        else
            thisRef?.intent?.getSerializableExtra(key ?: property.name) as? String)
            ?: fallback
}
