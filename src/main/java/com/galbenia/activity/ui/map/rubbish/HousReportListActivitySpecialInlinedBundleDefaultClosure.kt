/*
 * Supplies an Int property value from the activity's intent extras and returns the given default
 * when the extra cannot be read as an Int.
 */
package com.galbenia.activity.ui.map.rubbish

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class HousReportListActivitySpecialInlinedBundleDefaultClosure(
    private val key: String?,
    private val value: Any?
) : (Activity?, KProperty<*>) -> Int {
    override operator fun invoke(
        thisRef: Activity?,
        property: KProperty<*>
    ): Int {
        // The extra's name is key when key is non-null, and the property's name otherwise.
        val name = key ?: property.name
        // The boxed Integer class is tested, since that is the object type an extra lookup
        // returns.
        val extra = if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
            thisRef?.intent?.getParcelableExtra<Parcelable>(name) as? Int
        } else {
            thisRef?.intent?.getSerializableExtra(name) as? Int
        }
        // Example: an extra stored as Long 5 fails the Int cast, so value is returned; a null
        // value throws.
        return extra
            ?: (value ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")) as Int
    }
}
