/*
 * Same intent lookup as the sibling delegate, but the fallback is cast to String.
 */
package com.galbenia.activity.ui.carbon

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class ClimateActionSnapshotActivitySpecialInlinedBundleDefaultClosure2(
    private val name: String?,
    private val defValue: Any?
) : (Activity?, KProperty<*>) -> Any? {
    override operator fun invoke(thisRef: Activity?, it: KProperty<*>): Any? {
        val key = name ?: it.name
        // The fallback cast makes a missing or non-String extra return defValue as a String. A
        // defValue of another type makes the cast throw instead of returning a value.
        return if (Parcelable::class.java.isAssignableFrom(String::class.java))
            (thisRef?.intent?.getParcelableExtra<Parcelable>(key)
                    as? String) ?: defValue as String
        else thisRef?.intent?.getSerializableExtra(key) as? String ?: defValue as String
        //在Activity中拿到后，先判断能否转换成Parcelable
        //如果可以，则尝试取值，若成功则返回，失败则返回默认值
        //否则说明是Serializable，直接取即可
        //若失败就返回默认值，默认值不能为null
    }
}
