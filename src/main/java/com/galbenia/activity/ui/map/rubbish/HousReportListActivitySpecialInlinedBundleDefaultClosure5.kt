/*
 * Supplies a Double property value from the activity's intent extras and returns the given default
 * when no Double extra is present.
 */
package com.galbenia.activity.ui.map.rubbish

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class HousReportListActivitySpecialInlinedBundleDefaultClosure5(
    private val key: String?,
    private val value: Any?
) : (Activity?, KProperty<*>) -> Double {
    override operator fun invoke(
        thisRef: Activity?,
        property: KProperty<*>
    ): Double {
        // A null key means the extra is looked up under the property's name.
        val name = key ?: property.name
        // The boxed java.lang.Double class is tested against Parcelable to choose the getter.
        val extra = if (Parcelable::class.java.isAssignableFrom(Double::class.javaObjectType)) {
            thisRef?.intent?.getParcelableExtra<Parcelable>(name) as? Double
        } else {
            thisRef?.intent?.getSerializableExtra(name) as? Double
        }
        // Example: a Float extra 1.5f fails the Double cast, so value is used; a null value throws
        // NullPointerException.
        return extra
            ?: (value ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Double")) as Double
    }
}
