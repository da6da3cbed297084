package com.galbenia.activity.ui.map.ecology

import android.app.Activity
import android.os.Parcelable
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

/**
 * Reads a String intent extra for a delegated property, named by [key] or the property name.
 * Falls back to [defaultValue], which must then be a non-null String.
 */
class TrailPhotoActivitySpecialInlinedBundleDefaultClosure4(
    private val key: String?,
    private val defaultValue: Any?
) : Lambda<Any>(2), Function2<Activity?, KProperty<*>, Any> {
    /**
     * String is not Parcelable, so the extra is always read through getSerializableExtra. A
     * missing extra or one of another type falls to defaultValue, and the cast throws if that is
     * null or not a String.
     */
    override fun invoke(thisRef: Activity?, property: KProperty<*>): Any = (if (Parcelable::class.java.isAssignableFrom(String::class.java)) thisRef?.intent?.getParcelableExtra<Parcelable>(key ?: property.name) as? String
    else thisRef?.intent?.getSerializableExtra(key ?: property.name) as? String) ?: defaultValue as String

}
