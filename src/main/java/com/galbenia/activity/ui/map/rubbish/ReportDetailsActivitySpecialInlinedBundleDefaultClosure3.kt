/*
 * Reads an Intent extra as a String for a delegated property, keyed by the given key or the
 * property name. The value comes from the serializable extras, and a missing or non-String value
 * yields defaultValue. Unlike the sibling readers, it may return null instead of throwing.
 */
package com.galbenia.activity.ui.map.rubbish

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class ReportDetailsActivitySpecialInlinedBundleDefaultClosure3(private val key: String?, private val defaultValue: Any?) : Function2<Activity?, KProperty<*>, Any?> {
    override fun invoke(activity: Activity?, property: KProperty<*>): Any? {
        var lastKey = key ?: property.name

        // String is not Parcelable, so this branch always gives null.
        val result = if(Parcelable::class.java.isAssignableFrom(kotlin.String::class.java)){
            activity?.getIntent()?.getParcelableExtra<Parcelable>(lastKey)
        }else{
            null
        }
        val result1 = if(Parcelable::class.java.isAssignableFrom(kotlin.String::class.java)){
            null
        }else{
            // This serializable read is the branch taken.
            activity?.getIntent()?.getSerializableExtra(lastKey)
        }
        val resultArg = if(Parcelable::class.java.isAssignableFrom(kotlin.String::class.java)) result as? kotlin.String else result1 as? kotlin.String

        // When both the extra and the default are null, the result is null.
        return resultArg ?: defaultValue
    }
}
