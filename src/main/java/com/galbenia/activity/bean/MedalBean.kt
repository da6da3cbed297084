/*
 * Holds one medal record, which Gson fills from JSON keys such as "Id" and "Img_JB", and lets it
 * pass between Android components in a Parcel. The secondary constructor and writeToParcel must
 * handle the nine fields in the same order and with the same types, with isUpdate the only Int.
 * CREATOR rebuilds instances from that stream.
 */
package com.galbenia.activity.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MedalBean(
        @SerializedName("Id")
        val id: String?,
        @SerializedName("TypeId")
        val typeId: String?,
        @SerializedName("Name")
        val name: String?,
        @SerializedName("Info")
        val info: String?,
        @SerializedName("Img")
        val imgUrl: String?,
        @SerializedName("Img_JB")
        val badgeImgUrl: String?,  //徽章图片地址
        @SerializedName("Level")
        val level: String?,
        @SerializedName("IsCanUp")
        val isUpdate: Int,
        @SerializedName("Time")
        val pubDate: String?,   //获取时间
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; any mismatch would shift
     * every later value. Every String field is nullable, so a null read from the Parcel fits.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(typeId)
        parcel.writeString(name)
        parcel.writeString(info)
        parcel.writeString(imgUrl)
        parcel.writeString(badgeImgUrl)
        parcel.writeString(level)
        // isUpdate is written as an Int between level and pubDate, matching the readInt at the
        // same position in the constructor.
        parcel.writeInt(isUpdate)
        parcel.writeString(pubDate)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android framework can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<MedalBean> {
        override fun createFromParcel(parcel: Parcel): MedalBean {
            return MedalBean(parcel)
        }

        /**
         * arrayOfNulls gives an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<MedalBean?> {
            return arrayOfNulls(size)
        }
    }
}
