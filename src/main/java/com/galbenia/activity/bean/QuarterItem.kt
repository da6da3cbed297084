/*
 * One Gson-parsed point that pairs a year label with two float values, read from Aval and Bval.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class QuarterItem(
    @SerializedName("Year")val year: String,
    @SerializedName("Aval")val aval: Float,
    @SerializedName("Bval")val bval: Float
)
