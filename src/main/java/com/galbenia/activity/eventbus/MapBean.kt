/*
 * Carries one map point between screens as a Parcelable. writeToParcel writes latitude, longitude
 * and name, and CREATOR reads them back in that order.
 */
package com.galbenia.activity.eventbus

import android.os.Parcel
import android.os.Parcelable

/**
 * A map point handed back by the web pages that pick a company or place: the map moves its centre
 * there and the search box shows its name.
 */
class MapBean(val lat: Double, val lng: Double, val name: String?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MapBean> {
            // Kotlin evaluates arguments left to right, so these reads follow the write order;
            // reordering either side would silently swap lat and lng.
            override fun createFromParcel(source: Parcel) = MapBean(source.readDouble(), source.readDouble(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<MapBean>(size)
        }
    }
}
