/*
 * Reads a CityBean fragment argument keyed by name or, when name is null, the property name,
 * returning defValue if none is found.
 */
package com.galbenia.activity.ui.home.ui

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.bm.pollutionmap.db.entities.CityBean
import kotlin.reflect.KProperty

class HomeWeatherFragmentSpecialInlinedBundleDefaultClosure(private val name: String?, private val defValue: Any?) :
    (Fragment?, KProperty<*>) -> CityBean {
    override fun invoke(thisRef: Fragment?, property: KProperty<*>): CityBean {
        val key = name ?: property.name
        // Uses the Parcelable getter if CityBean implements Parcelable, otherwise getSerializable;
        // a mismatched stored type yields null.
        val value = if (Parcelable::class.java.isAssignableFrom(CityBean::class.java)) {
            thisRef?.arguments?.getParcelable<Parcelable>(key) as? CityBean
        } else {
            thisRef?.arguments?.getSerializable(key) as? CityBean
        }
        return value ?: defValue as CityBean
    }
}
