/*
 * Shows an AMap map with a radiation data layer, plus buttons that switch among four layer kinds,
 * toggle satellite imagery, open a legend popup and open a help page. onViewCreated restores the
 * last synced area, binds the map and its listeners once, and wires the buttons. When the map
 * loads, a simulated tap on the first label shows the default layer. Layer changes go through
 * showRadiationController, which creates one RadiationController on first use and makes it the
 * mapAreaController that receives map clicks, marker clicks, info-window requests and camera
 * updates. After every camera stop, reverse geocoding of the center picks a province, city or
 * whole-country entry and stores it as the synced space.
 */
package com.galbenia.activity.ui.map.radiation

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.mibelix.amap.GeocodeManager
import com.bm.pollutionmap.activity.IFragmentInteractionActor
import com.galbenia.activity.ui.map.BaseMapFragment
import com.galbenia.activity.ui.map.IMapTarget
import com.bm.pollutionmap.activity.map.MapAreaController
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.db.DatabaseInitialize
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.databinding.IpeRadiationFgtLayoutBinding

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.dialog.DialogLayer
import per.goweii.anylayer.popup.PopupLayer

class RadiationFragment : BaseMapFragment(), IFragmentInteractionActor,
    AMap.InfoWindowAdapter, AMap.OnMapClickListener, AMap.OnMarkerClickListener,
    AMap.OnCameraChangeListener, View.OnClickListener {
    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so mBinding throws if read outside that window.
     */
    private var _binding: IpeRadiationFgtLayoutBinding? = null
    private val mBinding get() = _binding!!

    /**
     * The map taken from the texture view. It is null before initMap and after onDestroyView,
     * which lets initMap fetch it again for a new view.
     */
    private var aMap: AMap? = null
    private var currZoom = 10f
    private var mSpace: Space? = null
    private var mLocatedCity: CityBean? = null
    /**
     * The stroke uses alpha 180 out of 255 and the fill alpha 10, so the circle around the
     * location dot is almost transparent.
     */
    private val STROKE_COLOR = Color.argb(180, 3, 145, 255)
    private val FILL_COLOR = Color.argb(10, 0, 0, 180)
    /**
     * Created on the first layer selection and kept across view recreation; initMap hands it the
     * new map when the view is rebuilt.
     */
    private var radiationController: RadiationController? = null
    /**
     * The label highlighted last, kept so the next selection can clear it. It belongs to the
     * current view and is reset with it.
     */
    private var preSelectedBtn: TextView? = null
    /**
     * Zoom bucket from getZoomLevel, written on every camera stop and read by the reverse-geocode
     * callback to choose province, city or country.
     */
    private var currentLevel = 0
    /**
     * Id of the area named in the title; changeTitle overwrites it and copies it into mSpace.
     */
    var currentId = "33"
    /**
     * Where the camera goes on map load and when the locate button is tapped. The my-location
     * listener sets it, from the fix or from the located city.
     */
    private var centerLatLng: LatLng? = null
    private var mapAreaController: MapAreaController? = null

    /**
     * One value per layer button; showMode records the active one so repeated taps on it are
     * ignored.
     */
    enum class ShowMode {
        ALL, HJ, HDC, FD
    }

    var showMode: ShowMode? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = IpeRadiationFgtLayoutBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initMap(savedInstanceState)
        setListener()
    }

    /**
     * Delegates to the active area controller. When there is none, or it returns null, an empty
     * View is returned, because this method must return non-null.
     */
    override fun getInfoWindow(marker: Marker?): View {
        val infoWindow = mapAreaController?.getInfoWindow(marker)
        return infoWindow ?: View(mContext)
    }

    /**
     * Not consulted, since getInfoWindow never returns null.
     */
    override fun getInfoContents(marker: Marker?): View? {
        return null
    }

    override fun getMapView(): TextureMapView {
        return mBinding.textureMapView
    }

    override fun onMapClick(latLng: LatLng?) {
        mapAreaController?.onMapClick(latLng)
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        return mapAreaController?.onMarkerClick(marker) ?: false
    }

    /**
     * Fires repeatedly while the camera moves, so the scale bar follows the zoom live.
     */
    override fun onCameraChange(cameraPosition: CameraPosition?) {
        if (null != cameraPosition) {
            mBinding.mapScaleView.refreshScaleView(aMap)
        }
    }

    /**
     * currentLevel is updated before changeTitle starts the search, so the callback sees the level
     * of this camera stop.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        currentLevel = getZoomLevel(cameraPosition.zoom)
        mapAreaController?.onCameraChangeFinish(cameraPosition)
        changeTitle(cameraPosition)
    }

    private fun changeTitle(cameraPosition: CameraPosition) {
        // Reverse geocodes the camera target and turns the result into the synced space. Level 2
        // looks up a province after stripping the two suffix characters, level 1 looks up a city,
        // and any other level means the whole country with id "0". When a lookup finds nothing,
        // currentId keeps its previous value while the name becomes empty.
        val geocodeManager = GeocodeManager(context)
        geocodeManager.onStartRegeocoding(
            LatLonPoint(
                cameraPosition.target.latitude, cameraPosition.target.longitude
            ), 1000, GeocodeSearch.AMAP,
            object : GeocodeManager.OnReGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult) {
                    // The answer arrives asynchronously, and getString would throw once the
                    // fragment is detached, so the result is dropped then.
                    if (!isAdded) return
                    var s = ""
                    when (currentLevel) {
                        2 -> {
                            val province = result.regeocodeAddress.province
                                .replace("市", "")
                                .replace("省", "")
                            val provinceBean = DatabaseInitialize.getAppDatabase()
                                .provinceDao()
                                .findProvinceLikeNameSearch(province)
                            provinceBean?.let {
                                s = it.pName
                                currentId = it.pId
                            }
                        }
                        1 -> {
                            val city = result.regeocodeAddress.city
                            val cityBean =
                                DatabaseInitialize.getAppDatabase().cityDao().findCityLikeNameSearch(city)
                            cityBean?.let {
                                currentId = it.cityId
                                s = it.cityName
                            }
                        }
                        else -> {
                            currentId = "0"
                            s = getString(R.string.all_country)
                        }
                    }
                    // mSpace is changed in place, so the object passed to setSyncCity carries the
                    // new id and name.
                    mSpace?.let {
                        it.id = currentId
                        it.name = s
                    }
                    setSyncCity(mSpace)
                }

                // Failures are ignored; the title and synced space stay as they were.
                override fun onError(errorCode: Int) {

                }
            })
    }

    /**
     * Chooses the starting area in this order: last synced space, then located city, then app
     * default. The choice is then written back as the synced city.
     */
    private fun initData() {
        currZoom = getMapSyncLevel()
        mSpace = getSyncCity() //上次联动的城市
        mLocatedCity = PreferenceUtil.getLocalCity(activity) //定位城市
        mSpace = mSpace ?: mLocatedCity ?: App.instance.defaultCity
        setSyncCity(mSpace)
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // The map view must receive onCreate with the saved state before its map is read.
        mBinding.textureMapView.onCreate(savedInstanceState)
        // The map object and its listeners are set up only once per view, even if initMap runs again.
        if (aMap == null) {
            aMap = mBinding.textureMapView.map
            setUpMap()
            // Non-null only when the view was rebuilt after the controller already existed, so the
            // controller is moved onto the new map.
            radiationController?.setMap(aMap)
        }
    }

    private fun setUpMap() {
        aMap?.let {
            it.uiSettings.isZoomControlsEnabled = false //隐藏缩放控件
            it.uiSettings.isRotateGesturesEnabled = false//顺时针逆时针旋转
            it.uiSettings.isTiltGesturesEnabled = false // 俯仰角
            it.uiSettings.isMyLocationButtonEnabled = false//隐藏定位按钮
            // 开启定位
            it.isMyLocationEnabled = true
            it.myLocationStyle = setupLocationStyle()
            it.setInfoWindowAdapter(this)
            it.setOnMarkerClickListener(this)
            it.setOnMapClickListener(this)
            it.setOnCameraChangeListener(this)
            // The reported location is cast to AMapLocation. An error code of zero uses the fix;
            // otherwise the stored located city supplies the point, and if there is none,
            // centerLatLng keeps its last value.
            it.setOnMyLocationChangeListener(AMap.OnMyLocationChangeListener { location: Location ->
                val loc = location as AMapLocation
                if (loc.errorCode == 0) {
                    centerLatLng =
                        LatLng(loc.latitude, loc.longitude)
                } else {
                    mLocatedCity?.let { location ->
                        centerLatLng =
                            LatLng(
                                location.latitude,
                                location.longitude
                            )
                    }
                }
            })
            // When the map loads, the camera zooms out to 3.5 (once a location has set
            // centerLatLng) and the "all" layer is selected by simulating a tap, so a layer is
            // always shown at start.
            it.setOnMapLoadedListener {
                // Shows the map's approval number in the second label.
                mBinding.labelSecond.text = "审图号：${aMap?.mapContentApprovalNumber}"
                //控图至中国
                val target = centerLatLng
                // When no location has arrived yet, the camera stays where it is.
                if (target != null) it.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder().target(
                            target
                        ).zoom(3.5f).build()
                    )
                )

                // Goes through onClick, so it has the same effect as a user tap on the first
                // label.
                mBinding.labelFirst.performClick()
            }
        }
    }

    /**
     * Moves only the camera center and keeps the current zoom. It does nothing before a location
     * is known or while the map is unbound.
     */
    fun updateLocation() {
        centerLatLng?.let { centerLatLng ->
            aMap?.let { amap ->
                amap.animateCamera(
                    CameraUpdateFactory.changeLatLng(
                        centerLatLng
                    )
                )
            }
        }
    }

    /**
     * Builds the style for the my-location dot from the app icon and the circle colors above.
     */
    private fun setupLocationStyle(): MyLocationStyle {
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker))
        myLocationStyle.strokeColor(STROKE_COLOR)
        myLocationStyle.strokeWidth(5f)
        myLocationStyle.radiusFillColor(FILL_COLOR)
        myLocationStyle.myLocationType(6)
        return myLocationStyle
    }

    /**
     * The four layer labels share onClick; the other buttons have their own lambdas.
     */
    private fun setListener() {
        mBinding.labelThird.setOnClickListener {
            startActivity(Intent(mContext, BrowserActivity::class.java).also {
                it.putExtra(
                    "browser_url",
                    "https://help.example/apphelp/Des/radiation.html"
                )
            })
        }
        mBinding.imageView.setOnClickListener {
            updateLocation()
        }
        mBinding.labelFirst.setOnClickListener(this)
        mBinding.labelFourth.setOnClickListener(this)
        mBinding.labelSeventh.setOnClickListener(this)
        mBinding.labelFifth.setOnClickListener(this)

        mBinding.labelSixth.setOnClickListener {
            onLegend()
        }
        mBinding.labelEighth.setOnClickListener {
            // Toggles between normal and satellite, and any type other than normal switches to
            // normal. The label text names the mode a tap would switch to, and isSelected marks
            // satellite as on.
            if (aMap?.mapType == AMap.MAP_TYPE_NORMAL) {
                aMap?.mapType = AMap.MAP_TYPE_SATELLITE
                mBinding.labelEighth.isSelected = true
                mBinding.labelEighth.text = mContext.getString(R.string.map_two_d)
            } else {
                aMap?.mapType = AMap.MAP_TYPE_NORMAL
                mBinding.labelEighth.isSelected = false
                mBinding.labelEighth.text = mContext.getString(R.string.map_satellite)
            }
        }
    }

    /**
     * Shows the radiation legend image in a popup to the left of the legend button, vertically
     * centered on it.
     */
    private fun onLegend() {
        AnyLayer.popup(mBinding.labelSixth)
            .align(
                PopupLayer.Align.Direction.HORIZONTAL,
                PopupLayer.Align.Horizontal.TO_LEFT,
                PopupLayer.Align.Vertical.CENTER,
                true
            )
            .contentView(R.layout.ipe_aqhi_legend_layout)
            .animStyle(DialogLayer.AnimStyle.RIGHT)
            .onInitialize { layer: Layer ->
                layer.getView<AppCompatImageView>(R.id.img_legend)?.setImageResource(R.mipmap.map_radiation_legend)
            }
            .show()
    }

    /**
     * Each layer label maps to one kind code. showRadiationController uses that code both as the
     * layer type and to pick the mode and the highlighted label.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.label_first -> {
                showRadiationController(0)
            }
            R.id.label_fourth -> {
                showRadiationController(1841)
            }
            R.id.label_seventh -> {
                showRadiationController(1842)
            }
            R.id.label_fifth -> {
                showRadiationController(10000)
            }
            else -> {

            }
        }
    }


    /**
     * Returns early when the tapped kind is already active. Otherwise it hides the previous
     * controller, creates and registers the radiation controller on first use, applies the kind
     * and shows the layer in the frame layout, then moves the highlight. A kind outside the four
     * handled still shows the layer but leaves showMode and the highlight as they were.
     */
    private fun showRadiationController(kind: Int) {
        when (kind) {
            0 -> {
                if (showMode == ShowMode.ALL)
                    return
            }
            1842 -> {
                if (showMode == ShowMode.HDC)
                    return
            }
            1841 -> {
                if (showMode == ShowMode.HJ)
                    return
            }
            10000 -> {
                if (showMode == ShowMode.FD)
                    return
            }
        }

        // Hides whatever was active before, which on a layer switch is the radiation controller
        // itself.
        mapAreaController?.hide()
        if (radiationController == null) {
            radiationController = RadiationController(mContext, this)
            radiationController?.setMap(aMap)
            addAreaController(radiationController)
        }
        radiationController?.setRadiationType(kind)
        radiationController?.show(mBinding.frameLayout)

        // 高亮图层控制按钮
        when (kind) {
            0 -> {
                showMode = ShowMode.ALL
                preSelectedBtn?.isSelected = false
                mBinding.labelFirst.isSelected = true
                preSelectedBtn = mBinding.labelFirst
            }
            1842 -> {
                showMode = ShowMode.HDC
                preSelectedBtn?.isSelected = false
                mBinding.labelSeventh.isSelected = true
                preSelectedBtn = mBinding.labelSeventh
            }
            1841 -> {
                showMode = ShowMode.HJ
                preSelectedBtn?.isSelected = false
                mBinding.labelFourth.isSelected = true
                preSelectedBtn = mBinding.labelFourth
            }
            10000 -> {
                showMode = ShowMode.FD
                preSelectedBtn?.isSelected = false
                mBinding.labelFifth.isSelected = true
                preSelectedBtn = mBinding.labelFifth
            }
        }
        // From here on, map, marker, info-window and camera events go to this controller.
        mapAreaController = radiationController
    }

    /**
     * No actions from the host are handled, and receiveAction reports false for every action.
     */
    override fun handleAction(action: Int, bundle: Bundle?) {
    }

    override fun receiveAction(action: Int): Boolean {
        return false
    }

    /**
     * Zoom depends on the kind of area: 10 when the name matches a city, 8 for a province, 4 when
     * neither matches and the id is "0", and 8 for any other name. Example: a space whose name
     * finds no city or province and whose id is "0" animates to zoom 4 over 500 ms. Both the space
     * and the zoom are stored as synced values.
     */
    override fun mapChangeSpace(space: Space) {
        var mapZoom = 8
        val city = App.instance.findCityByName(space.name)
        val province = App.instance.findProvinceByName(space.name)
        if (city != null) {
            mapZoom = 10
        } else if (province == null) {
            if (space.id == "0") {
                mapZoom = 4
            }
        }
        val cameraPosition: CameraPosition =
            CameraPosition.Builder().target(LatLng(space.latitude, space.longitude))
                .zoom(mapZoom.toFloat()).build()
        aMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 500, null)
        setSyncCity(space)
        setMapSyncLevel(mapZoom.toFloat())
        mSpace = space
    }

    override fun mapGetShareContent(listener: IMapTarget.OnMapShareContentAddedListener?) {
        listener?.onContentComplete("我在#蔚蓝地图#分享了#辐射地图#")
    }

    /**
     * The fragment's root view, or null when no view exists.
     */
    override fun mapGetShareView(): View? {
        return view
    }

    /**
     * TextureMapView needs the host to forward its lifecycle calls.
     */
    override fun onResume() {
        super.onResume()
        mBinding.textureMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.textureMapView.onPause()
    }

    /**
     * After the map view is destroyed, the state tied to it is cleared: aMap, so initMap rebinds;
     * showMode, so the early return does not skip the load-time tap on the first label; the old
     * label reference; and the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.textureMapView.onDestroy()
        aMap = null
        showMode = null
        preSelectedBtn = null
        _binding = null
    }
}
