/*
 * Reverse-geocoding callback that copies the country, admin area and locality of the first address
 * into shared atomic holders. It writes a holder only when the matching value is non-null.
 */
package com.galbenia.activity.ui.home.ui

import android.location.Address
import java.util.concurrent.atomic.AtomicReference

internal class HomeFragmentOnStartLocationSuccessClosure1x1(
    private val countryName: AtomicReference<String?>,
    private val province: AtomicReference<String?>,
    private val cityName: AtomicReference<String?>
) : (List<Address>?) -> Unit {
    override fun invoke(addressList: List<Address>?) {
        addressList ?: return
        // Only the first address is used, and an empty list changes nothing.
        if (addressList.isNotEmpty()) {
            val country = addressList[0].countryName
            val adm = addressList[0].adminArea
            val local = addressList[0].locality
            if (country != null) countryName.set(country)
            if (adm != null) province.set(adm)
            if (local != null) {
                // 仅在定位未给出城市名时使用反地理编码结果
                if (cityName.get()!!.isBlank()) {
                    cityName.set(local)
                }
            }
        }
    }
}
