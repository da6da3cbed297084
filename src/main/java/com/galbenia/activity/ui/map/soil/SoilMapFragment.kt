/*
 * Shows the soil map in a map view and routes all map events to one active area controller. On
 * view creation it restores the synced space and zoom, binds the map and sets up its UI and
 * listeners. Once the map has loaded, it builds a round-grid controller that draws into the frame
 * layout. The fragment keeps the last known center, writes the zoom of each finished camera move
 * back to the shared sync level, and reverse-geocodes the camera target into a city id. Search
 * requests arrive on the event bus and either start a controller search or clear it and redraw for
 * the current camera.
 */
package com.galbenia.activity.ui.map.soil

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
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
import com.amap.api.services.geocoder.RegeocodeResult
import com.mibelix.amap.GeocodeManager
import com.bm.pollutionmap.bean.MapSearch
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.db.DatabaseInitialize
import com.bm.pollutionmap.util.PreferenceUtil
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.FragmentMapSoilBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.eventbus.MapBean
import com.galbenia.activity.ui.map.BaseMapFragment
import com.galbenia.activity.ui.map.IMapTarget
import com.galbenia.activity.ui.map.MapAreaController
import com.galbenia.activity.ui.map.ZoomLevelOnLine
import com.galbenia.activity.ui.map.ZoomLevelRound
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SoilMapFragment : BaseMapFragment(), AMap.InfoWindowAdapter, View.OnClickListener,
    AMap.OnMapClickListener, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    private var _binding: FragmentMapSoilBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding, so every view
     * access must fall between those two calls.
     */
    private val mBinding get() = _binding!!

    private var aMap: AMap? = null

    /**
     * Set from each search event; while true, onCameraChangeFinish stops passing camera moves to
     * the controller, so a pan does not replace the search results.
     */
    var isUseForSearch = false
        private set
    /**
     * The controller that receives map, marker, info-window and camera events; showRoundMap hides
     * the previous one and points this at mapRoundController, the only controller this class
     * creates.
     */
    private var mapModelController: MapAreaController? = null
    private var mapRoundController: SoilRoundMapController? = null
    private var mSpace: Space? = null
    private val startActivityLauncher = StartActivityLauncher(this)

    // 界面显示的等级
    private var currentLevel = 3

    // 定位圆点填充颜色
    private val FILL_COLOR = Color.argb(10, 0, 0, 180)
    // 定位中心点
    private var centerLatLng: LatLng? = null

    /**
     * Overwritten with syncCity.id after every finished camera move, so this initial value holds
     * only until the first move.
     */
    var currentId = "33"
    // 当前缩放等级
    private var currZoom = 0f
    // 当前城市ID
    private var currentCityId = ""

    /**
     * 地理解码
     */
    private fun changeTitle(position: CameraPosition?) {
        // A new manager is made for each camera move and searches a radius of 1000 around the
        // camera target. The result changes currentCityId only when the database finds a city with
        // exactly the returned name; otherwise the previous id stays.
        val mManager = GeocodeManager(context)

        mManager.reGeocodeSearch(
            LatLonPoint(position!!.target.latitude, position.target.longitude), 1000, "autonavi",
            object : GeocodeManager.OnReGeocodeSearchListener {
                override fun onReGeocodeSearched(result: RegeocodeResult) {
                    val address = result.regeocodeAddress
                    val city = address.city
                    val bean = DatabaseInitialize.getDatabase().cityDao().getCityByName(city)
                    if (bean != null) {
                        currentCityId = bean.cityId
                    }
                }

                // A failed lookup leaves currentCityId as it was.
                override fun onError(p0: Int) {

                }

            })
    }

    /**
     * 查询缩放级别
     */
    private val getCurrentLevel: Int
        get() {
            // Turns the zoom band into the level code that startSearch receives: PROVINCE gives 2,
            // ALL gives 3, and any other band gives 1.
            val zoom = aMap!!.cameraPosition.zoom
            val zoomLevel = ZoomLevelOnLine.fromZoom(zoom)
            return when (zoomLevel) {
                ZoomLevelOnLine.PROVINCE -> 2
                ZoomLevelOnLine.ALL -> 3
                else -> 1
            }
        }

    /**
     * 初始化数据
     */
    private fun initData() {
        // The synced zoom is truncated, so a stored 7.6 becomes level 7. The center is set only
        // when a synced space exists; otherwise the location callbacks supply it later.
        mSpace = syncCity
        currentLevel = mapSyncLevel.toInt()
        if (mSpace != null) {
            centerLatLng = LatLng(mSpace!!.latitude, mSpace!!.longitude)
        }
    }


    /***
     * 定位
     */
    private fun initLocation() {
        val mLocalCity = PreferenceUtil.getLocalCity(mContext)
        if (mLocalCity != null) {
            // The saved city replaces the center only when both coordinates are nonzero, but its
            // cityId is taken even when they are zero.
            if (mLocalCity.latitude != 0.0 && mLocalCity.longitude != 0.0) {
                centerLatLng = LatLng(
                    mLocalCity.latitude,
                    mLocalCity.longitude
                )
            }
            currentCityId = mLocalCity.cityId
        }
        // The camera animates to the center at the synced zoom; with no center from any source,
        // the camera stays where it is.
        if (centerLatLng != null) {
            val position =
                CameraPosition.Builder().target(centerLatLng).zoom(mapSyncLevel).build()
            if (aMap != null) {
                aMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(position))
            }
        }
    }

    /****
     * 移动地图中心点
     */
    fun moveToMapCenter(lat: Double, lng: Double) {
        if (aMap != null) {
            aMap!!.animateCamera(CameraUpdateFactory.changeLatLng(LatLng(lat, lng)))
        }
    }

    private var keyword: String? = ""
    private fun onSearchEvent() {
        // Observed for the view's lifetime. Each MapSearch either starts a controller search at
        // the level from getCurrentLevel, or stores the keyword and flag in the controller and
        // redraws.
        LiveDataBus.with("7").observe(
            viewLifecycleOwner
        ) {
            val mapSearch = it as MapSearch
            isUseForSearch = mapSearch.isSearch
            keyword = mapSearch.keyword
            if (isUseForSearch) {
                if (null != mapRoundController) {
                    mapRoundController!!.startSearch(
                        getCurrentLevel,
                        keyword,
                        isUseForSearch
                    )
                }
            } else {
                if (null != mapRoundController) {
                    mapRoundController!!.setSearchParams(keyword, isUseForSearch)
                }
                // isUseForSearch is already false here, so replaying the current camera reaches
                // the controller and reloads the normal data.
                onCameraChangeFinish(aMap!!.cameraPosition)
            }
        }
    }

    /****
     * 视图配置
     */
    private fun setUpMap() {
        // Registers this fragment as info window adapter and as click, marker and camera listener,
        // so all those callbacks run through the methods below.
        if (aMap != null) {
            val uiSettings = aMap!!.uiSettings
            uiSettings.isZoomControlsEnabled = false
            // 禁掉倾斜角和旋转角
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isTiltGesturesEnabled = false
            // 隐藏默认的定位按钮
            uiSettings.isMyLocationButtonEnabled = false
            aMap!!.isMyLocationEnabled = true
            aMap!!.mapType = AMap.MAP_TYPE_NORMAL
            aMap!!.myLocationStyle = setupLocationStyle()
            aMap!!.setInfoWindowAdapter(this)
            aMap!!.setOnMapClickListener(this)
            aMap!!.setOnMarkerClickListener(this)
            // 缩放结束后 刷新数据
            aMap!!.setOnCameraChangeListener(this)
            // 定位
            aMap!!.setOnMyLocationChangeListener { location ->
                val amapLocation = location as AMapLocation
                // Error code 0 is a successful fix and replaces the center. On error the center
                // falls back to the synced space, or stays unchanged when there is none.
                if (amapLocation.errorCode == 0) {
                    centerLatLng = LatLng(
                        amapLocation.latitude,
                        amapLocation.longitude
                    )
                } else {
                    if (mSpace != null) {
                        centerLatLng = LatLng(
                            mSpace!!.latitude,
                            mSpace!!.longitude
                        )
                    }

                }
            }
            // Building the controller and making the first camera move both wait for the
            // map-loaded callback.
            aMap!!.setOnMapLoadedListener {
                mBinding.textView.text = "审图号：" + aMap?.mapContentApprovalNumber
                showRoundMap()
                initLocation()
            }
        }
    }

    /**
     * Returns the bound view, so it is only valid while the binding exists.
     */
    public override fun getMapView(): TextureMapView {
        return mBinding.textureMapView
    }

    /**
     * Alpha 180 of 255 makes the accuracy ring about 71% opaque, against about 4% (10 of 255) for
     * FILL_COLOR inside it.
     */
    private val STROKE_COLOR = Color.argb(180, 3, 145, 255)

    /**
     * 定位蓝点样式
     */
    private fun setupLocationStyle(): MyLocationStyle {
        // 自定义系统定位蓝点
        val myLocationStyle = MyLocationStyle()
        // 自定义定位蓝点图标
        val bitmapDescriptor = R.drawable.icon_map_gps
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromResource(bitmapDescriptor)
        )
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR)
        // 自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5f)
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR)

        // 连续定位、蓝点不会移动到地图中心点，并且会跟随设备移动
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER)
        return myLocationStyle
    }

    /**
     * 网格地图
     */
    private fun showRoundMap() {
        // Repeated calls reuse the controller built on the first call; only hide, show and the
        // reassignment run again. The controller is registered with the base class exactly once,
        // through addAreaController.
        if (null != mapModelController) {
            mapModelController?.hide()
        }
        if (null == mapRoundController) {
            mapRoundController =
                SoilRoundMapController(context, this)
            mapRoundController?.setMap(aMap)
            addAreaController(mapRoundController!!)
        }

        mapRoundController?.show(mBinding.frameLayout)
        mapModelController = mapRoundController
    }


    override fun clearMap() {
        // The true argument keeps the my-location overlay while the other overlays are removed.
        aMap?.clear(true)
    }

    override fun mapToggle(type: Int) {

    }

    /**
     * 切换显示区域
     */
    override fun mapChangeSpace(space: Space?) {
        // A space with id "0" is changed in place to type 4, so it takes the else branch. Types 0
        // and 1 zoom to 7 at level 2 with the radius shown. Type 2 also zooms to 7 at level 2 but
        // hides the radius. Type 3 zooms to ZoomLevelRound.CITY at level 1, and any other type
        // zooms to 4 at level 3. For example, a type 3 space sends level 1 with showRadius false.
        // The controller receives the space before the camera starts to move.
        if (null != space) {
            if (TextUtils.equals(space.id, "0")) {
                space.type = 4
            }

            val type = space.type // 等级
            val camzoom: CameraPosition
            var level = 2
            var showRadius = true
            when (type) {
                0, 1 -> {
                    camzoom =
                        CameraPosition.Builder()
                            .target(LatLng(space.latitude, space.longitude)).zoom(7f)
                            .build()
                }
                2 -> {
                    camzoom =
                        CameraPosition.Builder().target(LatLng(space.latitude, space.longitude))
                            .zoom(7f).build()
                    showRadius = false
                }
                3 -> {
                    level = 1
                    camzoom =
                        CameraPosition.Builder().target(LatLng(space.latitude, space.longitude))
                            .zoom(ZoomLevelRound.CITY.value).build()
                    showRadius = false
                }
                else -> {
                    level = 3
                    camzoom =
                        CameraPosition.Builder().target(LatLng(space.latitude, space.longitude))
                            .zoom(4f).build()
                    showRadius = false
                }
            }
            mapModelController?.setSpace(space, level, showRadius)
            aMap?.animateCamera(CameraUpdateFactory.newCameraPosition(camzoom))
        }
    }

    /***
     * 截图分享
     */
    override fun mapGetShareContent(listener: IMapTarget.OnMapShareContentAddedListener?) {
        // Delegates to the round controller rather than the active one; before that controller
        // exists, the listener is not called from here.
        mapRoundController?.mapAreaShare(listener)
    }

    /**
     * The whole fragment root is shared, including the overlays above the map.
     */
    override fun mapGetShareView(): View? {
        return view
    }

    override fun getInfoWindow(marker: Marker): View? {
        // When there is no controller, or it has no window for this marker, a blank View is
        // returned instead of null.
        return mapModelController?.getInfoWindow(marker) ?: View(
            mContext
        )
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returns false when there is no controller, so the map keeps its default marker-click
        // handling.
        return if (null != mapModelController) mapModelController!!.onMarkerClick(marker) else false
    }

    override fun onMapClick(latLng: LatLng) {
        if (null != mapModelController) mapModelController!!.onMapClick(latLng)
    }

    /**
     * Fires repeatedly while the camera moves; only the scale bar refreshes here, and data reloads
     * wait for onCameraChangeFinish.
     */
    override fun onCameraChange(cameraPosition: CameraPosition?) {
        if (null != cameraPosition) {
            // 刷新比例尺
            mBinding.mapScaleView.refreshScaleView(aMap)
        }
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        if (!isUseForSearch) {
            mapModelController?.onCameraChangeFinish(cameraPosition)
        }
        // Runs even during a search, so the synced zoom and city lookup stay current. A null
        // position records zoom 0.
        currentId = syncCity.id
        currZoom = cameraPosition?.zoom ?: 0f
        mapSyncLevel = currZoom
        changeTitle(cameraPosition)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMapSoilBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    /**
     * initData runs before the map setup so the center and level are known. The map view's
     * onCreate must run before its map is read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isVisiable_toggleBtn(false)
        initData()
        mBinding.textureMapView.onCreate(savedInstanceState)
        // The map and its listeners are set up again when the view, and with it the map, is new.
        if (aMap != mBinding.textureMapView.map) {
            aMap = mBinding.textureMapView.map
            setUpMap()
            // A controller kept from an earlier view is moved onto the new map. On first creation
            // it is still null, and showRoundMap builds it after the map loads.
            mapRoundController?.setMap(aMap)
        }
        isSearchShowAndHide(true)
        setListener()
        onSearchEvent()
    }

    override fun onResume() {
        super.onResume()
        // These lifecycle forwards keep the map view in step with the fragment.
        mBinding.textureMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.textureMapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.textureMapView.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map view is destroyed before the binding is cleared, because the binding is what
        // reaches it.
        mBinding.textureMapView.onDestroy()
        _binding = null
    }

    fun setListener() {
        // The onClick handler tells these four views apart by id: img_location, label_eighth,
        // scale_text and txt_time.
        mBinding.imageView1.setOnClickListener(this)
        mBinding.textView3.setOnClickListener(this)
        mBinding.textView1.setOnClickListener(this)
        mBinding.textView2.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.img_location) {
            // Recenters on the last known position and keeps the zoom; does nothing until some
            // center is known.
            if(centerLatLng != null) {
                aMap?.animateCamera(CameraUpdateFactory.changeLatLng(centerLatLng))
            }
        } else if (id == R.id.label_eighth) {
            if (aMap != null) {
                // Switches between the normal and satellite map types. textView3 is selected and
                // shows map_vector only while satellite is on.
                if (aMap!!.mapType == AMap.MAP_TYPE_NORMAL) {
                    aMap!!.mapType = AMap.MAP_TYPE_SATELLITE
                    mBinding.textView3.isSelected = true
                    mBinding.textView3.text = getString(R.string.map_vector)
                } else {
                    aMap!!.mapType =
                        AMap.MAP_TYPE_NORMAL
                    mBinding.textView3.isSelected = false
                    mBinding.textView3.text = getString(R.string.map_defult)
                }
            }
        } else if (id == R.id.scale_text) {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(
                "browser_url",
                WebUrl.getMAP_SOIL_DESC()
            )
            intent.putExtra(
                "browser_title",
                getString(R.string.map_concept_explanation)
            )
            startActivity(intent)
        } else if (id == R.id.txt_time) {
            // Opens the list page with its title hidden and waits for a result. A RESULT_OK
            // carrying a MapBean puts the MapBean's name in the search box and later moves the map
            // to its coordinates. showMagicIndicator(true) runs whatever the result.
            val intent = Intent(context, BrowserActivity::class.java).apply {
                putExtra("hide_title", true)
            }
            intent.putExtra(
                "browser_url",
                String.format(WebUrl.getCOMPANY_DETAIL_LIST(), 1)
            )
            startActivityLauncher.launch(intent) { result, data ->
                if (result == Activity.RESULT_OK && data != null) {
                   IntentCompat.getParcelableExtra(data, "mapBean", MapBean::class.java)?.let {
                       //变更输入框
                       showSearch(it.name)
                       isShowAndHideSearch(true)
                       //定位
                       lifecycleScope.launch {
                           // Runs in lifecycleScope, so the one-second wait and the move are
                           // cancelled if the fragment is destroyed first.
                           delay(1000)
                           moveToMapCenter(it.lat, it.lng)
                       }
                   }
                }
                showMagicIndicator(true)
            }
        }
    }

}
