// Stand-in for Drake Serialize (com.drake.serialize), which no registry here serves: static form of lazyField.
package com.drake.serialize.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object LazyFieldKt {
    @JvmStatic
    fun <T, V> lazyField(receiver: T, block: T.(KProperty<*>) -> Any?): ReadWriteProperty<T, V> = receiver.lazyField(block)
}
