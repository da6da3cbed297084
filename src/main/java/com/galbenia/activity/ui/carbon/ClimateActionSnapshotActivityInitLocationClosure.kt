/*
 * Location listener that copies the first fix with a non-empty city into the activity's lat, lng,
 * province, cityName, address and area fields, then stops location updates. On error it stops
 * updates and, only if the activity holds a city bean, fills the same fields from that bean.
 */
package com.galbenia.activity.ui.carbon

import android.text.TextUtils
import com.amap.api.location.AMapLocation
import com.mibelix.amap.location.LocationManager

class ClimateActionSnapshotActivityInitLocationClosure(private val locationManager: LocationManager, private val activity: ClimateActionSnapshotActivity) : LocationManager.OnLocationListener {
    override fun success(aMapLocation: AMapLocation) {
        // A fix without a city returns before onStopLocation, so updates keep running and a later
        // callback can still fill the fields.
        if(TextUtils.isEmpty(aMapLocation.city)) {
            return
        }
        locationManager.onStopLocation()
        activity.lat = aMapLocation.latitude
        activity.lng = aMapLocation.longitude
        activity.province = aMapLocation.province
        activity.cityName = aMapLocation.city
        // address is province followed directly by city with no separator.
        activity.address = activity.province + activity.cityName
        activity.area = aMapLocation.district
    }

    override fun error(code: Int, info: String) {
        locationManager.onStopLocation()
        val bean = activity.city
        if (bean != null) {
            activity.cityName = bean.cityName
            activity.lat = bean.latitude
            activity.lng = bean.longitude
            activity.address = bean.address
            activity.province = bean.province
            activity.area = bean.district
        }
    }
}
