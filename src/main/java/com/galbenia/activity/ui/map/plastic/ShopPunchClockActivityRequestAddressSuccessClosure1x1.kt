/*
 * Handles the result of a POI search near the current location. The first POI found fills the
 * activity's type, region, address and coordinate fields, after which progress is hidden and
 * location updates stop. When the search finds nothing or fails, the hint is shown with an address
 * error toast.
 */
package com.galbenia.activity.ui.map.plastic

import android.text.TextUtils
import android.view.View

import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItemV2
import com.mibelix.amap.poi.PoiSearchManager
import com.galbenia.activity.R
import com.hjq.toast.ToastUtils

import java.util.ArrayList

class ShopPunchClockActivityRequestAddressSuccessClosure1x1(
    private val activity: ShopPunchClockActivity,
    private val location: AMapLocation
) : PoiSearchManager.OnPoiDataListener {
    override fun onPoiDataSuccess(poiItems: ArrayList<PoiItemV2>) {
        if (poiItems.isNotEmpty()) {
            activity.cancelProgress()
            val item = poiItems[0]
            activity.poiTypeCode = item.typeDes
            activity.province = item.provinceName
            activity.city = item.cityName
            activity.area = item.adName
            // The address is plain concatenation with no separators, so province "A", city "B" and
            // snippet "C" give "ABC".
            activity.address =
                item.provinceName + item.cityName + item.snippet
            activity.lat = item.latLonPoint.latitude
            activity.lng = item.latLonPoint.longitude
            activity.updateAddress(poiItems[0])
            // locationManager must already be set here, because the !! throws otherwise.
            activity.locationManager!!.stopLocation()
            activity.mBinding.hint.visibility = View.GONE
        } else {
            activity.mBinding.hint.visibility = View.VISIBLE
            ToastUtils.show(activity.getString(R.string.permission_address_error))
        }
    }

    override fun onPoiDataFail() {
        activity.mBinding.hint.visibility = View.VISIBLE
        // Progress and location updates are stopped only if the failed location has a city;
        // otherwise both are left as they are while the error is shown.
        if (!TextUtils.isEmpty(location.city)) {
            activity.cancelProgress()
            activity.locationManager!!.stopLocation()
        }
        ToastUtils.show(activity.getString(R.string.permission_address_error))
    }
}
