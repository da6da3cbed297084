/*
 * Holds one ranking entry parsed by Gson, and implements Parcelable so it can be passed through
 * Android Intents or Bundles.
 */
package com.galbenia.activity.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RankItem(
    @SerializedName("PM") val ranking:Int,
    @SerializedName("UserId") val userId:String?,
    @SerializedName("UserName") val userName:String?,
    @SerializedName("HeadImg") val headImg:String?,
    @SerializedName("C") val count:Int
):Parcelable{
    /**
     * Reads fields in the same order that writeToParcel writes them, so reordering only one side
     * scrambles the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ranking)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(headImg)
        parcel.writeInt(count)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR for the framework to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RankItem> {
        override fun createFromParcel(parcel: Parcel): RankItem = RankItem(parcel)

        override fun newArray(size: Int): Array<RankItem?> = arrayOfNulls(size)
    }
}
