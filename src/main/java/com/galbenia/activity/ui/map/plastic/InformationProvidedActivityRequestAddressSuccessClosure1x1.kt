/*
 * Handles the POI search that follows a location fix. The first POI fills the activity's city
 * code, province, city, area and address, moves the marker, puts its snippet in the input field
 * and stops location updates. If no data comes back, location stops only when the fix already has
 * a city.
 */
package com.galbenia.activity.ui.map.plastic

import android.text.TextUtils

import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItemV2
import com.mibelix.amap.poi.PoiSearchManager

class InformationProvidedActivityRequestAddressSuccessClosure1x1(
        private val activity: InformationProvidedActivity,
        private val amapLocation: AMapLocation
    ) : PoiSearchManager.OnPoiDataListener {

        override fun onCallbackData(poiItems: ArrayList<PoiItemV2>) {
            // An empty list is ignored here, so location updates keep running.
            if (poiItems.size > 0) {
                // The nearest POI supplies the address fields
                val poiItemV2 = poiItems[0]
                activity.cityCode = poiItemV2.cityCode
                activity.province = poiItemV2.provinceName
                activity.city = poiItemV2.cityName
                activity.area = poiItemV2.adName
                // Joins province, city and snippet with no separator between them.
                activity.address = poiItemV2.provinceName + poiItemV2.cityName + poiItemV2.snippet
                // Marker (and lat/lng, which initMyMark stores) uses the POI's coordinates, not
                // the raw fix from amapLocation.
                activity.initMyMark(poiItemV2.latLonPoint.latitude, poiItemV2.latLonPoint.longitude)
                activity.mBinding.inputField.setText(poiItemV2.snippet)
                // locationManager must be non-null at this point, otherwise the !! throws a
                // NullPointerException.
                activity.locationManager!!.onStopLocation()
            }
        }

        override fun onNoData() {
            if (!TextUtils.isEmpty(amapLocation.city)) activity.locationManager!!.onStopLocation()
        }

    }
