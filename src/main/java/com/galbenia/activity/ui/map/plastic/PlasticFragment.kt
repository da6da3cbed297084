/*
 * Shows a map with four switchable layers (shop, recycle, disposition, production), each drawn by
 * its own controller that is created on first use and then kept for reuse. Only the controller in
 * mapAreaController is active: it gets map clicks, marker clicks, info windows and camera stops,
 * and it takes search requests posted on a LiveEventBus channel. Each time the camera stops, the
 * map centre is reverse-geocoded into a province, city or nationwide region. That region is stored
 * as the synced city, re-read into mSpace and, when the active controller reports isMove, passed
 * to it. Map setup must run before the first tab click, because that click creates the first
 * controller against aMap.
 */
package com.galbenia.activity.ui.map.plastic

import android.Manifest
import android.graphics.Color
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.mibelix.amap.GeocodeManager
import com.mibelix.common.utils.SpUtils
import com.bm.pollutionmap.activity.map.BaseMapFragment
import com.bm.pollutionmap.activity.map.IMapTarget
import com.bm.pollutionmap.activity.map.MapAreaController
import com.bm.pollutionmap.bean.MapSearch
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.db.DatabaseInitialize
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.databinding.IpePlasticFgtLayoutBinding
import com.galbenia.activity.ui.login.LoginActivity
import com.galbenia.activity.widget.EasyGuideLayer
import com.galbenia.activity.widget.GuideItem
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus

