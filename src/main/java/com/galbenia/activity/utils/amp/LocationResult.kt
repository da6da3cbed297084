package com.galbenia.activity.utils.amp

import com.amap.api.location.AMapLocation

/** The outcome of one AMap location callback. */
sealed class LocationResult {
    class Success(val location: AMapLocation) : LocationResult()
    class Failure(val code: Int, val message: String?) : LocationResult()
}
