/*
 * Holds one site's position and air-quality values. Gson fills it from the JSON keys named in the
 * SerializedName annotations, and it travels between Android components as a Parcelable. sortId,
 * sortName and itemType have no annotation, so Gson matches them by field name.
 */
package com.galbenia.activity.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SpaceBean(
    var sortId: String?,
    var sortName: String?,
    @SerializedName("MId")
    val siteId: Int,
    @SerializedName("SpaceId")
    val id: String?,
    @SerializedName("Lat")
    val lat: Double,
    @SerializedName("Lng")
    val lng: Double,
    @SerializedName("Space")
    val cityName: String?,
    @SerializedName("Aqhi")
    val aqhi: String?,
    @SerializedName("Level")
    val level: String?,
    val itemType:Int=0
) : Parcelable {
    /**
     * Android looks this object up by the name CREATOR when it rebuilds a SpaceBean from a Parcel.
     * newArray only allocates slots filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<SpaceBean> {
        override fun createFromParcel(parcel: Parcel): SpaceBean {
            return SpaceBean(parcel)
        }

        override fun newArray(size: Int): Array<SpaceBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: two strings, an int, a string,
     * two doubles, three strings, an int. Moving any field here or there without the other shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sortId)
        parcel.writeString(sortName)
        parcel.writeInt(siteId)
        parcel.writeString(id)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(cityName)
        parcel.writeString(aqhi)
        parcel.writeString(level)
        parcel.writeInt(itemType)
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
