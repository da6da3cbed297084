// Stand-in for Drake Serialize (com.drake.serialize), which no registry here serves: fields read once from an Activity's extras or a Fragment's arguments.
@file:JvmName("Bundles")

package com.drake.serialize.intent

import android.app.Activity
import androidx.fragment.app.Fragment
import com.drake.serialize.delegate.LazyField
import kotlin.properties.ReadWriteProperty

/** The extra is keyed by [name] or the property name; a missing or mistyped extra gives [defValue]. */
inline fun <reified V> bundle(name: String? = null, defValue: V? = null): ReadWriteProperty<Any, V> =
    LazyField { property -> (extra(this, name ?: property.name) as? V ?: defValue) as V }

@JvmName("bundleDefault")
inline fun <reified V> bundle(defaultValue: V): ReadWriteProperty<Any, V> = bundle(null, defaultValue)

@JvmName("bundleString")
fun bundle(defaultValue: String): ReadWriteProperty<Any, String> = bundle(null, defaultValue)

@PublishedApi
@Suppress("DEPRECATION")
internal fun extra(owner: Any, key: String): Any? = when (owner) {
    is Activity -> owner.intent?.extras?.get(key)
    is Fragment -> owner.arguments?.get(key)
    else -> null
}
