/*
 * Supplies a String property value from the activity's intent extras, and falls back to a default
 * if the extra is missing or has another type.
 */
package com.galbenia.activity.ui.map.rubbish

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class HousReportListActivitySpecialInlinedBundleDefaultClosure3(
    private val key: String?,
    private val value: Any?
) : (Activity?, KProperty<*>) -> String {
    override operator fun invoke(
        thisRef: Activity?,
        property: KProperty<*>
    ): String {
        // key overrides the property name; a null key uses the property's name.
        val name = key ?: property.name
        // The Parcelable path is taken only when String implements Parcelable; otherwise the
        // Serializable getter is used.
        val extra = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            thisRef?.intent?.getParcelableExtra<Parcelable>(name) as? String
        } else {
            thisRef?.intent?.getSerializableExtra(name) as? String
        }
        // A null activity or intent also ends up here, so a null value throws instead of returning
        // nothing.
        return extra
            ?: (value ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
    }
}
