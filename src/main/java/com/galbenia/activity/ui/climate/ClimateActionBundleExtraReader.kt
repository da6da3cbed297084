/*
 * Reads a String extra from the activity's launch Intent as a property-delegate getter, keyed by
 * the given name or else the property's name.
 */
package com.galbenia.activity.ui.climate

import android.app.Activity
import android.os.Parcelable

import java.io.Serializable

import kotlin.reflect.KProperty

internal class ClimateActionBundleExtraReader(
	val name: String?,
	val default: Any?
) : (Activity?, KProperty<*>) -> String {
	/**
	 * If the extra is missing or not a String, default is returned, so default must be a String
	 * whenever the extra can be absent; otherwise the cast throws.
	 */
	override fun invoke(activity: Activity?, property: KProperty<*>): String {
		// Falls back to the property name when no explicit extra key is given
		val key = name ?: property.name
		return if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
			activity?.intent?.getParcelableExtra<Parcelable>(key) as? String
		} else {
			(activity?.intent?.getSerializableExtra(key) as Serializable?) as? String
		} ?: default as String
	}
}
