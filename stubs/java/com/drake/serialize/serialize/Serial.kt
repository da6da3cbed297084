// Stand-in for Drake Serialize (com.drake.serialize), which no registry here serves: serial/serialLazy fields stored in MMKV.
package com.drake.serialize.serialize

import com.drake.serialize.serialize.annotation.SerializeConfig
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** Reads and writes MMKV on every access; the key is [name] or the property name. */
inline fun <reified V> serial(default: V? = null, name: String? = null): ReadWriteProperty<Any, V> =
    SerialField(default, name, typeOf<V>(), false)

/** Like [serial], but keeps the value in memory after the first read. */
inline fun <reified V> serialLazy(default: V? = null, name: String? = null): ReadWriteProperty<Any, V> =
    SerialField(default, name, typeOf<V>(), true)

/**
 * Strings and primitives are stored as MMKV values, anything else as the bytes of [Serialize.hook].
 * The MMKV instance is the one named by the owner's [SerializeConfig], else the default one.
 */
@OptIn(ExperimentalStdlibApi::class)
@Suppress("UNCHECKED_CAST")
class SerialField<V>(
    private val default: V?,
    private val name: String?,
    private val type: KType,
    private val cache: Boolean,
) : ReadWriteProperty<Any, V> {
    private val cls = (type.classifier as KClass<*>).javaObjectType
    private var loaded = false
    private var value: Any? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        if (!cache || !loaded) {
            value = read(kv(thisRef), name ?: property.name) ?: default
            loaded = true
        }
        return value as V
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        val kv = kv(thisRef)
        val key = name ?: property.name
        when (value) {
            null -> kv.removeValueForKey(key)
            is String -> kv.encode(key, value)
            is Boolean -> kv.encode(key, value)
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Float -> kv.encode(key, value)
            is Double -> kv.encode(key, value)
            else -> kv.encode(key, hook().serialize(key, type.javaType, value))
        }
        this.value = value
        loaded = true
    }

    private fun read(kv: MMKV, key: String): Any? {
        if (cls == String::class.java) return kv.decodeString(key)
        if (!kv.containsKey(key)) return null
        return when (cls) {
            Boolean::class.javaObjectType -> kv.decodeBool(key)
            Int::class.javaObjectType -> kv.decodeInt(key)
            Long::class.javaObjectType -> kv.decodeLong(key)
            Float::class.javaObjectType -> kv.decodeFloat(key)
            Double::class.javaObjectType -> kv.decodeDouble(key)
            else -> kv.decodeBytes(key)?.let { hook().deserialize(key, type.javaType, it) }
        }
    }

    private fun kv(thisRef: Any): MMKV =
        thisRef.javaClass.getAnnotation(SerializeConfig::class.java)?.let { MMKV.mmkvWithID(it.mmapID) } ?: MMKV.defaultMMKV()

    private fun hook(): SerializeHook = checkNotNull(Serialize.hook) { "Serialize.hook has not been set" }
}
