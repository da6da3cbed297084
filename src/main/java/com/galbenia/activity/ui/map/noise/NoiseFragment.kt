/*
 * Shows noise monitoring data on a map in two display modes, value and standard, each run by a
 * controller that is created on first use and then held in mapAreaController. Map clicks, marker
 * clicks, info windows and finished camera moves are all passed to that active controller. When
 * the view is created, the fragment sets its click listeners, sets up the map and starts observing
 * search events. Once the map has loaded, the camera moves to the located centre and a tap on the
 * index button is simulated. Every finished camera move reverse-geocodes the map centre to update
 * the title, and mapToggle switches a separate list view on or off.
 */
package com.galbenia.activity.ui.map.noise

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.bm.pollutionmap.activity.IFragmentInteractionActor
import com.bm.pollutionmap.bean.MapSearch
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.db.DatabaseInitialize
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.db.entities.ProvinceBean
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.Tools
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeNoiseFgtLayoutBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ui.map.BaseMapFragment
import com.galbenia.activity.ui.map.IMapTarget
import com.galbenia.activity.ui.map.MapAreaController
import com.galbenia.activity.ui.map.ZoomLevelRound
import java.io.File

/**
 * Serves as the map's info window adapter and as its listener for clicks, markers and camera
 * moves, forwarding most callbacks to whichever controller mapAreaController currently holds.
 */
