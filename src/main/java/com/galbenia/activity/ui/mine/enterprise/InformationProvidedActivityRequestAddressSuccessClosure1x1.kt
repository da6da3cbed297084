/*
 * Handles the result of a POI search for a located position. The first returned POI supplies the
 * activity's region fields, combined address and map marker, and fills the input field with its
 * snippet. Location updates then stop. On error, they stop only if the location has a city.
 */
package com.galbenia.activity.ui.mine.enterprise

import android.text.TextUtils
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItemV2
import com.mibelix.amap.poi.PoiSearchManager

class InformationProvidedActivityRequestAddressSuccessClosure1x1(
    private val activity: InformationProvidedActivity,
    private val location: AMapLocation
) : PoiSearchManager.OnPoiDataListener {
    override fun onPoiData(poiItems: java.util.ArrayList<PoiItemV2>) {
        if (poiItems.isNotEmpty()) {
            val poiItem = poiItems[0]
            activity.cityCode = poiItem.cityCode
            activity.province = poiItem.provinceName
            activity.city = poiItem.cityName
            activity.area = poiItem.adName
            // The stored address joins province, city and snippet without separators, while the
            // input field shows only the snippet.
            activity.address = poiItem.provinceName + poiItem.cityName + poiItem.snippet
            activity.initMyMark(poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude)

            activity.mBinding.inputField.setText(poiItem.snippet)
            // An empty result list skips this block, so location updates keep running.
            activity.locationManager!!.stopLocation()

        }
    }

    // PoiSearchManager.OnPoiDataListener
    override fun onError() {
        if(!TextUtils.isEmpty(location.city)) {
            activity.locationManager!!.stopLocation()
        }
    }
}
