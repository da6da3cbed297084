/*
 * Brand with id, name and logo URL, read by Gson from the keys Id, Name and Logo.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class BrandBean(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Logo")
    val logoUrl: String
)
