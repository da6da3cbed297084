/*
 * Writes its eleven strings to a Parcel in field order and reads them back in the same order
 * through the secondary constructor. CREATOR is the companion, as Parcelable requires.
 */
package com.galbenia.activity.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A delivery address of the score shop. Gson reads it by field name, so the field names are the
 * server's keys; isdefault is "1" for the default address. Parcelable so it can travel in an
 * Intent.
 */
data class AddressBean(
    val id: String?,
    val name: String?,
    val phone: String?,
    val province: String?,
    val city: String?,
    val area: String?,
    val address: String?,
    val isdefault: String?,
    val provinceid: String?,
    val cityid: String?,
    val areaid: String?,
) : Parcelable {
    /**
     * The read order must match writeToParcel exactly; swapping two lines would swap those fields'
     * values silently.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nulls are written as they are, and readString returns them as null.
        listOf(id, name, phone, province, city, area, address, isdefault, provinceid, cityid, areaid)
            .forEach { parcel.writeString(it) }
    }

    /**
     * It holds no file descriptors, so this is 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Android finds this creator by the name CREATOR when it unparcels the object.
     */
    companion object CREATOR : Parcelable.Creator<AddressBean> {
        override fun createFromParcel(parcel: Parcel): AddressBean = AddressBean(parcel)
        override fun newArray(size: Int): Array<AddressBean?> = arrayOfNulls(size)
    }
}