class NoiseFragment : BaseMapFragment(), IFragmentInteractionActor, AMap.InfoWindowAdapter, AMap.OnMapClickListener,
    AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, View.OnClickListener {
    //对列表的操作
    private var noiseListController: NoiseListController? = null
    /**
     * Created the first time value mode is shown and reused on every later switch back to that
     * mode.
     */
    private var numericalController: NumericalController? = null
    /**
     * Created the first time standard mode is shown and reused on every later switch back to that
     * mode.
     */
    private var standardController: StandardController? = null
    /**
     * The controller that receives delegated map events; while it is null, those calls do nothing,
     * and onMarkerClick returns false.
     */
    private var mapAreaController: MapAreaController? = null
    private var _binding: IpeNoiseFgtLayoutBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in initMap and compared by reference there, so setUpMap runs only for a new map
     * instance.
     */
    private var aMap: AMap? = null
    /**
     * The mode button that is currently selected; it is deselected when the other mode is chosen.
     */
    private var preSelectedBtn: TextView? = null // 当前选中的btn

    //只有是两种中的一种
    private var showMode: ShowMode? = null
    /**
     * Overwritten by each search event and passed to the active controller's search.
     */
    var isUseForSearch = false

    // 系统定位中心点
    private var centerLatLng: LatLng? = null

    //区域定位中心点
    private var mLocatedCity: CityBean? = null
    /**
     * Updated in mapToggle only after showList or hideList has run, so both of those still see the
     * previous state.
     */
    private var isShowList = false
    /**
     * The type in effect now; numTypeId and standardTypeId keep each mode's last type so that
     * switching modes can restore it.
     */
    private var typeId = 0
    private var numTypeId = 0
    private var standardTypeId = 0

    /**
     * The last Space passed to mapChangeSpace.
     */
    private var mSpace: Space? = null
    /**
     * lastName and currentId are rewritten by the reverse-geocode callback in
     * changeTitle(position).
     */
    var lastName: String = ""
    var currentId: String = "33"

    /**
     * The latest search keyword received from the search event.
     */
    private var searchKey: String = ""


    /**
     * Reverse-geocodes the camera target within a 1000 radius, picks a city or a province name
     * according to the zoom bucket, and then refreshes the title with lastName.
     */
    private fun changeTitle(position: CameraPosition) {
        val geocodeManager =
            com.mibelix.amap.GeocodeManager(context)
        geocodeManager.reGeocode(
            LatLonPoint(position.target.latitude, position.target.longitude), 1000,
            GeocodeSearch.AMAP,
            object : com.mibelix.amap.GeocodeManager.OnReGeocodeSearchListener {
                override fun onReGeocodeSearched(regeocodeResult: RegeocodeResult) {
                    // Only the CITY and PROVINCE buckets look up a database entry; every other
                    // bucket resets the id to "0" and uses a fixed string.
                    when (ZoomLevelRound.fromZoom(position.zoom)) {
                        ZoomLevelRound.CITY -> {
                            val city = regeocodeResult.regeocodeAddress.city
                            // When no city matches, currentId and lastName keep their previous
                            // values, and the title is still refreshed with the old name.
                            val cityBean: CityBean? = DatabaseInitialize.getInstance().cityDao().findByName(city)
                            if (cityBean != null) {
                                currentId = cityBean.cityId
                                lastName = cityBean.cityName
                            }

                        }
                        ZoomLevelRound.PROVINCE -> {
                            val province = regeocodeResult.regeocodeAddress.province
                            // The province lookup uses the geocoded name with every "市" and "省"
                            // character removed.
                            val provinceName = province.replace("市", "").replace("省", "")
                            val proviceBean: ProvinceBean? =
                                DatabaseInitialize.getInstance().provinceDao().findByName(provinceName)
                            if (proviceBean != null) {
                                currentId = proviceBean.pId
                                lastName = proviceBean.pName

                            }

                        }
                        else -> {
                            currentId = "0"
                            lastName = getString(R.string.app_hint5)
                        }
                    }
                    changeTitle(lastName, true)
                }

                // Geocoding errors are ignored, so the title stays as it was.
                override fun onError(error: Int) {}
            })
    }

    /**
     * Restores the area title, and asks the list controller to hide only if the list is currently
     * shown.
     */
    private fun hideList() {
        changeTitle(lastName, true)
        if (isShowList) {
            noiseListController?.hide()
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // The map view's lifecycle must be forwarded before its map is read on the next line.
        binding.textureMapView.onCreate(savedInstanceState)// 此方法必须重写
        if (aMap == null || aMap !== binding.textureMapView.map) {
            aMap = binding.textureMapView.map
            setUpMap()
        }

    }

    private fun onSearchEvent() {
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. The
        // mode at the moment the event arrives chooses the target, and a null mode sends the
        // search to the standard controller.
        LiveDataBus.with("15").observe(viewLifecycleOwner) { keyWord: MapSearch ->
            val currentKey = keyWord.keyword

            isUseForSearch = keyWord.isSearch
            searchKey = currentKey
            if (showMode == ShowMode.VALUE) {
                numericalController?.search(searchKey,isUseForSearch)
            } else {
                standardController?.search(searchKey,isUseForSearch)
            }
        }
    }

    /**
     * Captures the list controller's view as a bitmap, adds the share footer, saves the result to
     * a file and opens the share board with that file. Nothing is shared if the capture returns
     * null.
     */
    private fun onShare(title: String, contentdescription: String) {
        val shotBitmap = BitmapUtils.getBitmapFromView(noiseListController?.getView(null))
        if (shotBitmap != null) {
            val shotShareBitmap: Bitmap? = UmengLoginShare.addShareBottomBitmap(mContext, shotBitmap)
            val path: String = ImageExt.saveBitmap(shotShareBitmap!!, mContext)
            val file = File(path)
            UmengLoginShare.ShowShareBoard(
                mainActivity,
                file,
                "",
                title,
                contentdescription,
                1,
                null
            )
        }
        shotBitmap?.recycle()
    }

    //注册控件的事件监听
    private fun setListener() {
        binding.tvMapIndex.setOnClickListener(this)
        binding.tvMapTime.setOnClickListener(this)
        binding.tvMapTitle.setOnClickListener(this)
        binding.ivMapLocate.setOnClickListener(this)
        binding.tvMapMon.setOnClickListener(this)
    }

    /**
     * 设置一些amap的属性
     */
    private fun setUpMap() {
        // Zoom buttons, rotation, tilt and the built-in locate button are turned off; the blue dot
        // is still drawn through the custom location style.
        aMap?.apply {
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isTiltGesturesEnabled = false
            uiSettings.isMyLocationButtonEnabled = false
            isMyLocationEnabled = true
            myLocationStyle = setupLocationStyle()
            //调用getInfoWindow sinfoContents方法获取window
            setInfoWindowAdapter(this@NoiseFragment)
            //设置点击marker事件监听器
            setOnMarkerClickListener(this@NoiseFragment)
            //对地图的点击监听器
            setOnMapClickListener(this@NoiseFragment)
            //监听地图change事件
            setOnCameraChangeListener(this@NoiseFragment)
            //监听定位事件,保证能够定位到当前的位置
            setOnMyLocationChangeListener { location: Location ->
                val loc = location as AMapLocation
                // A fix with error code 0 becomes the new centre. On any other code, the centre
                // falls back to mLocatedCity if that is set, and otherwise keeps its previous
                // value.
                if (loc.errorCode == 0) {
                    centerLatLng = LatLng(loc.latitude, loc.longitude)
                }
                else{
                    if ( mLocatedCity!= null) {
                        centerLatLng = LatLng( mLocatedCity!!.latitude, mLocatedCity!!.longitude)
                    }
                }
            }
            //地图加载监听事件
            setOnMapLoadedListener {
                binding.tvDi.text = "审图号：${aMap?.mapContentApprovalNumber}"
                // If no location has arrived before the map loads, the camera is not moved.
                centerLatLng?.let { center ->
                    val b = CameraPosition.Builder().target(center).zoom(10f).build()
                    animateCamera(CameraUpdateFactory.newCameraPosition(b))
                }
                // Runs onClick as if the index button had been tapped, so the first mode selection
                // follows the same path as a real tap.
                binding.tvMapIndex.performClick()
            }

        }
    }

    /**
     * 设置locatioon的样式
     */
    private fun setupLocationStyle(): MyLocationStyle {
        // Builds the blue marker style whose accuracy circle uses the companion colours with a
        // stroke width of 5.
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.mk_blue))
        myLocationStyle.strokeColor(strokeColor)
        myLocationStyle.strokeWidth(5f)
        myLocationStyle.radiusFillColor(fillColor)
        myLocationStyle.myLocationType(6)
        return myLocationStyle
    }

    /**
     * Does nothing while the list is already shown. The list controller is created once with the
     * typeId in effect at that moment; later type changes reach it through setTypeId.
     */
    private fun showList() {
        if (!isShowList) {
            changeTitle("声环境质量监测数据", false)
            isSearchShowAndHide(true)
            if (noiseListController == null) {
                noiseListController = NoiseListController(mContext, this, typeId).apply { addAreaController(this) }
            }
            noiseListController?.setShowMode(showMode)
            noiseListController?.show(binding.topMapName)
        }
    }


    /**
     * 展示标准控制器,如果以前已经展示过标准控制器
     * 那么直接返回
     */
    private fun showStandardController() {
        // Returning early when already in standard mode avoids hiding and showing the same
        // controller again.
        if (showMode == ShowMode.STANDARD) {
            return
        }
        // The old controller is hidden before the new one is shown, so only one mode's content is
        // on the map at a time.
        mapAreaController?.hide()
        if (standardController == null) {
            standardController = StandardController(mContext, this).apply {
                setMap(this@NoiseFragment.aMap)
                addAreaController(this)
            }

        }
        standardController?.show(binding.topMapName)
        showMode = ShowMode.STANDARD
        preSelectedBtn?.isSelected = false
        binding.tvMapTime.isSelected = true
        preSelectedBtn = binding.tvMapTime
        // From here on, marker, click, info-window and camera events go to the standard
        // controller.
        mapAreaController = standardController
    }

    /**
     * 展示数值控制器,如果是已经展示,那么
     * 执行会return操作
     */
    private fun showValueController() {
        // Mirrors showStandardController for value mode, returning early if value mode is already
        // active.
        if (showMode == ShowMode.VALUE) {
            return
        }
        mapAreaController?.hide()
        if (numericalController == null) {
            numericalController = NumericalController(mContext, this).apply {
                setMap(this@NoiseFragment.aMap)
                addAreaController(this)
            }
        }
        numericalController?.show(binding.topMapName)
        showMode = ShowMode.VALUE
        preSelectedBtn?.isSelected = false
        binding.tvMapIndex.isSelected = true
        preSelectedBtn = binding.tvMapIndex
        // From here on, delegated map events go to the numerical controller.
        mapAreaController = numericalController

    }

    /**
     * No fragment actions are handled, and receiveAction reports every action as unhandled.
     */
    override fun handleAction(action: Int, args: Bundle?) {}
    override fun receiveAction(action: Int): Boolean {
        return false
    }

    /**
     * Returns null because getInfoWindow supplies the whole window.
     */
    override fun getInfoContents(marker: Marker): View? {
        //获取infowindow内容
        return null
    }

    /**
     * Falls back to an empty View instead of null when the controller has no window for this
     * marker.
     */
    override fun getInfoWindow(marker: Marker): View? {
        val infoWin = mapAreaController?.getInfoWindow(marker)
        if (infoWin != null) return infoWin
        return View(mContext)
    }

    override fun getMapView(): TextureMapView {
        return binding.textureMapView
    }

    /**
     * Chooses zoom 10 when the name matches a city, 8 when it matches a province or the id is not
     * "0", and 4 otherwise. For example, a Space with id "0" whose name matches nothing gets zoom
     * 4.
     */
    override fun mapChangeSpace(space: Space) {
        var zoom = 4
        val city: CityBean? = App.instance.findCityByName(space.name)
        val province: ProvinceBean? = App.instance.findProvinceByName(space.name)
        if (city != null) {
            zoom = 10
        } else if (province != null || space.id != "0") {
            zoom = 8
        }
        val b = CameraPosition.Builder().target(LatLng(space.latitude, space.longitude)).zoom(zoom.toFloat()).build()
        // The camera animates over 500 ms, and the sync calls then record the same space and zoom.
        aMap?.animateCamera( CameraUpdateFactory.newCameraPosition(b), 500, null)
        setSyncCity(space)
        setMapSyncLevel(zoom.toFloat())
        mSpace = space
    }

    override fun mapGetShareContent(listener: IMapTarget.OnMapShareContentAddedListener?) {
        // The share text starts with the current time formatted to the hour.
        var shareContent = Tools.formatDate("" + System.currentTimeMillis(), "yyyy年MM月dd日HH点") + "，"
        // In list mode the screenshot share runs and the listener is never called; on the map, the
        // listener receives the text with the noise-map suffix added.
        if (isShowList) {
            onShare("蔚蓝地图", shareContent)
        } else {
            shareContent += "噪声图示。"
            listener?.onShareContentAdded(shareContent)
        }
    }

    override fun mapGetShareView(): View? {
        return view
    }

    /**
     * The base class handles the toggle first; mode 1 means the list, and any other value means
     * the map.
     */
    override fun mapToggle(mode: Int) {
        super.mapToggle(mode)
        if (mode == 1) {
            showList()
        } else {
            hideList()
        }
        isShowList = mode == 1
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
        if (cameraPosition != null) {
            // Keeps the scale bar in step with the zoom while the camera is still moving.
            binding.index.refreshScaleView(aMap)
        }
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        mapAreaController?.onCameraChangeFinish(cameraPosition)
        // Throws if the map reports a null position; the controller is notified before the title
        // lookup starts.
        changeTitle(cameraPosition!!)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_location           -> updateLocation()
            R.id.label_third            -> {
                typeId = numTypeId
                isSearchShowAndHide(true)
                isShowAndHideSearch(false)
                isVisiable_toggleBtn(true)
                showValueController()
            }
            R.id.label_eighth           -> {
                typeId = standardTypeId
                isSearchShowAndHide(true)
                isShowAndHideSearch(false)
                isVisiable_toggleBtn(true)
                showStandardController()
            }
            // Opens the description page, formatting the URL with 1 in value mode and 2 in any
            // other mode.
            R.id.text3_0efa             -> {
                val intent: Intent = Intent(mContext, BrowserActivity::class.java)
                if (showMode == ShowMode.VALUE) {
                    val url: String = String.format(WebUrl.getMAP_VOICE_DESC(), 1)
                    intent.putExtra(
                        "browser_url",
                        url
                    )
                } else {
                    val url: String = String.format(WebUrl.getMAP_VOICE_DESC(), 2)
                    intent.putExtra(
                        "browser_url",
                        url
                    )
                }
                startActivity(intent)
            }
            R.id.tv_map_mon             -> {
                aMap?.apply {
                    // Toggles between normal and satellite; any map type other than normal
                    // switches back to normal.
                    if (mapType == AMap.MAP_TYPE_NORMAL) {
                        mapType = AMap.MAP_TYPE_SATELLITE
                        binding.tvMapMon.isSelected = true
                        binding.tvMapMon.text = getString(R.string.app_map_weixin1)
                    } else {
                        mapType = AMap.MAP_TYPE_NORMAL
                        binding.tvMapMon.isSelected = false
                        binding.tvMapMon.text = getString(R.string.app_map_weixin)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created here, so binding must not be read before this call.
        _binding = IpeNoiseFgtLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onMapClick(latLng: LatLng?) {
        mapAreaController?.onMapClick(latLng)
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        return if (mapAreaController != null) {
            // The controller's answer decides whether the default marker handling is skipped.
            return mapAreaController?.onMarkerClick(marker)!!
        } else {
            // Returning false with no controller leaves the tap to the map's default handling.
            false
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        // initMap needs the binding from onCreateView, and onSearchEvent needs viewLifecycleOwner,
        // which is available at this point.
        initMap(savedInstanceState)
        onSearchEvent()
    }

    fun getShowMode(): ShowMode? {
        return showMode
    }

    /**
     * Changes only the stored mode, without showing or hiding any controller, and that affects the
     * early returns in the show methods.
     */
    fun setShowMode(showMode: ShowMode?) {
        this.showMode = showMode
    }

    fun updateLocation() {
        // 将地图移动到当前定位位置
        if (centerLatLng != null) {
            // Moves the camera only once a centre is known, and keeps the current zoom.
            aMap?.animateCamera( CameraUpdateFactory.changeLatLng(centerLatLng))
        }
    }

    fun updatePoint(point: NoiseListModel) {
        // Hands the chosen list item to the active controller, or does nothing if no mode has been
        // chosen yet.
        mapAreaController?.searchData(point)
    }



    /**
     * Stores the type for value mode, or for standard mode when the mode is anything else,
     * including null; it then updates the current type and the list controller.
     */
    fun updateTypeId(typeId: Int) {
        if (showMode == ShowMode.VALUE) {
            numTypeId = typeId
        } else {
            standardTypeId = typeId
        }
        this.typeId = typeId
        noiseListController?.setTypeId(typeId)
    }

    companion object {
        /**
         * Stroke colour with alpha 180, and a fill colour at alpha 10 so that the accuracy circle
         * stays almost transparent.
         */
        val strokeColor: Int = Color.argb(180, 3, 145, 255)
        val fillColor: Int = Color.argb(10, 0, 0, 180)
    }
}
