/*
 * Shows a map screen inside a map-host fragment: it binds the layout, configures the map the first
 * time each map instance appears, and forwards the fragment's lifecycle to the map view. The
 * fragment registers itself in setUpMap as the info-window adapter, the click listener and the
 * camera listener. Camera moves redraw the scale widget. Sharing returns fixed text through the
 * listener. onViewCreated must call mapview.onCreate before getMap is read.
 */
package com.galbenia.activity.ui.map.risk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.AMap
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.bm.pollutionmap.activity.map.BaseMapFragment
import com.bm.pollutionmap.activity.map.IMapTarget
import com.bm.pollutionmap.application.App
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.http.ApiMapUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.galbenia.activity.databinding.IpeRiskFgtLayoutBinding

class RiskFragment : BaseMapFragment(), AMap.InfoWindowAdapter, AMap.OnMapClickListener,
    AMap.OnCameraChangeListener {

    /**
     * Set in onCreateView, so any member reading mBinding before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding : IpeRiskFgtLayoutBinding
    /**
     * Holds the map instance that setUpMap last configured; onViewCreated compares against it by
     * reference.
     */
    private var aMap: AMap? = null
    /**
     * Null until setUpMap runs, then holds the box built from the two fixed corners.
     */
    private var latLngBounds: LatLngBounds? = null





    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        mBinding = IpeRiskFgtLayoutBinding.inflate(layoutInflater,container,false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view needs its saved state before getMap is used, so this comes first.
        mBinding.mapview.onCreate(savedInstanceState)
        // The check keeps setUpMap from running twice on the same map, while a recreated view
        // gets its new map configured.
        if (aMap !== mBinding.mapview.getMap()) {
            aMap = mBinding.mapview.getMap()
            setUpMap()

        }

        // Runs on every view creation, even when map setup was skipped.
        loadData()
    }

    /**
     * Every call is null-safe, so a null map from getMap leaves it unconfigured.
     */
    private fun setUpMap() {
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.uiSettings?.isRotateGesturesEnabled = false
        aMap?.uiSettings?.isTiltGesturesEnabled = false
        aMap?.uiSettings?.isMyLocationButtonEnabled = false
        //不显示我的位置点
        aMap?.isMyLocationEnabled = false
        aMap?.setMapLanguage(App.getInstance().language)
        aMap?.setInfoWindowAdapter(this)
        aMap?.setOnMapClickListener(this)
        aMap?.setOnCameraChangeListener(this)
        //地图可视区域范围
        val southwest =
            LatLng(10.289688560000005, 73.36194508)
        val northeast =
            LatLng(58.2061676, 135.19842412)
        // The builder gives the smallest box holding both points: latitude 10.29 to 58.21,
        // longitude 73.36 to 135.20.
        val bounds = LatLngBounds.Builder()
            .include(southwest)
            .include(northeast)
            .build()
        latLngBounds = bounds
    }

    private fun loadData() {
        ApiMapUtils.GetBlueIndexVersion(object : BaseApi.INetCallback<ApiMapUtils.BlueIndexDate> {
            override fun onFail(sign: String?, msg: String?) {

            }

            override fun onSuccess(sign: String?, t: ApiMapUtils.BlueIndexDate?) {

            }

        })

    }

    override fun getInfoContents(marker: Marker?): View? {
        return null
    }

    /**
     * Null from both adapter methods makes AMap fall back to its default info window.
     */
    override fun getInfoWindow(marker: Marker?): View? {

        return null
    }

    override fun onMapClick(latLng: LatLng?) {

    }


    override fun onCameraChange(cameraPosition: CameraPosition?) {
        // The scale is refreshed only when a position is passed.
        cameraPosition?.let {
            mBinding.blc.refreshScaleView(aMap)
        }
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {

    }

    override fun mapChangeSpace(space: Space?) {

    }

    override fun mapToggle(type: Int) {
    }


    override fun onResume() {
        super.onResume()
        mBinding.mapview.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapview.onPause()
    }


    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapview.onDestroy()
    }

    override fun mapGetShareView(): View? {
        return null
    }

    override fun mapGetShareContent(listener: IMapTarget.OnMapShareContentAddedListener?) {
        // A null listener means no share text is delivered.
        listener?.onContentComplete(StringBuilder().append("#蔚蓝地图#").append("环境风险热力图").toString())
    }

    override fun getMapView(): TextureMapView {
        return mBinding.mapview
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the map state that mapview.onCreate in onViewCreated later restores.
        mBinding.mapview.onSaveInstanceState(outState)
    }
}
