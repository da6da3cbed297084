/*
 * Supplies a String property from the activity's intent, keyed by key or else the property name.
 * String is not Parcelable, so the getSerializableExtra branch always runs. A missing activity, a
 * missing extra or a non-String value falls back to defaultValue, and if that is also null a
 * NullPointerException is thrown.
 */
package com.galbenia.activity.ui.river

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class HCHRiverCommentActivitySpecialInlinedBundleDefaultClosure2(
    private val key: String?,
    private val defaultValue: Any?
) : Function2<Activity?, KProperty<*>, Any> {
    override fun invoke(activity: Activity?, it: KProperty<*>): Any {
        val objectValue = activity?.intent?.run {
            val key = key ?: it.name
            if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
                getParcelableExtra<Parcelable>(key) as? String?
            } else {
                getSerializableExtra(key) as? String?
            }
        }
        return objectValue ?: defaultValue
        ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
    }
}
