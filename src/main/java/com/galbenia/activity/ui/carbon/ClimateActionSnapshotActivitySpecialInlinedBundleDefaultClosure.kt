/*
 * Property-delegate getter that reads a String extra from the activity's launch intent and returns
 * defValue when the activity, intent or extra is missing or is not a String.
 */
package com.galbenia.activity.ui.carbon

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class ClimateActionSnapshotActivitySpecialInlinedBundleDefaultClosure(
    private val name: String?,
    private val defValue: Any?
) : (Activity?, KProperty<*>) -> Any? {
    override operator fun invoke(thisRef: Activity?, it: KProperty<*>): Any? {
        // The explicit name wins over the property name, so with name null a property called title
        // reads the extra keyed title.
        val key = name ?: it.name
        return if (Parcelable::class.java.isAssignableFrom(String::class.java))
            (thisRef?.intent?.getParcelableExtra<Parcelable>(key)
                    as? String ?: defValue)
        else thisRef?.intent?.getSerializableExtra(key) as? String ?: defValue
        //在Activity中拿到后，先判断能否转换成Parcelable
        //如果可以，则取得并转换类型为String，如果失败则返回默认值
        //否则说明是Serializable，直接取即可
        //若失败就返回默认值
    }
}
