/*
 * This is the solar map tab. It owns the map and is the only listener for marker taps, map taps,
 * camera moves and info windows. In case mode it loads markers for the visible region after every
 * camera stop and fills a marker's window once that case's details arrive. In construction mode it
 * hands taps and windows to a lazily built SolarConstructionController. showCase and
 * showConstruction switch between the modes, each clearing what the other drew.
 */
package com.galbenia.activity.ui.map.solar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.bean.CpvCaseBean
import com.galbenia.activity.bean.CpvInfoBean
import com.galbenia.activity.databinding.IpePhotovoltaicCaseInfoWindowLayoutBinding
import com.galbenia.activity.databinding.IpePhotovoltaicFgtLayoutBinding
import com.galbenia.activity.http.ApiCpvUtils
import com.galbenia.activity.ui.map.BaseMapFragment
import com.galbenia.activity.ui.map.IMapTarget

/**
 * Solar (photovoltaic) layer of the map tab: the cases of solar use in the area on the map
 * ([ShowMode.CASE]), or the generation images by quarter and year ([ShowMode.CONSTR], drawn by
 * [SolarConstructionController]).
 */
class SolarFragment : BaseMapFragment(), AMap.OnMarkerClickListener, AMap.OnMapClickListener,
    AMap.OnCameraChangeListener, AMap.InfoWindowAdapter {

    /**
     * CASE shows case markers. CONSTR shows the controller's images.
     */
    enum class ShowMode { CASE, CONSTR }

    private var _binding: IpePhotovoltaicFgtLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Use outside that span throws.
     */
    private val mBinding get() = _binding!!
    private var aMap: AMap? = null
    /**
     * Markers for the latest case answer. They are emptied before each new answer and when
     * switching to construction.
     */
    private val caseMarkers = mutableListOf<Marker>()

    /**
     * Starts as null, so the first showCase call in onViewCreated passes its guard.
     */
    var showMode: ShowMode? = null
        private set

    /** Id of the area the map shows, "0" for the whole country. */
    var currentId = "0"
    /**
     * Built on the first switch to construction and reused after that.
     */
    var cpvConstructionController: SolarConstructionController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = IpePhotovoltaicFgtLayoutBinding.inflate(inflater, container, false)
        mBinding.textureMapView.onCreate(savedInstanceState)
        // This fragment is the single listener and adapter. In construction mode it forwards to
        // the controller.
        aMap = mBinding.textureMapView.map.apply {
            setOnMarkerClickListener(this@SolarFragment)
            setOnMapClickListener(this@SolarFragment)
            setOnCameraChangeListener(this@SolarFragment)
            setInfoWindowAdapter(this@SolarFragment)
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isVisiable_toggleBtn(false)
        mBinding.textView1.setOnClickListener { showCase() }
        mBinding.textView3.setOnClickListener { showConstruction() }
        // A city synced from another tab moves the camera before the first load. The camera-finish
        // callback then reloads cases for the new area.
        syncCity?.let { mapChangeSpace(it) }
        showCase()
    }

    private fun showCase() {
        // Returns early if already in case mode, so repeated taps cause no reload.
        if (showMode == ShowMode.CASE) return
        // Takes the construction image and window off the map.
        cpvConstructionController?.hide()
        showMode = ShowMode.CASE
        mBinding.textView1.isSelected = true
        mBinding.textView3.isSelected = false
        loadCases()
    }

    private fun showConstruction() {
        if (showMode == ShowMode.CONSTR) return
        clearCases()
        // The controller is given the map and registered with the base class only once.
        val controller = cpvConstructionController ?: SolarConstructionController(mContext, this).also {
            it.setMap(aMap)
            addAreaController(it)
            cpvConstructionController = it
        }
        controller.show(mBinding.frameLayout)
        showMode = ShowMode.CONSTR
        mBinding.textView1.isSelected = false
        mBinding.textView3.isSelected = true
    }

    /** The cases inside the visible part of the map. */
    private fun loadCases() {
        val map = aMap ?: return
        // The request covers just the visible region, passed as its southwest and northeast
        // corners.
        val bounds = map.projection.visibleRegion.latLngBounds
        ApiCpvUtils.MapPower_Tagets_MapPoints_V1(
            currentId, bounds.southwest.latitude, bounds.southwest.longitude,
            bounds.northeast.latitude, bounds.northeast.longitude, "", "",
            object : BaseV2Api.INetCallback<List<CpvCaseBean>> {
                override fun onSuccess(sign: String?, data: List<CpvCaseBean>?) {
                    // Drops answers that come after detach or after a mode switch. Clearing first
                    // means each answer fully replaces the previous markers.
                    if (!isAttached || showMode != ShowMode.CASE || data == null) return
                    clearCases()
                    data.forEach {
                        // The case bean rides on the marker so a tap can request its details.
                        map.addMarker(MarkerOptions().position(LatLng(it.lat, it.lng)).title(it.title))?.let { marker ->
                            marker.`object` = it
                            caseMarkers.add(marker)
                        }
                    }
                }
            })
    }

    private fun clearCases() {
        caseMarkers.forEach { it.remove() }
        caseMarkers.clear()
    }

    /** A case's window is filled when its figures arrive. */
    override fun onMarkerClick(marker: Marker): Boolean {
        // In construction mode the controller decides, and false is returned when no controller
        // exists.
        if (showMode != ShowMode.CASE) return cpvConstructionController?.onMarkerClick(marker) ?: false
        // After the first tap the object is a CpvInfoBean, so this cast gives null and the tap
        // falls to the map's default handling.
        val case = marker.`object` as? CpvCaseBean ?: return false
        ApiCpvUtils.MapPower_Tagets_MapPoints_InfoWindow_V1(case.id, case.typeId, object : BaseV2Api.INetCallback<CpvInfoBean> {
            override fun onSuccess(sign: String?, data: CpvInfoBean?) {
                if (data != null && isAttached) {
                    // Swapping the object to the details makes getInfoWindow build the case
                    // window.
                    marker.`object` = data
                    marker.showInfoWindow()
                }
            }
        })
        // Consumes the tap so no window appears before the details arrive.
        return true
    }

    override fun getInfoWindow(marker: Marker): View? {
        if (showMode == ShowMode.CONSTR) return cpvConstructionController?.getInfoWindow(marker)
        // Until details arrive the object is still a case bean, so there is no window.
        val info = marker.`object` as? CpvInfoBean ?: return null
        return IpePhotovoltaicCaseInfoWindowLayoutBinding.inflate(layoutInflater, null, false).apply {
            countText.text = info.title
        }.root
    }

    override fun getInfoContents(marker: Marker): View? = null

    /**
     * Taps on the map do nothing in case mode.
     */
    override fun onMapClick(latLng: LatLng?) {
        if (showMode == ShowMode.CONSTR) cpvConstructionController?.onMapClick(latLng)
    }

    override fun onCameraChange(position: CameraPosition?) {}

    override fun onCameraChangeFinish(position: CameraPosition?) {
        // Stores the zoom so other tabs can sync to it.
        if (position != null) mapSyncLevel = position.zoom
        // Every camera stop in case mode reloads cases for the new region.
        if (showMode == ShowMode.CASE) loadCases()
    }

    override fun mapChangeSpace(space: Space?) {
        space ?: return
        // A missing id means the whole country, "0".
        currentId = space.id ?: "0"
        setSyncCity(space)
        // Zoom 4 for the country and 10 for a single area.
        aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(space.latitude, space.longitude), if (currentId == "0") 4f else 10f))
    }

    override fun mapGetShareContent(listener: IMapTarget.OnMapShareContentAddedListener?) {
        // Always returns the same fixed share text.
        listener?.onContentComplete("我在#蔚蓝地图#分享了#光伏地图#")
    }

    /**
     * The fragment's root view is what gets shared.
     */
    override fun mapGetShareView(): View? = view

    override fun getMapView(): TextureMapView = mBinding.textureMapView

    override fun onResume() {
        super.onResume()
        // The map view needs lifecycle calls forwarded to it.
        mBinding.textureMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.textureMapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses _binding because this callback can run after the view is destroyed.
        _binding?.textureMapView?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map is destroyed before the binding is released.
        mBinding.textureMapView.onDestroy()
        _binding = null
    }
}
