package com.galbenia.activity.ui.map.ecology

import android.app.Activity
import android.os.Parcelable
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

/**
 * Reads a String intent extra for a delegated property, named by [key] or the property name.
 * Falls back to [defaultValue], which must then be a non-null String.
 */
class TrailPhotoActivitySpecialInlinedBundleDefaultClosure6(
    private val key: String?,
    private val defaultValue: Any?
) : Lambda<Any>(2), Function2<Activity?, KProperty<*>, Any> {
    /**
     * String is never Parcelable, so only the Serializable branch runs. With no usable extra, a
     * null or non-String defaultValue makes the cast throw.
     */
    override fun invoke(thisRef: Activity?, property: KProperty<*>): Any = (if (Parcelable::class.java.isAssignableFrom(String::class.java)) thisRef?.intent?.getParcelableExtra<Parcelable>(key ?: property.name) as? String
    else thisRef?.intent?.getSerializableExtra(key ?: property.name) as? String) ?: defaultValue as String

}
