/*
 * Shows carbon-related data layers on a map and switches between them: emissions (BLEED), energy,
 * action progress (PROGRESS) and global. Each layer is a controller created the first time it is
 * needed, registered through addAreaController, shown in flContainer and then stored in
 * mapAreaController. The fragment passes the map's marker clicks, map clicks, info-window requests
 * and camera-finish events to that controller. Before a new layer is shown, the previous
 * controller is hidden. When the map finishes loading, a simulated tap on tvStartTitle runs the
 * onClick dispatch. At the end of each camera move, a reverse geocode syncs the city or province
 * under the map centre.
 */
package com.galbenia.activity.ui.map.carbon

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.amap.api.location.AMapLocation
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
import com.galbenia.activity.ui.map.BaseMapFragment
import com.galbenia.activity.ui.map.IMapTarget
import com.bm.pollutionmap.activity.map.MapAreaController
import com.bm.pollutionmap.activity.map.carbon.CarbonNumberController
import com.bm.pollutionmap.activity.map.carbon.EnergyListController
import com.bm.pollutionmap.activity.map.carbon.GlobalListController
import com.bm.pollutionmap.activity.map.carbon.TrafficController
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.db.DatabaseInitialize
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.databinding.IpeFgtCarbonLayoutBinding
import com.galbenia.activity.ext.dip2px
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import java.util.Date

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.dialog.DialogLayer
import per.goweii.anylayer.popup.PopupLayer

