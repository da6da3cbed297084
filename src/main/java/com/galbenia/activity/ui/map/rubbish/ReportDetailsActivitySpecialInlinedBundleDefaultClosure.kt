/*
 * Property-delegate style reader that fetches an Intent extra as a String. The key is the explicit
 * key or, when that is null, the property name. The value is read as a Serializable extra and cast
 * to String, and it falls back to defaultValue. When both are null it throws.
 */
package com.galbenia.activity.ui.map.rubbish

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class ReportDetailsActivitySpecialInlinedBundleDefaultClosure(private val key: String?, private val defaultValue: Any?) : Function2<Activity?, KProperty<*>, Any?> {
    override fun invoke(activity: Activity?, property: KProperty<*>): Any? {
        var lastKey = key ?: property.name
        // String does not implement Parcelable, so this check is false and result is always null.
        val result = if(Parcelable::class.java.isAssignableFrom(kotlin.String::class.java)){
            activity?.getIntent()?.getParcelableExtra<Parcelable>(lastKey)
        }else{
            null
        }
        val result1 = if(Parcelable::class.java.isAssignableFrom(kotlin.String::class.java)){
            null
        }else{
            // Because the checks are false, this serializable read is the branch that runs; a null
            // activity gives null.
            activity?.getIntent()?.getSerializableExtra(lastKey)
        }
        // A non-String extra is turned into null by as? rather than throwing.
        val resultArg = if(Parcelable::class.java.isAssignableFrom(kotlin.String::class.java)) result as? kotlin.String else result1 as? kotlin.String

        // Example: with no "id" extra and a null default, reading property id throws this
        // NullPointerException.
        return resultArg ?: defaultValue ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
    }

}
