/*
 * Supplies an Intent extra of an Activity as a property value, looking it up under the given key,
 * or the property name when the key is null, and reading it as a String.
 */
package com.galbenia.activity.ui.map.plastic

import android.app.Activity
import android.os.Parcelable

import kotlin.reflect.KProperty

class ShopPunchClockActivitySpecialInlinedBundleDefaultClosure(private val key: String?, private val defaultValue: Any?) :
    (Activity?, KProperty<*>) -> Any {

    override fun invoke(activity: Activity?, property: KProperty<*>): Any {
        val key = this@ShopPunchClockActivitySpecialInlinedBundleDefaultClosure.key ?: property.name
        val defaultValue = defaultValue
        // String does not implement Parcelable, so this check is always false and the serializable
        // extra is read. A missing or non-String extra falls back to defaultValue, and a null
        // default throws a NullPointerException.
        return if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            activity?.intent?.getParcelableExtra<Parcelable>(key) as? String
        } else {
            activity?.intent?.getSerializableExtra(key) as? String
        } ?: (defaultValue
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"))
    }
}
