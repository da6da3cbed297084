/*
 * Reads an Int argument from a fragment's Bundle in the same way. Integer is not Parcelable, so
 * the value is read through getSerializable. For example, a stored Integer 3 returns 3, while an
 * absent key returns defaultValue, which must be an Int.
 */
package com.galbenia.activity.ui.home

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class HomeWeatherFragmentSpecialInlinedBundleDefaultClosure2(
    private val key: String?,
    private val defaultValue: Any?
) : (Fragment?, KProperty<*>) -> Int {

    override fun invoke(fragment: Fragment?, it: KProperty<*>): Int {
        // Falls back to the property name when no key was given
        val name = key ?: it.name
        val value = if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
            fragment?.arguments?.getParcelable<Parcelable>(name) as? Int
        } else {
            fragment?.arguments?.getSerializable(name) as? Int
        }
        return (value ?: defaultValue) as Int
    }
}
