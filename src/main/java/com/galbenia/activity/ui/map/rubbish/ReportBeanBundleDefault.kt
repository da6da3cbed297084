/*
 * Supplies the default for a ReportBean property by reading the hosting activity's intent extra,
 * keyed by the given name or else by the property's name. It reads a Parcelable extra when
 * ReportBean implements Parcelable, and a Serializable one otherwise. It returns the fallback, or
 * throws NullPointerException, when no value is found.
 */
package com.galbenia.activity.ui.map.rubbish

import android.app.Activity
import android.os.Parcelable
import com.galbenia.activity.bean.ReportBean
import kotlin.reflect.KProperty

class ReportBeanBundleDefault(val name: String? = null, val fallback: Any? = null) :
    Function2<Activity?, KProperty<*>, ReportBean> {

    override operator fun invoke(thisRef: Activity?, property: KProperty<*>): ReportBean {
        val key = name ?: property.name
        val receiver =
            if (Parcelable::class.java.isAssignableFrom(ReportBean::class.java)) thisRef?.intent?.getParcelableExtra<Parcelable>(key) as? ReportBean else thisRef?.intent?.getSerializableExtra(
                key
            ) as? ReportBean
        return receiver ?: (fallback
            ?: throw NullPointerException("null cannot be cast to non-null type com.galbenia.activity.bean.ReportBean")) as ReportBean
    }

}
