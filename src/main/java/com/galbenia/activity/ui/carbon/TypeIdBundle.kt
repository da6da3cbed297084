/*
 * Supplies the Int value for the typeId property to lazyField from the host Activity's Intent,
 * looked up under key or, when key is null, the property name.
 */
package com.galbenia.activity.ui.carbon

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class TypeIdBundle(private val key: String?, private val defaultValue: Int?) :Function2<Activity?, KProperty<*>,
        @kotlin.Suppress("FINAL_UPPER_BOUND") Int> {
    override fun invoke(thisRef: Activity? ,property: KProperty<*>):
    @kotlin.Suppress("FINAL_UPPER_BOUND") Int {
        var extra: Int? = null
        val name = key ?: property.name
        // Integer is not Parcelable, so getSerializableExtra is used; an absent or wrong-typed
        // extra falls back to defaultValue and throws when that is null.
        val isParcelable = Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)
        if (isParcelable) {
            extra = thisRef?.intent?.getParcelableExtra<Parcelable>(name) as? Int
        } else {
            extra = thisRef?.intent?.getSerializableExtra(name) as? Int
        }
        return extra ?: defaultValue ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
    }
}