class CarbonFragment : BaseMapFragment(), AMap.OnMarkerClickListener, AMap.OnCameraChangeListener,
    AMap.InfoWindowAdapter, AMap.OnMapLoadedListener,
    View.OnClickListener, AMap.OnMapClickListener {

    private var mSpace: Space? = null
    /**
     * Region id set by the latest reverse geocode in changeTitle; it becomes "0" when the zoom
     * level resolves to the national entry.
     */
    var currentId = "33"
    /**
     * Result of getZoomLevel at the last camera-finish event. changeTitle reads it to choose a
     * lookup: 1 means city, 2 means province, any other value means national.
     */
    private var currentLevel = 3
    private var _binding: IpeFgtCarbonLayoutBinding? = null
    private var isUserSelectCity: Boolean = false
    /**
     * Throws if read while _binding is null; _binding is set in onCreateView and is not cleared in
     * this class.
     */
    private val mBinding: IpeFgtCarbonLayoutBinding get() = _binding!!
    private var aMap: AMap? = null
    /**
     * The active layer. Each show method returns early when its mode is already active, so a
     * repeated tap does not rebuild or re-show that layer.
     */
    var mShowMode: ShowMode? = null
    /**
     * Button that changeButtonStatus marked selected last, so it can be deselected when another
     * button is chosen.
     */
    private var preSelectedBtn: TextView? = null
    /**
     * Controllers are created lazily by their show methods and then reused. Once created, each one
     * stays registered through addAreaController.
     */
    private var mActionController: DoubleCarbonActionController? = null
    private var mTrafficController: TrafficController? = null
    var mGreenhouseGasesController: GreenhouseGasesController? = null
    var mEnergyController: EnergyController? = null
    private var mGlobalController: GlobalController? = null
    private var mCarbonNumberController: CarbonNumberController? = null
    private var mEnergyListController: EnergyListController? = null
    private var mGlobalListController: GlobalListController? = null
    /**
     * Controller that currently receives map events. It is hidden before another controller
     * replaces it.
     */
    private var mapAreaController: MapAreaController? = null
    /**
     * Set by mapToggle after the show or hide call. The list show methods return early while it is
     * true, and the hide methods act only while it is true.
     */
    private var isShowList: Boolean = false
    /**
     * Marker for the user's position; initMyMark replaces it so at most one is on the map.
     */
    private var myMarker: Marker? = null

    /**
     * Names the active layer. mapToggle and the legend button branch on this value.
     */
    enum class ShowMode {
        BLEED, ENERGY, PROGRESS,GLOBAL,TRAFFIC
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        // attachToRoot is false because the fragment's container attaches the returned root view.
        _binding = IpeFgtCarbonLayoutBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initMap passes the saved state to the MapView and obtains the map before any listener
        // can touch it.
        initMap(savedInstanceState)
        setListener()
    }

    /**
     * Every registered view routes to onClick, which picks a branch by view id.
     */
    private fun setListener() {
        mBinding.tvStartTitle.setOnClickListener(this)
        mBinding.tietCo2EmissionStart.setOnClickListener(this)
        mBinding.tvCo2emissionTitle.setOnClickListener(this)
        mBinding.tvCo2emissionType.setOnClickListener(this)
        mBinding.imgBottomLeft.setOnClickListener(this)
        mBinding.mivSetting.setOnClickListener(this)
        mBinding.tvStartingRange.setOnClickListener(this)
    }

    /**
     * Zooms out to level 3 and hides the previous layer. It then creates the GlobalController
     * bound to this map if needed, shows it and marks tvCo2emissionType as selected. It returns
     * early when GLOBAL is already active.
     */
    private fun showGlobal() {
        if (mShowMode == ShowMode.GLOBAL) {
            return
        }
        aMap?.animateCamera(CameraUpdateFactory.zoomTo(3f))
        mapAreaController?.hide()
        if (mGlobalController == null) {
            mGlobalController = GlobalController(mContext, this).apply {
                setMap(this@CarbonFragment.aMap)
            }
            addAreaController(mGlobalController!!)
        }
        mGlobalController?.show(mBinding.flContainer)

        mShowMode = ShowMode.GLOBAL
        changeButtonStatus(mBinding.tvCo2emissionType)
        mapAreaController = mGlobalController
    }

    /**
     * The MapView must get onCreate with the saved state before its map is read. The null check
     * runs setUpMap once per map instance, and onDestroy resets aMap to null.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        mBinding.mapView.onCreate(savedInstanceState)
        if (aMap == null) {
            aMap = mBinding.mapView.map
            setUpMap()
        }
    }

    /**
     * Turns off the SDK's zoom, rotate, tilt and my-location controls, registers this fragment for
     * every map callback it implements, and starts at zoom level 4.
     */
    private fun setUpMap() {
        aMap?.apply {
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isTiltGesturesEnabled = false
            uiSettings.isMyLocationButtonEnabled = false
            isMyLocationEnabled = false
            setInfoWindowAdapter(this@CarbonFragment)
            setOnMapLoadedListener(this@CarbonFragment)
            setOnMarkerClickListener(this@CarbonFragment)
            setOnMapClickListener(this@CarbonFragment)
            setOnCameraChangeListener(this@CarbonFragment)
            animateCamera(CameraUpdateFactory.zoomTo(4f))
        }

    }

    /**
     * Returns null; the info-window view comes from getInfoWindow instead.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    /**
     * Type 1 shows the list overlay for the current mode, and any other value hides it. PROGRESS,
     * TRAFFIC and a null mode fall through to the energy list. For example, if type 1 is passed
     * twice, the first call shows the list and sets isShowList; the second call returns early
     * inside the show method.
     */
    override fun mapToggle(type: Int) {
        if (type == 1) {
            when (mShowMode) {
                ShowMode.BLEED -> showCarbonList()
                ShowMode.ENERGY -> showEnergyList()
                ShowMode.GLOBAL -> showGlobalList()
                else -> showEnergyList()
            }
            isShowList = true
        } else {
            when (mShowMode) {
                ShowMode.BLEED -> hideCarbonList()
                ShowMode.ENERGY -> hideEnergyList()
                ShowMode.GLOBAL -> hideGlobalList()
                else -> hideEnergyList()
            }
            isShowList = false
        }
    }

    /**
     * Copies zhibiaotype, zhibiao, year and typeid from the greenhouse-gas controller into the
     * list controller. If that controller has never been created, the list controller may be
     * created but is not shown.
     */
    private fun showCarbonList() {
        if (isShowList) {
            return
        }
        if (mCarbonNumberController == null) {
            mCarbonNumberController = CarbonNumberController(context, this)
            addAreaController(mCarbonNumberController!!)
        }
        mGreenhouseGasesController?.let {
            mCarbonNumberController?.setParams(
                it.zhibiaotype,
                it.zhibiao,
                it.year,
                it.typeid
            )
            mCarbonNumberController?.show(mBinding.flContainer)
        }
    }


    private fun hideCarbonList() {
        if (isShowList) {
            mCarbonNumberController?.hide()
        }
    }

    /**
     * Expects mEnergyController to exist already, because its typeId and year are read with !!. A
     * null controller throws NullPointerException.
     */
    private fun showEnergyList() {
        if (isShowList) {
            return
        }
        if (mEnergyListController == null) {
            mEnergyListController = EnergyListController(context, this)
            addAreaController(mEnergyListController!!)
        }
        mEnergyListController?.setParams(mEnergyController!!.typeId, mEnergyController!!.year)
        mEnergyListController?.show(mBinding.flContainer)
    }

    private fun hideEnergyList() {
        if (isShowList) {
            mEnergyListController?.hide()
        }
    }

    /**
     * Expects mGlobalController to exist already, because indexId and year are read with !!.
     */
    private fun showGlobalList() {
        if (isShowList) {
            return
        }
        if (mGlobalListController == null) {
            mGlobalListController = GlobalListController(context, this)
            addAreaController(mGlobalListController!!)
        }

        mGlobalListController?.setParams(mGlobalController!!.indexId, mGlobalController!!.year)
        mGlobalListController?.show(mBinding.flContainer)
    }

    private fun hideGlobalList() {
        if (isShowList) {
            mGlobalListController?.hide()
        }
    }

    /**
     * Switches to PROGRESS. The action controller's typeid is set to the opposite of the
     * greenhouse-gas controller's typeid, and a null typeid counts as "0". For example, greenhouse
     * "1" gives action "0", while greenhouse null or "0" gives action "1". If no greenhouse
     * controller exists, typeid is left unchanged.
     */
    private fun showCarbon() {
        if (mShowMode == ShowMode.PROGRESS) {
            return
        }
        mapAreaController?.hide()
        if (mActionController == null) {
            mActionController = DoubleCarbonActionController(mContext!!, this).apply {
                setMap(this@CarbonFragment.aMap)
            }
            addAreaController(mActionController!!)
        }
        mGreenhouseGasesController?.let {
            if ((it.typeid ?: "0") == "1") {
                mActionController?.typeid = "0"
            } else {
                mActionController?.typeid = "1"
            }
        }

        mActionController?.show(mBinding.flContainer)

        changeButtonStatus(mBinding.tvStartTitle)

        mShowMode = ShowMode.PROGRESS
        mapAreaController = mActionController
    }

    /**
     * The early return comes before the camera animation, so repeated taps in ENERGY mode do not
     * move the map.
     */
    private fun showEnergy() {
        if (mShowMode == ShowMode.ENERGY) {
            return
        }
        aMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    32.84790, 108.885810
                ), 4.04f
            )
        )
        mapAreaController?.hide()

        if (mEnergyController == null) {

            mEnergyController = EnergyController(mContext!!, this).apply {
                setMap(this@CarbonFragment.aMap)
            }

            addAreaController(mEnergyController!!)
        }
        mEnergyController?.show(mBinding.flContainer)

        mShowMode = ShowMode.ENERGY

        changeButtonStatus(mBinding.tvCo2emissionTitle)

        mapAreaController = mEnergyController
    }

    /**
     * Picks a zoom level for the chosen space. A city-name match gives 10. No city match, no
     * province match and id "0" gives 4. Anything else gives 8. For example, a province name gives
     * 8. The camera jumps without animation, then the city and level are synced.
     */
    override fun mapChangeSpace(space: Space) {
        isUserSelectCity = true
        val city = App.instance.findCityByName(space.name)
        val province = App.instance.findProvinceByName(space.name)
        var zoom = 8
        if (city != null) {
            zoom = 10
        } else if (province == null && space.id == "0") {
            zoom = 4
        }
        aMap!!.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder()
                    .target(LatLng(space.latitude, space.longitude))
                    .zoom(zoom.toFloat())
                    .build()
            )
        )
        setSyncCity(space.id, space.name, space.latitude, space.longitude)
        setMapSyncLevel(zoom.toFloat())
    }

    /**
     * Wraps the values in a CityBean and passes it to the setSyncCity overload that takes a bean.
     */
    private fun setSyncCity(id: String, name: String, lat: Double, lot: Double) {
        val city = CityBean().apply {
            cityId = id
            cityName = name
            latitude = lat
            longitude = lot
        }
        setSyncCity(city)
    }

    /**
     * Share text is the current date formatted by DateUtils.date2String2, then a comma, then a
     * fixed caption.
     */
    override fun mapGetShareContent(listener: IMapTarget.OnMapShareContentAddedListener) {
        listener.onContentComplete(
            StringBuilder().append(DateUtils.date2String2(Date())).append(",")
                .append("省/市级二氧化碳总量/人均二氧化碳/单位GDP二氧化碳图示。#蔚蓝地图#").toString()
        )
    }

    /**
     * Returns the fragment's root view, which is null before the view is created or after it is
     * destroyed.
     */
    override fun mapGetShareView(): View? {
        return view
    }

    override fun getMapView(): TextureMapView {
        return mBinding.mapView
    }

    /**
     * Returning false when no layer is active leaves the click unconsumed, so the map SDK handles
     * it.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return mapAreaController?.onMarkerClick(marker) ?: false
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {

    }

    /**
     * currentLevel is updated before changeTitle because the asynchronous geocode callback reads
     * it.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        currentLevel = getZoomLevel(cameraPosition.zoom)
        mapAreaController?.onCameraChangeFinish(cameraPosition)
        changeTitle(cameraPosition)
    }

    /**
     * Starts a reverse geocode of the camera target with a new GeocodeManager on each call, using
     * radius 1000 and coordinate type "autonavi".
     */
    private fun changeTitle(cameraPosition: CameraPosition) {
        GeocodeManager(context).onStartRegeocoding(
            LatLonPoint(
                cameraPosition.target.latitude,
                cameraPosition.target.longitude
            ), 1000, "autonavi",
            object : GeocodeManager.OnReGeocodeSearchListener {
                override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult) {
                    // The result can arrive after the fragment is detached, and getString would
                    // then throw IllegalStateException.
                    if (!isAdded) return
                    var name = ""
                    // Level 1 resolves the geocoded city against the local city table. Level 2
                    // strips the "市" and "省" suffixes before a fuzzy province lookup. Any other
                    // level falls back to the national entry with id "0". If a lookup finds
                    // nothing, currentId stays unchanged, name stays empty and nothing is synced.
                    when (currentLevel) {
                        1 -> {
                            DatabaseInitialize.getAppDatabase().cityDao()
                                .findCityLikeNameSearch(regeocodeResult.regeocodeAddress.city)?.let {
                                    currentId = it.cityId!!
                                    name = it.cityName
                                }

                        }
                        2 -> {
                            regeocodeResult.regeocodeAddress.province.replace("市", "")
                                .replace("省", "").let {
                                    DatabaseInitialize.getAppDatabase().provinceDao()
                                        .findProvinceLikeNameSearch(it)?.let {
                                            currentId = it.pId
                                            name = it.pName
                                        }
                                }

                        }
                        else -> {
                            currentId = "0"
                            name = getString(R.string.all_country)
                        }
                    }
                    // mSpace gets the resolved id and name even when no match was found, in which
                    // case name is empty.
                    mSpace?.id = currentId
                    mSpace?.name = name
                    // Syncs only when a lookup produced a name.
                    if (name.isNotEmpty()) setSyncCity(
                        currentId,
                        name,
                        cameraPosition.target.latitude,
                        cameraPosition.target.longitude
                    )
                }

                // Geocoding errors are ignored, so the synced region keeps its previous value.
                override fun onError(errorCode: Int) {

                }
            })
    }

    /**
     * Falls back to an empty View when no layer is active.
     */
    override fun getInfoWindow(marker: Marker): View {
        return mapAreaController?.getInfoWindow(marker) ?: View(mContext)
    }

    /**
     * Fills the label with the map's content approval number. It then simulates a tap on
     * tvStartTitle so onClick chooses the initial layer only once the map is ready.
     */
    override fun onMapLoaded() {
        mBinding.tvCo2emission.text = String.format("审图号：%s", aMap!!.mapContentApprovalNumber)
        mBinding.tvStartTitle.performClick()
    }

    override fun onMapClick(latLng: LatLng) {
        mapAreaController?.onMapClick(latLng)
    }

    /**
     * The layer branches adjust bottom margins before switching. Passing true lifts the approval
     * label and the settings button by 60dp. The label_sixth branch passes false, which sets
     * margins of 6dp and 10dp.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_co2emission_type -> {
                calculateCodeToBottom(true)
                calculateLocationToBottom(true)
                showGlobal()
            }
            R.id.second_image_view -> {
                when (mShowMode) {
                    ShowMode.BLEED -> onBleedLegend()
                    ShowMode.ENERGY -> onEnergyLegend()
                    ShowMode.PROGRESS -> onProgressLegend()
                    else -> onGlobalLegend()
                }
            }
            R.id.img_location -> {
                moveTomyLocation()
            }
            R.id.label_sixth -> {
                isVisiable_toggleBtn(false)
                calculateCodeToBottom(false)
                calculateLocationToBottom(false)
                showCarbon()
            }
            R.id.tv_co2emission_title -> {
                isVisiable_toggleBtn(true)

                calculateCodeToBottom(true)
                calculateLocationToBottom(true)
                showEnergy()
            }

            R.id.tiet_co2_emission_start -> {
                isVisiable_toggleBtn(true)

                calculateCodeToBottom(true)
                calculateLocationToBottom(true)
                showGreenhouseGasesController()
            }
            // The button text names the map type a tap will switch to, and the selected state is
            // true while satellite is shown.
            R.id.tv_starting_range -> {
                if (aMap?.mapType == AMap.MAP_TYPE_NORMAL) {
                    aMap?.mapType = AMap.MAP_TYPE_SATELLITE
                    mBinding.tvStartingRange.isSelected = true
                    mBinding.tvStartingRange.text = getString(R.string.map_two_d)
                } else {
                    aMap?.mapType = AMap.MAP_TYPE_NORMAL
                    mBinding.tvStartingRange.isSelected = false
                    mBinding.tvStartingRange.text = getString(R.string.map_satellite)
                }
            }
            else -> {}
        }
    }

    /**
     * Loads the legend image from the global controller's bean as a bitmap. The popup is built
     * only in onResourceReady, so nothing appears until the bitmap arrives.
     */
    private fun onGlobalLegend() {
        Glide.with(mContext!!)
            .asBitmap()
            .load(mGlobalController?.bean?.legend)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    AnyLayer.popup(mBinding.imgBottomLeft)
                        .align(
                            PopupLayer.Align.Direction.HORIZONTAL,
                            PopupLayer.Align.Horizontal.TO_LEFT,
                            PopupLayer.Align.Vertical.CENTER,
                            true
                        )
                        .contentView(R.layout.ipe_carbon_legend_layout)
                        .animStyle(DialogLayer.AnimStyle.RIGHT)
                        .onInitialize { layer ->
                            checkNotNull(layer.getView<AppCompatImageView>(R.id.img_legend)).setImageBitmap(resource)
                        }
                        .show()
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    /**
     * Changes the existing LayoutParams in place; the new margin shows on the view's next layout
     * pass.
     */
    private fun calculateLocationToBottom(isEcotope: Boolean) {
        val layoutParams = mBinding.mivSetting.layoutParams as RelativeLayout.LayoutParams
        layoutParams.bottomMargin = if (isEcotope) dip2px(60) else dip2px(10)
    }

    private fun calculateCodeToBottom(isEcotope: Boolean) {
        val layoutParams = mBinding.tvCo2emission.layoutParams as RelativeLayout.LayoutParams
        layoutParams.bottomMargin = if (isEcotope) dip2px(60) else dip2px(6)

    }

    /**
     * Maps the energy controller's typeId to a legend icon, and returns -1 for any other id or a
     * null controller. For example, "5" gives icon_oil.
     */
    private fun energyResId(): Int {
        return when (mEnergyController?.typeId) {
            "1" -> R.mipmap.icon_energy
            "2" -> R.mipmap.icon_coal
            "5" -> R.mipmap.icon_oil
            "11" -> R.mipmap.icon_gas
            "12" -> R.mipmap.icon_electricity
            else -> -1
        }
    }

    /**
     * Opens the legend to the left of imgBottomLeft, centred vertically, with the icon chosen by
     * energyResId.
     */
    private fun onEnergyLegend() {
        AnyLayer.popup(mBinding.imgBottomLeft)
            .align(
                PopupLayer.Align.Direction.HORIZONTAL,
                PopupLayer.Align.Horizontal.TO_LEFT,
                PopupLayer.Align.Vertical.CENTER,
                true
            )
            .contentView(R.layout.ipe_carbon_legend_layout)
            .animStyle(DialogLayer.AnimStyle.RIGHT)
            .onInitialize { layer ->
                checkNotNull(layer.getView<AppCompatImageView>(R.id.img_legend))
                    .setImageResource(energyResId())
            }
            .show()
    }

    /**
     * A greenhouse typeid of "1" selects the icon_p set, and anything else, including null,
     * selects the icon_c set. zhibiaotype "1", "2" and "3" pick the per-capita, total and GDP
     * icons, and any other value gives -1. For example, typeid "0" with zhibiaotype "2" gives
     * icon_c_total.
     */
    private fun getLegend(): Int {
        val resId: Int
        if (mGreenhouseGasesController?.typeid == "1") {
            resId = when (mGreenhouseGasesController?.zhibiaotype) {
                "1" -> R.mipmap.icon_p_percapita
                "2" -> R.mipmap.icon_p_total
                "3" -> R.mipmap.icon_p_gdp
                else -> -1
            }
        } else {
            resId = when (mGreenhouseGasesController?.zhibiaotype) {
                "1" -> R.mipmap.icon_c_percapita
                "2" -> R.mipmap.icon_c_total
                "3" -> R.mipmap.icon_c_gdp
                else -> -1
            }
        }
        return resId
    }

    /**
     * Uses a single fixed icon for the PROGRESS legend.
     */
    private fun onProgressLegend() {
        AnyLayer.popup(mBinding.imgBottomLeft)
            .align(
                PopupLayer.Align.Direction.HORIZONTAL,
                PopupLayer.Align.Horizontal.TO_LEFT,
                PopupLayer.Align.Vertical.CENTER,
                true
            )
            .contentView(R.layout.ipe_carbon_legend_layout)
            .animStyle(DialogLayer.AnimStyle.RIGHT)
            .onInitialize { layer ->
                checkNotNull(layer.getView<AppCompatImageView>(R.id.img_legend))
                    .setImageResource(R.mipmap.icon_double_carbon)
            }
            .show()
    }

    /**
     * Uses the icon that getLegend derives from the greenhouse-gas controller's current settings.
     */
    private fun onBleedLegend() {
        AnyLayer.popup(mBinding.imgBottomLeft)
            .align(
                PopupLayer.Align.Direction.HORIZONTAL,
                PopupLayer.Align.Horizontal.TO_LEFT,
                PopupLayer.Align.Vertical.CENTER,
                true
            )
            .contentView(R.layout.ipe_carbon_legend_layout)
            .animStyle(DialogLayer.AnimStyle.RIGHT)
            .onInitialize { layer ->
                checkNotNull(layer.getView<AppCompatImageView>(R.id.img_legend))
                    .setImageResource(getLegend())
            }
            .show()
    }

    /**
     * The camera animation comes before the BLEED check, so it also runs when BLEED is already
     * active. The greenhouse typeid is set to the opposite of the action controller's typeid, and
     * a null action typeid counts as "1". For example, action null or "1" gives greenhouse "0",
     * and action "0" gives "1".
     */
    private fun showGreenhouseGasesController() {
        aMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    32.84790, 108.885810
                ), 4.04f
            )
        )
        if (mShowMode == ShowMode.BLEED) {
            return
        }
        mapAreaController?.hide()

        if (mGreenhouseGasesController == null) {
            mGreenhouseGasesController = GreenhouseGasesController(mContext!!, this).apply {
                setMap(this@CarbonFragment.aMap)
            }
            addAreaController(mGreenhouseGasesController!!)
        }
        mActionController?.let {
            if ((it.typeid ?: "1") == "1") {
                mGreenhouseGasesController?.typeid = "0"
            } else {
                mGreenhouseGasesController?.typeid = "1"
            }
        }
        mGreenhouseGasesController?.show(mBinding.flContainer)

        mShowMode = ShowMode.BLEED

        changeButtonStatus(mBinding.tietCo2EmissionStart)

        mapAreaController = mGreenhouseGasesController
    }

    /**
     * Deselects the previous button and selects the new one, so at most one of the tracked buttons
     * is selected.
     */
    private fun changeButtonStatus(status: TextView?) {
        preSelectedBtn?.isSelected = false
        status?.isSelected = true
        preSelectedBtn = status
    }

    /**
     * With location permission, the progress indicator is cancelled in the location callback. A
     * location with errorCode 0 places the marker and moves the camera there, and stopLocation
     * runs after every result. Without permission, the stored local city is used, and the camera
     * stays put if none is stored.
     */
    private fun moveTomyLocation() {
        showProgress(getString(R.string.loading_location))
        if (XXPermissions.isGranted(
                mContext,
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION
            )
        ) {
            startLocation(true) { aMapLocation: AMapLocation ->
                cancelProgress()
                if (aMapLocation.errorCode == 0) {
                    initMyMark(aMapLocation.latitude, aMapLocation.longitude)
                    aMap!!.moveCamera(
                        CameraUpdateFactory.newLatLng(
                            LatLng(
                                aMapLocation.latitude, aMapLocation.longitude
                            )
                        )
                    )
                }
                stopLocation()
            }
        } else {
            cancelProgress()
            PreferenceUtil.getLocalCity(mContext)?.apply {
                initMyMark(latitude, longitude)
                aMap!!.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            latitude, longitude
                        )
                    )
                )
            }

        }

    }

    /**
     * Removes the previous marker so at most one position marker exists; the new marker is
     * draggable.
     */
    private fun initMyMark(lat: Double, lng: Double) {
        myMarker?.remove()
        val options = MarkerOptions().apply {
            position(LatLng(lat, lng))
            draggable(true)
            icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker))
        }
        myMarker = aMap!!.addMarker(options)
    }

    /**
     * The MapView has to receive the fragment's resume and pause callbacks.
     */
    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    /**
     * While hidden, the marker, camera, click and load listeners are detached so the map's events
     * do not reach this fragment. The info-window adapter stays registered.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            aMap?.setOnMarkerClickListener(null)
            aMap?.setOnCameraChangeListener(null)
            aMap?.setOnMapClickListener(null)
            aMap?.setOnMapLoadedListener(null)
        } else {
            aMap?.setOnMarkerClickListener(this)
            aMap?.setOnCameraChangeListener(this)
            aMap?.setOnMapClickListener(this)
            aMap?.setOnMapLoadedListener(this)
        }
    }

    /**
     * Clears the map and destroys the MapView, then drops the references so a later initMap call
     * fetches a new map.
     */
    override fun onDestroy() {
        super.onDestroy()
        aMap?.clear(true)
        mBinding.mapView.onDestroy()
        aMap = null
        myMarker = null
    }
}
