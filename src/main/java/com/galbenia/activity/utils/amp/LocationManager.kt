package com.galbenia.activity.utils.amp

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

/**
 * Runs AMap location and reports every fix or failure to [callback]. Registered on a lifecycle,
 * it stops with the screen and is released when the screen is destroyed.
 */
class LocationManager(
    context: Context,
    onceLocation: Boolean,
    interval: Long,
    private val callback: (LocationResult) -> Unit,
) : DefaultLifecycleObserver {

    private val client: AMapLocationClient? = try {
        AMapLocationClient(context.applicationContext)
    } catch (e: Exception) {
        null
    }

    init {
        if (client == null) {
            callback(LocationResult.Failure(-1, "location client unavailable"))
        } else {
            client.setLocationOption(AMapLocationClientOption().apply {
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                isOnceLocation = onceLocation
                isNeedAddress = true
                if (interval > 0) this.interval = interval
            })
            client.setLocationListener { location ->
                if (location != null && location.errorCode == 0) callback(LocationResult.Success(location))
                else callback(LocationResult.Failure(location?.errorCode ?: -1, location?.errorInfo))
            }
            client.startLocation()
        }
    }

    /** False once a caller has stopped location itself; a stop by the lifecycle only pauses it. */
    private var running = true
    private var stopped = false

    override fun onStart(owner: LifecycleOwner) {
        if (stopped) {
            stopped = false
            client?.startLocation()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        client?.stopLocation()
        // A caller that calls this itself while the screen is started stops location for good; a
        // stop by the screen's lifecycle is undone at start unless location was stopped before.
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) running = false
        else stopped = running
    }

    override fun onDestroy(owner: LifecycleOwner) {
        client?.onDestroy()
        owner.lifecycle.removeObserver(this)
    }
}
