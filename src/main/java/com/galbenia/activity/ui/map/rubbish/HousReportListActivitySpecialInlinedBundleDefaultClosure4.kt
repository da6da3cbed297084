/*
 * Supplies a nullable String property value from the activity's intent extras, and falls back to a
 * default that may itself be null.
 */
package com.galbenia.activity.ui.map.rubbish

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class HousReportListActivitySpecialInlinedBundleDefaultClosure4(
    private val key: String?,
    private val value: Any?
) : (Activity?, KProperty<*>) -> String? {
    override operator fun invoke(
        thisRef: Activity?,
        property: KProperty<*>
    ): String? {
        // The lookup name is key when given, and the property name otherwise.
        val name = key ?: property.name
        val extra = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            thisRef?.intent?.getParcelableExtra<Parcelable>(name) as? String
        } else {
            thisRef?.intent?.getSerializableExtra(name) as? String
        }
        // No null check is made here, so a missing extra with a null default yields null; a
        // non-String default still fails the cast.
        return extra ?: value as String?
    }
}
