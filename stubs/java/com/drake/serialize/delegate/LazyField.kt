// Stand-in for Drake Serialize (com.drake.serialize), which no registry here serves: lazyField, bundle with a `default` argument.
@file:JvmName("LazyFields")

package com.drake.serialize.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Computes the value with [block] on first read; a write replaces it. */
fun <T, V> T.lazyField(block: T.(KProperty<*>) -> Any?): ReadWriteProperty<T, V> = LazyField(block)

inline fun <reified V> bundle(name: String? = null, defValue: V? = null): ReadWriteProperty<Any, V> =
    com.drake.serialize.intent.bundle(name, defValue)

@JvmName("bundleDefault")
inline fun <reified V> bundle(default: V): ReadWriteProperty<Any, V> = bundle(null, default)

@JvmName("bundleString")
fun bundle(default: String): ReadWriteProperty<Any, String> = bundle(null, default)

class LazyField<T, V>(private val block: T.(KProperty<*>) -> Any?) : ReadWriteProperty<T, V> {
    private var loaded = false
    private var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (!loaded) {
            value = thisRef.block(property)
            loaded = true
        }
        return value as V
    }

    override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
        this.value = value
        loaded = true
    }
}
