package com.galbenia.activity.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 环保组织
 */
data class NgoBean(
    @SerializedName("I")
    val id: String?,
    @SerializedName("V")
    val name: String?,
    val num: String?
) : Parcelable {
    /**
     * Reads the three strings in the same order writeToParcel writes them; changing either order
     * would swap fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(num)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the name CREATOR when unparcelling; newArray returns null
     * slots to be filled.
     */
    companion object CREATOR : Parcelable.Creator<NgoBean> {
        override fun createFromParcel(parcel: Parcel): NgoBean {
            return NgoBean(parcel)
        }

        override fun newArray(size: Int): Array<NgoBean?> {
            return arrayOfNulls(size)
        }
    }
}
