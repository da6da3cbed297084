/*
 * Shows air-quality and weather data on an AMap texture map and switches among many display modes,
 * each drawn by its own controller. Tab and sub-tab clicks all go through onClick into a mapShowX
 * method, which hides the active controller, creates the new one on first use, hands it the
 * current Space, zoom level and report flags, and stores it in mapAreaController. From then on,
 * map clicks, marker clicks, info windows, camera stops and sharing are forwarded to that one
 * controller. When the camera stops, the zoom becomes a level from 1 to 3. Then either the city
 * the user picked is pushed to the controller, or an async reverse geocode is run, and
 * onRegeocodeSearched turns its result into a synced Space for the controller. The mutable fields
 * showMode, currentLevel, mSpace, isChina, isQU and the search flags are shared by all these
 * paths, so the order in which they are set matters.
 */
package com.galbenia.activity.ui.map.air

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.TileOverlay
import com.amap.api.maps.model.TileOverlayOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.bm.pollutionmap.activity.IFragmentInteractionActor
import com.bm.pollutionmap.activity.function.EditCommentActivity
import com.bm.pollutionmap.activity.home.city.AirCitySortListActivity
import com.galbenia.activity.ui.map.BaseMapFragment
import com.galbenia.activity.ui.map.IMapTarget
import com.bm.pollutionmap.activity.map.MapAreaController
import com.bm.pollutionmap.activity.map.air.AirMapDynamicController
import com.bm.pollutionmap.activity.map.air.AirMapLongTermLayerController
import com.bm.pollutionmap.activity.map.air.AirMapLongTermPointsController
import com.bm.pollutionmap.activity.map.air.AirMapPointListController
import com.bm.pollutionmap.activity.map.air.AirMapPointsController
import com.bm.pollutionmap.activity.map.air.AirMapTemparetureController
import com.bm.pollutionmap.activity.map.air.AirMapWindyController
import com.bm.pollutionmap.activity.uiutils.ScreenCaptureActivity
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar
import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar
import com.bm.pollutionmap.bean.AirIndex
import com.bm.pollutionmap.bean.BoBao_detailBean
import com.bm.pollutionmap.bean.BobaoBean
import com.bm.pollutionmap.bean.MapSearch
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiMapUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.share.ShareZanApi
import com.bm.pollutionmap.http.api.share.ShareZanRemoveApi
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.Constant
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.galbenia.activity.R
import com.galbenia.activity.adapter.MapShareAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.bean.ShareMapBean
import com.galbenia.activity.databinding.FragmentMapAirBinding
import com.galbenia.activity.ui.login.LoginActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.style.MaterialStyle
import com.umeng.analytics.MobclickAgent

/**
 * The fragment registers itself as the info-window adapter and as the marker, camera and map-click
 * listener in initMap. It is also the listener for each reverse-geocode query it starts, and it
 * answers page actions through handleAction and receiveAction.
 */
