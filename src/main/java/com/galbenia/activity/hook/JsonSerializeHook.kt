/*
 * Turns each stored field into JSON bytes and back. serializerOrNull picks the library per type on
 * both write and read, so both sides agree.
 */
package com.galbenia.activity.hook

import com.drake.serialize.serialize.SerializeHook
import com.galbenia.activity.net.SerializationConverter
import com.google.gson.Gson
import kotlinx.serialization.serializerOrNull
import java.lang.reflect.Type

/**
 * Stores serial fields as JSON text: kotlinx.serialization for @Serializable types, Gson for the
 * plain Java beans.
 */
class JsonSerializeHook : SerializeHook {

    private val gson = Gson()

    override fun serialize(name: String, type: Type, data: Any): ByteArray {
        val serializer = serializerOrNull(type)
        // A type with a kotlinx serializer uses the shared SerializationConverter.json settings.
        // Any other goes through Gson with the declared type, which keeps generic parameters.
        val text = if (serializer != null) SerializationConverter.json.encodeToString(serializer, data) else gson.toJson(data, type)
        return text.toByteArray()
    }

    override fun deserialize(name: String, type: Type, bytes: ByteArray): Any? {
        // toByteArray and decodeToString both use UTF-8.
        val text = bytes.decodeToString()
        val serializer = serializerOrNull(type)
        return if (serializer != null) SerializationConverter.json.decodeFromString(serializer, text) else gson.fromJson(text, type)
    }
}
