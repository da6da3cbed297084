/*
 * Reads a String for a delegated property from the Activity's launch intent extras. The key is the
 * given name, or the property's own name when that is null.
 */
package com.galbenia.activity.ui.carbon

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class CarModelStatusActivitySpecialInlinedBundleDefaultClosure(private val name: String?, private val defValue: Any?) :
    (Activity?, KProperty<*>) -> String {
    override fun invoke(p1: Activity?, p2: KProperty<*>): String {
        val key = name ?: p2.name

        return when {
            //通过判断这个类是否实现Parcelable接口
            Parcelable::class.java.isAssignableFrom(String::class.java) -> {
                p1?.intent?.getParcelableExtra<Parcelable>(key) as? String
            }
            // 否则按Serializable读取
            else -> {
                p1?.intent?.getSerializableExtra(key) as? String
            }
        } ?: defValue as String
    }
}
