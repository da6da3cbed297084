/*
 * Holds one medal list entry, which Gson fills from the annotated JSON keys. IsDuiHuan maps to
 * isExchange, and it, Year and Time all stay Strings.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class MedalListBean(
        @SerializedName("Id")
        val id: String,
        @SerializedName("Name")
        val name: String,
        @SerializedName("Info")
        val info: String,
        @SerializedName("Img")
        val imgUrl: String,
        @SerializedName("IsDuiHuan")
        val isExchange: String,
        @SerializedName("Year")
        val year: String,
        @SerializedName("Time")
        val time: String,
) {
}
