/*
 * Forwards a screen's lifecycle to an AMap MapView. onCreate runs with the saved state as soon as
 * this is built, and onResume, onPause and onDestroy follow the owner once this is added as its
 * observer.
 */
package com.galbenia.activity.manager

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView

/**
 * Runs an AMap [MapView] along with its screen (added as a lifecycle observer) and gives access to
 * its map.
 */
class MapManager(activity: Activity, private val mapView: MapView, savedInstanceState: Bundle?) : DefaultLifecycleObserver {

    init {
        mapView.onCreate(savedInstanceState)
    }

    fun getAMap(): AMap? = mapView.map

    fun setOnMapClickListener(listener: AMap.OnMapClickListener) {
        // Does nothing while the view has no map.
        mapView.map?.setOnMapClickListener(listener)
    }

    override fun onResume(owner: LifecycleOwner) = mapView.onResume()

    override fun onPause(owner: LifecycleOwner) = mapView.onPause()

    override fun onDestroy(owner: LifecycleOwner) = mapView.onDestroy()
}
