package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/*
兑换记录详情界面bean
 */
data class ExchangeDetailsBean(
    val id: String,
    @SerializedName("Img") val imgUrl: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Time") val time: String,
    @SerializedName("UserName") val userName: String,
    @SerializedName("Phone") val phone: String,
    @SerializedName("Province") val province: String,
    @SerializedName("City") val city: String,
    @SerializedName("Area") val area: String,
    @SerializedName("Address") val address: String,
    @SerializedName("DHState") val exchangeState: String,
    @SerializedName("DHStateId") val exchangeStateId: String,
    @SerializedName("State") val shipmentsState: String,
    @SerializedName("StateId") val shipmentsStateId: String,
    @SerializedName("KD_Name") val expressName: String,
    @SerializedName("KD_Code") val expressCode: String,
    @SerializedName("Msg") val msg: String
) {
    // Joined when read: Gson fills the fields without running the constructor.
    val consigneeAddress: String get() = province + city + area + address
}
