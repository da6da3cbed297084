package com.galbenia.activity.ui.map.ecology

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

// Reads a String extra from the activity's intent, keyed by the property name unless a key is given;
// the fallback must not be null.
@Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION")
class SpeciesSendActivitySpecialInlinedBundleDefaultClosure5(
    private val key: String?, private val fallback: Any?) :
    Function2<Activity?, KProperty<*>, String> {
    /**
     * String never implements Parcelable, so the serializable branch is always taken. When no
     * String extra is found, the fallback is cast to String, which throws if it is null or another
     * type.
     */
    override fun invoke(thisRef: Activity?, property: KProperty<*>): String =
        (if (Parcelable::class.java.isAssignableFrom(String::class.java))
            thisRef?.intent?.getParcelableExtra<Parcelable>(key ?: property.name) as? String
        else
            thisRef?.intent?.getSerializableExtra(key ?: property.name) as? String)
            ?: fallback as String
}
