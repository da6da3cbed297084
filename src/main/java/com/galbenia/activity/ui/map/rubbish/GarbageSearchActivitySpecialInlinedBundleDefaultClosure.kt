/*
 * Supplies a String property value from the activity's launch intent extras, and falls back to a
 * given default when the extra is absent.
 */
package com.galbenia.activity.ui.map.rubbish

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class GarbageSearchActivitySpecialInlinedBundleDefaultClosure(
    private val key: String?,
    private val value: Any?
) : (Activity?, KProperty<*>) -> String {
    override operator fun invoke(
        thisRef: Activity?,
        property: KProperty<*>
    ): String {
        // A non-null key names the extra; a null key makes the property's own name the lookup key.
        val name = key ?: property.name
        // The Parcelable getter is chosen only when String implements Parcelable; otherwise the
        // extra is read as Serializable.
        val extra = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            thisRef?.intent?.getParcelableExtra<Parcelable>(name) as? String
        } else {
            thisRef?.intent?.getSerializableExtra(name) as? String
        }
        // A missing extra, a non-String extra, or a null activity or intent falls back to value; a
        // null value throws NullPointerException.
        return extra
            ?: (value ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
    }
}