class AirMapFragment : BaseMapFragment(), View.OnClickListener, AMap.InfoWindowAdapter,
    AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnMapClickListener,
    GeocodeSearch.OnGeocodeSearchListener, IFragmentInteractionActor {

    companion object {
        /**
         * Request code for the comment editor opened from a report info window. Other launches in
         * this class pass literal codes instead.
         */
        private const val CODE_BOBAO_COMMENT = 1
        /**
         * Request code for ScreenCaptureActivity. onActivityResult handles only this code.
         */
        private const val REQUEST_SCREEN_CAPTURE = 5
    }

    /**
     * Set in onCreateView. Reading mBinding before that throws, because the getter force-unwraps
     * this field.
     */
    private var _binding: FragmentMapAirBinding? = null
    internal val mBinding get() = _binding!!

    /**
     * Fetched from the texture map view only once, in initMap. useOMCMap and mapChangeSpace
     * force-unwrap it, so they must not run before initMap.
     */
    private var aMap: AMap? = null
    /**
     * Top-level tab that is currently highlighted. Each tab branch in onClick clears the old one,
     * then selects and stores its own.
     */
    private var preMainSelectedBtn: TextView? = null
    /**
     * Sub-mode button that is currently highlighted. Each mapShowX clears the previous button
     * before selecting its own, so only one stays selected.
     */
    private var preSelectedBtn: TextView? = null

    /**
     * Each mode controller below stays null until its mapShowX first runs. It is then created
     * once, bound to the map and registered with addAreaController.
     */
    private var mapTempPointController: AirMapTempPointController? = null
    private var mapPointListController: AirMapPointListController? = null
    private var mapLayerController: AirMapLongTermLayerController? = null
    private var mapLongPointsController: AirMapLongTermPointsController? = null
    private var mapTemparetureController: AirMapTemparetureController? = null
    private var mapTemperaturePointController: AirMapTemperaturePointController? = null
    internal var mapShareAdapter: MapShareAdapter? = null
    private var myMarker: Marker? = null
    /**
     * Accuracy-circle border colour: alpha 180 of 255, so mostly opaque.
     */
    private val STROKE_COLOR = Color.argb(180, 3, 145, 255)
    /**
     * Accuracy-circle fill colour: alpha 10 of 255, so almost transparent.
     */
    private val FILL_COLOR = Color.argb(10, 0, 0, 180)
    private var latLng: LatLng? = null
    /**
     * Tile overlay added once by useOMCMap. Later it is only shown or hidden, never removed, and
     * deleteLayer only makes it invisible.
     */
    private var mtileOverlay: TileOverlay? = null
    /**
     * Area level from 1 to 3, derived from the zoom in onCameraChangeFinish. It stays 0 until the
     * first camera stop. onRegeocodeSearched reads it as 1 for city, 2 for province, and anything
     * else for the whole country.
     */
    internal var currentLevel = 0

    /**
     * Read from the fragment arguments and passed only to the AirMapPointsController constructor.
     */
    private var path = false
    /**
     * Passed to every controller's show or setBobaoPoint call together with type.
     */
    internal var currentBoBao = false
    internal var is_bobao = false
    internal var is_water_bobao = false
    internal var is_bird_bobao = false

    /**
     * Set by mapChangeSpace when the picked Space is none of city, province or the id "0". Both
     * onCameraChangeFinish and onRegeocodeSearched clear it after use.
     */
    private var isQU = false
    /**
     * Lat and Lon hold the last camera target. Both stay 0.0 until the first camera stop, and
     * addWaPian and mapShowPoint skip their coverage checks while either one is 0.0.
     */
    private var Lat = 0.0
    private var Lon = 0.0
    private var mapWindyController: AirMapWindyController? = null

    private var mAirMapRainController: AirMapRainController? = null
    /**
     * Filled first from the located city and then by each successful location fix. The map-loaded
     * animation, updateLocation and the rain controller use it as the centre.
     */
    private var centerLatLng: LatLng? = null // 当前地理位置中心坐标点
    private var isShowList: Boolean = false
    /**
     * Null at start, so the first mapShowX call never returns early. Every mapShowX returns at
     * once if its own mode is already active.
     */
    var showMode: ShowMode? = null
    private var mAqhiController: AqhiController? = null
    var pointId: String = "0"
    /**
     * Display label used as a key into indexMap. For example, "AQI" gives "aqi" when
     * mapShowDynamic builds its argument.
     */
    internal var zhishuDynamic: String = "AQI"
    internal var zhishu: String = "AQI"
    /**
     * The start value 10 is replaced by getMapSyncLevel in initCity and then by each camera stop.
     */
    private var currZoom: Float = 10f
    internal var isChina = true
    /**
     * Set by mapChangeSpace. The next onCameraChangeFinish consumes it: it pushes the synced city
     * directly, skips reverse geocoding, then resets the flag.
     */
    private var isUserSelectCity: Boolean = false // 是否用户选择了城市
    private var mLocatedCity: CityBean? = null //当前定位城市
    private var keyword: String? = "" // 搜索关键字
    /**
     * True while the search box is in use. onRegeocodeSearched then leaves the controller's data
     * alone, and the point modes call search instead of setSpace.
     */
    private var isUseForSearch = false
    private var replyCommentId = "0"
    internal var mapPointsController: AirMapPointsController? = null

    internal var mSpace: Space? = null
    /**
     * Detail of the most recently loaded report. It is shared by all info windows, so the image
     * click uses whichever detail arrived last.
     */
    private var boBaoDetailBean: BoBao_detailBean? = null
    internal var mapAreaController: MapAreaController? = null
    internal var mapDynamicController: AirMapDynamicController? = null
    /**
     * Maps display labels to API index keys. LinkedHashMap keeps insertion order. It is filled in
     * onCreate because the SO2, NO2 and O3 labels come from string resources.
     */
    private val indexMap: MutableMap<String, String> = LinkedHashMap()
    internal var type: String? = "1"
    var currentCId: String = "33"
    /**
     * Updated at the end of each handled reverse geocode. cityRankingListener sends it to the
     * ranking screen.
     */
    private var lastCityId: String = "33"
    private var lastCityName: String = ""
    internal var currentIndex = 3

    /**
     * Opens the city ranking for lastCityId. It does nothing if that id is empty.
     */
    val cityRankingListener = View.OnClickListener {
        if (!TextUtils.isEmpty(lastCityId)) {
            val intent = Intent(activity, AirCitySortListActivity::class.java)
            intent.putExtra("cityid", lastCityId)
            startActivity(intent)
        }
    }

    /**
     * Fills indexMap once per fragment instance. Labels missing from the map make indexMap[label]
     * return null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        indexMap["AQI"] = "aqi"
        indexMap["PM2.5"] = "PM2_5"
        indexMap["PM10"] = "PM10"
        indexMap["CO"] = "CO"
        indexMap[getString(R.string.text_SO2)] = "SO2"
        indexMap[getString(R.string.text_NO2)] = "NO2"
        indexMap[getString(R.string.text_O3)] = "O3"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false for attachToParent leaves attaching to the fragment manager, which adds
        // the returned root itself.
        _binding = FragmentMapAirBinding.inflate(inflater, container, false)
        return mBinding.getRoot()
    }

    /**
     * The order of these calls matters. initData sets centerLatLng and currZoom before initMap's
     * map-loaded callback reads them. setListener must run before the final performClick, or that
     * click would reach no handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(arguments)
        initMap(savedInstanceState)
        setListener()
        initShareRecyclerView()
        onSearchEvent()
        mapAreaController?.onViewCreated(view)
        // Simulates a tap on the first tab. Its onClick branch in turn clicks textView7, so the
        // fragment opens in station-points mode.
        mBinding.textView6.performClick()
    }

    private fun initData(bundle: Bundle?) {

        if (bundle != null) {
            latLng = bundle.getParcelable("LatLng")
            path = bundle.getBoolean("path")
        }
        // Runs whether or not arguments were supplied.
        initCity()
    }

    /**
     * Chooses the starting Space in this order: the synced city, then the locally stored city,
     * then App's default city. The result is written back so later getSyncCity calls return it.
     * Only a located city sets centerLatLng.
     */
    private fun initCity() {
        currZoom = getMapSyncLevel()
        mSpace = getSyncCity()
        mLocatedCity = PreferenceUtil.getLocalCity(activity)
        if (mSpace == null) {
            mSpace = mLocatedCity ?: App.instance.defaultCity
        }

        setSyncCity(mSpace!!) // 同步Space

        if (mLocatedCity != null) {
            centerLatLng = LatLng(
                mLocatedCity!!.getLatitude(),
                mLocatedCity!!.getLongitude()
            )
        }
    }

    /**
     * Every tab and mode button shares onClick. textView9 and textView3 have their own lambdas
     * because they open dialogs rather than change modes.
     */
    private fun setListener() {
        mBinding.textView6?.setOnClickListener(this)
        mBinding.textView11?.setOnClickListener(this)
        mBinding.textView1?.setOnClickListener(this)
        mBinding.textView14?.setOnClickListener(this)
        mBinding.textView15?.setOnClickListener(this)
        mBinding.textView7?.setOnClickListener(this)
        mBinding.textView2?.setOnClickListener(this)
        mBinding.textView16?.setOnClickListener(this)
        mBinding.textView5?.setOnClickListener(this)
        mBinding.textView13?.setOnClickListener(this)
        mBinding.textView12?.setOnClickListener(this)
        mBinding.textView4?.setOnClickListener(this)
        mBinding.textView10?.setOnClickListener(this)
        mBinding.textView8?.setOnClickListener(this)
        mBinding.textView9?.setOnClickListener {
            // The dialog can't be cancelled and does not intercept touches, so it closes only
            // through its own controls.
            BottomDialog.build(AirMapFragmentSetListenerClosure1x1(this))
                    .setStyle(MaterialStyle.style())
                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.feedback_line))
                    .setAllowInterceptTouch(false).setCancelable(false).show()
        }
        mBinding.textView3.setOnClickListener {
            // The filter dialog depends on the mode: POINTS and DYNAMIC each build a different
            // dialog, and other modes open nothing. The analytics event below is logged in every
            // case.
            if (showMode == ShowMode.POINTS) {

                BottomDialog.build(AirMapFragmentSetListenerClosure2x1(this))
                    .setStyle(MaterialStyle.style())
                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.feedback_line))
                    .setAllowInterceptTouch(false).setCancelable(false).show()
            } else if (showMode == ShowMode.DYNAMIC) {
                BottomDialog.build(AirMapFragmentSetListenerClosure2x2(this))
                    .setStyle(MaterialStyle.style())
                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.feedback_line))
                    .setAllowInterceptTouch(false).setCancelable(false).show()
            }
            MobclickAgent.onEvent(getContext(),"EVENT_COUNT_MAP_AIR_FILTER")
        }
    }

    /**
     * Picks the legend image for a pollutant label. AQI changes only the image and leaves the unit
     * text as it is. PM2.5 and the O3 label also set the unit to μg/m³, and all other labels
     * change nothing. The overload is chosen by the static type of the second argument, ImageView
     * here and View below.
     */
    internal fun extracted(labelText: String, imgLegend: ImageView, tvUnit: TextView) {
        //1.获取泡泡点图例
        if (labelText == "AQI") {
            imgLegend.setImageResource(R.mipmap.map_legend_aqi)
        } else if (labelText == "PM2.5") {
            imgLegend.setImageResource(R.mipmap.map_legend_pm2_5)
            tvUnit.setText(String.format(getString(R.string.aqi_unit), "μg/m³"))
        } else if(labelText==getString(R.string.text_O3)){
            imgLegend.setImageResource(R.mipmap.map_legend_o3)
            tvUnit.setText(String.format(getString(R.string.aqi_unit), "μg/m³"))

        }
    }

    /**
     * Maps a display label to an index key, fills the legend ranges through setIndexType and sets
     * the unit. CO uses mg/m³ and every other pollutant uses μg/m³. PM2.5 formats its unit from a
     * literal pattern instead of the R.string.aqi_unit resource. AQI leaves the unit text
     * untouched, and unknown labels do nothing.
     */
    internal fun extracted(labelText: String, v: View, tvUnit: TextView) {
        if (labelText == "AQI") {
            setIndexType("aqi", v)
        } else if (labelText == "PM2.5") {
            setIndexType("PM2_5", v)
            tvUnit.setText(String.format("单位：%s", "μg/m³"))
        } else if (labelText == "PM10") {
            setIndexType("PM10", v)
            tvUnit.setText(String.format(getString(R.string.aqi_unit), "μg/m³"))
        } else if (labelText == "CO") {
            setIndexType("CO", v)
            tvUnit.setText(String.format(getString(R.string.aqi_unit), "mg/m³"))
        } else if (labelText == getString(R.string.text_SO2)) {
            setIndexType("SO2", v)
            tvUnit.setText(String.format(getString(R.string.aqi_unit), "μg/m³"))
        } else if (labelText == getString(R.string.text_NO2)) {
            setIndexType("NO2", v)
            tvUnit.setText(String.format(getString(R.string.aqi_unit), "μg/m³"))
        } else if (labelText == getString(R.string.text_O3)) {
            setIndexType("O3", v)
            tvUnit.setText(String.format(getString(R.string.aqi_unit), "μg/m³"))
        }else if (labelText == getString(R.string.text_o3_8h)) {
            setIndexType("O3_8H", v)
            tvUnit.setText(String.format(getString(R.string.aqi_unit), "μg/m³"))
        }

    }

    private fun initShareRecyclerView() {
        mapShareAdapter = MapShareAdapter()
    }

    /**
     * Builds a new four-item list on every call, always in the same order. Callers can therefore
     * modify the result without affecting later calls.
     */
    internal fun getShareData(): MutableCollection<ShareMapBean> {
        //设置适配器
        var shareBeanList = mutableListOf<ShareMapBean>()
        shareBeanList?.add(ShareMapBean(getString(R.string.reality), R.mipmap.map_share1))
        shareBeanList?.add(ShareMapBean(getString(R.string.tab_ecology), R.mipmap.map_share2))
        shareBeanList?.add(ShareMapBean(getString(R.string.tab_water), R.mipmap.map_share3))
        shareBeanList?.add(ShareMapBean(getString(R.string.no_reality), R.mipmap.map_share_no))

        return shareBeanList
    }

    /**
     * v must contain TextViews with ids sample_1 to sample_7, because findViewById is used without
     * null checks. An unknown key makes index null and leaves all seven texts unchanged.
     */
    private fun setIndexType(indexType: String, v: View) {
        val sample_1 = v.findViewById<TextView>(R.id.sample_1)
        val sample_2 = v.findViewById<TextView>(R.id.sample_2)
        val sample_3 = v.findViewById<TextView>(R.id.sample_3)
        val sample_4 = v.findViewById<TextView>(R.id.sample_4)
        val sample_5 = v.findViewById<TextView>(R.id.sample_5)
        val sample_6 = v.findViewById<TextView>(R.id.sample_6)
        val sample_7 = v.findViewById<TextView>(R.id.sample_7)
        val index = when {
            "aqi" == indexType -> {
                AirIndex.AQI
            }
            "CO" == indexType -> {
                AirIndex.CO
            }
            "NO2" == indexType -> {
                AirIndex.NO2
            }
            "O3" == indexType -> {
                AirIndex.O3
            }
            "PM10" == indexType -> {
                AirIndex.PM10
            }
            "PM2_5" == indexType -> {
                AirIndex.PM2_5
            }
            "SO2" == indexType -> {
                AirIndex.SO2
            }
            "O3_8H" == indexType -> {
                AirIndex.O3_8H

            }
            else -> {
                null
            }
        }
        // Each band prints as "start-end"; for example, a band from 0 to 50 shows "0-50". The last
        // band has no upper bound, so it prints as "start+".
        index?.let { index ->
            sample_1.text = "${index.YOU.start}-${index.YOU.end}"
            sample_2.text = "${index.LIANG.start}-${index.LIANG.end}"
            sample_3.text = "${index.QING.start}-${index.QING.end}"
            sample_4.text = "${index.ZHONG.start}-${index.ZHONG.end}"
            sample_5.text = "${index.ZHONGDU.start}-${index.ZHONGDU.end}"
            sample_6.text = "${index.YANZHONG.start}-${index.YANZHONG.end}"
            sample_7.text = "${index.BAOBIAO.start}+"

            // Only the three middle-upper bands get their size adjusted. The others keep the size
            // set in the layout.
            setTextSize(sample_4, index.ZHONG.end)
            setTextSize(sample_5, index.ZHONGDU.end)
            setTextSize(sample_6, index.YANZHONG.end)
        }
    }

    /**
     * Shrinks the text when the number has four or more characters. For example, 1000 becomes
     * "1000" and gets 9sp, while 500 gets 11sp. A minus sign counts as a character, so -100 also
     * gets 9sp.
     */
    private fun setTextSize(text: TextView, value: Int) {
        if (value.toString().length >= 4) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f);
        } else {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        }
    }

    // 重置搜索变量
    private fun setDefaultSearch() {
        // Called by most mode buttons before switching, so the new mode starts without the
        // previous keyword or search state.
        this.isUseForSearch = false
        this.keyword = ""
    }

    /**
     * Observes search events with the fragment as lifecycle owner, so updates stop when the
     * fragment is destroyed. Only the POINTS, LONG_POINTS and TEMPERATURE modes react. An active
     * search calls the controller's search. A cleared search resets its parameters and reloads the
     * current Space, which restores the normal area data. In other modes the flags are still
     * stored.
     */
    fun onSearchEvent() {
        //监听搜索事件
        LiveEventBus.get("1", MapSearch::class.java).observe(this) { mapSearch ->
            isUseForSearch = mapSearch.isSearch
            keyword = mapSearch.keyword
            when (showMode) {
                ShowMode.POINTS -> {
                    //是否在使用搜索框
                    if (isUseForSearch) {
                        mapPointsController?.search(currentLevel, keyword, isUseForSearch)
                    } else {
                        mapPointsController?.setSearchParams(keyword, isUseForSearch)
                        mapPointsController?.setSpace(mSpace, currentLevel, false, isChina)

                    }
                }
                ShowMode.LONG_POINTS -> {

                    if (isUseForSearch) {
                        mapLongPointsController?.search(currentLevel, keyword, isUseForSearch)
                    } else {
                        mapLongPointsController?.setSearchParams(keyword, isUseForSearch)
                        mapLongPointsController?.setSpace(mSpace, currentLevel, false, isChina)
                    }

                }
                ShowMode.TEMPERATURE -> {
                    if (isUseForSearch) {
                        mapTempPointController?.search(currentLevel, keyword, isUseForSearch)
                    } else {
                        mapTempPointController?.setSearchParams(keyword, isUseForSearch)
                        mapTempPointController?.setSpace(mSpace, currentLevel, false, isChina)

                    }
                }
                else -> {}
            }

        }
    }

    /**
     * textureMapView.onCreate must receive the saved state before the map is used. The aMap null
     * check means the settings and listeners are applied once per fragment instance. Tilt, rotate,
     * zoom controls and the built-in location button are all turned off, so only pan and
     * pinch-zoom stay available.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        mBinding.textureMapView.onCreate(savedInstanceState)// 此方法必须重写
        if (aMap == null) {
            aMap = mBinding.textureMapView.map
            aMap?.let {
                it.uiSettings.isTiltGesturesEnabled = false  //倾斜屏幕手势
                it.uiSettings.isZoomControlsEnabled = false  //缩放控制器
                it.uiSettings.isRotateGesturesEnabled = false  //旋转屏幕手势
                it.uiSettings.isMyLocationButtonEnabled = false   //显示默认的定位按钮

                //启用定位功能及定位样式
                it.isMyLocationEnabled = true                  //是否可触发定位并显示定位层 默认：false
                it.setMyLocationStyle(setupLocationStyle())         //定位样式

                //事件监听及回调
                it.setInfoWindowAdapter(this)   // 自定义显示 PopupWindow，在 InfoWindow 要显示的窗口是否要自定义的视图。
                it.setOnMarkerClickListener(this)    //当点击Marker时候 事件监听
                it.setOnCameraChangeListener(this)   //当Camera视角变化时、变化结束后候 事件回调
                it.setOnMapClickListener(this) // 地图单击点击事件回调接口
                it.setOnMyLocationChangeListener { location ->  //定位图层位置变动时触发的事件
                    val aMapLocation = location as AMapLocation
                    // An error code of 0 means the fix succeeded. Otherwise the located city's
                    // coordinates are used, and if there is no located city, centerLatLng keeps
                    // its previous value.
                    if (aMapLocation.getErrorCode() == 0) {
                        centerLatLng = LatLng(
                            aMapLocation.getLatitude(),
                            aMapLocation.getLongitude()
                        ) //定位成功，回调经纬度点，这里设置了地图的中心点。
                    } else {
                        // 如果定位失败  使用定位城市的位置
                        if (mLocatedCity != null) {
                            centerLatLng = LatLng(
                                mLocatedCity!!.getLatitude(),
                                mLocatedCity!!.getLongitude()
                            )
                        }
                    }


                }
                // aMap移动到中心点，并且设置地图层级
                it.setOnMapLoadedListener {
                    val target = centerLatLng
                    // Animating to the centre fires onCameraChangeFinish, which starts the first
                    // reverse geocode and data load. If centerLatLng is null, the camera stays
                    // where AMap put it.
                    if (target != null) aMap?.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder().target(target).zoom(currZoom).build()
                        )
                    )

                    mBinding.textView.text = "审图号：" + aMap?.getMapContentApprovalNumber()
                }

            }
        }
    }

    private fun setupLocationStyle(): MyLocationStyle {
        // 自定义系统定位蓝点
        val myLocationStyle = MyLocationStyle()

        //定位的时候蓝点样式
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromResource(R.drawable.location_marker)
        )

        myLocationStyle.strokeColor(STROKE_COLOR)  //设置定位蓝点精度圆圈的边框颜色。
        myLocationStyle.strokeWidth(5F)             //设置定位蓝点精度圆圈的边框宽度。
        myLocationStyle.radiusFillColor(FILL_COLOR) //设置定位蓝点精度圆圈的填充颜色。
        // The location icon, the circle colours above and this mode value are all passed straight
        // to AMap's location style.
        myLocationStyle.myLocationType(6)                       //定位模式
        return myLocationStyle
    }

    /**
     * changeLatLng moves only the centre and keeps the current zoom, so the area level usually
     * stays the same.
     */
    fun updateLocation() {
        if (centerLatLng != null)
            aMap?.animateCamera(CameraUpdateFactory.changeLatLng(centerLatLng))
    }

    /**
     * The texture map view must get onResume, onPause and onDestroy calls in step with the
     * fragment, or its rendering and resources are not paused or released.
     */
    override fun onResume() {
        super.onResume()
        mBinding.textureMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.textureMapView?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map is destroyed together with the view, not with the fragment.
        mBinding.textureMapView?.onDestroy()
    }

    /**
     * The five top tabs each show at most one of the three sub-bars and usually click a default
     * sub-button. The sub-buttons switch the mode. performClick runs synchronously, so a tab's
     * nested sub-click finishes before the tab updates its own selection.
     */
    override fun onClick(v: View) {
        when (v.id) {
            mBinding.textView6.id -> {
                mBinding.linearLayout1.visibility = View.VISIBLE
                mBinding.linearLayout2.visibility = View.GONE
                mBinding.linearLayout3.visibility = View.GONE
                // 默认选择站点
                mBinding.textView7.performClick()
                preMainSelectedBtn?.setSelected(false)
                mBinding.textView6.setSelected(true)
                preMainSelectedBtn = mBinding.textView6
            }
            mBinding.textView11.id -> {
                mBinding.linearLayout1.visibility = View.GONE
                mBinding.linearLayout2.visibility = View.VISIBLE
                mBinding.linearLayout3.visibility = View.GONE
                mBinding.textView5.performClick()
                preMainSelectedBtn?.setSelected(false)
                mBinding.textView11.setSelected(true)
                preMainSelectedBtn = mBinding.textView11
            }
            mBinding.textView1.id -> {
                mBinding.linearLayout1.visibility = View.GONE
                mBinding.linearLayout2.visibility = View.GONE
                mBinding.linearLayout3.visibility = View.GONE
                LiveEventBus.get<Boolean>("search_view").post(true)
                hideInfoWindow()
                isVisiable_toggleBtn(false)
                isSearchShowAndHide(false)
                // setState hides the tile overlay before the AQHI mode takes over.
                setState()

                deleteLayer()
                mapShowAQHI()

                preMainSelectedBtn?.setSelected(false)
                mBinding.textView1?.setSelected(true)
                preMainSelectedBtn = mBinding.textView1

            }
            mBinding.textView14.id -> {
                mBinding.linearLayout1.visibility = View.GONE
                mBinding.linearLayout2.visibility = View.GONE
                mBinding.linearLayout3.visibility = View.GONE
                // The temperature-layer tab hides both filter buttons, because neither dialog
                // applies to that mode.
                mBinding.textView9.visibility = View.GONE
                mBinding.textView3.visibility = View.GONE
                LiveEventBus.get<Boolean>("search_view").post(true)
                hideInfoWindow()
                isSearchShowAndHide(false)

                deleteLayer()
                mapShowTemperatureLayer()
                preMainSelectedBtn?.setSelected(false)
                mBinding.textView14.setSelected(true)

                preMainSelectedBtn = mBinding.textView14
            }
            mBinding.textView15.id -> {
                mBinding.linearLayout1.visibility = View.GONE
                mBinding.linearLayout2.visibility = View.GONE
                mBinding.linearLayout3.visibility = View.VISIBLE
                mBinding.textView9.visibility = View.GONE
                mBinding.textView3.visibility = View.GONE
                LiveEventBus.get<Boolean>("search_view").post(true)
                // Selects the temperature-points sub-mode by default when this tab opens.
                mBinding.textView10.performClick()
                preMainSelectedBtn?.setSelected(false)
                mBinding.textView15.setSelected(true)

                preMainSelectedBtn = mBinding.textView15

            }
            mBinding.textView7.id -> {
                LiveEventBus.get<Boolean>("search_view").post(true)
                setDefaultSearch()
                hideInfoWindow()

                isVisiable_toggleBtn(true)
                isSearchShowAndHide(true)
                setState()

                // Runs after setState has hidden the overlay, and turns it back on if the last
                // camera target is outside AMap data coverage.
                addWaPian()

                mapShowPoint()

            }
            mBinding.textView2.id -> {
                setDefaultSearch()
                LiveEventBus.get<Boolean>("search_view").post(true)
                hideInfoWindow()

                isVisiable_toggleBtn(true)
                isSearchShowAndHide(false)
                setState()

                mapShowDynamic()
                MobclickAgent.onEvent(getContext(),"EVENT_COUNT_MAP_AIR_DYNAMIC")
            }
            mBinding.textView16.id -> {
                setDefaultSearch()
                LiveEventBus.get<Boolean>("search_view").post(true)
                isVisiable_toggleBtn(true)
                isSearchShowAndHide(false)
                setState()

                mapShowWind()

            }
            mBinding.textView5.id -> {
                setDefaultSearch()
                LiveEventBus.get<Boolean>("search_view").post(true)
                hideInfoWindow()

                isSearchShowAndHide(false)
                isVisiable_toggleBtn(true)
                setState()

                mapShowLayer()

            }
            mBinding.textView13.id -> {
                setDefaultSearch()
                hideInfoWindow()

                isVisiable_toggleBtn(true)
                isSearchShowAndHide(true)
                setState()

                mapShowLongPoints()


            }

            mBinding.textView12.id -> {
                hideInfoWindow()
                isSearchShowAndHide(false)
                // Opens the video list without changing showMode, so the current controller stays
                // active.
                startActivity(Intent(getContext(), AirVideoListActivity::class.java))

            }

            mBinding.textView4.id -> {

                setDefaultSearch()
                LiveEventBus.get<Boolean>("search_view").post(true)
                isSearchShowAndHide(false)
                hideInfoWindow()
                isSearchShowAndHide(false)
                isVisiable_toggleBtn(false)
                setState()

                // Zooms out to level 4 over 500 ms before switching to forecast points. The camera
                // stop that follows recomputes currentLevel.
                aMap?.animateCamera(CameraUpdateFactory.zoomTo(4f),500,null)
                mapShowTempeareturePoint()

            }

            mBinding.textView10.id -> {
                setDefaultSearch()
                hideInfoWindow()
                isVisiable_toggleBtn(false)
                isSearchShowAndHide(true)
                setState()
                mapShowTempPoint()

            }

            mBinding.textView8.id -> {

                setDefaultSearch()
                hideInfoWindow()
                isVisiable_toggleBtn(false)
                isSearchShowAndHide(true)
                setState()
                mapShowRain()

            }
        }
    }

    /**
     * Does nothing unless the marker exists and its info window is showing.
     */
    private fun hideInfoWindow() {
        if (myMarker != null && myMarker!!.isInfoWindowShown) {
            myMarker!!.hideInfoWindow()
        }
    }

    /**
     * Skipped until a camera stop has set both Lat and Lon. Inside AMap data coverage the overlay
     * is hidden. Outside it, the overlay is created on first use and shown after that.
     */
    private fun addWaPian() {
        if (Lat != 0.0 && Lon != 0.0) {
            if (isChina(Lat, Lon)) {
                deleteLayer()
            } else {
                if (mtileOverlay == null) {
                    useOMCMap()
                } else {
                    mtileOverlay!!.setVisible(true)
                }
            }
        }
    }

    /**
     * Each mode switch calls this first, so the tile overlay always starts hidden. Only the point
     * modes turn it back on.
     */
    private fun setState() {

        deleteLayer()
    }

    /**
     * Unlike most other modes, this one sets showMode before hiding the previous controller. The
     * forecast mode needs level 3, so levels 0 to 2 are raised. For example, currentLevel 1
     * becomes 3, and 3 stays 3.
     */
    private fun mapShowTempeareturePoint() {
        if (ShowMode.FORECAST == showMode) {
            return
        }
        showMode = ShowMode.FORECAST
        mapAreaController?.hide()
        if (mapTemperaturePointController == null) {
            mapTemperaturePointController = AirMapTemperaturePointController(activity, this, childFragmentManager)

            mapTemperaturePointController?.let {
                it.setMap(aMap)
                addAreaController(it)
            }
        }
        if (currentLevel == 0 || currentLevel == 1 || currentLevel == 2) {
            currentLevel = 3
        }
        mapTemperaturePointController?.show(mBinding.frameLayout)

        mapTemperaturePointController?.setSpace(mSpace, currentLevel, false, isChina)

        preSelectedBtn?.setSelected(false)
        mBinding.textView4.setSelected(true)
        preSelectedBtn = mBinding.textView4
        mapAreaController = mapTemperaturePointController
    }

    private fun mapShowTempPoint() {
        if (ShowMode.TEMPERATURE == showMode) {
            return
        }
        showMode = ShowMode.TEMPERATURE

        // Hides the overlay directly in addition to setState, because this mode never uses it.
        mtileOverlay?.setVisible(false)

        mapAreaController?.hide()
        if (mapTempPointController == null) {
            mapTempPointController = AirMapTempPointController(activity, this)
            mapTempPointController!!.setMap(aMap)
            addAreaController(mapTempPointController!!)
        }
        // The current keyword and search flag are set before show and setSpace, so the new
        // controller starts with the same search state.
        mapTempPointController?.setSearchParams(keyword, isUseForSearch)
        mapTempPointController?.show(mBinding.frameLayout)
        mapTempPointController?.setSpace(mSpace, currentLevel, false, isChina)
        preSelectedBtn?.setSelected(false)
        mBinding.textView10.setSelected(true)
        preSelectedBtn = mBinding.textView10
        mapAreaController = mapTempPointController
    }

    /**
     * Rain draws in the shared webView and is centred on centerLatLng. It gets no Space or level.
     * showMode changes only after the controller has been shown.
     */
    private fun mapShowRain() {
        if (ShowMode.RAIN == showMode) {
            return
        }
        mapAreaController?.hide()
        if (mAirMapRainController == null) {
            mAirMapRainController = AirMapRainController(mContext, this, mBinding.webView)
            mAirMapRainController?.let {
                addAreaController(it)
            }
        }
        mBinding.textView9.visibility = View.GONE
        mBinding.textView3.visibility = View.GONE
        mAirMapRainController?.show(mBinding.frameLayout, centerLatLng)
        preSelectedBtn?.setSelected(false)
        showMode = ShowMode.RAIN
        mBinding.textView8.setSelected(true)
        preSelectedBtn = mBinding.textView8
        mapAreaController = mAirMapRainController
    }

    /**
     * isChina is recomputed from the last camera target only once a camera stop has happened.
     * Otherwise the previous value is kept. The map logo moves 30dp up to sit above this mode's
     * bottom controls.
     */
    private fun mapShowPoint() {
        if (ShowMode.POINTS == showMode) {
            return
        }
        mapAreaController?.hide()

        if (Lat != 0.0 && Lon != 0.0) {
            isChina = isChina(Lat, Lon)
        }

        if (mapPointsController == null) {
            mapPointsController = AirMapPointsController(context, this, path)

            mapPointsController?.let {
                it.setMap(aMap)
                addAreaController(it)
            }
        }

        isVisiable(View.VISIBLE)
        setBlueLogoBottom(getDimen(R.dimen.dp_30))
        mapPointsController?.show(mBinding.frameLayout, is_bobao)
        mapPointsController?.setSearchParams(keyword,isUseForSearch)
        // setSpace loads the area's data. setBobaoPoint then asks for the report points with the
        // same Space, level and flags.
        mapPointsController?.setSpace(mSpace, currentLevel, false, isChina)
        mapPointsController?.setBobaoPoint(mSpace, currentLevel, false, isChina, currentBoBao, type)


        mBinding.textView3.visibility = View.VISIBLE
        mBinding.textView9.visibility = View.VISIBLE
        preSelectedBtn?.setSelected(false)
        showMode = ShowMode.POINTS
        mBinding.textView7.setSelected(true)
        preSelectedBtn = mBinding.textView7
        mapAreaController = mapPointsController
    }

    /**
     * The controller gets aMap and mSpace in its constructor and is then refreshed with the
     * current Space and level. The index key comes from indexMap[zhishuDynamic]; for example,
     * "PM2.5" gives "PM2_5", and an unknown label passes null.
     */
    private fun mapShowDynamic() {
        if (ShowMode.DYNAMIC == showMode) {
            return
        }
        mapAreaController?.hide()
        if (mapDynamicController == null) {
            mapDynamicController = AirMapDynamicController(mContext, this, aMap, mSpace)
            mapDynamicController?.let {
                addAreaController(it)
            }
        }

        mapDynamicController?.setSpace(mSpace, currentLevel, false)
        mapDynamicController?.setBobaoPoint(mSpace, currentLevel, false, isChina, currentBoBao, type)
        mapDynamicController?.show(mBinding.frameLayout,indexMap[zhishuDynamic])

        mBinding.textView3.text=zhishuDynamic
        mBinding.textView3.visibility = View.VISIBLE
        mBinding.textView9.visibility = View.VISIBLE
        isVisiable(View.VISIBLE)
        // The dynamic mode lifts the map logo to 65dp, higher than the points mode.
        setBlueLogoBottom(getDimen(R.dimen.dp_65))
        preSelectedBtn?.setSelected(false)
        showMode = ShowMode.DYNAMIC
        mBinding.textView2.setSelected(true)
        preSelectedBtn = mBinding.textView2
        mapAreaController = mapDynamicController
    }

    /**
     * AQHI hides both filter buttons. It changes neither preSelectedBtn nor any sub-button
     * selection, because the AQHI tab is selected in onClick.
     */
    private fun mapShowAQHI() {
        if (ShowMode.AQHI == showMode) {
            return
        }
        mapAreaController?.hide()
        if (mAqhiController == null) {
            mAqhiController = AqhiController(mContext, this)
            mAqhiController?.let {
                it.setMap(aMap)
                addAreaController(it)

            }
        }
        mAqhiController?.show(mBinding.frameLayout)
        showMode = ShowMode.AQHI
        mBinding.textView3.visibility = View.GONE
        mBinding.textView9.visibility = View.GONE
        mapAreaController = mAqhiController
    }

    /**
     * The wind controller shares the webView with rain and gets aMap and mSpace when it is
     * created. It receives no isChina flag.
     */
    private fun mapShowWind() {
        if (ShowMode.WINDY == showMode) {
            return
        }
        mapAreaController?.hide()
        if (mapWindyController == null) {
            mapWindyController = AirMapWindyController(
                mContext,
                this,
                aMap,
                mBinding.webView,
                mSpace
            )
            mapWindyController?.let {
                addAreaController(it)
            }
        }
        mBinding.textView9.visibility = View.GONE
        mBinding.textView3.visibility = View.GONE
        mapWindyController?.show(mBinding.frameLayout)
        mapWindyController?.setSpace(mSpace, currentLevel, false)

        preSelectedBtn?.setSelected(false)
        showMode = ShowMode.WINDY
        mBinding.textView16.setSelected(true)

        preSelectedBtn = mBinding.textView16
        mapAreaController = mapWindyController
    }

    /**
     * showMode is set before the old controller is hidden. textView3 is hidden but textView9 stays
     * as the previous mode left it.
     */
    private fun mapShowLayer() {
        if (ShowMode.LAYER == showMode) {
            return
        }
        showMode = ShowMode.LAYER
        mapAreaController?.hide()
        if (mapLayerController == null) {
            mapLayerController = AirMapLongTermLayerController(activity, this, aMap)
            mapLayerController?.let {
                addAreaController(it)
            }
        }

        mapLayerController?.show(mBinding.frameLayout)
        mapLayerController?.setBobaoPoint(mSpace, currentLevel, false, isChina, currentBoBao, type)
        mapLayerController?.setSpace(mSpace, currentLevel, false)
        mBinding.textView3.visibility = View.GONE

        preSelectedBtn?.setSelected(false)
        mBinding.textView5.setSelected(true)
        preSelectedBtn = mBinding.textView5
        mapAreaController = mapLayerController
    }


    /**
     * This mode is driven by the search event as well as by mode changes. The current search state
     * is applied before the Space is loaded.
     */
    private fun mapShowLongPoints() {
        if (ShowMode.LONG_POINTS == showMode) {
            return
        }
        showMode = ShowMode.LONG_POINTS
        mapAreaController?.hide()
        if (mapLongPointsController == null) {
            mapLongPointsController = AirMapLongTermPointsController(activity, this)
            mapLongPointsController!!.setMap(aMap)
            addAreaController(mapLongPointsController!!)
        }
        mapLongPointsController?.show(mBinding.frameLayout)
        mapLongPointsController?.setSearchParams(keyword, isUseForSearch)
        mapLongPointsController?.setSpace(mSpace, currentLevel, false, isChina)
        mapLongPointsController?.setBobaoPoint(mSpace, currentLevel, false, isChina, currentBoBao, type)
        mBinding.textView3.visibility = View.GONE

        preSelectedBtn?.setSelected(false)
        mBinding.textView13.setSelected(true)
        preSelectedBtn = mBinding.textView13
        mapAreaController = mapLongPointsController
    }


    /**
     * The temperature layer always works at level 1, whatever the zoom. The next camera stop
     * recalculates the level with getNewWeatherZoomLevel.
     */
    private fun mapShowTemperatureLayer() {
        if (ShowMode.TEMPERWTURE_LAYER == showMode) {
            return
        }
        showMode = ShowMode.TEMPERWTURE_LAYER
        mapAreaController?.hide()
        if (mapTemparetureController == null) {
            mapTemparetureController = AirMapTemparetureController(activity, this, childFragmentManager)
            mapTemparetureController?.let {
                it.setMap(aMap)
                addAreaController(it)
            }
        }
        if (currentLevel != 1) {
            currentLevel = 1
        }

        mapTemparetureController?.show(mBinding.frameLayout,currentBoBao)
        mapTemparetureController?.setSpace(mSpace, currentLevel, false, isChina)
        mapTemparetureController?.setBobaoPoint(mSpace, currentLevel, false, isChina, currentBoBao, type)
        mapAreaController = mapTemparetureController
    }


    /**
     * The cast requires the map logo's parent to be a RelativeLayout; any other parent throws a
     * ClassCastException. requestLayout applies the new bottom margin.
     */
    fun setBlueLogoBottom(dimension: Int) {
        val layoutParams = mBinding.mapImage.layoutParams
        val relativeLayoutParams = layoutParams as RelativeLayout.LayoutParams
        relativeLayoutParams.bottomMargin = dimension
        mBinding.mapImage.requestLayout()
    }

    fun isVisiable(visiable: Int) {
        mBinding.mapImage.visibility = visiable

    }

    override fun onMapClick(arg0: LatLng) {
        mapAreaController?.onMapClick(arg0)
    }

    /**
     * Called continuously while the camera moves, so the scale bar keeps up with the zoom.
     */
    override fun onCameraChange(camera: CameraPosition) {
        mBinding.mapScaleView.refreshScaleView(aMap)
    }

    /**
     * The controller is notified first. Then the last target and zoom are recorded, and the zoom
     * becomes a level. With zoom 9, for example, the temperature layer gets 2 (at least 7.2),
     * long-term points get 2 (at least 8), and other modes get 1 (at least 8.8).
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        mapAreaController?.onCameraChangeFinish(cameraPosition)
        Lat = cameraPosition.target.latitude
        Lon = cameraPosition.target.longitude
        currZoom = cameraPosition.zoom
        //切换层级加载图层
        currentLevel = when (showMode) {
            ShowMode.TEMPERWTURE_LAYER -> {
                getNewWeatherZoomLevel(currZoom)
            }

            ShowMode.LONG_POINTS -> {
                getLongZoomLevel(currZoom)
            }
            else -> {
                getNewZoomLevel(currZoom)
            }

        }
        // Only the two station-point modes use the tile overlay outside AMap coverage. Every other
        // mode hides it.
        when (showMode) {
            ShowMode.POINTS,
            ShowMode.LONG_POINTS -> {
                if (isChina(Lat, Lon)) {
                    deleteLayer()
                } else {
                    if (mtileOverlay == null) {
                        useOMCMap()
                    } else {
                        mtileOverlay!!.setVisible(true)
                    }
                }
            }
            else -> {
                deleteLayer()
            }
        }

        // A user-chosen Space skips reverse geocoding and is pushed as synced. mapAreaController
        // is force-unwrapped, so a mode must already be showing. Both flags are then cleared so
        // the next camera stop geocodes again.
        if (isUserSelectCity) {
            mapAreaController!!.setSpace(getSyncCity(), currentLevel, isQU, isChina)
            mapAreaController!!.setBobaoPoint(getSyncCity(), currentLevel, isQU, isChina, currentBoBao, type)
            isUserSelectCity = false
            isQU = false
        } else {
            val lat = cameraPosition.target.latitude
            val lon = cameraPosition.target.longitude
            // Asks for the address within 1000 m of the target using AMap coordinates. The answer
            // arrives asynchronously in onRegeocodeSearched. If creating the search throws, the
            // error is only printed and no data is refreshed for this stop.
            try {
                val geocodeSearch = GeocodeSearch(getContext())
                geocodeSearch.setOnGeocodeSearchListener(this)
                val latLonPoint = LatLonPoint(lat, lon)
                // 第一个参数表示LatLonPoint（经纬度）
                // 第二个参数表示范围多少米
                // 第三个参数表示是火系坐标系还是GPS原生坐标系
                val query = RegeocodeQuery(latLonPoint, 1000f, GeocodeSearch.AMAP)
                geocodeSearch.getFromLocationAsyn(query)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Only hides the overlay, so useOMCMap never has to rebuild it.
     */
    private fun deleteLayer() {
        mtileOverlay?.setVisible(false)
    }

    //切片图层(OMC)
    private fun useOMCMap() {
        // The tile provider gets Constant.WAPIAN, and tiles are cached on disk in the external
        // cache directory and in memory. A zIndex of -9999 draws the tiles beneath other map
        // overlays. aMap is force-unwrapped, so this needs initMap to have run.
        val tileProvider = AirMapFragmentUseOMCMapTileOverlayOptionsClosure(Constant.WAPIAN)
        val options = TileOverlayOptions()
            .tileProvider(tileProvider)
            .diskCacheEnabled(true) //缓存地图（磁盘）
            .diskCacheDir(mContext.externalCacheDir?.path) // 本地（磁盘）缓存目录
            .diskCacheSize(100000)
            .memoryCacheEnabled(true) //缓存地图（内存）
            .memCacheSize(100000)
            .zIndex(-9999f)
        mtileOverlay = aMap!!.addTileOverlay(options)
    }


    /**
     * Whether AMap has map data for the point. The fragment uses this as its in-China test when
     * deciding whether to show the overlay.
     */
    fun isChina(lat: Double, lng: Double): Boolean {
        return CoordinateConverter.isAMapDataAvailable(lat, lng)
    }


    // 逆地理编码回调函数
    override fun onRegeocodeSearched(result: RegeocodeResult, rCode: Int) { //逆地理编码回调
        // On failure or when there is no address, the method returns before touching any state,
        // and isQU and lastCityId keep their values.
        if (rCode != AMapException.CODE_AMAP_SUCCESS) return
        if (result.regeocodeAddress == null) return
        val country = result.regeocodeAddress.country
        // Overwrites isChina with whether the country string equals "中国". This value, not the
        // coverage test, is what the controllers get below.
        isChina = TextUtils.equals("中国", country)
        when (currentLevel) {
            1 -> {
                var cityName: String? = result.regeocodeAddress.city
                // Falls back to the current Space's name when the geocoder returns no city.
                if (TextUtils.isEmpty(cityName)) {
                    cityName = mSpace?.getName()
                }
                // 去掉"市""区""县"
                cityName = cityName!!.replace("市", "", false)
                    .replace("区", "", false)
                    .replace("县", "", false)

                // The name has every 市, 区 and 县 character removed, not just a trailing one. For
                // example, "杭州市" becomes "杭州" before the lookup.
                val cityBean = App.instance.findCityByName(cityName)
                if (cityBean != null) {
                    currentCId = cityBean.getCityId()
                    lastCityName = cityName
                    setSyncCity(currentCId, cityName)
                } else {
                    // When the lookup fails, a name containing "香港" gets the fixed id "29" and is
                    // cut to its first two characters. Any other unmatched name syncs nothing, so
                    // mSpace below keeps the earlier synced city.
                    if (cityName.contains("香港")) {
                        currentCId = "29"
                        cityName = cityName.substring(0, 2) // 香港特别行政区 变成 香港
                        lastCityName = cityName
                        setSyncCity(currentCId, cityName)
                    }
                }

            }
            2 -> {
                // After a district-level pick in mapChangeSpace, the picked city is used as it is
                // and the province lookup is skipped.
                if (isQU && getSyncCity() != null) { // 只有当前处于选择点击去按钮时，且已经选择了城市，不执行逆地理编码流程
                    currentCId = getSyncCity()!!.getId()
                    lastCityName = getSyncCity()!!.getName()
                    if (mapAreaController != null) {
                        mapAreaController!!.setSpace(getSyncCity(), this.currentLevel, this.isQU, this.isChina)
                        mapAreaController!!.setBobaoPoint(getSyncCity(),
                            currentLevel, isQU, isChina, currentBoBao, type)
                    }
                } else {
                    var provinceName = result.regeocodeAddress.province
                    // 省 去掉市 去掉省
                    provinceName = provinceName.replace("市", "", false)
                        .replace("省", "", false)
                    // Every 市 and 省 character is removed before parseProvinceName normalises the
                    // name for the lookup.
                    provinceName = parseProvinceName(provinceName)
                    val provinceBean = App.instance.findProvinceByName(provinceName)
                    if (provinceBean != null) {
                        currentCId = provinceBean.getPId()
                        lastCityName = provinceBean.getPName()
                        setSyncCity(currentCId, lastCityName)
                    } else {
                        if (provinceName.contains("香港")) {
                            currentCId = "29"
                            lastCityName = provinceName // 香港特别行政区
                            setSyncCity(currentCId, lastCityName)
                        }
                    }
                }
            }
            else -> {
                // Level 3, and 0 before any camera stop, both mean the whole country, with id "0".
                currentCId = "0"
                lastCityName = getString(R.string.all_country)
                setSyncCity(currentCId, lastCityName)
            }
        }
        // mSpace is refreshed from the sync store, so it matches whatever branch above last called
        // setSyncCity.
        mSpace = getSyncCity()
        // While a search is active, the controller's data is left alone so the search results stay
        // on screen. Otherwise a present controller gets the synced Space and report points in
        // both branches.
        if (!isUseForSearch) {// 只有没有在搜索时，才设置点数据
            if (isChina && mapAreaController != null && getSyncCity() != null) {//国内并且对象不为空就调用
                mapAreaController!!.setSpace(getSyncCity(), currentLevel, isQU, isChina)
                mapAreaController!!.setBobaoPoint(getSyncCity(),
                    currentLevel, isQU, isChina, currentBoBao, type)
            } else {
                if (mapAreaController != null) {
                    mapAreaController!!.setSpace(getSyncCity(), currentLevel, isQU, isChina)
                    mapAreaController!!.setBobaoPoint(getSyncCity(),
                        currentLevel, isQU, isChina, currentBoBao, type)
                }
            }
        }

        isQU = false
        // The ranking button now opens the area resolved for this camera position.
        lastCityId = currentCId
    } // 逆地理编码end

    /**
     * Builds a CityBean for the synced city. It uses the last camera target for its coordinates,
     * not the city's own, and relies on CityBean being a Space.
     */
    private fun setSyncCity(id: String, name: String) {
        val city = CityBean()
        city.setCityId(id)
        city.setCityName(name)
        city.setLatitude(Lat)
        city.setLongitude(Lon)
        setSyncCity(city as Space)
    }

    /**
     * Returns false when no mode is active, so the click is not consumed.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        return mapAreaController?.onMarkerClick(marker) ?: false
    }

    /**
     * Falls back to an empty View so AMap always gets a non-null window.
     */
    override fun getInfoWindow(marker: Marker): View? {
        val v = mapAreaController?.getInfoWindow(marker) ?: View(mContext)
        return v
    }


    /**
     * This builds the report info window. The detail request fills temperature, AQI, like state
     * and images when it returns. The image click handler reads boBaoDetailBean, which is stored
     * here; the avatar row reads this marker's detail from its tag, and does nothing before it loads.
     */
    fun setBoBaoView(marker: Marker, v: View) {
        val infoWindow_bobao_img = v.findViewById<ImageView>(R.id.id_bobao_InfoWindow_img)
        val infoWindow_tempText = v.findViewById<TextView>(R.id.id_pop_bobao_temp)
        val info_bobao_comment = v.findViewById<ImageView>(R.id.id_pop_bobao_comment)
        val info_bobao_zan = v.findViewById<ImageView>(R.id.id_pop_bobao_zan)
        var id_pop_bobao_tou = v.findViewById<ImageView>(R.id.id_pop_bobao_tou)
        var id_pop_bobao_tou_linear = v.findViewById<RelativeLayout>(R.id.id_pop_bobao_tou_linear)
        // The marker must carry a BobaoBean as its object, or this cast throws.
        val bobaoBean = marker.getObject() as BobaoBean
        // The detail request below is sent with this user id.
        val userId = PreferenceUtil.getUserId(activity)

        id_pop_bobao_tou_linear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(arg0: View?) {
                // The tag is set only when the detail loads, so taps before then are ignored.
                val detail = arg0?.tag as? BoBao_detailBean ?: return
                var intent = Intent(getActivity(), OtherUserNewCenterCalendar::class.java)
                intent.putExtra("EXTRA_USERID", detail.getUserId())
                intent.putExtra("EXTRA_TAG", "TAG_DAY")
                startActivityForResult(intent, 263)
            }
        })
        infoWindow_bobao_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(arg0: View) {
                var intent = Intent(getActivity(), OtherUserCenterCalendar::class.java)
                // Without a loaded detail or share id, the calendar still opens with the tab type
                // and tag, but with no user or share.
                if (boBaoDetailBean != null) {
                    if (boBaoDetailBean!!.getShareId() != null) {
                        intent.putExtra("EXTRA_USERID", boBaoDetailBean!!.getUserId())

                        val shareBean: ShareBean = ShareBean()
                        // parseInt throws on a share id that isn't a number.
                        shareBean.id = Integer.parseInt(boBaoDetailBean!!.getShareId())
                        shareBean.uid = boBaoDetailBean!!.getUserId()
                        var time: String = boBaoDetailBean!!.getTime()
                        // Every "-" in the time string becomes "/" before it is stored as
                        // publishTime.
                        shareBean.publishTime = time.replace("-", "/", false)
                        intent.putExtra("EXTRA_SHARE", shareBean)
                    }
                }
                intent.putExtra("EXTRA_TAB_TYPE", "0")
                intent.putExtra("EXTRA_TAG", "TAG_MONTH")
                startActivityForResult(
                    intent,
                    263
                )
            }
        })
        info_bobao_comment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val loginStatus: Boolean = PreferenceUtil.getLoginStatus(activity)
                if (loginStatus) {
                    // The comment editor opens with the reply id reset to "0". Its result arrives
                    // under CODE_BOBAO_COMMENT.
                    replyCommentId = "0"
                    var intent = Intent(activity, EditCommentActivity::class.java)
                    intent.putExtra("shareid", bobaoBean.getShareId())
                    intent.putExtra("isbobao", true)
                    startActivityForResult(intent, CODE_BOBAO_COMMENT)
                    // The transition is applied only while the fragment is attached, because
                    // requireActivity would throw otherwise.
                    if (isAdded) {
                        requireActivity().overridePendingTransition(R.anim.alpha_in, 0)
                    }
                } else {
                    // Users who are not logged in are sent to login with code 261 instead of the
                    // comment editor.
                    LoginActivity.start(activity, 261)
                }
            }
        })

        info_bobao_zan.setOnClickListener(View.OnClickListener { onFocusClick(info_bobao_zan, bobaoBean) })
        // Shows the marker's own image straight away. A successful detail load replaces it with
        // the scene image.
        if (bobaoBean.getImg() != null) {
            ImageLoadManager.getInstance().displayCircleImage(getContext(), bobaoBean.getImg(), infoWindow_bobao_img)
        }
        // Loads the report detail asynchronously and fills the window only when a non-null bean
        // comes back. On failure, the window keeps the initial image, and the temperature, AQI and
        // like state stay unset.
        ApiMapUtils.getBobao_detail(userId, bobaoBean.getShareId(),
            object : BaseApi.INetCallback<BoBao_detailBean?> {
                override fun onSuccess(sign: String, boBao_detailBean: BoBao_detailBean?) {
                    if (boBao_detailBean != null) {
                        boBaoDetailBean = boBao_detailBean
                        // Storing the detail on the avatar row lets its click handler read the
                        // detail that belongs to this marker.
                        id_pop_bobao_tou_linear.tag = boBao_detailBean
                        //设置温度
                        setTemp(boBao_detailBean, infoWindow_tempText)
                        //设置aqi
                        setAqi(boBao_detailBean, v)
                        //点赞
                        info_bobao_zan.isSelected = boBao_detailBean.isZan()
                        // The avatar row is shown only when the detail has an avatar URL.
                        if (!TextUtils.isEmpty(boBao_detailBean.getTou())) {
                            id_pop_bobao_tou_linear.visibility = View.VISIBLE
                            ImageLoadManager.getInstance()
                                .displayCircleImage(getContext(), boBao_detailBean.getTou(), id_pop_bobao_tou)
                        } else {
                            id_pop_bobao_tou_linear.visibility = View.GONE
                        }

                        ImageLoadManager.getInstance().displaySceneCircleImage(
                            getContext(),
                            boBao_detailBean.getImgUrl(),
                            infoWindow_bobao_img
                        )
                    }
                }

                override fun onFail(sign: String, msg: String) {

                }

            })
    }

    /**
     * The like state is read from the icon's selected flag, not from the bean. Users who are not
     * logged in get the login screen, opened without a result code.
     */
    private fun onFocusClick(info_bobao_zan: ImageView, bobaoBean: BobaoBean) {
        val loginStatus: Boolean = PreferenceUtil.getLoginStatus(getContext())
        if (loginStatus) {
            if (!info_bobao_zan.isSelected) {
                //点赞
                addFocus(info_bobao_zan, bobaoBean)
            } else {
                //取消点赞
                removeFocus(info_bobao_zan, bobaoBean)
            }
        } else {
            requireContext().startActivity(Intent(getContext(), LoginActivity::class.java))
        }
    }


    /**
     * Logs the praise event and then sends the like request. The callback object gets the icon and
     * this fragment.
     */
    private fun addFocus(info_bobao_zan: ImageView, bobaoBean: BobaoBean) {
        MobclickAgent.onEvent(getContext(),"EVENT_COUNT_SHARE_PRAISE")
        val api = ShareZanApi(bobaoBean.getShareId(), PreferenceUtil.getUserId(getContext()), "")
        api.setCallback(AirMapFragmentAddFocusClosure(info_bobao_zan, this))
        api.execute()
    }

    /**
     * Unlike addFocus, removing a like logs no analytics event.
     */
    private fun removeFocus(info_bobao_zan: ImageView, bobaoBean: BobaoBean) {
        val api = ShareZanRemoveApi(bobaoBean.getShareId(), PreferenceUtil.getUserId(getContext()), "")
        api.setCallback(AirMapFragmentRemoveFocusClosure(info_bobao_zan, this))
        api.execute()
    }

    private fun setTemp(bean: BoBao_detailBean, infoWindow_tempText: TextView) {
        val tem = bean.getTem()
        // A temperature of 0 shows empty text, but the badge is still coloured with the -4..0 band
        // below.
        if ((tem).toInt() == 0) {
            infoWindow_tempText.setText("")
        } else {
            // For example, 12 shows "12℃" and is coloured with bobao_10_15.
            infoWindow_tempText.setText(String.format("%d℃", bean.getTem()))
        }

        val background = infoWindow_tempText.background
        // The text view's background must be a GradientDrawable. Its stroke and fill are changed
        // directly on that drawable.
        val gradientDrawable = background as GradientDrawable
        gradientDrawable.setStroke(getDimen(R.dimen.pop_bobao_infowindow), ContextCompat.getColor(mContext, R.color.color_white))
        when (tem) {
            in Int.MIN_VALUE..-38 ->
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.bobao_38))
            in -37..-20 ->
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.bobao_negative_20_38))
            in -19..-15 ->
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.bobao_negative_15_20))
            in -14..-10 ->
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.bobao_negative_10_15))
            in -9..-5 ->
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.bobao_negative_5_10))
            in -4..0 ->
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.bobao_negative_5_0))
            in 1..5 ->
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.bobao_0_5))
            in 6..10 ->
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.bobao_5_10))
            in 11..15 ->
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.bobao_10_15))
            in 16..20 ->
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.bobao_15_20))
            in 21..25 ->
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.bobao_20_25))
            in 26..30 ->
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.bobao_25_30))
            in 31..35 ->
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.bobao_30_35))
            in 36..38 ->
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.bobao_35_38))

            else -> {
                // Above 38 gets the same colour as -38 and below, so both extremes share bobao_38.
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.bobao_38))
            }
        }
    }


    private fun setAqi(boBao_detailBean: BoBao_detailBean, v: View) {
        var infoWindow_AqiText = v.findViewById<TextView>(R.id.id_pop_bobao_aqi)
        infoWindow_AqiText.setText(boBao_detailBean.getAqi())
        var id_pop_bobao_aqi_linear = v.findViewById<LinearLayout>(R.id.id_pop_bobao_aqi_linear)
        var background = id_pop_bobao_aqi_linear.background
        var gradientDrawable = background as GradientDrawable
        gradientDrawable.setStroke(getDimen(R.dimen.pop_bobao_infowindow), ContextCompat.getColor(mContext, R.color.color_white))
        // AQI levels 1 to 6 each have a colour. Any other value, 0 included, uses the baobiao
        // colour.
        when (boBao_detailBean.getAqiLevel()) {
            1 -> {
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_you))
            }
            2 -> {
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_liang))
            }
            3 -> {
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_qingdu))
            }
            4 -> {
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_middle_red))
            }
            5 -> {
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_wine_red))
            }
            6 -> {
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_dark_red))
            }
            else -> {
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_baobiao))
            }

        }
    }

    // 列表开关切回调
    override fun mapToggle(type: Int) {
        // Only type 1 opens the list, and any other value closes it. isShowList records the state
        // for mapChangeSpace and handleAction.
        if (type == 1) {
            showListView()
            isShowList=true
        } else {
            hideListView()
            isShowList=false
        }
    }

    /**
     * The list controller is created once and reused on later toggles.
     */
    private fun showListView() {
        if (mapPointListController == null) {
            mapPointListController = AirMapPointListController(context, this)
        }
        mapPointListController?.show(mBinding.frameLayout)
    }

    /**
     * Does nothing before the list has first been shown.
     */
    private fun hideListView() {
        if (mapPointListController != null) {
            mapPointListController?.hide()
        }
    }

    /**
     * A city gets zoom 10 and a province zoom 8. The id "0" gets zoom 4, and any other Space keeps
     * zoom 8 with isQU set. Setting isUserSelectCity first makes the camera stop that follows push
     * this Space without reverse geocoding.
     */
    override fun mapChangeSpace(space: Space) {
        isUserSelectCity = true
        mSpace = space
        val cityBean = App.instance.findCityByName(space.getName())
        val provinceBean = App.instance.findProvinceByName(space.getName())
        // 城市10级，省8级，全国4级
        var zoom = 8
        if (cityBean != null) {
            zoom = 10
        } else if (provinceBean == null) {
            if (space.getId() == "0") {
                zoom = 4
            } else {
                isQU = true
            }
        }
        val position = CameraPosition.Builder()
            .target(LatLng(space.getLatitude(), space.getLongitude()))
            .zoom(zoom.toFloat())
            .build()
        aMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(position))
        val city = CityBean()
        city.setCityId(space.getId())
        city.setCityName(space.getName())
        city.setLatitude(space.getLatitude())
        city.setLongitude(space.getLongitude())
        // The chosen Space and zoom are stored as the synced city and level, so later getSyncCity
        // and getMapSyncLevel calls return them.
        setSyncCity(city as Space)
        setMapSyncLevel(zoom.toFloat())
        // In list mode the list gets the new Space directly. The report points go to
        // mapAreaController, which is force-unwrapped, with the current, not yet recomputed,
        // level.
        if (isShowList) {
            if (mapPointListController != null) {
                mapPointListController!!.setSpace(space, currentLevel, isQU)
                mapAreaController!!.setBobaoPoint(space, currentLevel, isQU, isChina, currentBoBao, type)
            }
        }
    }

    // 分享
    override fun mapGetShareContent(listener: IMapTarget.OnMapShareContentAddedListener) {
        // Wind and rain share by screen capture, and the result is handled in onActivityResult. In
        // these two branches the listener is not used.
        if (showMode == ShowMode.WINDY) { // 风力图层 太特殊，这里特殊处理
            startActivityForResult(
                Intent(activity, ScreenCaptureActivity::class.java),
                REQUEST_SCREEN_CAPTURE
            )
        } else if (showMode == ShowMode.RAIN) { // 降水图层 太特殊，这里特殊处理
            startActivityForResult(
                Intent(activity, ScreenCaptureActivity::class.java),
                REQUEST_SCREEN_CAPTURE
            )
        } else {
            // Every other mode lets its controller build the share content. With no controller
            // active, nothing happens.
            mapAreaController?.mapAreaShare(listener)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SCREEN_CAPTURE) {
            // On success, the captured file at the "path" extra is decoded, saved as a scaled
            // share image and recycled. A file that fails to decode shares nothing.
            if (resultCode == Activity.RESULT_OK) {
                val bitmap: Bitmap? = BitmapFactory.decodeFile(data!!.getStringExtra("path"))
                if (bitmap != null) {
                    val imagePath = UmengLoginShare.getScalerOiginalImagePath(context, bitmap)
                    BitmapUtils.recycleBitmap(bitmap)
                    val shareMessage =
                        "#蔚蓝地图# 48小时风向变化详见："
                    UmengLoginShare.ShowShareBoard(
                        activity,
                        imagePath,
                        "https://embed.windy.com",
                        "",
                        shareMessage,
                        2,
                        null
                    )
                }
            } else {
                // If capture did not succeed, the fragment's own root view is drawn to a bitmap
                // and shared instead, with the same message.
                val bitmap = BitmapUtils.getViewBitmap(view)
                val imagePath = UmengLoginShare.getScalerOiginalImagePath(context, bitmap)
                val shareMessage =
                    "#蔚蓝地图# 48小时风向变化详见："
                UmengLoginShare.ShowShareBoard(
                    activity,
                    imagePath,
                    "https://embed.windy.com",
                    "",
                    shareMessage,
                    2,
                    null
                )
            }
        }
    }

    override fun mapGetShareView(): View {
        return requireView()
    }

    override fun getMapView(): TextureMapView {
        return mBinding.textureMapView
    }

    /**
     * Each page id switches to its target mode only if that mode isn't already active. A tab is
     * clicked first, and the sub-button is clicked 200 ms later, after the tab's own default
     * sub-click has run.
     */
    override fun handleAction(pageId: Int, bundle: Bundle?) {
        when (pageId) {
            4103 -> {
                if (showMode != ShowMode.POINTS) {
                    mBinding.textView6.performClick()
                }
            }
            // For 4097, the first tab is opened, then the dynamic sub-button is clicked after the
            // delay.
            4097 -> {
                if (showMode != ShowMode.DYNAMIC) {
                    mBinding.textView6.performClick()
                    mBinding.textView2.postDelayed(Runnable { mBinding.textView2.performClick() }, 200)
                }
            }

            4105 -> {
                if (showMode != ShowMode.WINDY) {
                    mBinding.textView6.performClick()
                    mBinding.textView16.postDelayed(Runnable { mBinding.textView16.performClick() }, 200)
                }
            }
            // For 4128, only the temperature-layer tab is clicked, after the same delay.
            4128 -> {
                if (showMode != ShowMode.TEMPERWTURE_LAYER) {
                    mBinding.textView14.postDelayed(Runnable { mBinding.textView14.performClick() }, 200)
                }
            }

            // For 4098, the third tab is opened and the rain sub-button is clicked after the
            // delay. The guard tests for the WINDY mode.
            4098 -> {
                if (showMode != ShowMode.WINDY) {
                    mBinding.textView15.performClick()
                    mBinding.textView8.postDelayed(Runnable { mBinding.textView8.performClick()} , 200)
                }
            }
        }
        // Any handled action also closes the list view if it is open.
        if(isShowList){
            mapToggle(2)
        }
    }
    /**
     * Returns true for 4097, 4103, 4105 and 4128 only.
     */
    override fun receiveAction(pageId: Int): Boolean {
        return pageId == 4097 ||
                pageId == 4103 ||
                pageId == 4105 ||
                pageId == 4128
    }

    /**
     * Level for the temperature layer: zoom 10 and up gives 1, 7.2 up to 10 gives 2, and anything
     * lower gives 3. For example, 8.0 gives 2. The initial value is always overwritten.
     */
    private fun getNewWeatherZoomLevel(mapZoom: Float): Int {
        var currentLevel = 1 //一级
        if (mapZoom >= 10f) {
            currentLevel = 1 //一级
        } else if (mapZoom >= 7.2) {
            currentLevel = 2 //二级
        } else {
            currentLevel = 3 //三级
        }
        return currentLevel
    }

    /**
     * Returning null here means AMap uses only the view from getInfoWindow.
     */
    override fun getInfoContents(arg0: Marker): View? {
        return null
    }

    /**
     * Level for long-term points: zoom 12 and up gives 1, 8 up to 12 gives 2, and anything lower
     * gives 3. For example, 10 gives 2.
     */
    fun getLongZoomLevel(mapZoom: Float): Int {
        var currentLevel = 1 //一级
        if (mapZoom >= 12f) {
            currentLevel = 1 //一级
        } else if (mapZoom >= 8f) {
            currentLevel = 2 //二级
        } else {
            currentLevel = 3 //三级
        }
        return currentLevel
    }

    /**
     * Level for every other mode: zoom 8.8 and up gives 1, 5.5 up to 8.8 gives 2, and anything
     * lower gives 3. For example, 4 gives 3.
     */
    fun getNewZoomLevel(mapZoom: Float): Int {
        var currentLevel = 1 //一级
        if (mapZoom >= 8.8) {
            currentLevel = 1 //一级
        } else if (mapZoom >= 5.5) {
            currentLevel = 2 //二级
        } else {
            currentLevel = 3 //三级
        }
        return currentLevel
    }

    /**
     * Only reverse geocoding is requested, so forward results are ignored.
     */
    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, i: Int) {

    }

    // 地图类型
    enum class ShowMode {
        POINTS, //站点
        DYNAMIC, //动态
        WINDY,  //风向
        LAYER,  //变化趋势的图层
        LONG_POINTS,// 变化趋势的点
        TEMPERWTURE_LAYER,  //气温的分布图层
        FORECAST, //未来三天的点
        /**
         * Set by mapShowTempPoint. It is one of the three modes that react to search events.
         */
        TEMPERATURE,
        /**
         * Set by mapShowAQHI, which is reached only from the textView1 tab.
         */
        AQHI,
        /**
         * Set by mapShowRain. Sharing in this mode uses screen capture instead of the controller.
         */
        RAIN,
        FIRE,
    }


}
