package com.galbenia.activity.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import java.util.Locale

/**
 * Reverse geocoding with the platform Geocoder (used outside the AMap coverage). The lookup runs
 * on a worker thread; the callback gets the addresses, or null on failure, on the main thread.
 */
object GeocoderUtils {

    @JvmStatic
    fun getAddress(context: Context, latitude: Double, longitude: Double, callback: (List<Address>?) -> Unit) {
        val appContext = context.applicationContext
        val main = Handler(Looper.getMainLooper())
        Thread {
            val list = try {
                @Suppress("DEPRECATION")
                Geocoder(appContext, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
            } catch (e: Exception) {
                null
            }
            main.post { callback(list) }
        }.start()
    }

    @JvmStatic
    fun getAddressList(context: Context, latitude: Double, longitude: Double, callback: (List<Address>?) -> Unit) =
        getAddress(context, latitude, longitude, callback)
}
