/*
 * Hosts one map in a fragment and switches it among three overlay modes: round, online and
 * open-up. Each mode is a controller object that draws onto the shared map. Clicks, radio changes
 * and host actions all lead to showRoundMap, showOnlineMap or showOpenUpMap. Each of these hides
 * the active controller, creates its own on first use, hands it the map, city and level, and
 * records it in mapModelController and currentTag. Map callbacks and search keywords from the
 * event bus go to whichever controller is active. initMap must run before any mode is shown,
 * because the controllers and currentLevel read aMap.
 */
package com.galbenia.activity.ui.map.enterprise

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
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
import com.bm.pollutionmap.activity.IFragmentInteractionActor
import com.bm.pollutionmap.bean.MapSearch
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.util.PreferenceUtil
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeEnterpriseMapFgtLayoutBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.eventbus.MapBean
import com.galbenia.activity.ui.map.BaseMapFragment
import com.galbenia.activity.ui.map.IMapTarget
import com.galbenia.activity.ui.map.MapAreaController
import com.galbenia.activity.ui.map.ZoomLevelOnLine
import com.galbenia.activity.ui.map.ZoomLevelRound
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch

class EnterpriseMapFragment : BaseMapFragment(), IMapTarget, AMap.OnMarkerClickListener,
    IFragmentInteractionActor, AMap.OnCameraChangeListener, AMap.OnMapClickListener, View.OnClickListener, AMap.InfoWindowAdapter, RadioGroup.OnCheckedChangeListener,
    SourceRoundMapController.BtnFilterInterface {

    /**
     * Non-null accessor over _binding; it throws if read before onCreateView assigns the binding.
     */
    private val mBinding: IpeEnterpriseMapFgtLayoutBinding get() = _binding!!
    private var _binding: IpeEnterpriseMapFgtLayoutBinding? = null

    private var aMap: AMap? = null

    private var searchKey: String? = null

    /**
     * Updated by each search event and cleared by setDefaultSearch on every mode switch; a
     * controller copies it only when first created.
     */
    var isUseForSearch = false
        private set

    private var city: Space? = null

    /**
     * The three mode controllers are created lazily by their show method and then reused; they
     * live across view recreation while aMap does not.
     */
    private var mapOnlineController: SourceOnlineMapController? = null
    private var mapRoundController: SourceRoundMapController? = null
    private var openUpMapController: OpenUpMapController? = null

    /**
     * Starting zoom set by initMap and used by the map-loaded listener; later overwritten with
     * each finished camera move.
     */
    private var currZoom = 0f

    /**
     * The active mode's controller, or null before any mode is shown, which is why the forwarding
     * callbacks check it first.
     */
    private var mapModelController: MapAreaController? = null

    private val startActivityLauncher = StartActivityLauncher(this)
    private var tabChangeListener: OnTabChangeListener? = null

    /**
     * Target of the my-location button: seeded from the city in initMap, then replaced on every
     * location update.
     */
    private var centerLatLng: LatLng? = null
    /**
     * 0 means no mode shown (also reset in onDestroyView); otherwise one of TAG_ROUND, TAG_ONLINE
     * or TAG_OPEN_UP. Each show method returns early when it already holds its own tag.
     */
    var currentTag = 0

    /**
     * "0" while the first radio button is checked and "10000" for the second; passed to the online
     * controller as its industry filter.
     */
    private var industryType = "0"


    //设置圆形覆盖物
    private val STROKE_COLOR = Color.argb(180, 3, 145, 255)
    /**
     * Alpha 180 keeps the accuracy ring's stroke mostly opaque, while alpha 10 leaves the fill
     * almost transparent.
     */
    private val FILL_COLOR = Color.argb(10, 0, 0, 180)

    //=========================Life Cycle=====================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = IpeEnterpriseMapFgtLayoutBinding.inflate(inflater, container, false)
        val view = mBinding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map view's onCreate must receive the saved state before initMap calls getMap on it.
        super.onViewCreated(view, savedInstanceState)
        isVisiable_toggleBtn(false)
        mBinding.viewpager.onCreate(savedInstanceState)
        initMap()
        onSearchEvent()
        setListener()
        // The mode choice is deferred 100 ms. EXTRA_TAG picks the mode and defaults to TAG_ROUND;
        // with no arguments tag stays 3, which is also TAG_ROUND.
        mBinding.viewpager.postDelayed({
            var tag = 3
            arguments?.let {
                tag = it.getInt(EXTRA_TAG, TAG_ROUND)
            }
            when (tag) {
                TAG_LIST -> {

                }

                TAG_ROUND -> {
                    showRoundMap()
                    isSearchShowAndHide(true)
                }

                TAG_ONLINE -> {
                    showOnlineMap()
                }

                TAG_OPEN_UP -> showOpenUpMap()
            }
        }, 100)
    }

    /**
     * While hidden, marker, camera and map-click listeners are detached so map events no longer
     * reach this fragment; showing it again reattaches all three. The info window adapter stays
     * set. aMap must already exist.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            aMap!!.setOnMarkerClickListener(null)
            aMap!!.setOnCameraChangeListener(null)
            aMap!!.setOnMapClickListener(null)
        } else {
            aMap!!.setOnMarkerClickListener(this)
            aMap!!.setOnMapClickListener(this)
            aMap!!.setOnCameraChangeListener(this)
        }
    }

    /**
     * The map view needs the fragment's resume, pause, save and destroy calls forwarded to keep
     * its rendering and state in step.
     */
    override fun onResume() {
        super.onResume()
        mBinding.viewpager.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.viewpager.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.viewpager.onSaveInstanceState(outState)
    }

    /**
     * Clearing aMap and currentTag lets a recreated view fetch a fresh map in initMap and stops
     * the show methods from returning early on the old tag.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.viewpager.onDestroy()
        aMap = null
        currentTag = 0
    }

    //=========================Implements=====================================
    override fun getMapView(): TextureMapView {
        return mBinding.viewpager
    }

    override fun onMapClick(latLng: LatLng) {
        if (null != mapModelController) {
            mapModelController!!.onMapClick(latLng)
        }
    }

    /**
     * Returns false while detached or finishing, which leaves the click to the map's default
     * handling; otherwise it consumes the click even when no controller is active.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (null == activity || requireActivity().isFinishing) {
            return false
        }

        if (null != mapModelController) {
            mapModelController!!.onMarkerClick(marker)
        }
        return true
    }

    /**
     * An active controller must return a non-null view; with no controller, a plain info window
     * layout is inflated instead.
     */
    override fun getInfoWindow(marker: Marker): View {
        return if (null != mapModelController) {
            mapModelController!!.getInfoWindow(marker)!!
        } else LayoutInflater.from(mContext).inflate(
            R.layout.map_info_window_layout,
            null
        )
    }

    /**
     * Null here is harmless because getInfoWindow always supplies the whole window view.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun clearMap() {
        if (aMap != null) {
            aMap!!.clear()
        }
    }

    /**
     * Every action number is accepted, so handleAction gets all of them.
     */
    override fun receiveAction(action: Int): Boolean {
        return true
    }

    /**
     * Each handled action posts a click on a mode button after 1000 ms, reusing the onClick path.
     * The second case also zooms to 8 before opening the open-up mode, and the third continues
     * with the bundle's data.
     */
    override fun handleAction(action: Int, data: Bundle?) {
        when (action) {
            4118 -> {
                mBinding.titleText.postDelayed({ mBinding.titleText.performClick() }, 1000)
            }

            4129 -> {
                mBinding.txtPersonNum.postDelayed({
                    aMap?.animateCamera(CameraUpdateFactory.zoomTo(8f))
                    mBinding.txtPersonNum.performClick()
                }, 1000)
            }

            4130 -> {
                mBinding.titleText.postDelayed({
                    mBinding.titleText.performClick()
                    data?.let {
                        // With no MapBean under "params", only the round-mode click happens.
                        // Otherwise its name fills the search box and the bean is passed to a
                        // coroutine tied to the fragment.
                        BundleCompat.getParcelable(it, "params", MapBean::class.java)?.let { mapBean ->
                            showSearch(mapBean.name)
                            isShowAndHideSearch(true)
                            lifecycleScope.launch(
                                block = EnterpriseMapFragmentHandleActionClosure3x1x1x1(this@EnterpriseMapFragment, mapBean)
                            )
                        }
                    }
                }, 1000)
            }

        }
    }

    override fun visiable() {
        // Shows the filter button; gone() hides it again.
        mBinding.txtRiskRate.visibility = View.VISIBLE
    }

    override fun gone() {
        mBinding.txtRiskRate.visibility = View.GONE
    }

    override fun mapGetShareView(): View? {
        // Sharing captures the fragment's whole root view, map included.
        return view
    }

    override fun mapGetShareContent(listener: IMapTarget.OnMapShareContentAddedListener) {
        if (null != mapModelController)
            mapModelController!!.mapAreaShare(listener)
    }

    override fun mapToggle(type: Int) {
    }

    /**
     * Picks camera zoom and controller level from space.type; an id of "0" is forced to type 4,
     * which takes the else branch. Types 0 and 1 use province zoom, level 2 and moveTo true. Type
     * 2 uses the same zoom without moveTo, type 3 uses zoom 8 and level 1, and any other type uses
     * zoom 4 and level 3.
     */
    override fun mapChangeSpace(space: Space) {
        if (TextUtils.equals(space.id, "0")) {
            space.type = 4
        }


        val cameraPosition: CameraPosition

        var targetLevel = 2
        var moveTo = false
        when (space.type) {
            0, 1 -> {
                moveTo = true
                cameraPosition =
                    CameraPosition.Builder().target(LatLng(space.latitude, space.longitude)).zoom(ZoomLevelRound.PROVINCE.zoom).build()
            }

            2 -> cameraPosition =
                CameraPosition.Builder().target(LatLng(space.latitude, space.longitude)).zoom(ZoomLevelRound.PROVINCE.zoom).build()

            3 -> {
                targetLevel = 1
                cameraPosition = CameraPosition.Builder().target(LatLng(space.latitude, space.longitude)).zoom(8f).build()
            }

            else -> {
                targetLevel = 3
                cameraPosition = CameraPosition.Builder().target(LatLng(space.latitude, space.longitude)).zoom(4f).build()
            }
        }
        // The controller learns the new space before the camera moves, and the camera move fires
        // onCameraChangeFinish.
        if (null != mapModelController) {
            mapModelController!!.setSpace(space, targetLevel, moveTo)
        }
        aMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {
        // The scale bar is redrawn on every intermediate camera change, not just at the end.
        mBinding.scaleView.refreshScaleView(aMap)
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        // The controller is told first; only then is the zoom recorded and synced. The position
        // must be non-null here.
        mapModelController?.onCameraChangeFinish(cameraPosition)

        currZoom = cameraPosition!!.zoom
        setMapSyncLevel(currZoom)
    }

    /**
     * Both branches clear any search, record an analytics event, set industryType and reset the
     * online controller's search. They then notify the tab listener with an air or water tag.
     * Before the online mode is first shown, the controller calls do nothing.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        setDefaultSearch()
        isSearchShowAndHide(true)
        if (checkedId == mBinding.radioButton.id) {
            MobclickAgent.onEvent(activity, "EVENT_COUNT_MAP_AIR_POLLUTION")
            industryType = "0"
            mapOnlineController?.setSearchParams("", false)
            mapOnlineController?.setIndustryType(industryType)
            if (null != tabChangeListener) {
                tabChangeListener!!.onTabChanged("TAG_AIR_SOURCE")
            }
        } else if (checkedId == mBinding.viewpagerRadiobutton.id) {
            MobclickAgent.onEvent(activity, "EVENT_COUNT_MAP_WATER_POLLUTION")
            industryType = "10000"
            mapOnlineController?.setSearchParams("", false)
            mapOnlineController?.setIndustryType(industryType)
            if (null != tabChangeListener) {
                tabChangeListener!!.onTabChanged("TAG_WATER_SOURCE")
            }
        }
    }

    /**
     * Dispatches by view id; several branches reset search before changing mode so the new mode
     * starts with no keyword.
     */
    override fun onClick(v: View) {
        when (v.id) {
            mBinding.viewChang.id -> moveToMyLocation()
            mBinding.txtId.id -> {
                aMap?.let {
                    // Toggles between normal and satellite tiles; the button's selected state and
                    // label follow the new type.
                    if (it.mapType == AMap.MAP_TYPE_NORMAL) {
                        it.setMapType(AMap.MAP_TYPE_SATELLITE)
                        mBinding.txtId.isSelected = true
                        mBinding.txtId.text = getString(R.string.map_satellite)
                    } else {
                        it.setMapType(AMap.MAP_TYPE_NORMAL)
                        mBinding.txtId.isSelected = false
                        mBinding.txtId.text = getString(R.string.map_normal)
                    }
                }
            }

            mBinding.txtPersonNum.id -> {
                setDefaultSearch()
                isSearchShowAndHide(true)
                showOpenUpMap()
            }

            // Opens the company list page with 0 formatted into its address. On an OK result
            // carrying a "mapBean", it switches to round mode and searches for that bean, just as
            // the third handled action does. showMagicIndicator(true) runs after every result.
            mBinding.viewpagerNum.id -> {
                Intent(
                    context,
                    BrowserActivity::class.java
                ).run {
                    putExtra("hide_title", true)
                    val url = String.format(WebUrl.getCOMPANY_DETAIL_LIST(), 0)
                    putExtra("browser_url", url)
                    startActivityLauncher.launch(this) { resultCode, data ->
                        if (resultCode == Activity.RESULT_OK && data != null) {
                            mBinding.titleText.performClick()
                            IntentCompat.getParcelableExtra(data, "mapBean", MapBean::class.java)?.let {
                                showSearch(it.name)
                                isShowAndHideSearch(true)
                                lifecycleScope.launch(
                                    block = EnterpriseMapFragmentOnClickClosure2x1x1x1(this@EnterpriseMapFragment, it)
                                )
                            }
                        }
                        showMagicIndicator(true)
                    }
                }
            }

            mBinding.titleText.id -> {
                setDefaultSearch()
                isSearchShowAndHide(true)
                showRoundMap()
            }

            mBinding.txtNum.id -> {
                setDefaultSearch()
                isSearchShowAndHide(true)
                // The zoom animation runs over 500 ms while showOnlineMap reads currentLevel from
                // the camera as it stands at that moment.
                aMap!!.animateCamera(CameraUpdateFactory.zoomTo(11f), 500L, null)
                showOnlineMap()
            }

            mBinding.txtRiskRate.id -> {
                // The filter goes to the active controller only. In online mode the analytics
                // event depends on whether the industry type is "0"; the open-up mode has no
                // filter.
                if (currentTag == TAG_ONLINE) {
                    mapOnlineController?.onFilterClick()
                    if ("0" == mapOnlineController!!.getIndustryType()) {
                        MobclickAgent.onEvent(context, "EVENT_COUNT_MAP_AIR_SOURCE_FILTER")
                    } else {
                        MobclickAgent.onEvent(context, "EVENT_COUNT_MAP_WATER_SOUCES_FILTER")
                    }
                } else if (currentTag == TAG_ROUND) mapRoundController?.onFilterClick()
            }

            mBinding.viewpagerName.id -> {
                Intent(context, BrowserActivity::class.java).run {
                    putExtra("browser_url", WebUrl.getMAP_SOURCE_DESC())
                    putExtra("browser_title", getString(R.string.text_map_desc))
                    startActivity(this)
                }
            }

            // Opens a login page in the browser, passing the stored mk and sd preference values as
            // query parameters.
            mBinding.txtTime.id -> {
                Intent(context, BrowserActivity::class.java).run {
                    val url = String.format(
                        "https://www.envmap.example/user/applogin.aspx?mk=%s&sd=%1s&jumptype=1",
                        PreferenceUtil.getMk(context),
                        PreferenceUtil.getSd(context)
                    )
                    putExtra("browser_url", url)
                    startActivity(this)
                }
            }
        }
    }

    //=========================Private=====================================
    private val currentLevel: Int
        get() = when (ZoomLevelOnLine.fromZoom(aMap!!.cameraPosition.zoom)) {
            // Maps the current zoom bucket to a level number: ALL gives 3, PROVINCE gives 2 and
            // any other bucket gives 1. This is the same scale mapChangeSpace uses for
            // targetLevel, and it requires aMap to be set.
            ZoomLevelOnLine.ALL -> 3
            ZoomLevelOnLine.PROVINCE -> 2
            else -> 1
        }

    /**
     * The city falls back to localCity, and the center comes from that city only if none is set
     * yet. The start zoom is ALL.maxZoom minus 2 in search mode, else ZOOM_DEFAULT. Map setup runs
     * only while aMap is null; existing controllers then receive the new map.
     */
    private fun initMap() {//初始化地图
        if (city == null) {
            city = localCity
        }
        val tmpCity = city
        if (centerLatLng == null && tmpCity != null) {
            centerLatLng = LatLng(tmpCity.latitude, tmpCity.longitude)
        }
        currZoom = if (isUseForSearch) ZoomLevelRound.ALL.maxZoom - 2f else ZOOM_DEFAULT
        if (aMap == null) {
            aMap = mBinding.viewpager.getMap()
            mapOnlineController?.setMap(aMap)
            mapRoundController?.setMap(aMap)
            openUpMapController?.setMap(aMap)
            aMap?.run {
                uiSettings.setZoomControlsEnabled(false) //缩放
                uiSettings.setRotateGesturesEnabled(false) //旋转
                uiSettings.setTiltGesturesEnabled(false) //倾斜
                uiSettings.setMyLocationButtonEnabled(false) //我的位置按钮
                // Turns on the location layer with the custom style; the listener below keeps
                // centerLatLng current for moveToMyLocation.
                isMyLocationEnabled = true
                myLocationStyle = setupLocationStyle()
                setInfoWindowAdapter(this@EnterpriseMapFragment) // 监听
                setOnMarkerClickListener(this@EnterpriseMapFragment)
                setOnCameraChangeListener(this@EnterpriseMapFragment) // 监听
                setOnMapClickListener(this@EnterpriseMapFragment)
                // An error code of 0 means a valid fix is used. Otherwise the saved local city is
                // used, and if that is missing too, centerLatLng keeps its previous value.
                setOnMyLocationChangeListener { location: Location? ->
                    val lcl = location as AMapLocation?
                    if (lcl!!.errorCode == 0) {
                        centerLatLng = LatLng(lcl.latitude, lcl.longitude)
                    } else {
                        val defaultCity = PreferenceUtil.getLocalCity(activity)
                        if (defaultCity != null) {
                            centerLatLng = LatLng(defaultCity.latitude, defaultCity.longitude)
                        }
                    }
                }
                // Only once the map has loaded does the camera jump to centerLatLng at currZoom;
                // this is where initMap's start zoom takes effect. The label shows the map's
                // approval number.
                setOnMapLoadedListener {
                    mBinding.viewpageText.text = "审图号：" + aMap?.getMapContentApprovalNumber()
                    moveCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder().target(centerLatLng).zoom(currZoom).build()
                        )
                    )
                }
            }
        }
    }

    /**
     * Pans to the given point while keeping the current zoom.
     */
    fun moveToMapCenter(lat: Double, lng: Double) {
        var latLng = LatLng(lat, lng)
        aMap?.animateCamera(CameraUpdateFactory.changeLatLng(latLng))
    }

    private fun moveToMyLocation() {
        centerLatLng?.let { aMap?.animateCamera(CameraUpdateFactory.changeLatLng(it)) }
    }

    /**
     * Observes the bus key "3" for the view's lifetime. A search event runs the query through the
     * controller for currentTag; online and open-up also receive currentLevel. Otherwise the
     * keyword is only stored, and onCameraChangeFinish is rerun so the active controller refreshes
     * for the current view.
     */
    private fun onSearchEvent() {
        //接受map搜索信息
        LiveDataBus.with("3").observe(viewLifecycleOwner, EnterpriseMapFragmentSamAndroidxLifecycleObserverClosure0 { t: MapSearch ->
            isUseForSearch = t.isSearch
            searchKey = t.keyword
            if (isUseForSearch) {
                if (currentTag == TAG_ONLINE) {
                    mapOnlineController?.search(currentLevel, searchKey, isUseForSearch)
                } else if (currentTag == TAG_ROUND) {
                    mapRoundController?.search(searchKey, isUseForSearch)
                } else if (currentTag == TAG_OPEN_UP) {
                    openUpMapController?.search(currentLevel, searchKey, isUseForSearch)
                }
            } else {
                if (currentTag == TAG_ONLINE) {
                    mapOnlineController?.setSearchParams(searchKey, isUseForSearch)
                } else if (currentTag == TAG_ROUND) {
                    mapRoundController?.setSearchParams(searchKey, isUseForSearch)
                } else if (currentTag == TAG_OPEN_UP) openUpMapController?.setSearchParams(searchKey, isUseForSearch)
                onCameraChangeFinish(aMap?.cameraPosition)
            }
        })
    }

    private fun setDefaultSearch() {
        // Called on every mode switch so the next controller starts without the previous keyword.
        isUseForSearch = false
        searchKey = ""
    }


    private fun setupLocationStyle(): MyLocationStyle {
        // Custom icon plus a 5-pixel stroke and a faint fill around the location marker.
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_me_position_map))
        myLocationStyle.strokeColor(STROKE_COLOR)
        myLocationStyle.strokeWidth(5f)
        myLocationStyle.radiusFillColor(FILL_COLOR)
        myLocationStyle.myLocationType(6)
        return myLocationStyle
    }

    private fun showOnlineMap() {

        // Only this mode shows both the filter button and the air/water radio group.
        if (currentTag == TAG_ONLINE) return
        mBinding.txtNum.isSelected = true
        mBinding.titleText.isSelected = false
        mBinding.txtPersonNum.isSelected = false
        mBinding.txtRiskRate.visibility = View.VISIBLE
        mBinding.viewpageGroup.visibility = View.VISIBLE
        mapModelController?.hide()
        if (mapOnlineController == null) {
            // A newly created controller takes the current search flag, is given the map, and is
            // registered with the base class before first use.
            mapOnlineController = SourceOnlineMapController(context, this).also {
                it.setUseForSearch(isUseForSearch)
            }
            mapOnlineController?.setMap(aMap)
            addAreaController(mapOnlineController)
        }
        val tmpCity = syncCity
        mapOnlineController?.setSpace(tmpCity, currentLevel, false)
        mapOnlineController?.show(mBinding.temMap)
        mapModelController = mapOnlineController
        currentTag = TAG_ONLINE
    }


    private fun showOpenUpMap() {

        // Hides the filter button and radio group. Unlike the other modes, it ends by calling
        // onCameraChangeFinish so the controller loads for the current camera at once.
        if (currentTag == TAG_OPEN_UP) {
            return
        }
        mBinding.txtNum.isSelected = false
        mBinding.titleText.isSelected = false
        mBinding.txtPersonNum.isSelected = true
        mBinding.txtRiskRate.visibility = View.GONE
        mBinding.viewpageGroup.visibility = View.GONE
        mapModelController?.hide()
        if (openUpMapController == null) {
            openUpMapController = OpenUpMapController(context, this).also {
                it.setUseForSearch(isUseForSearch)
            }
            openUpMapController?.setMap(aMap)
            addAreaController(openUpMapController)
        }
        val tmpCity = syncCity
        openUpMapController?.setSpace(tmpCity, currentLevel, false)
        openUpMapController?.show(mBinding.temMap)
        mapModelController = openUpMapController
        currentTag = TAG_OPEN_UP
        onCameraChangeFinish(aMap!!.cameraPosition)
    }

    private fun showRoundMap() {
        // Shows the filter button but not the radio group. Each time it is shown, it re-registers
        // this fragment as the filter callback and clears its search parameters.
        if (currentTag == TAG_ROUND) return
        mBinding.txtNum.isSelected = false
        mBinding.titleText.isSelected = true
        mBinding.txtPersonNum.isSelected = false
        mBinding.txtRiskRate.visibility = View.VISIBLE
        mBinding.viewpageGroup.visibility = View.GONE
        mapModelController?.hide()
        if (mapRoundController == null) {
            mapRoundController = SourceRoundMapController(context, this, startActivityLauncher).also {
                it.setUseForSearch(isUseForSearch)
            }
            mapRoundController?.setMap(aMap) // 设置地图对象
            addAreaController(mapRoundController)
        }
        val tmpCity = syncCity
        mapRoundController?.setBtnFilterInterface(this)
        mapRoundController?.setSpace(tmpCity, currentLevel, false)
        mapRoundController?.setSearchParams("", false)
        mapRoundController?.show(mBinding.temMap)
        mapModelController = mapRoundController
        currentTag = TAG_ROUND
    }

    fun setListener() {
        mBinding.viewChang.setOnClickListener(this)
        //切换地图类型 卫星地图或者是普通地图
        mBinding.txtId.setOnClickListener(this)
        mBinding.viewpagerNum.setOnClickListener(this)
        mBinding.titleText.setOnClickListener(this)
        mBinding.txtNum.setOnClickListener(this)
        mBinding.txtPersonNum.setOnClickListener(this)
        mBinding.viewpageGroup.setOnCheckedChangeListener(this)
        // check() fires onCheckedChanged right away, so industryType starts at "0" and the tab
        // listener, if already set, receives the air tag.
        mBinding.viewpageGroup.check(mBinding.radioButton.id)
        mBinding.txtRiskRate.setOnClickListener(this)
        mBinding.txtTime.setOnClickListener(this)
        mBinding.viewpagerName.setOnClickListener(this)
    }

    /** Handed to the lists' search by the map search screen; the lists keep it with their query. */
    interface SearchCallback

    /**
     * Receives "TAG_AIR_SOURCE" or "TAG_WATER_SOURCE" whenever the radio group changes.
     */
    interface OnTabChangeListener {
        fun onTabChanged(tag: String)

        companion object
    }

    fun setOnTabChangeListener(listener: OnTabChangeListener) {
        tabChangeListener = listener
    }

    /**
     * Mode tags are TAG_LIST 1, TAG_ONLINE 2, TAG_ROUND 3 and TAG_OPEN_UP 4, and currentTag 0
     * means none. ZOOM_DEFAULT is the start zoom when not in search mode.
     */
    companion object {
        const val EXTRA_USE_SEARCH = "search"
        const val TAG_LIST = 1
        const val TAG_ROUND = 3
        const val TAG_ONLINE = 2
        const val TAG_OPEN_UP = 4
        private const val ZOOM_DEFAULT = 13.7f
        const val EXTRA_TAG = "EXTRA_TAG"
    }
}
