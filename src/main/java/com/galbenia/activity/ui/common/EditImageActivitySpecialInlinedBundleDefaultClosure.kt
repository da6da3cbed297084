/*
 * Supplies an ArrayList intent extra for a delegated activity property. It uses the property name
 * when no key is given and the default when the extra is absent or not an ArrayList.
 */
package com.galbenia.activity.ui.common

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class EditImageActivitySpecialInlinedBundleDefaultClosure(
    private val key: String?,
    private val defaultValue: ArrayList<*>?
):  (Activity?, KProperty<*>) -> ArrayList<*>? {
    override fun invoke(activity: Activity?, property: KProperty<*>): ArrayList<*>? {

        val realKey= key ?: property.name

        // ArrayList is not Parcelable, so the extra is read with getSerializableExtra.
        val value=if (Parcelable::class.java.isAssignableFrom(ArrayList::class.java)){
            activity?.intent?.getParcelableExtra<Parcelable>(realKey)as? ArrayList<*>
        }else{
            activity?.intent?.getSerializableExtra(realKey) as? ArrayList<*>
        }

        return value ?: defaultValue
    }
}
