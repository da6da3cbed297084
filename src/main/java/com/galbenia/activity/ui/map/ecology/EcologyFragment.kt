/*
 * Hosts an AMap map that shows ecology data layers, with exactly one map-area controller active at
 * a time. Tapping a layer button hides the current controller. It then creates the new one on
 * first use, wires it to the map and shows it in the map container. Map callbacks such as marker
 * clicks, info windows, map clicks and finished camera moves are forwarded to whichever controller
 * is active. Each finished camera move updates the zoom level and reverse-geocodes the camera
 * target, which rewrites the shared Space via setSyncCity. The map becomes usable after
 * onViewCreated has run initMap, and onMapLoaded then picks the protection layer as the starting
 * view.
 */
package com.galbenia.activity.ui.map.ecology

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.RegeocodeResult
import com.mibelix.amap.GeocodeManager
import com.mibelix.amap.location.LocationManager
import com.bm.pollutionmap.activity.IFragmentInteractionActor
import com.galbenia.activity.ui.map.BaseMapFragment
import com.galbenia.activity.ui.map.IMapTarget
import com.bm.pollutionmap.activity.map.MapAreaController
import com.bm.pollutionmap.bean.MapSearch
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.db.DatabaseInitialize
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.databinding.IpeEcologyFgtLayoutBinding
import com.galbenia.activity.ext.dip2px
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The fragment registers itself as the map's listener for info windows, clicks, camera changes and
 * load events, so each of these callbacks delegates to mapAreaController or updates fragment
 * state.
 */
