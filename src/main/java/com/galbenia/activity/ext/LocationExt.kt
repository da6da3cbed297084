/*
 * Starts AMap location through LocationManager and runs AMap reverse geocoding, turning each
 * result into a ReverseGeocodeResult. The short forms pass interval 0, and the Fragment variants
 * forward to the Context ones.
 */
package com.galbenia.activity.ext

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.galbenia.activity.utils.amp.LocationManager
import com.galbenia.activity.utils.amp.LocationResult
import com.galbenia.activity.utils.amp.ReverseGeocodeResult

/**
 * Starts AMap location (a single fix when [onceLocation], else one every [interval] ms, 2 s when
 * 0) and returns its manager; the screen's lifecycle stops and releases it.
 */
fun requestLocation(context: Context, onceLocation: Boolean, interval: Long, callback: (LocationResult) -> Unit): LocationManager {
    val manager = LocationManager(context, onceLocation, interval, callback)
    (context as? LifecycleOwner)?.lifecycle?.addObserver(manager)
    // Only a LifecycleOwner context, such as an activity, gets the lifecycle observer; with an
    // application context nothing here stops the manager.
    return manager
}

fun Context.requestLocation(onceLocation: Boolean, callback: (LocationResult) -> Unit): LocationManager =
    requestLocation(this, onceLocation, 0L, callback)

fun Context.startLocation(onceLocation: Boolean, callback: (LocationResult) -> Unit): LocationManager =
    requestLocation(this, onceLocation, 0L, callback)

/** Looks up the address of [point] with AMap; [callback] gets it, or the failure code. */
fun Context.reverseGeocode(point: LatLonPoint, callback: (ReverseGeocodeResult) -> Unit) {
    // Building GeocodeSearch can throw; that case reports Failure(-1) at once and returns without
    // searching.
    val search = try {
        GeocodeSearch(this)
    } catch (e: Exception) {
        callback(ReverseGeocodeResult.Failure(-1))
        return
    }
    search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
        override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
            val address = result?.regeocodeAddress
            // Success needs both the success code and an address; a success code with no address
            // still gives Failure with that code.
            callback(if (rCode == AMapException.CODE_AMAP_SUCCESS && address != null) ReverseGeocodeResult.Success(address) else ReverseGeocodeResult.Failure(rCode))
        }

        override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}
    })
    // Searches within 200 m of the point, read as AMap coordinates; the answer arrives later
    // through the listener.
    search.getFromLocationAsyn(RegeocodeQuery(point, 200f, GeocodeSearch.AMAP))
}

fun Fragment.reverseGeocode(point: LatLonPoint, callback: (ReverseGeocodeResult) -> Unit) =
    requireContext().reverseGeocode(point, callback)

fun Fragment.requestReverseGeocode(point: LatLonPoint, callback: (ReverseGeocodeResult) -> Unit) =
    reverseGeocode(point, callback)
