/*
 * Places a fixed, non-draggable location marker at the given coordinates once the map camera
 * animation finishes, and stores it in the fragment's locationMarker. A cancelled animation adds
 * no marker. The fragment's aMap must be set when onFinish runs.
 */
package com.galbenia.activity.ui.map.plastic

import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.galbenia.activity.R

class PlasticFragmentInitMyMarkClosure internal constructor(
    private val lat: Double,
    private val lng: Double,
    private val fragment: PlasticFragment
) :
    AMap.CancelableCallback {
    override fun onFinish() {
        val markerOptions = MarkerOptions()
        markerOptions.position(LatLng(lat, lng))
        markerOptions.draggable(false)
        markerOptions.title("plastic")
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker))
        fragment.locationMarker = fragment.aMap!!.addMarker(markerOptions)
    }

    override fun onCancel() {}

}
