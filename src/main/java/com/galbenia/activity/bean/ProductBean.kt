/*
 * Holds a product parsed from JSON by Gson and passes between Android components as a Parcelable;
 * the Parcel constructor and writeToParcel must handle the seven strings in the same order.
 */
package com.galbenia.activity.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductBean(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Info")
    val info: String?,
    @SerializedName("Img")
    val imgUrl: String?,
    @SerializedName("TotalCount")
    val totalCount: String?,
    @SerializedName("Score")
    val score: String?,
    @SerializedName("SYCount")
    val residueCount: String?

) : Parcelable {
    /**
     * Reads the strings back in the order writeToParcel writes them, so adding or reordering a
     * field means changing both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(info)
        parcel.writeString(imgUrl)
        parcel.writeString(totalCount)
        parcel.writeString(score)
        parcel.writeString(residueCount)
    }

    /**
     * Android rebuilds instances through the static CREATOR field that this named companion
     * produces.
     */
    companion object CREATOR : Parcelable.Creator<ProductBean> {
        override fun createFromParcel(parcel: Parcel): ProductBean {
            return ProductBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductBean?> {
            return arrayOfNulls(size)
        }
    }

}
