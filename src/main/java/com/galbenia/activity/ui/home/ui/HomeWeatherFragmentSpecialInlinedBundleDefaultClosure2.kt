/*
 * Reads an Int fragment argument keyed by name or, when name is null, the property name, returning
 * defValue if it is absent.
 */
package com.galbenia.activity.ui.home.ui

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class HomeWeatherFragmentSpecialInlinedBundleDefaultClosure2(private val name: String?, private val defValue: Any?) :
    (Fragment?, KProperty<*>) -> Int {
    override fun invoke(thisRef: Fragment?, property: KProperty<*>): Int {
        val key = name ?: property.name
        // Integer does not implement Parcelable, so the getSerializable branch runs.
        val value = if (Parcelable::class.java.isAssignableFrom(Integer::class.java)) {
            thisRef?.arguments?.getParcelable<Parcelable>(key) as? Int
        } else {
            thisRef?.arguments?.getSerializable(key) as? Int
        }
        return value ?: defValue as Int
    }
}
