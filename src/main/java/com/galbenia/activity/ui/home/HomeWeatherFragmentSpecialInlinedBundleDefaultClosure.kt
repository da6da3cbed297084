/*
 * Reads a CityBean argument from a fragment's Bundle for a property, using the given key or else
 * the property name. A missing or wrongly typed value falls back to defaultValue, and the final
 * cast throws if that is not a CityBean either.
 */
package com.galbenia.activity.ui.home

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.bm.pollutionmap.db.entities.CityBean
import kotlin.reflect.KProperty

class HomeWeatherFragmentSpecialInlinedBundleDefaultClosure(
    private val key: String?,
    private val defaultValue: Any?
) : (Fragment?, KProperty<*>) -> CityBean {

    override fun invoke(fragment: Fragment?, it: KProperty<*>): CityBean {
        // Falls back to the property name when no key was given
        val name = key ?: it.name
        val value = if (Parcelable::class.java.isAssignableFrom(CityBean::class.java)) {
            fragment?.arguments?.getParcelable<Parcelable>(name) as? CityBean
        } else {
            fragment?.arguments?.getSerializable(name) as? CityBean
        }
        return (value ?: defaultValue) as CityBean
    }
}
