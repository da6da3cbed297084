/*
 * Supplies the String value for the newTitle property to lazyField, reading the Activity's Intent
 * extra named by key or, when key is null, by the property name.
 */
package com.galbenia.activity.ui.carbon

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class NewTitleBundle(private val key: String?, private val defaultValue: String?) :Function2<Activity?, KProperty<*>,
        @kotlin.Suppress("FINAL_UPPER_BOUND") String> {
    override fun invoke(thisRef: Activity? ,property: KProperty<*>):
    @kotlin.Suppress("FINAL_UPPER_BOUND") String {
        var extra: String? = null
        val name = key ?: property.name
        // String is not Parcelable, so getSerializableExtra is used; a missing or non-String extra
        // falls back to defaultValue, and with no default the read throws NullPointerException.
        val isParcelable = Parcelable::class.java.isAssignableFrom(String::class.java)
        if (isParcelable) {
            extra = thisRef?.intent?.getParcelableExtra<Parcelable>(name) as? String
        } else {
            extra = thisRef?.intent?.getSerializableExtra(name) as? String
        }
        return extra ?: defaultValue ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
    }
}