class EcologyFragment : BaseMapFragment(), IFragmentInteractionActor, View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener,
    AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnMapLoadedListener {

    /**
     * Tracks which layer is currently shown. A show*Controller call returns early when the mode
     * already matches, so the same layer is never shown twice in a row.
     */
    enum class ShowMode {
        PROTECTION,
        WETLAND,
        SPECIES,
        THREE,
        ECOTOPE,
        PARK
    }


    private var _binding: IpeEcologyFgtLayoutBinding? = null
    private var userLocation: LatLng? = null
    /**
     * The layer button currently marked selected. Switching layers deselects it before selecting
     * the new button, so only one layer button stays highlighted.
     */
    private var preSelectedBtn: TextView? = null

    /**
     * Reset to null in onDestroyView, so the first layer click on a recreated view is never
     * skipped by the same-mode check.
     */
    var showMode: ShowMode? = null
    private var mapAreaController: MapAreaController? = null
    private var mSpace: Space? = null
    private var isUserSelectCity = false
    private var manager: LocationManager? = null
    private var aMap: AMap? = null
    private var myMarker: Marker? = null

    var protectionZoneController: ProtectionZoneController? = null
    var wetlandController: WetlandController? = null
    private var speciesController: SpeciesController? = null
    private var threeWayController: ThreeWayController? = null
    private var ecotopeController: EcotopeController? = null
    private var nationalParkController: NationalParkController? = null
    /**
     * Receives 0, 1 or 2 from the cityText, infoText3 and infoText9 clicks respectively.
     */
    private var typeCallback: ((type: Int) -> Unit)? = null
    /**
     * Starts at 3, so controllers receive level 3 from setSpace until the first finished camera
     * move replaces it with getZoomLevel's result.
     */
    private var currentLevel = 3  // 缩放级别
    /**
     * Overwritten by changeTitle with a city id, a province id or "0", depending on currentLevel.
     */
    var currentId = "33"

    fun setTypeListener(typeCallback: (type: Int) -> Unit) {
        this.typeCallback = typeCallback
    }

    /**
     * Valid only between onCreateView and onDestroyView; calling it outside that window throws
     * because _binding is null.
     */
    private val mBinding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance(): EcologyFragment {
            val que = EcologyFragment()
            return que
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IpeEcologyFgtLayoutBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * The order matters: the map and its listeners must exist before location and click handlers
     * can act on aMap.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMap(savedInstanceState)
        initData()
        initLocation()
        setListener()
        onSearchObserve()
    }

    private fun initMap(savedInstanceState: Bundle?) {
        mBinding.mapView.onCreate(savedInstanceState) // 此方法必须重写
        // aMap is cleared in onDestroyView while the controllers survive, so a recreated view
        // reaches this branch again and rebinds every existing controller to the new map instance.
        if (aMap == null) {
            aMap = mBinding.mapView.map
            setUpMap()
            protectionZoneController?.setMap(aMap)
            wetlandController?.setMap(aMap)
            speciesController?.setMap(aMap)
            threeWayController?.setMap(aMap)
            ecotopeController?.setMap(aMap)
            nationalParkController?.setMap(aMap)
        }
    }

    /**
     * 设置一些amap的属性
     */
    private fun setUpMap() {
        // Built-in zoom, rotate, tilt and location controls are turned off; every interaction
        // callback is routed to this fragment.
        aMap?.let {
            it.uiSettings.isZoomControlsEnabled = false
            it.uiSettings.isRotateGesturesEnabled = false
            it.uiSettings.isTiltGesturesEnabled = false
            it.uiSettings.isMyLocationButtonEnabled = false
            it.isMyLocationEnabled = false
            it.setInfoWindowAdapter(this)
            it.setOnMapLoadedListener(this)
            it.setOnMarkerClickListener(this)
            it.setOnMapClickListener(this)
            it.setOnCameraChangeListener(this)
        }
    }

    private fun onSearchObserve() {
        // The fragment is the lifecycle owner for this observer. Search events are forwarded only
        // to the species controller and are dropped while that controller has not been created.
        LiveEventBus.get("12", MapSearch::class.java).observe(this) {
            speciesController?.search(it.keyword, it.isSearch)
        }
    }

    private fun setListener() {
        mBinding.infoText4.setOnClickListener(this)
        mBinding.infoText8.setOnClickListener(this)
        mBinding.infoText5.setOnClickListener(this)
        mBinding.iconView.setOnClickListener(this)
        mBinding.infoText7.setOnClickListener(this)
        mBinding.infoText1.setOnClickListener(this)
        mBinding.infoText2.setOnClickListener(this)
        mBinding.infoText6.setOnClickListener(this)
        mBinding.cityText.setOnClickListener(this)
        mBinding.infoText3.setOnClickListener(this)
        mBinding.infoText9.setOnClickListener(this)
    }

    /**
     * Seeds mSpace from the stored synced city; changeTitle and mapChangeSpace later mutate or
     * replace it.
     */
    private fun initData() {
        mSpace = getSyncCity()
    }

    private fun initLocation() {
        // With both location permissions granted, each fix from LocationManager overwrites
        // userLocation, and the manager follows the fragment lifecycle as an observer. Otherwise
        // the coordinates of the stored local city are used once, and userLocation stays null if
        // no city is stored.
        if (XXPermissions.isGranted(mContext, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            manager = LocationManager(mContext)
            manager?.setOnLocationListener { aMapLocation ->
                val lat = aMapLocation.latitude
                val lng = aMapLocation.longitude
                userLocation = LatLng(lat, lng)
            }
            manager?.let { lifecycle.addObserver(it) }
        } else {
            val city = PreferenceUtil.getLocalCity(mContext)
            city?.let {
                userLocation = LatLng(it.latitude, it.longitude)
            }
        }
    }

    /**
     * 　定位小蓝点
     */
    private fun initMyMark(lat: Double, lng: Double) {
        // Removing the previous marker keeps at most one location marker on the map.
        myMarker?.remove()
        val options = MarkerOptions()
        val coordinate = LatLng(lat, lng)
        options.position(coordinate)
        options.draggable(true)
        val marker = BitmapDescriptorFactory.fromResource(R.drawable.location_marker)
        options.icon(marker)
        myMarker = aMap?.addMarker(options)
    }

    /**
     * Reverse-geocodes the camera target and maps the result to a city, a province or the whole
     * country according to currentLevel.
     */
    private fun changeTitle(cameraPosition: CameraPosition) {
        val manager = GeocodeManager(context)
        // Searches within a 1000 radius around the target, using the "autonavi" coordinate type.
        manager.onStartRegeocoding(
            LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude),
            1000, "autonavi",
            object : GeocodeManager.OnReGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult) {
                    // The result arrives asynchronously, so the fragment may already be detached;
                    // getString and the later updates would fail then.
                    if (!isAdded) return
                    var spaceName = ""
                    // Level 1 resolves a city and level 2 a province; any other level means the
                    // whole country with id "0". When a database lookup finds nothing, currentId
                    // keeps its previous value.
                    when (currentLevel) {
                        1 -> {
                            val address = result.regeocodeAddress
                            val cityName = address.city
                            val cityBean = DatabaseInitialize.getAppDatabase().cityDao()
                                .findCityLikeNameSearch(cityName)
                            cityBean?.let {
                                currentId = it.cityId
                                spaceName = it.cityName
                            }
                        }
                        2 -> {
                            val address = result.regeocodeAddress
                            val province = address.province
                            // Suffixes are stripped before the fuzzy lookup; for example "广东省"
                            // becomes "广东".
                            val replace =
                                province.replace("市", "").replace("省", "")
                            val provinceBean = DatabaseInitialize.getAppDatabase().provinceDao()
                                .findProvinceLikeNameSearch(replace)
                            provinceBean?.let {
                                currentId = it.pId
                                spaceName = it.pName
                            }
                        }
                        else -> {
                            currentId = "0"
                            spaceName = getString(R.string.all_country)
                        }
                    }
                    // mSpace is mutated in place and then pushed through setSyncCity; nothing
                    // happens while mSpace is null.
                    mSpace?.id = currentId
                    mSpace?.name = spaceName
                    setSyncCity(mSpace)
                }

                override fun onError(rCode: Int) {
                }
            })
    }

    /**
     * 显示自然保护区控制器
     */
    private fun showProtectionZoneController() {
        // All six show methods follow the same steps: return if the mode is already active, hide
        // the old controller, lazily create the new one and bind it to aMap, register it, show it,
        // and then update showMode, the selection and mapAreaController.
        if (showMode == ShowMode.PROTECTION) return
        mapAreaController?.hide()
        if (protectionZoneController == null) {
            protectionZoneController = ProtectionZoneController(mContext, this)
            protectionZoneController?.setMap(aMap)
            addAreaController(protectionZoneController)
        }
        protectionZoneController?.show(mBinding.mapContainer)
        // Passes the current space and zoom level. The ecotope and national park controllers skip
        // this step.
        protectionZoneController?.setSpace(mSpace, currentLevel, false)
        showMode = ShowMode.PROTECTION
        preSelectedBtn?.isSelected = false
        mBinding.infoText4.isSelected = true
        preSelectedBtn = mBinding.infoText4
        mapAreaController = protectionZoneController
    }

    /**
     * 显示湿地控制器
     */
    private fun showWetLandController() {
        if (showMode == ShowMode.WETLAND) return
        mapAreaController?.hide()
        if (wetlandController == null) {
            wetlandController = WetlandController(requireContext(), this)
            wetlandController?.setMap(aMap)
            addAreaController(wetlandController)
        }
        wetlandController?.show(mBinding.mapContainer)
        wetlandController?.setSpace(mSpace, currentLevel, false,true)
        showMode = ShowMode.WETLAND
        preSelectedBtn?.isSelected = false
        mBinding.infoText8.isSelected = true
        preSelectedBtn = mBinding.infoText8
        mapAreaController = wetlandController
    }

    /**
     * 显示物种控制器
     */
    private fun showSpeciesController() {
        if (showMode == ShowMode.SPECIES) return
        mapAreaController?.hide()
        if (speciesController == null) {
            speciesController = SpeciesController(mContext, this)
            speciesController?.setMap(aMap)
            speciesController?.let { addAreaController(it) }
        }
        speciesController?.show(mBinding.mapContainer)
        speciesController?.setSpace(mSpace, currentLevel, false)
        showMode = ShowMode.SPECIES
        preSelectedBtn?.isSelected = false
        mBinding.infoText5.isSelected = true
        preSelectedBtn = mBinding.infoText5
        mapAreaController = speciesController
    }

    /**
     * 显示三废控制器
     */
    private fun showThreeWayController() {
        if (showMode == ShowMode.THREE) return
        mapAreaController?.hide()
        if (threeWayController == null) {
            threeWayController = ThreeWayController(mContext, this)
            threeWayController?.setMap(aMap)
            addAreaController(threeWayController)
        }
        threeWayController?.show(mBinding.mapContainer)
        threeWayController?.setSpace(mSpace, currentLevel, false)
        showMode = ShowMode.THREE
        preSelectedBtn?.isSelected = false
        mBinding.infoText7.isSelected = true
        preSelectedBtn = mBinding.infoText7
        mapAreaController = threeWayController
    }

    /**
     * 生态单元
     */
    private fun showEcotopeController() {
        if (showMode == ShowMode.ECOTOPE) return
        mapAreaController?.hide()
        if (ecotopeController == null) {
            ecotopeController = EcotopeController(mContext, this)
            ecotopeController?.setMap(aMap)
            addAreaController(ecotopeController)
        }
        // Unlike the protection, wetland, species and three-way layers, this one receives no
        // setSpace call.
        ecotopeController?.show(mBinding.mapContainer)
        showMode = ShowMode.ECOTOPE
        preSelectedBtn?.isSelected = false
        mBinding.infoText1.isSelected = true
        preSelectedBtn = mBinding.infoText1
        mapAreaController = ecotopeController
    }

    /**
     * 国家公园
     */
    private fun showNationalParkController() {
        if (showMode == ShowMode.PARK) {
            return
        }
        mapAreaController?.hide()

        if (nationalParkController == null) {
            nationalParkController = NationalParkController(mContext, this)
            nationalParkController?.setMap(aMap)
            addAreaController(nationalParkController)
        }
        nationalParkController?.show(mBinding.mapContainer)
        showMode = ShowMode.PARK
        preSelectedBtn?.isSelected = false
        mBinding.infoText2.isSelected = true
        preSelectedBtn = mBinding.infoText2
        mapAreaController = nationalParkController
    }


    /**
     * The MapView needs these lifecycle callbacks forwarded by hand: create, save, resume, pause
     * and destroy.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }


    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    /**
     * Clearing aMap and showMode here lets initMap and the layer buttons start over on the next
     * view. The controllers themselves are kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.mapView.onDestroy()
        manager?.destroyLocation()
        aMap = null
        showMode = null
        _binding = null
    }


    /**
     * After 1000 ms the matching layer button is clicked. The delay goes through _binding so the
     * click is skipped if the view was destroyed in the meantime.
     */
    override fun handleAction(action: Int, bundle: Bundle?) {
        when (action) {
            //野生动物
            4119 -> mBinding.infoText5.postDelayed({
                _binding?.infoText5?.performClick()
            }, 1000)
            //  湿地
            4114 -> mBinding.infoText8.postDelayed({
                _binding?.infoText8?.performClick()
            }, 1000)
        }
    }

    /**
     * Accepts every action.
     */
    override fun receiveAction(action: Int): Boolean {
        return true
    }


    override fun mapGetShareView(): View? {
        return view
    }

    override fun mapGetShareContent(listener: IMapTarget.OnMapShareContentAddedListener?) {
        val content = "我在#蔚蓝地图#分享了#生态地图#"
        listener?.onContentComplete(content)
    }

    /**
     * Example: a space whose name matches a city zooms to 10. A space with id "0" whose name
     * matches no province zooms to 4. Everything else zooms to 8.
     */
    override fun mapChangeSpace(space: Space) {
        isUserSelectCity = true
        val cityBean = App.instance.findCityByName(space.name)
        val provinceBean = App.instance.findProvinceByName(space.name)
        var zoomLevel = 8
        zoomLevel = if (cityBean != null) {
            10
        } else if (provinceBean == null && space.id == "0") {
            4
        } else {
            8
        }
        val cameraPosition = CameraPosition.Builder().target(LatLng(space.latitude, space.longitude)).zoom(zoomLevel.toFloat()).build()
        aMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 500, null)
        // The space and zoom level are stored through the base class, and mSpace is replaced. The
        // camera animation takes 500 ms.
        setSyncCity(space)
        setMapSyncLevel(zoomLevel.toFloat())
        mSpace = space
    }

    override fun getMapView(): TextureMapView {
        return mBinding.mapView
    }

    /**
     * The icon view's bottom margin is 60dp for the ecotope layer and 10dp for every other layer.
     */
    private fun calculateLocationToBottom(isEcotope: Boolean) {
        val layoutParams = mBinding.iconView.layoutParams as ConstraintLayout.LayoutParams
        if (isEcotope) {
            layoutParams.bottomMargin = dip2px(60)
        } else {
            layoutParams.bottomMargin = dip2px(10)
        }
    }

    private fun showAndHideZone(isShow: Boolean) {
        if (isShow)
            mBinding.bottomLayout.visibility = View.VISIBLE
        else
            mBinding.bottomLayout.visibility = View.GONE
    }

    /**
     * Every layer branch sets the bottom zone, the icon margin and the search visibility before
     * switching the controller. The protection and wetland branches then click cityText to reset
     * the sub-type to 0.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.info_text4 -> {  //  自然保护区
                showAndHideZone(true)
                mBinding.infoText9.text = getString(R.string.protected_area_type)
                calculateLocationToBottom(false)
                isSearchShowAndHide(false)
                showProtectionZoneController()
                // A programmatic click that fires typeCallback(0) and selects cityText.
                mBinding.cityText.performClick()
            }

            R.id.info_text8 -> { //湿地
                showAndHideZone(true)
                mBinding.infoText9.text = getString(R.string.wetland_type)
                calculateLocationToBottom(false)
                isSearchShowAndHide(false)
                showWetLandController()
                mBinding.cityText.performClick()
            }

            R.id.info_text5 -> { //物种
                showAndHideZone(false)
                calculateLocationToBottom(false)
                isSearchShowAndHide(true)
                showSpeciesController()
            }

            R.id.img_location -> {
                updateLocation()
            }

            R.id.info_text7 -> {//三废
                showAndHideZone(false)
                calculateLocationToBottom(false)
                isSearchShowAndHide(false)
                showThreeWayController()
            }

            R.id.info_text1 -> { //生态单元
                showAndHideZone(false)
                calculateLocationToBottom(true)
                isSearchShowAndHide(false)
                showEcotopeController()
            }

            R.id.info_text2 -> { //国家公园
                showAndHideZone(false)
                calculateLocationToBottom(false)
                isSearchShowAndHide(false)
                showNationalParkController()
            }

            // Toggles between the normal and satellite map types and swaps infoText6's selection
            // and label to match.
            R.id.label_eighth -> { //地图 卫星
                //卫星地图模式
                if (aMap?.mapType == AMap.MAP_TYPE_NORMAL) {
                    aMap?.mapType = AMap.MAP_TYPE_SATELLITE
                    mBinding.infoText6.isSelected = true
                    mBinding.infoText6.text = getString(R.string.map_two_d)
                } else {
                    //普通地图模式
                    aMap?.mapType = AMap.MAP_TYPE_NORMAL
                    mBinding.infoText6.isSelected = false
                    mBinding.infoText6.text = getString(R.string.map_satellite)
                }
            }

            // The three sub-type buttons behave as a radio group: each click selects itself,
            // deselects the other two and reports its index.
            R.id.city_text -> { //  动物
                typeCallback?.invoke(0)
                mBinding.infoText3.isSelected = false
                mBinding.infoText9.isSelected = false
                mBinding.cityText.isSelected = true
            }

            R.id.info_text3 -> { // 植物
                typeCallback?.invoke(1)
                mBinding.infoText3.isSelected = true
                mBinding.infoText9.isSelected = false
                mBinding.cityText.isSelected = false
            }

            R.id.info_text9 -> {
                typeCallback?.invoke(2)
                mBinding.infoText3.isSelected = false
                mBinding.infoText9.isSelected = true
                mBinding.cityText.isSelected = false
            }
        }
    }


    //  定位当前位置
    private fun updateLocation() {
        // Does nothing until initLocation has produced a location. Otherwise it places the marker
        // and animates to zoom 10 over 500 ms.
        userLocation?.let { latLng ->
            initMyMark(latLng.latitude, latLng.longitude)
            aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10f), 500, null)

        }
    }

    /**
     * With no active controller, an empty View is returned as the info window.
     */
    override fun getInfoWindow(marker: Marker?): View = mapAreaController?.getInfoWindow(marker) ?: View(mContext)

    override fun getInfoContents(marker: Marker?): View? {
        return null
    }


    //地图点击事件
    override fun onMapClick(latLng: LatLng?) {
        mapAreaController?.onMapClick(latLng)
    }

    /**
     * Returns false when no controller is active.
     */
    override fun onMarkerClick(m: Marker?): Boolean = mapAreaController?.onMarkerClick(m) ?: false

    override fun onCameraChange(position: CameraPosition?) {
        if (position != null) {
            mBinding.scaleView.refreshScaleView(aMap)
        }

    }

    /**
     * currentLevel is updated before changeTitle runs, so the geocode branch uses the new zoom
     * level.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        currentLevel = getZoomLevel(cameraPosition.zoom)
        mapAreaController?.onCameraChangeFinish(cameraPosition)
        changeTitle(cameraPosition)
    }

    /**
     * Zooms out to 4.5 and clicks infoText4. That click shows the protection layer and, through
     * cityText, selects sub-type 0.
     */
    override fun onMapLoaded() {
        aMap?.animateCamera(CameraUpdateFactory.zoomTo(4.5F))
        mBinding.infoText4.performClick()

        // Shows the map's content approval number taken from the AMap instance.
        mBinding.timeText.text = "审图号：" + aMap?.mapContentApprovalNumber
    }
}
