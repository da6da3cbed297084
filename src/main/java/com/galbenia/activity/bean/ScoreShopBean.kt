/*
 * Holds a score-shop response that Gson fills by reflection: products come from the JSON key L_SW,
 * coupons from L_Q, and status from its own name.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class ScoreShopBean(
    private val status: String,
    @SerializedName("L_SW")
    private val products: List<ProductBean>,
    @SerializedName("L_Q")
    private val coupons: List<CouponBean>,
) {

    /**
     * Returns the list read from the L_Q key.
     */
    fun getCoupons(): List<CouponBean> {
        return coupons
    }

    fun getProducts(): List<ProductBean> {
        return products
    }

    fun getStatus(): String {
        return status
    }
}
