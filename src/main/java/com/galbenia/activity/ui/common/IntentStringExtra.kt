/*
 * Reads a String intent extra for a delegated activity property, keyed by the given key or else
 * the property name, and falls back to the default.
 */
package com.galbenia.activity.ui.common

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class IntentStringExtra(
    private val key: String?,
    private val defaultValue: String?
): (Activity?, KProperty<*>) -> String {
    override fun invoke(activity: Activity?, property: KProperty<*>): String {
        val realKey = key ?: property.name

        val value = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            activity?.intent?.getParcelableExtra<Parcelable>(realKey) as? String
        } else {
            activity?.intent?.getSerializableExtra(realKey) as? String
        }

        // When there is no extra and the default is null, this cast throws.
        return (value ?: defaultValue) as String
    }
}
