/*
 * Banner entry parsed by Gson for the XBanner library, whose title comes from info and whose image
 * comes from imgUrl.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName
import com.stx.xhb.androidx.entity.BaseBannerInfo

class BannerBean(
    val id: String,
    @SerializedName("info")
    val info: String,
    @SerializedName("Img")
    val imgUrl: String,
    @SerializedName("Url")
    val url: String,
    @SerializedName("IsLink")
    val isLink: String,
    val ios_class: String,
    val ios_property: String,
    @SerializedName("andriod_class")
    val andriodClass: String,
    @SerializedName("andriod_property")
    val andriodProperty: String
) : BaseBannerInfo {

    override fun getXBannerTitle(): String {
        return info
    }

    /**
     * Returns the Img string as Any, the type the interface declares.
     */
    override fun getXBannerUrl(): Any {
        return imgUrl
    }
}