class PlasticFragment : BaseMapFragment(), AMap.OnMarkerClickListener,
    AMap.InfoWindowAdapter, AMap.OnMapClickListener, AMap.OnCameraChangeListener,
    AMap.OnMapLoadedListener, View.OnClickListener {

    /**
     * Zoom bucket from getZoomLevel at the last camera stop. The geocode callback reads it to
     * choose province (2), city (1) or nationwide lookup, and it is passed to every controller's
     * setSpace.
     */
    private var currentLevel = 8
    /**
     * Database id of the region last resolved by the geocode callback. It is only written in this
     * class, never read.
     */
    private var currentId: String = "33"
    private var currentName: String = ""

    private var isUseForSearch: Boolean = false
    private var keyword: String = ""

    private lateinit var mBinding: IpePlasticFgtLayoutBinding
    var aMap: AMap? = null
    private var showMode: ShowMode? = null
    private var preSelectedBtn: TextView? = null
    private var mapAreaController: MapAreaController? = null
    private var shopController: ShopController? = null
    private var recycleController: RecycleController? = null
    private var dispostionController: DispostionController? = null
    private var productionController: ProductionController? = null
    var mSpace: Space? = null
    /**
     * Set to true only by mapChangeSpace for a type-0 space and cleared at the end of every
     * successful geocode callback. It therefore reaches setSpace during the camera stop caused by
     * that change.
     */
    private var isQU = false

    var locationMarker: Marker? = null

    /**
     * Tab shown on the map; showMode stays null until the first show* call.
     */
    enum class ShowMode {
        SHOP, RECYCLE, DISPOSITION, PRODUCTION
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = IpePlasticFgtLayoutBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view must get onCreate before mapView.map is read on the next lines.
        mBinding.mapView.onCreate(savedInstanceState)
        // Configures the map once per map view, so listeners are not registered twice on the
        // same map.
        if (aMap != mBinding.mapView.map) {
            aMap = mBinding.mapView.map
            setUpMap()
            // Controllers are null on first creation. This only re-points controllers that
            // survived a recreated view at the new map.
            shopController?.setMap(aMap)
            recycleController?.setMap(aMap)
            dispostionController?.setMap(aMap)
            productionController?.setMap(aMap)
        }
        setListener()
        //初始化当前位置
        val sync = getSyncCity()
        // Loaded before defaultController so the first controller's setSpace call receives a
        // space.
        mSpace = sync
        // Simulated tab click that runs the shop branch of onClick, which makes SHOP the active
        // mode.
        defaultController()
        onSearchEvent()

        // The guide is shown while the stored flag reads false and is written true right after, so
        // it appears only until that write is saved.
        val boolean = SpUtils.getInstance().decodeBoolean("plastic_first")
        if (!boolean){
            initGuideView()
            SpUtils.getInstance().encode("plastic_first", true)
        }


    }

    /**
     * Builds a two-step overlay that highlights the ranking button and then the submit button,
     * shown on the main activity.
     */
    private fun initGuideView(){
        val rankItem = GuideItem.newInstance(mBinding.imgPlasticRank)
            .setLayout(R.layout.ipe_guide_layout3)
            .setGravity(Gravity.LEFT)
            .setHighLightShape(GuideItem.SHAPE_RECT)
            .setOffsetProvider(PlasticFragmentInitGuideViewItem1Closure)

        val submitItem = GuideItem.newInstance(mBinding.imgPlasticSubmit)
            .setLayout(R.layout.ipe_guide_layout4)
            .setGravity(Gravity.LEFT)
            .setHighLightShape(GuideItem.SHAPE_RECT)

        val activity = this.getMainActivity()
        EasyGuideLayer.with(activity)
            .setDismissOnClickOutside(true)
            .setBackgroundColor(Color.parseColor("#80000000"))
            .addItem(rankItem)
            .addItem(submitItem)
            .show()
    }

    /**
     * Routes search requests to the active tab. If isSearch is true, the keyword goes to that
     * controller's search; a null showMode falls to the production branch. Otherwise each mode
     * sets move and search params and reloads its space, and it does this only when mSpace is
     * non-null. Here a null showMode does nothing.
     */
    fun onSearchEvent(){
        LiveEventBus.get("11", MapSearch::class.java).observe(this){ it ->
            isUseForSearch = it.isSearch
            keyword = it.keyword
            if (isUseForSearch) {
                when (showMode) {
                    ShowMode.SHOP -> {
                        shopController?.search(keyword,isUseForSearch)
                    }
                    ShowMode.RECYCLE -> {
                        recycleController?.search(keyword,isUseForSearch)
                    }
                    ShowMode.DISPOSITION -> {
                        dispostionController?.search(keyword,isUseForSearch)
                    }
                    else -> {
                        productionController?.search(keyword,isUseForSearch)
                    }
                }
            }else{
                when (showMode) {
                    ShowMode.SHOP -> {
                        mSpace?.let { space ->
                            shopController?.setMove(true)
                            shopController?.setSearchParams(keyword,isUseForSearch)
                            shopController?.setSpace(space, currentLevel, isQU,true)
                        }
                    }
                    ShowMode.RECYCLE -> {
                        mSpace?.let { space ->
                            recycleController?.setMove(true)
                            recycleController?.setSearchParams(keyword,isUseForSearch)
                            recycleController?.setSpace(space, currentLevel, isQU,true)
                        }
                    }
                    ShowMode.DISPOSITION -> {
                        mSpace?.let { space ->
                            dispostionController?.setMove(true)
                            dispostionController?.setSearchParams(keyword,isUseForSearch)
                            dispostionController?.setSpace(space, currentLevel, isQU,true)
                        }
                    }
                    ShowMode.PRODUCTION -> {
                        mSpace?.let { space ->
                            productionController?.setMove(true)
                            productionController?.setSearchParams(keyword,isUseForSearch)
                            productionController?.setSpace(space, currentLevel, isQU,true)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun defaultController() {
        mBinding.tvShop.performClick()
    }

    /**
     * Turns off the built-in controls, gestures and layers, and sets this fragment as the handler
     * for every map callback the class implements.
     */
    private fun setUpMap() {
        aMap?.apply {
            uiSettings?.isZoomControlsEnabled = false
            uiSettings?.isRotateGesturesEnabled = false
            uiSettings?.isTiltGesturesEnabled = false
            uiSettings?.isMyLocationButtonEnabled = false
            isMyLocationEnabled = false
            isTrafficEnabled = false
            showBuildings(false)
            setInfoWindowAdapter(this@PlasticFragment)
            setOnMapClickListener(this@PlasticFragment)
            setOnMarkerClickListener(this@PlasticFragment)
            setOnCameraChangeListener(this@PlasticFragment)
            setOnMapLoadedListener(this@PlasticFragment)
        }
    }

    private fun setListener() {
        mBinding.apply {
            imgLocation.setOnClickListener(this@PlasticFragment)
            tvShop.setOnClickListener(this@PlasticFragment)
            tvRecycle.setOnClickListener(this@PlasticFragment)
            tvDisposition.setOnClickListener(this@PlasticFragment)
            tvProduction.setOnClickListener(this@PlasticFragment)
            imgPlasticSubmit.setOnClickListener(this@PlasticFragment)
            imgPlasticRank.setOnClickListener(this@PlasticFragment)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_location -> initLocation()
            // Each tab branch first resets search state and posts true on the search_view channel,
            // then switches mode. Even when the tab is already active, these steps still run,
            // because the show* call returns early but the lines around it do not.
            R.id.tv_shop -> {
                setDefaultSearch()
                LiveEventBus.get<Boolean>("search_view").post(true)
                // Only the shop tab shows the submit button; the other three tabs hide it.
                mBinding.imgPlasticSubmit.visibility = View.VISIBLE
                showShop()
                setSearchHide("请输入门店名称")
                isSearchShowAndHide(true)
            }

            R.id.tv_recycle -> {
                setDefaultSearch()
                LiveEventBus.get<Boolean>("search_view").post(true)
                mBinding.imgPlasticSubmit.visibility = View.GONE
                showRecycle()
                setSearchHide(getString(R.string.compay_name_hint))
                isSearchShowAndHide(true)
            }

            R.id.tv_disposition -> {
                setDefaultSearch()
                LiveEventBus.get<Boolean>("search_view").post(true)
                mBinding.imgPlasticSubmit.visibility = View.GONE
                showDisposition()
                setSearchHide(getString(R.string.compay_name_hint))
                isSearchShowAndHide(true)

            }

            R.id.tv_production -> {
                setDefaultSearch()
                LiveEventBus.get<Boolean>("search_view").post(true)
                mBinding.imgPlasticSubmit.visibility = View.GONE
                showProduction()
                setSearchHide(getString(R.string.compay_name_hint))
                isSearchShowAndHide(true)
            }

            R.id.img_plastic_submit -> {
                // The user is sent to login only when not logged in and the stored mk value equals
                // "0" (checked twice). Otherwise the punch-clock screen opens.
                if (!PreferenceUtil.getLoginStatus(context) && TextUtils.equals(
                        PreferenceUtil.getMk(context),
                        "0"
                    ) &&
                    (TextUtils.equals("0", PreferenceUtil.getMk(context)))
                ) {
                    val intent = Intent(context, LoginActivity::class.java)
                    mContext.startActivity(intent)
                } else {
                    startActivity(Intent(mContext, ShopPunchClockActivity::class.java))
                }
            }

            R.id.img_plastic_rank -> {
                startActivity(Intent(mContext, PlasticRankingActivity::class.java))
            }
        }
    }

    /**
     * Clears any pending search, so the tab switched to next loads its space without a keyword
     * filter.
     */
    private fun setDefaultSearch() {
        isUseForSearch = false
        keyword = ""
    }

    /**
     * Mode switch: return if SHOP is already active, hide the old controller, then create and
     * register the shop controller once. Show it in the container, load mSpace (which may be null)
     * at the current level, and move the selection highlight. The other three show* methods follow
     * these same steps.
     */
    private fun showShop() {
        if (showMode == ShowMode.SHOP) return
        mapAreaController?.hide()
        if (shopController == null) {
            shopController = ShopController(mContext, this).also {
                it.setMap(aMap)
            }
            // Registered with the base fragment on creation only, so repeated switches never add
            // the same controller twice.
            addAreaController(shopController)
        }
        shopController?.show(mBinding.container)
        shopController?.setSpace(mSpace, currentLevel, isQU,true)
        preSelectedBtn?.isSelected = false
        showMode = ShowMode.SHOP
        mBinding.tvShop.isSelected = true
        preSelectedBtn = mBinding.tvShop
        // From here on, map and marker callbacks go to this controller.
        mapAreaController = shopController
    }

    private fun showRecycle() {
        if (showMode == ShowMode.RECYCLE) return
        mapAreaController?.hide()
        if (recycleController == null) {
            recycleController = RecycleController(mContext, this).also {
                it.setMap(aMap)
            }
            addAreaController(recycleController)
        }
        recycleController?.show(mBinding.container)
        recycleController?.setSpace(mSpace, currentLevel, isQU,true)

        preSelectedBtn?.isSelected = false
        showMode = ShowMode.RECYCLE
        mBinding.tvRecycle.isSelected = true
        preSelectedBtn = mBinding.tvRecycle
        mapAreaController = recycleController
    }

    private fun showDisposition() {
        if (showMode == ShowMode.DISPOSITION) return
        mapAreaController?.hide()
        if (dispostionController == null) {
            dispostionController = DispostionController(mContext, this).also {
                it.setMap(aMap)
            }
            addAreaController(dispostionController)
        }
        dispostionController?.show(mBinding.container)
        dispostionController?.setSpace(mSpace, currentLevel, isQU,true)
        preSelectedBtn?.isSelected = false
        showMode = ShowMode.DISPOSITION
        mBinding.tvDisposition.isSelected = true
        preSelectedBtn = mBinding.tvDisposition
        mapAreaController = dispostionController
    }

    private fun showProduction() {
        if (showMode == ShowMode.PRODUCTION) return
        mapAreaController?.hide()
        if (productionController == null) {
            productionController = ProductionController(mContext, this).also {
                it.setMap(aMap)
            }
            addAreaController(productionController)
        }
        productionController?.show(mBinding.container)
        productionController?.setSpace(mSpace, currentLevel, isQU,true)
        preSelectedBtn?.isSelected = false
        showMode = ShowMode.PRODUCTION
        mBinding.tvProduction.isSelected = true
        preSelectedBtn = mBinding.tvProduction
        mapAreaController = productionController
    }

    /**
     * With a location permission, the first fix from startLocation places the marker and location
     * stops. Without one, the stored local city is used; if none is stored, nothing happens.
     */
    private fun initLocation() {
        if (XXPermissions.isGranted(
                mContext,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            startLocation(true) { aMapLocation ->
                val lat = aMapLocation.latitude
                val lon = aMapLocation.longitude
                initMyMark(lat, lon)
                stopLocation()
            }
        } else {
            val localCity = PreferenceUtil.getLocalCity(mContext)
            localCity?.let {
                initMyMark(it.latitude, it.longitude)
            }
        }
    }

    /**
     * Removes the previous location marker, then pans over 500 ms. What happens after the pan is
     * left to the closure built from the same coordinates. aMap must be set, or the !! throws.
     */
    private fun initMyMark(lat: Double, lon: Double) {
        locationMarker?.remove()
        val southwestLatLng = LatLng(lat, lon)
        aMap!!.animateCamera(
            CameraUpdateFactory.newLatLng(southwestLatLng),
            500,
            PlasticFragmentInitMyMarkClosure(lat, lon, this)
        )
    }

    /**
     * Maps the space type to a zoom: 0 gives 8 and sets isQU, 1 gives 4, 2 gives 8, 3 gives 10,
     * and any other type gives 0. For example, type 3 centres the camera on the space at zoom 10.
     * The camera stop that follows then runs a geocode with the new level.
     */
    override fun mapChangeSpace(space: Space) {
        mSpace = space
        val level = when (space.type) {
            0 -> {
                isQU = true
                8
            }

            1 -> 4
            2 -> 8
            3 -> 10
            else -> 0
        }
        val createCameraUpdate = CameraPosition.Builder()
            .target(LatLng(space.latitude, space.longitude))
            .zoom(level.toFloat())
            .build()
        aMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(createCameraUpdate))
    }

    /**
     * Wraps the values in a CityBean and passes it to the single-argument setSyncCity, which
     * getSyncCity later reads back.
     */
    private fun setSyncCity(id: String, name: String, lat: Double, lot: Double) {
        val secCity = CityBean().apply {

            cityId = id
            cityName = name
            latitude = lat
            longitude = lot
        }
        setSyncCity(secCity)
    }

    override fun mapToggle(type: Int) {

    }

    override fun mapGetShareContent(listener: IMapTarget.OnMapShareContentAddedListener?) {
        // Always completes with an empty string. A null listener throws.
        listener!!.onContentComplete(StringBuilder().toString())
    }

    override fun mapGetShareView(): View? {
        return view
    }

    override fun getMapView(): TextureMapView {
        return mBinding.mapView
    }

    override fun onMapClick(latLng: LatLng?) {
        mapAreaController?.onMapClick(latLng)
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        return mapAreaController?.onMarkerClick(marker) ?: false
    }

    /**
     * Uses the active controller's window when it returns one. Otherwise it falls back to a newly
     * inflated shop popup, so the adapter never returns null here.
     */
    override fun getInfoWindow(marker: Marker?): View? {
        val infoWindow = mapAreaController?.getInfoWindow(marker)
        if (infoWindow != null) return infoWindow
        return LayoutInflater.from(context).inflate(R.layout.ipe_pop_shop_layout, null)
    }

    override fun getInfoContents(marker: Marker?): View? {
        return null
    }

    /**
     * Centres on the stored local city once the map has loaded, without asking for location.
     */
    override fun onMapLoaded() {
        val localCity = PreferenceUtil.getLocalCity(mContext)
        localCity?.let {
            initMyMark(it.latitude, it.longitude)
        }
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        // The position is assumed non-null. currentLevel is updated before the geocode starts, but
        // the callback reads it only when its result arrives, so a later camera stop may already
        // have changed it.
        val level: Int = getZoomLevel(cameraPosition!!.zoom)
        currentLevel = level
        setMapSyncLevel(cameraPosition.zoom)
        initGeoCode(cameraPosition.target.latitude, cameraPosition.target.longitude)
        mapAreaController?.onCameraChangeFinish(cameraPosition)
    }

    /**
     * Reverse-geocodes the point within a 1000 m radius. If the fragment is still added, the
     * callback stores the resolved region as the synced city and refreshes mSpace. A controller
     * that reports isMove then gets that space. onError ignores failures, leaving mSpace and isQU
     * unchanged.
     */
    private fun initGeoCode(lat: Double, lng: Double) {
        GeocodeManager(mContext).onStartRegeocoding(
            LatLonPoint(lat, lng),
            1000,
            GeocodeSearch.AMAP,
            object : GeocodeManager.OnReGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult) {
                    if (!isAdded) return
                    if (currentLevel == 2) {
                        // A blank province, or one with no matching database row, leaves the
                        // synced city unchanged. mSpace is still re-read below.
                        val province = result.regeocodeAddress.province.takeIf { !it.isNullOrBlank() }
                        province?.let {
                            val db = DatabaseInitialize.getAppDatabase().provinceDao()
                            db.findProvinceLikeNameSearch(it)?.let {
                                currentId = it.id
                                currentName = province
                                // The synced city is stored under the row's pId, while currentId
                                // keeps the row's id.
                                setSyncCity(it.pId, currentName, lat, lng)
                            }
                        }
                    } else if (currentLevel == 1) {
                        val city = result.regeocodeAddress.city.takeIf { !it.isNullOrBlank() }
                        city?.let {
                            val db = DatabaseInitialize.getAppDatabase().cityDao()
                            db.findCityLikeNameSearch(it)?.let {
                                currentId = it.id
                                currentName = city
                                setSyncCity(it.cityId, city, lat, lng)
                            }
                        }
                    } else {
                        // Any level other than 1 or 2 resets to the nationwide region with id "0".
                        currentId = "0"
                        currentName = getString(R.string.all_country)
                        setSyncCity(currentId, currentName, lat, lng)
                    }
                    mSpace = getSyncCity()

                    //区域覆盖
                    mapAreaController?.let { controller ->
                        controller.let {
                            mSpace?.let { space ->
                                if (it.isMove()) {
                                        it.setSpace(space, currentLevel, isQU, true)
                                }
                            }

                        }

                    }
                    // Cleared after each result, so a type-0 flag affects only one refresh.
                    isQU = false
                }

                override fun onError(errorCode: Int) {}
            })
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {

    }

    /**
     * The map view needs the fragment's resume, pause, destroy and save-state callbacks forwarded
     * to it, as done in the four methods from here on.
     */
    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mapView.onSaveInstanceState(outState)
    }
}
