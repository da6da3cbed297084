/*
 * Receives the POI search started after a location fix and fills in the activity's address fields.
 * A non-empty result copies province, city, area, a composed address and coordinates from the
 * first POI, updates the address option and hides the failure view. An empty result or a failed
 * search shows the failure view. The location manager is released on every success, but on failure
 * only when the fix carried a city.
 */
package com.galbenia.activity.ui.map.rubbish

import android.text.TextUtils
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItemV2
import com.mibelix.amap.poi.PoiSearchManager
import com.galbenia.activity.R
import com.hjq.toast.ToastUtils

class ReusableCupActivityRequestAddressSuccessClosure1x1(
    private val activity: ReusableCupActivity,
    private val location: AMapLocation
) : PoiSearchManager.OnPoiDataListener {

    override fun onPoiDataSuccess(poiItems: ArrayList<PoiItemV2>) {
        // The location manager is destroyed before the result is checked, so an empty result does
        // not keep locating.
        if (activity.locationManager != null) {
            activity.locationManager?.destroyLocation()
        }
        //定位成功关闭提示框
        if (!poiItems.isEmpty()) {
            // The progress dialog is closed only here; an empty list leaves it showing.
            activity.cancelProgress()
            //保存用户定位地址信息
            activity.poiTypeCode = poiItems[0].typeDes
            activity.province = poiItems[0].provinceName
            activity.city = poiItems[0].cityName
            activity.area = poiItems[0].adName
            // Example: province "P", city "C" and snippet "S" give address "PCS"; the area name is
            // not part of it.
            activity.address = poiItems[0].provinceName + poiItems[0].cityName + poiItems[0].snippet
            activity.lat = poiItems[0].latLonPoint.latitude
            activity.lng = poiItems[0].latLonPoint.longitude
            //活动页面第一个地址选项
            activity.updateAddress(poiItems[0])
            activity.mBinding.locationFailedView.visibility = View.GONE
        } else {
            // An empty POI list counts as a location failure.
            ToastUtils.show(activity.getString(R.string.location_failed))
            activity.mBinding.locationFailedView.visibility = View.VISIBLE
        }
    }

    /**
     * A failed POI search always shows the failure view.
     */
    override fun onPoiDataFailed() {
        activity.mBinding.locationFailedView.visibility = View.VISIBLE
        // When the fix has no city, the progress stays open and the location manager is kept.
        if (!TextUtils.isEmpty(location.city)) {
            activity.cancelProgress()
            //释放定位资源
            if (activity.locationManager != null) {
                activity.locationManager?.destroyLocation()
            }
        }
    }

}
