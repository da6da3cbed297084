package com.galbenia.activity.ui.map.ecology

import android.app.Activity
import android.os.Parcelable
import com.bm.pollutionmap.db.entities.CityBean
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

/**
 * Reads a CityBean intent extra for a delegated property, named by [key] or the property name.
 * Falls back to [defaultValue], which may be null.
 */
class TrailPhotoActivitySpecialInlinedBundleDefaultClosure5(
    private val key: String?,
    private val defaultValue: Any?
) : Lambda<Any?>(2), Function2<Activity?, KProperty<*>, Any?> {
    /**
     * CityBean is read as Parcelable or Serializable depending on what it implements. A missing or
     * mistyped extra yields defaultValue, and a null default gives a null result.
     */
    override fun invoke(thisRef: Activity?, property: KProperty<*>): Any? = (if (Parcelable::class.java.isAssignableFrom(CityBean::class.java)) thisRef?.intent?.getParcelableExtra<Parcelable>(key ?: property.name) as? CityBean
    else thisRef?.intent?.getSerializableExtra(key ?: property.name) as? CityBean)
    ?: defaultValue
}
