package com.galbenia.activity.utils.amp

import com.amap.api.services.geocoder.RegeocodeAddress

/** The outcome of an AMap reverse geocoding (coordinates to address) query. */
sealed class ReverseGeocodeResult {
    class Success(val address: RegeocodeAddress) : ReverseGeocodeResult()
    class Failure(val code: Int) : ReverseGeocodeResult()
}
