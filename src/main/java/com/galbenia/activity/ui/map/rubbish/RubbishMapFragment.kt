/*
 * Shows one AMap map whose marker clicks, map clicks, info windows and camera-finish events go to
 * whichever area controller is stored in mapAreaController, while onClick picks that controller
 * and sets the matching toolbar state. Each show* method hides the previous controller, creates
 * its own on first use, registers it with addAreaController, hands it the search keyword and the
 * current Space, and records showMode, so later search events and share requests are routed by
 * that mode. When the camera stops, onCameraChangeFinish turns the zoom into a level and then does
 * one of two things: it hands a user-picked city straight to the controller, or it
 * reverse-geocodes the map centre. onRegeocodeSearched maps the address to a city, a province or
 * the whole country, stores it as the synced city and reloads the controller. The map view's
 * lifecycle calls are forwarded from the fragment's own, and after inflation a server count of the
 * user's photos decides which prompt dialog, if any, is shown.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.mibelix.common.utils.SizeUtil
import com.bm.pollutionmap.activity.IAreaController
import com.galbenia.activity.ui.map.BaseMapFragment
import com.galbenia.activity.ui.map.IMapTarget
import com.bm.pollutionmap.activity.map.MapAreaController
import com.galbenia.activity.ui.map.MapFragment
import com.galbenia.activity.ui.map.plastic.ShopController
import com.bm.pollutionmap.activity.map.pollution.ZoomLevelRound
import com.bm.pollutionmap.activity.map.rubbish.BlocMapController
import com.bm.pollutionmap.activity.map.rubbish.KitchenMapController
import com.bm.pollutionmap.activity.map.rubbish.LandfillMapController
import com.bm.pollutionmap.activity.map.rubbish.OpenUpMapController
import com.bm.pollutionmap.activity.map.rubbish.PlantMapController
import com.bm.pollutionmap.activity.map.rubbish.RubbishMapListController
import com.bm.pollutionmap.bean.MapSearch
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.db.DatabaseInitialize
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiMapUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.spannable.SimpleText
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.databinding.IpeFgtRubbishLayoutBinding
import com.galbenia.activity.permission.PermissionInterceptor
import com.galbenia.activity.ui.login.LoginActivity
import com.galbenia.activity.ui.map.plastic.ShopPunchClockActivity
import com.galbenia.activity.ui.mine.volunteer.VolunteerCertificateActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import com.umeng.analytics.MobclickAgent

import org.json.JSONException
import org.json.JSONObject

/**
 * 垃圾地图页面
 */
class RubbishMapFragment : BaseMapFragment(), AMap.OnMarkerClickListener,
    AMap.OnCameraChangeListener, AMap.OnMapClickListener, View.OnClickListener,
    AMap.InfoWindowAdapter, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Readable from outside but written only by the search observer and setDefaultSearch. When
     * true, the map opens closer on load, onRegeocodeSearched reloads only the village controller,
     * and the camera listener stays off when the fragment is shown again.
     */
    var isUseForSearch = false
        private set
    /**
     * Layers the fragment can show; showMode holds the current one, and each show* method returns
     * early when it already matches. Only VIllAGE is acted on when this value arrives in the
     * "ShowMode" argument.
     */
    enum class ShowMode {
        ///小区
        VIllAGE,//城乡融合

        ///品牌
        BRAND,

        ///塑料门店
        PLASTIC,

        //可重复使用杯
        REUSABLE_CUP,
        CASE, //优秀案例
        PARTNER,//合作伙伴

        IGNITE,//焚烧
        LANDFILL,//填埋
        KITCHEN,//厨余
        BLOC,//分区
        OPEN//敞开点
    }
    /**
     * Assigned in onCreateView; onDestroy checks isInitialized because the fragment can be
     * destroyed before its view was ever inflated.
     */
    private lateinit var mBinding: IpeFgtRubbishLayoutBinding
    /**
     * Created lazily by showList and then reused; onShare captures its view as the image for
     * village shares.
     */
    private var rubbishMapListController: RubbishMapListController? = null

    /**
     * Taken from the map view once in initMap; if getMap returns null, no listeners are attached
     * and the ?. calls on it are skipped.
     */
    private var aMap: AMap? = null

    /**
     * This controller and the ones below stay null until their show* method first runs; after that
     * they are kept and reused, so switching back to a layer does not rebuild it.
     */
    private var blocMapController: BlocMapController? = null

    ///小区&城乡融合地图
    private var villageMapController: VillageMapController? = null

    ///品牌公司地图
    private var brandController: BrandController? = null

    ///塑料门店地图
    private var shopController: ShopController? = null

    ///可重复使用杯
    private var reusableCupController: ReusableCupController? = null

    //优秀案例
    private var mCaseController: CaseController? = null

    //优秀案例列表
    private var mCaseListController: CaseListController? = null

    //合作伙伴
    private var mPartnerController: PartnerController? = null

    //合作伙伴列表
    private var mCooperativePartnerController: CooperativePartnerController? = null

    private var landfillMapController: LandfillMapController? = null
    private var kitchenMapController: KitchenMapController? = null
    private var plantMapController: PlantMapController? = null
    private var openUpMapController: OpenUpMapController? = null


    /** 显示模式*/
    var showMode: ShowMode? = null

    /**
     * Area passed to the controllers. It is seeded from getSyncCity in onCreateView, replaced by
     * mapChangeSpace and reread from getSyncCity after each reverse geocode; the location listener
     * falls back to its coordinates when a fix fails.
     */
    private var mSpace: Space? = null
    /**
     * Receives marker clicks, map clicks, info window requests and camera-finish events; each
     * show* method hides it before replacing it, so the old layer is taken down before the next
     * one appears.
     */
    private var mapAreaController: MapAreaController? = null// 地图控制器
    /**
     * Each show* method unselects the stored button before selecting and storing its own, so the
     * previous tab loses its highlight.
     */
    private var preSelectedBtn : TextView ?= null       // 当前选中的按钮
    /**
     * Set by the location listener: to the fix when errorCode is 0, otherwise to mSpace's
     * coordinates. updateLocation does nothing while it is null.
     */
    private var userLocation : LatLng ?= null           // 用户经纬度
    /**
     * Same view as mBinding.auilTopFrame; controllers are shown into it.
     */
    private var frameLayout: FrameLayout? = null        // 用于存放地图控制器

    // 地图参数
    private var isUserSelectCity = false                // 是否是用户选择城市
    /**
     * Passed as the third setSpace argument for shops, reusable cups and the camera-finish reload;
     * it is cleared after each camera-finish reload and after each reverse geocode.
     */
    private var isQU                  = false           // 小区是否为区域模式
    /**
     * mapToggle(1) sets it true and mapToggle with any other type sets it false. showList,
     * showPartner and showCaseList return early while it is true, and the hide methods act only
     * while it is true.
     */
    private var isShowList            = false           // 列表是否出现
    /**
     * Id of the area last resolved by reverse geocoding, copied into lastCityId at the end of
     * onRegeocodeSearched; "0" is written for the whole-country case.
     */
    var currentCId = "33"
    private var lastCityName = ""
    var lastCityId = "33"
    /**
     * Camera target from the last onCameraChangeFinish; setSyncCity(id, name) stores these as the
     * synced city's coordinates instead of the city's own.
     */
    private var lat = 0.0
    private var lon = 0.0

    companion object {
        /**
         * Start zoom when the map loads outside search mode; zoom 10 falls in level 1 of
         * getZoomLevel.
         */
        private const val ZOOM_DEFAULT = 10f
    }

    /**
     * Last camera zoom, set on map load and on every camera-finish.
     */
    var currZoom = 0f
    /** 当前地图层级*/
    private var currentLevel = 1

    private val STROKE_COLOR: Int = Color.argb(180, 3, 145, 255) //定位精度圈 环形边颜色
    private val FILL_COLOR: Int = Color.argb(10, 0, 0, 180)      //定位精度圈 环形区域颜色



    /**
     * Reads the synced city before initMap so the location listener has a fallback, and registers
     * the search observer and click listeners before requesting the photo count; the initial mode
     * is picked later, in the map-loaded callback.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = IpeFgtRubbishLayoutBinding.inflate(inflater, container, false)
        // 获取当前同步的城市
        mSpace = getSyncCity()

        initMap(savedInstanceState)//初始化地图
        initView()                 //初始化控件
        onSearchEvent()
        setListener()              //设置控件点击事件
        loadData()
        return mBinding.root
    }

    /**
     * Reads the optional "ShowMode" argument and defaults to VIllAGE. For VIllAGE it clicks the
     * community tab, which runs that tab's full setup in onClick; any other value leaves showMode
     * null and no layer shown until the user taps a tab.
     */
    private fun setShowMode() {
        val mode = arguments?.getSerializable("ShowMode") as ShowMode? ?: ShowMode.VIllAGE
        when (mode) {
            ShowMode.VIllAGE -> {
                mBinding.autvAqiCau.performClick()
            }
            else -> { }
        }
    }

    /** 搜索关键字*/
    private var keyword = ""
    /**
     * Observes MapSearch events posted under key "9" for as long as this fragment's lifecycle
     * allows. With isSearch true, the keyword goes to the current controller's search. With it
     * false, the village and brand controllers get the cleared parameters and reload the current
     * space, while the shop controller gets search again with the flag off. In other modes only
     * isUseForSearch and keyword are stored.
     */
    private fun onSearchEvent() {
        LiveEventBus.get("9", MapSearch::class.java).observe(this) {
            isUseForSearch = it.isSearch
            keyword = it.keyword
            if (isUseForSearch){
                if(showMode == ShowMode.VIllAGE){
                    villageMapController?.search(currentLevel, keyword, isUseForSearch)
                }else if(showMode == ShowMode.PLASTIC){
                    shopController?.search(keyword, isUseForSearch)
                }else if(showMode == ShowMode.BRAND){
                    brandController?.search(currentLevel, keyword, isUseForSearch)
                }
            }else{
                if(showMode == ShowMode.VIllAGE){
                    villageMapController!!.setSearchParams(keyword, isUseForSearch)
                    villageMapController!!.setSpace(this.mSpace, currentLevel, false, true)
                }else if(showMode == ShowMode.PLASTIC){
                    shopController?.search(keyword, isUseForSearch)
                }else if(showMode == ShowMode.BRAND) {
                    brandController?.setSearchParams(keyword, isUseForSearch)
                    brandController?.setSpace(this.mSpace, currentLevel, false, true)
                }
            }
        }
    }



    /**设置不使用搜索框内容*/
    private fun setDefaultSearch() {
        // Called by the community, plastic and brand tab handlers so the next controller starts
        // unfiltered; it resets only these two fields, not any controller.
        isUseForSearch = false
        keyword = ""
    }

    private fun initView() {
        // Flags 0 is FROM_HTML_MODE_LEGACY, so the tip string's markup is rendered as styled text.
        mBinding.autvWsC.setText(Html.fromHtml(getString(R.string.photo_tips_text),0))
        // The tip panel starts hidden once the shared MapFragment.isShow flag has been cleared;
        // the compass, tip panel and snapshot handlers clear it.
        if (!MapFragment.isShow) {
            mBinding.auulLayout.setVisibility(View.GONE)
        }
        frameLayout = mBinding.auilTopFrame
    }



    /**
     * Every id handled in onClick has its listener set here; a view without a listener never
     * reaches onClick.
     */
    private fun setListener() {
        mBinding.auivCovid.setOnClickListener(this)
        mBinding.autvO2.setOnClickListener(this)
        mBinding.aullBottom.setOnClickListener(this)
        mBinding.autvTime.setOnClickListener(this)
        mBinding.autvAqiCauC.setOnClickListener(this)
        mBinding.autvTemperatureC.setOnClickListener(this)
        mBinding.autvWeather.setOnClickListener(this)
        mBinding.auivCompassFlag.setOnClickListener(this)
        mBinding.auivRain.setOnClickListener(this)
        mBinding.autvO2C.setOnClickListener(this)
        mBinding.autvPollutionC.setOnClickListener(this)
        mBinding.autvPressureC.setOnClickListener(this)
        mBinding.autvPressure.setOnClickListener(this)
        mBinding.autvAddress.setOnClickListener(this)
        mBinding.autvTemperature.setOnClickListener(this)
        mBinding.autvWeatherC.setOnClickListener(this)
        mBinding.autvAqiCau.setOnClickListener(this)
        mBinding.autvAqi.setOnClickListener(this)



        mBinding.autvPollution.setOnClickListener(this)
        mBinding.autvWs.setOnClickListener(this)

        mBinding.auivCompassView.setOnClickListener(this)
        mBinding.auulLayout.setOnClickListener(this)
    }

    /*
    初始化地图，初始化控制器
    */
    private fun initMap(savedInstanceState: Bundle?) {
        // The map view must get onCreate with the saved state before getMap is called; its
        // onResume, onPause and onDestroy are forwarded from the fragment's callbacks below.
        val mMapView = mBinding.amapMap
        mMapView.onCreate(savedInstanceState)
        val uiSetting: UiSettings
        // Guarded so a repeated call keeps the existing AMap and its listeners.
        if (aMap == null) {
            aMap = mMapView.getMap()
            if (aMap != null) {
                // Zoom buttons, rotation and tilt are turned off, and AMap's own locate button is
                // hidden; auivCovid calls updateLocation instead.
                uiSetting = aMap!!.uiSettings;
                uiSetting.setZoomControlsEnabled(false);
                uiSetting.setRotateGesturesEnabled(false);
                uiSetting.setTiltGesturesEnabled(false);
                aMap!!.getUiSettings().setMyLocationButtonEnabled(false);//隐藏高德地图自己的定位按钮
                aMap!!.setMyLocationEnabled(true)
                aMap!!.setMyLocationStyle(setupLocationStyle())
                aMap!!.setOnCameraChangeListener(this)
                aMap!!.setInfoWindowAdapter(this)
                aMap!!.setOnMarkerClickListener(this)
                aMap!!.setOnMapClickListener(this)
                // AMap reports the location dot here once setMyLocationEnabled(true) is on; the
                // cast expects an AMapLocation, which carries errorCode.
                aMap!!.setOnMyLocationChangeListener { location ->
                    val loc = location as AMapLocation;
                    // errorCode 0 is a good fix. On any other code the synced city's centre is
                    // used, and if mSpace is null, userLocation keeps its previous value.
                    if (loc.errorCode == 0) {
                        userLocation = LatLng(loc.latitude, loc.longitude)
                    } else {
                        if (mSpace != null) {
                            userLocation = LatLng(
                                mSpace!!.getLatitude(),
                                mSpace!!.getLongitude()
                            )
                        }
                    }
                }
                //地图加载完成回调函数
                aMap!!.setOnMapLoadedListener {
                    // Runs once the map has loaded. It picks the start zoom (two below
                    // ZoomLevelRound.ALL.end when searching, else ZOOM_DEFAULT), centres on
                    // userLocation and then selects the initial mode, so the first layer is
                    // created only after the map is ready.
                    if (isUseForSearch){
                        currZoom = ZoomLevelRound.ALL.end-2
                    }else{
                        currZoom = ZOOM_DEFAULT;
                    }
                    aMap!!.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder().target(
                                userLocation
                            ).zoom(currZoom).build()
                        )
                    )

                    setShowMode()
                    // Shows the map provider's content approval number below the map.
                    mBinding.autvDes.setText("审图号："+ aMap?.getMapContentApprovalNumber())
                }
            }
        }
    }

    ///恢复到用户定位
    fun  updateLocation(){
        // Recentres without changing zoom; nothing happens before the first location callback has
        // set userLocation.
        if(userLocation != null && aMap != null){
            aMap!!.animateCamera(CameraUpdateFactory.changeLatLng(userLocation))
        }
    }




    /**
     * Location dot style: custom icon, an accuracy ring in STROKE_COLOR at width 5 and a
     * FILL_COLOR fill; myLocationType receives the raw int 6.
     */
    private fun setupLocationStyle(): MyLocationStyle {
        val locaStyle = MyLocationStyle()
              .myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker))
              .strokeColor(STROKE_COLOR)
              .strokeWidth(5F)
              .radiusFillColor(FILL_COLOR)
              .myLocationType(6)
        return locaStyle;
    }

    /**
     * 更换成小区模式的地图控制器
     */
    private fun showVillageMapController() {
        // Repeat taps on the same tab return here; showMode is set only at the end, so the first
        // call always goes through.
        if (showMode == ShowMode.VIllAGE) {
            return
        }

        // The old layer is hidden before the village controller shows, and mapAreaController is
        // swapped last, after the new controller has its map, space and search parameters.
        mapAreaController?.hide()
        if (villageMapController == null) {
            villageMapController = VillageMapController(context, this)
            villageMapController?.setMap(aMap)
            // addAreaController runs only when the controller is first created, so each controller
            // is registered once.
            addAreaController(villageMapController as IAreaController)
        }
        villageMapController?.show(frameLayout)
        // Search parameters are passed before setSpace, the same order every show* method uses
        // when it sets both.
        villageMapController?.setSearchParams(keyword, isUseForSearch)
        villageMapController?.setSpace(this.mSpace, currentLevel, false, true)
        preSelectedBtn?.isSelected = false
        showMode = ShowMode.VIllAGE
        mBinding.autvO2.isSelected = true
        preSelectedBtn = mBinding.autvO2
        mapAreaController = villageMapController
    }


    /**
     * 更换成品牌模式的地图控制器
     */
    private fun showBrandMapController() {
        // Follows the same switch sequence as showVillageMapController, but builds the controller
        // with mContext and highlights autvAqi.
        if (showMode == ShowMode.BRAND) {
            return
        }
        mapAreaController?.hide()
        if (brandController == null) {
            brandController = BrandController(mContext, this)
            brandController?.setMap(aMap)
            addAreaController(brandController as IAreaController)
        }
        brandController?.show(frameLayout)
        brandController?.setSearchParams(keyword, isUseForSearch)
        // Like the other modes, brand receives currentLevel.
        brandController?.setSpace(this.mSpace, currentLevel, false, true)
        preSelectedBtn?.isSelected = false
        showMode = ShowMode.BRAND
        mBinding.autvAqi.isSelected = true
        preSelectedBtn = mBinding.autvAqi
        mapAreaController = brandController
    }

    /*
    1.修改地图最小及最大层级
    */
    private fun settingZoomLevel(isCity: Boolean) {
        // isCity true limits zoom to 4–7 and false allows 3–20; every call in this class passes
        // false.
        if (isCity) {
            aMap!!.setMaxZoomLevel(7f)
            aMap!!.setMinZoomLevel(4f)
        } else {
            aMap!!.setMaxZoomLevel(20f)
            aMap!!.setMinZoomLevel(3f)
        }
    }

    /*
    1.显示列表
    */
    private fun showList() {
        // Does nothing while the list is already up; mapToggle sets isShowList only after calling
        // this, so the first toggle goes through.
        if (isShowList) {
            return
        }

        if (rubbishMapListController == null) {
            rubbishMapListController = RubbishMapListController(context, this)
            addAreaController(rubbishMapListController as IAreaController)
        }
        // The list controller gets the space and level without the fourth argument the map
        // controllers receive, and it is never made mapAreaController, so map events still reach
        // the layer beneath it.
        rubbishMapListController?.setSpace(this.mSpace, currentLevel, false)
        rubbishMapListController?.show(frameLayout)
    }

    /*
    1.隐藏列表
    */
    private fun hideList() {
        // Needs isShowList to still be true; mapToggle calls this before clearing the flag.
        if (isShowList) {
            rubbishMapListController?.hide()
        }
    }

    /*
    1.列表事件
    */
    override fun mapToggle(type: Int) {
        // type 1 opens the list for VIllAGE, CASE or PARTNER; any other type closes it. For CASE
        // and PARTNER the title is disabled and loses its arrow while the list shows, and both are
        // restored afterwards along with setSyncCity(getSyncCity()). Modes without a list still
        // set isShowList and hide the tip and camera button.
        if (type == 1) {
            if (showMode == ShowMode.VIllAGE) {
                showList()
            } else if (showMode == ShowMode.CASE) {
                titleView.isEnabled = false
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                titleView.text = getString(R.string.good_examples)
                showCaseList()
            } else if (showMode == ShowMode.PARTNER) {
                titleView.isEnabled = false
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                titleView.text = getString(R.string.partner)
                showPartner()
            }
            // Set after the show call so that method's isShowList guard does not stop it.
            isShowList = true
            mBinding.auulLayout.setVisibility(View.GONE)
            mBinding.auivCompassFlag.setVisibility(View.GONE)
        } else {
            if (showMode == ShowMode.VIllAGE) {
                hideList()
            } else if (showMode == ShowMode.CASE) {
                hideCaseList()
                titleView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_city_arrow_down,
                    0
                )
                titleView.setEnabled(true)
                setSyncCity(getSyncCity())
            } else if (showMode == ShowMode.PARTNER) {
                hidePartner()
                titleView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_city_arrow_down,
                    0
                )
                titleView.setEnabled(true)
                setSyncCity(getSyncCity())
            }
            // Cleared only after the hide calls, which act only while it is still true.
            isShowList = false
            mBinding.auivCompassFlag.setVisibility(View.VISIBLE)
            if (MapFragment.isShow) {
                mBinding.auulLayout.setVisibility(View.VISIBLE)
            }
        }
    }

    /*
  1.显示合作伙伴
  */
    private fun showPartner() {
        // Same guard and lazy creation as showList, for the partner list.
        if (isShowList) {
            return
        }

        if (mCooperativePartnerController == null) {
            mCooperativePartnerController = CooperativePartnerController(mContext, this)
            addAreaController(mCooperativePartnerController as IAreaController)
        }
        mCooperativePartnerController?.setSpace(this.mSpace, currentLevel, false)
        mCooperativePartnerController?.show(frameLayout)
    }

    /*
  1.隐藏合作伙伴
  */
    private fun hidePartner() {
        if (isShowList) {
            mCooperativePartnerController?.hide()
        }
    }

    /*
    1.显示案例
    */
    private fun showCaseList() {
        // Same guard and lazy creation as showList, for the case list.
        if (isShowList) {
            return
        }

        if (mCaseListController == null) {
            mCaseListController = CaseListController(mContext, this)
            addAreaController(mCaseListController as IAreaController)
        }
        mCaseListController?.setSpace(this.mSpace, currentLevel, false)
        mCaseListController?.show(frameLayout)
    }

    /*
   1.隐藏案例
   */
    private fun hideCaseList() {
        if (isShowList) {
            mCaseListController?.hide()
        }
    }

    /*
       1.地图切换城市事件
    */
    override fun mapChangeSpace(space: Space) {
        // Marks the next camera-finish as user-driven, so that step reloads the controller with
        // the synced city instead of reverse-geocoding the centre.
        isUserSelectCity = true
        mSpace = space

        val city = App.instance.findCityByName(space.name)
        val pronvice = App.instance.findProvinceByName(space.name)
        // A name found as a city zooms to 10; a name that is not a province and has id "0" zooms
        // to 4; anything else zooms to 8. Through getZoomLevel these become levels 1, 3 and 2; for
        // example, 8 is at least 6 but below 9, which gives level 2.
        val mapZoom = if(city != null) 10 else if(pronvice == null && space.id == "0") 4 else 8
        // 移动地图到所选地区
        val position = CameraPosition.Builder().target(LatLng(space.latitude, space.longitude))
            .zoom(mapZoom.toFloat()).build()
        // Animates over 500 ms; the camera-finish that follows does the controller reload.
        aMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(position), 500, null)

        // The picked space is stored as the synced city with its own coordinates, and
        // setMapSyncLevel then receives the chosen zoom.
        val bean = CityBean()
        bean.cityId = space.id
        bean.cityName = space.name
        bean.latitude = space.latitude
        bean.longitude = space.longitude
        setSyncCity(bean)
        setMapSyncLevel(mapZoom.toFloat())
    }

    /*
   1.获取分享的内容
   */
    override fun mapGetShareContent(listener: IMapTarget.OnMapShareContentAddedListener) {
        // In list mode the share image is built here from the list's view; otherwise only the text
        // is handed back through the listener.
        if (isShowList) {
            onShare(
                "蔚蓝地图",
                "我分享了#蔚蓝地图##随手拍点亮小区垃圾分类#。@蔚蓝地图"
            )
        } else {
            listener.onContentComplete("我分享了#蔚蓝地图##随手拍点亮小区垃圾分类#。@蔚蓝地图")
        }
    }

    /*
   1.分享的逻辑具体实现
   */
    private fun onShare(title: String, content: String) {
        // The bitmap comes from the list controller that matches showMode; in any other mode it
        // stays null and no share board opens.
        var bitmap: Bitmap? = null
        if (showMode == ShowMode.VIllAGE) {
            bitmap = BitmapUtils.getViewBitmap(rubbishMapListController!!.getView(null))
        } else if (showMode == ShowMode.CASE) {
            bitmap = BitmapUtils.getViewBitmap(mCaseListController!!.getView(null))
        } else if (showMode == ShowMode.PARTNER) {
            bitmap = BitmapUtils.getViewBitmap(mCooperativePartnerController!!.getView(layoutInflater))
        }

        if (bitmap != null) {
            // addShareBottomBitmap adds a bottom section to the capture before the Umeng share
            // board opens.
            val shareBitmap = UmengLoginShare.addShareBottomBitmap(mContext, bitmap)
            UmengLoginShare.ShowShareBoard(
                activity,
                shareBitmap,
                "",
                title,
                content,
                1,
                null
            );
        }
        // The captured bitmap is recycled after the share board call returns.
        if (bitmap != null) {
            bitmap.recycle()
        }
    }

    /*
    1.返回用于分享的视图
    */
    override fun mapGetShareView(): View? {
        // Returns the fragment's root view, which is null before onCreateView and after
        // onDestroyView.
        return view
    }

    /**
     * Gives the base class the map view from the binding.
     */
    override fun getMapView(): TextureMapView? {
        return mBinding.amapMap
    }


    /**
     * The AMap view needs these lifecycle calls from its host to resume and pause.
     */
    override fun onResume() {
        super.onResume()
        mBinding.amapMap.onResume()

    }

    override fun onPause() {
        super.onPause()
        mBinding.amapMap.onPause()
    }


    override fun onDestroy() {
        super.onDestroy()
        if (::mBinding.isInitialized) {
            mBinding.amapMap.onDestroy()
        }
    }

    /**
     * While hidden, the fragment ignores marker, map and camera events. When shown again, marker
     * and map clicks come back, but the camera listener stays off while isUseForSearch is true, so
     * camera moves then neither redraw the scale nor trigger reverse geocoding.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            aMap?.setOnMarkerClickListener(null)
            aMap?.setOnCameraChangeListener(null)
            aMap?.setOnMapClickListener(null)
        } else {
            aMap?.setOnMarkerClickListener(this)
            aMap?.setOnMapClickListener(this)
            if (!isUseForSearch) {
                aMap?.setOnCameraChangeListener(this)
            }
        }
    }

    /**
     * Each case either sets up one tab or launches a screen. The top-level tab cases hide or show
     * the button rows aull1–aull4 and then click a default sub-button in code, so choosing a tab
     * also runs that sub-button's case and its show* method.
     */
    override fun onClick(v: View) {
        val intent = Intent()
        when (v.id) {
            // Incineration layer: allows zoom 3–20, zooms to 9 over 500 ms, then switches
            // controller; the processing tab opens this layer by default.
            R.id.autv_pollution_c //焚烧厂
            -> {
                isSearchShowAndHide(false)
                isVisiable_toggleBtn(false)
                settingZoomLevel(false)
                aMap!!.animateCamera(CameraUpdateFactory.zoomTo(9f), 500, null);
                showPlantMapController()
            }
            R.id.aull_bottom //城市排名
            -> {
                intent.setClass(mContext, CityRankingActivityActivity::class.java)
                mContext.startActivity(intent)
            }
            // Tapping the compass or the tip panel hides the tip and clears the shared
            // MapFragment.isShow flag, which initView also checks.
            R.id.auiv_compass_view, R.id.auul_layout -> {
                if (MapFragment.isShow) {
                    MapFragment.isShow = false
                    mBinding.auulLayout.visibility = View.GONE
                }
            }
            R.id.auiv_covid //定位图标
            -> updateLocation()
            // Plastic mode opens the plastic ranking; any other mode opens the reusable-cup
            // ranking.
            R.id.auiv_rain      //塑料或可重复使用杯排行榜
            -> {
                val INTENT3 = Intent()
                if (ShowMode.PLASTIC == showMode) {
                    INTENT3.setClass(mContext, PlasticRankingActivity::class.java)
                } else {
                    INTENT3.setClass(mContext, ReusableCupRankingActivity::class.java)
                }
                startActivity(INTENT3)
            }
            // Camera button: VIllAGE goes through the snapshot flow and PLASTIC through onPlastic.
            // Every other mode opens ReusableCupActivity with menuId "7" when the user is logged
            // in, or the login screen otherwise.
            R.id.auiv_compass_flag      //拍照按钮的点击事件  小区地图，塑料地图，可重复使用杯
            -> {
                if (ShowMode.VIllAGE == showMode) {
                    onSanpshot()
                } else if (ShowMode.PLASTIC == showMode) {
                    onPlastic()
                } else {
                    val isLogin = PreferenceUtil.getLoginStatus(mContext)
                    if (isLogin) {
                        val intent1 = Intent(mContext, ReusableCupActivity::class.java)
                        intent1.putExtra("menuId", "7")
                        startActivity(intent1)
                    } else {
                        startActivity(Intent(mContext, LoginActivity::class.java))
                    }
                }
            }
            // Community sub-tab: clears any search, posts true on "search_view", shows the ranking
            // and camera buttons, shows the tip panel if the tip flag is still set, then switches
            // to the village controller.
            R.id.autv_o2 //小区分区选项卡的点击事件
            -> {
                setDefaultSearch()
                LiveEventBus.get<Boolean>("search_view").post(true)
                isSearchShowAndHide(true)
                setSearchHide(getString(R.string.enter_compound_company))
                mBinding.autvWeatherC.setVisibility(View.VISIBLE)
                mBinding.auivCompassFlag.setVisibility(View.VISIBLE)
                if (MapFragment.isShow) {
                    mBinding.auulLayout.setVisibility(View.VISIBLE)
                }
                showVillageMapController()
            }

            // Plastic tab: shows only the plastic row and ranking button, zooms to 10, resets
            // search with the store-name hint and hides the share action. autvPollution is
            // selected just before the check, so the check passes and its click opens the store
            // map.
            R.id.autv_time //塑料回收分区选项卡的点击事件
            -> {
                mBinding.autvWeatherC.visibility = View.GONE
                mBinding.auivRain.setVisibility(View.VISIBLE) //塑料排行榜按钮
                mBinding.aull1.visibility = View.GONE         //小区分区按钮
                mBinding.aull3.visibility = View.VISIBLE       //塑料分区按钮
                mBinding.aull4.visibility = View.GONE       //宣传
                mBinding.aull2.visibility = View.GONE          //垃圾处理厂
                aMap?.animateCamera(
                    CameraUpdateFactory.zoomTo(10f)
                )
                setDefaultSearch()
                LiveEventBus.get<Boolean>("search_view").post(true)
                setSearchHide("请输入门店名称")
                isSearchShowAndHide(true)
                isVisiable_toggleBtn(false)
                isShowShare(false)                                  //没有案例，和宣传图册的分享
                mBinding.auivCompassFlag.visibility = View.VISIBLE
                mBinding.auulLayout.visibility = View.GONE
                mBinding.autvWeather.isSelected = false
                mBinding.autvO2C.isSelected = false
                mBinding.autvAqiCau.isSelected = false
                mBinding.autvTime.isSelected = true                //设置塑料选项卡被选中
                mBinding.autvPollution.setSelected(true)                   //设置选中
                if (mBinding.autvPollution.isSelected) {
                    mBinding.autvPollution.performClick()
                }
            }
            // Promotion tab: shows row aull4, hides search and the camera button, shows the list
            // toggle and share, then clicks autvTemperatureC so the partner layer opens first.
            R.id.autv_weather //宣传选项卡的点击事件
            -> {
                mBinding.autvWeatherC.visibility = View.GONE //排行榜按钮
                mBinding.aull1.visibility = View.GONE
                mBinding.aull3.visibility = View.GONE
                mBinding.aull4.visibility = View.VISIBLE
                LiveEventBus.get<Boolean>("search_view").post(true)
                isSearchShowAndHide(false)
                isVisiable_toggleBtn(true)
                isShowShare(true)
                mBinding.auivRain.visibility = View.GONE
                mBinding.auulLayout.visibility = View.GONE
                mBinding.auivCompassFlag.visibility = View.GONE
                mBinding.auulLayout.visibility = View.GONE
                mBinding.aull2.visibility = View.GONE
                mBinding.autvWeather.isSelected = true
                mBinding.autvO2C.isSelected = false             //垃圾处理
                mBinding.autvAqiCau.isSelected = false            //小区分类
                mBinding.autvTime.isSelected = false             //塑料回收
                if (mBinding.autvWeather.isSelected) {
                    mBinding.autvTemperatureC.performClick()
                }
            }
            // Processing tab: shows only row aull2, then clicks autvPollutionC so incineration is
            // the default layer; search is hidden by that chained case, not here.
            R.id.autv_o2_c //垃圾处理分区选项卡的点击事件
            -> {
                mBinding.autvWeatherC.visibility = View.GONE
                mBinding.aull1.visibility = View.GONE         //小区分类
                mBinding.aull3.visibility = View.GONE          //塑料回收
                mBinding.auivRain.visibility = View.GONE      //排行榜
                mBinding.auulLayout.visibility = View.GONE      //tip
                mBinding.auivCompassFlag.visibility = View.GONE
                mBinding.aull4.visibility = View.GONE       //宣传
                mBinding.auulLayout.visibility = View.GONE
                mBinding.aull2.visibility = View.VISIBLE
                mBinding.autvWeather.isSelected = false
                mBinding.autvTime.isSelected = false
                mBinding.autvO2C.isSelected = true               //垃圾处理
                mBinding.autvAqiCau.setSelected(false)                 //小区分类
                LiveEventBus.get<Boolean>("search_view").post(true)
                if (mBinding.autvO2C.isSelected) {
                    mBinding.autvPollutionC.performClick()
                }
            }
            // The landfill, open-point, kitchen and block cases share this setup: hide search and
            // the list toggle, allow zoom 3–20, then switch controller; none of them moves the
            // camera.
            R.id.autv_pressure_c                //填埋场
            -> {
                isSearchShowAndHide(false)
                isVisiable_toggleBtn(false)
                settingZoomLevel(false)
                showlandfillMapController()
            }
            R.id.autv_temperature                //点击分类回收选择敞开点
            -> {
                isSearchShowAndHide(false)
                isVisiable_toggleBtn(false)
                settingZoomLevel(false)
                showOpenUpMap()
            }
            R.id.autv_pressure                //点击分类回收选择厨余
            -> {
                isSearchShowAndHide(false)
                isVisiable_toggleBtn(false)
                settingZoomLevel(false)
                showKitChenMapController()
            }
            R.id.autv_address                //点击分类回收选择分区
            -> {
                isSearchShowAndHide(false)
                isVisiable_toggleBtn(false)
                settingZoomLevel(false)
                showBlocMapController()
            }
            // Partner and case layers zoom out to 4 and show the list toggle, which lets mapToggle
            // open their lists.
            R.id.autv_temperature_c //合作伙伴按钮的点击事件
            -> {
                aMap!!.animateCamera(CameraUpdateFactory.zoomTo(4f));
                isSearchShowAndHide(false)
                isVisiable_toggleBtn(true)
                showPartnerController()
            }
            R.id.autv_aqi_cau_c //优秀案例按钮的点击事件
            -> {
                aMap!!.animateCamera(
                    CameraUpdateFactory.zoomTo(4f)
                )
                isSearchShowAndHide(false)
                isVisiable_toggleBtn(true)
                showCaseController()
            }
            R.id.autv_weather_c //个人排名
            -> startActivity(Intent(mContext, PersonageRankingActivityActivity::class.java))
            // The store and cup layers also swap the camera button's icon to match.
            R.id.autv_pollution //塑料门店地图
            -> {
                showShop()
                mBinding.auivCompassFlag.setImageResource(R.mipmap.map_rubbish_plastic)
            }
            R.id.autv_ws //可重复使用杯
            -> {
                showReusableCupController()
                mBinding.auivCompassFlag.setImageResource(R.mipmap.garbage_reusable_cup_camera)
            }
            // Brand sub-tab: same search reset and hint as the community tab, but it hides the
            // ranking button, and the tip panel when the tip flag is set, before switching to the
            // brand controller.
            R.id.autv_aqi //品牌公司地图
            -> {
                setDefaultSearch()
                LiveEventBus.get<Boolean>("search_view").post(true)
                isSearchShowAndHide(true)
                setSearchHide(getString(R.string.enter_compound_company))
                mBinding.autvWeatherC.setVisibility(View.GONE)
                mBinding.auivCompassFlag.setImageResource(R.drawable.snapshot)
                mBinding.auivCompassFlag.setVisibility(View.VISIBLE)
                if (MapFragment.isShow) {
                    mBinding.auulLayout.setVisibility(View.GONE)
                }
                showBrandMapController()
            }
            // Community tab: hides the other rows, restores the snapshot icon and share, then
            // clicks autvO2 to open the village layer; setShowMode reaches the village map through
            // this case.
            R.id.autv_aqi_cau    //小区垃圾分类选项卡
            -> {
                isVisiable_toggleBtn(false)
                settingZoomLevel(false)
                isShowShare(true)                                          //显示分享
                mBinding.aull1.setVisibility(View.GONE)
                mBinding.aull3.setVisibility(View.GONE)
                mBinding.auivRain.setVisibility(View.GONE)
                mBinding.aull4.setVisibility(View.GONE)
                mBinding.aull2.setVisibility(View.GONE)
                mBinding.auivCompassFlag.setImageResource(R.drawable.snapshot)
                mBinding.auivCompassFlag.setVisibility(View.VISIBLE) //拍照按钮
                mBinding.autvAqiCau.isSelected = true                //选中
                mBinding.autvTime.isSelected = false                //塑料垃圾选项卡
                mBinding.autvWeather.isSelected = false             //宣传
                mBinding.autvO2C.isSelected = false                //处理分区
                mBinding.autvO2.performClick()
            }
        }
    }

    /*
    1.显示焚烧控制器
    */
    private fun showPlantMapController() {
        // Uses the village switch sequence, plus hiding the list toggle first.
        if (showMode == ShowMode.IGNITE) return

        isVisiable_toggleBtn(false)
        mapAreaController?.hide()
        if (plantMapController == null) {
            plantMapController = PlantMapController(context, this)
            plantMapController?.setMap(aMap)
            addAreaController(plantMapController as IAreaController)
        }
        plantMapController?.show(frameLayout)
        plantMapController?.setSearchParams(keyword, isUseForSearch)
        plantMapController?.setSpace(this.mSpace, currentLevel, false, true)
        preSelectedBtn?.isSelected = false
        showMode = ShowMode.IGNITE
        mBinding.autvPollutionC.isSelected = true
        preSelectedBtn = mBinding.autvPollutionC
        mapAreaController = plantMapController
    }

    /*
    1.显示填埋控制器
    */
    private fun showlandfillMapController() {
        // Same sequence as showPlantMapController, for the landfill controller and autvPressureC.
        if (showMode == ShowMode.LANDFILL) return

        isVisiable_toggleBtn(false)
        mapAreaController?.hide()
        if (landfillMapController == null) {
            landfillMapController = LandfillMapController(context, this)
            landfillMapController?.setMap(aMap)
            addAreaController(landfillMapController as IAreaController)
        }
        landfillMapController?.show(frameLayout)
        landfillMapController?.setSearchParams(keyword, isUseForSearch)
        landfillMapController?.setSpace(this.mSpace, currentLevel, false, true)
        preSelectedBtn?.isSelected = false
        showMode = ShowMode.LANDFILL
        mBinding.autvPressureC.isSelected = true
        preSelectedBtn = mBinding.autvPressureC
        mapAreaController = landfillMapController
    }

    /*
    1.显示厨余控制器
    */
    private fun showKitChenMapController() {
        // Same sequence as showPlantMapController, for the kitchen controller and autvPressure.
        if (showMode == ShowMode.KITCHEN) return

        isVisiable_toggleBtn(false)
        mapAreaController?.hide()
        if (kitchenMapController == null) {
            kitchenMapController = KitchenMapController(context, this)
            kitchenMapController?.setMap(aMap)
            addAreaController(kitchenMapController as IAreaController)
        }
        kitchenMapController?.show(frameLayout)
        kitchenMapController?.setSearchParams(keyword, isUseForSearch)
        kitchenMapController?.setSpace(this.mSpace, currentLevel, false, true)
        preSelectedBtn?.isSelected = false
        showMode = ShowMode.KITCHEN
        mBinding.autvPressure.isSelected = true
        preSelectedBtn = mBinding.autvPressure
        mapAreaController = kitchenMapController
    }

    /*
    1.显示分区控制器
    */
    private fun showBlocMapController() {
        if (showMode == ShowMode.BLOC) return

        mapAreaController?.hide()
        if (blocMapController == null) {
            // requireContext throws IllegalStateException if the fragment is detached; the other
            // show* methods pass context or mContext instead.
            blocMapController = BlocMapController(requireContext(), this)
            blocMapController?.setMap(aMap)
            addAreaController(blocMapController as IAreaController)
        }
        blocMapController?.show(frameLayout)
        blocMapController?.setSearchParams(keyword, isUseForSearch)
        blocMapController?.setSpace(this.mSpace, currentLevel, false, true)
        preSelectedBtn?.isSelected = false
        showMode = ShowMode.BLOC
        mBinding.autvAddress.isSelected = true
        preSelectedBtn = mBinding.autvAddress
        mapAreaController = blocMapController
    }


    /*
    1.显示敞开点控制器
    */
    private fun showOpenUpMap() {
        if (showMode == ShowMode.OPEN) return

        mapAreaController?.hide()
        if (openUpMapController == null) {
            openUpMapController = OpenUpMapController(context, this)
            // The search flag goes in through setUseForSearch only when the controller is created;
            // later switches pass it through setSearchParams. setVrData runs after setSpace on
            // every switch.
            openUpMapController?.setUseForSearch(isUseForSearch)
            openUpMapController?.setMap(aMap)
            addAreaController(openUpMapController as IAreaController)
        }
        openUpMapController?.show(frameLayout)
        openUpMapController?.setSearchParams(keyword, isUseForSearch)
        openUpMapController?.setSpace(this.mSpace,currentLevel, false, true)
        openUpMapController?.setVrData()
        preSelectedBtn?.isSelected = false
        showMode = ShowMode.OPEN
        mBinding.autvTemperature.isSelected = true
        preSelectedBtn = mBinding.autvTemperature
        mapAreaController = openUpMapController
    }


    private fun onPlastic() {
        val isLogin = PreferenceUtil.getLoginStatus(context)
        // A logged-out user whose getMk value equals "0" is sent to login; everyone else,
        // including a logged-out user with any other getMk value, reaches the punch-clock screen.
        if (!isLogin && TextUtils.equals(PreferenceUtil.getMk(context), "0") && TextUtils.equals(
                "0",
                PreferenceUtil.getMk(context)
            )
        ) {         //未登录且无权限
            val intent = Intent(context, LoginActivity::class.java)
            mContext.startActivity(intent)
        } else {
            startActivity(Intent(mContext, ShopPunchClockActivity::class.java))
        }
    }

    /**
     * 更换为塑料门店地图
     */
    private fun showShop() {
        // Shown into auilTopFrame, the same view as frameLayout, and given isQU. Unlike the
        // village switch it sets no search parameters; those reach the shop only through
        // onSearchEvent.
        if (showMode == ShowMode.PLASTIC) return

        mapAreaController?.hide()
        if (shopController == null) {
            shopController = ShopController(mContext, this)
            shopController?.setMap(aMap)
            addAreaController(shopController as IAreaController)
        }
        shopController?.show(mBinding.auilTopFrame)
        shopController?.setSpace(this.mSpace, currentLevel, isQU, true)
        preSelectedBtn?.isSelected = false
        showMode = ShowMode.PLASTIC
        mBinding.autvPollution.isSelected = true
        preSelectedBtn = mBinding.autvPollution
        mapAreaController = shopController
    }

    /**
     * 更换为可重复使用杯门店地图
     */
    private  fun showReusableCupController() {
        // Same sequence as showShop, but this setSpace call takes three arguments.
        if (showMode == ShowMode.REUSABLE_CUP) return

        mapAreaController?.hide()
        if (reusableCupController == null) {
            reusableCupController = ReusableCupController(mContext, this)
            reusableCupController?.setMap(aMap)
            addAreaController(reusableCupController as IAreaController)
        }
        reusableCupController?.show(mBinding.auilTopFrame)
        reusableCupController?.setSpace(this.mSpace, currentLevel, isQU)
        preSelectedBtn?.isSelected = false
        showMode = ShowMode.REUSABLE_CUP
        mBinding.autvWs.isSelected = true
        preSelectedBtn = mBinding.autvWs
        mapAreaController = reusableCupController
    }

    /** 更换为优秀案例地图控制器*/
    private fun showCaseController() {
        // Case and partner layers get no search parameters and no setSpace call when switched to;
        // only show is called.
        if (showMode == ShowMode.CASE) return

        mapAreaController?.hide()
        if (mCaseController == null) {
            mCaseController = CaseController(mContext, this)
            mCaseController?.setMap(aMap)
            addAreaController(mCaseController as IAreaController)
        }
        mCaseController!!.show(frameLayout)
        preSelectedBtn?.isSelected = false
        showMode = ShowMode.CASE
        mBinding.autvAqiCauC.isSelected = true
        preSelectedBtn = mBinding.autvAqiCauC
        mapAreaController = mCaseController
    }

    /** 更换为合作伙伴地图控制器*/
    private fun showPartnerController() {
        if (showMode == ShowMode.PARTNER) return

        mapAreaController?.hide()
        if (mPartnerController == null) {
            mPartnerController = PartnerController(mContext, this)
            mPartnerController?.setMap(aMap)
            addAreaController(mPartnerController as IAreaController)
        }
        mPartnerController?.show(frameLayout)
        preSelectedBtn?.isSelected = false
        showMode = ShowMode.PARTNER
        mBinding.autvTemperatureC.isSelected = true
        preSelectedBtn = mBinding.autvTemperatureC
        mapAreaController = mPartnerController
    }

    /*
    1.点击小区快照按钮
    */
    private fun onSanpshot() {
        // Clears the shared tip flag and hides the tip before the permission check.
        if (MapFragment.isShow) {
            MapFragment.isShow = false
            mBinding.auulLayout.visibility = View.GONE
        }
        onOpenSnapshot()
    }

    /*
    1.开启快照
    */
    private fun onOpenSnapshot() {
        //判断是否已经被授予
        if (XXPermissions.isGranted(
                mContext,
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION
            )
        ) {
            // Fine and coarse location must both be granted already to skip the request.
            openNext()
        } else {
            // The interceptor shows the reason text around the request; a grant continues to
            // openNext, and a denial only shows a toast.
            XXPermissions.with(mContext).permission(
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION
            ).interceptor(PermissionInterceptor("定位权限:用于获取当前小区或餐饮的位置信息"))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String?>, allGranted: Boolean) { //同意授权
                        openNext()
                    }

                    override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) { //申请授权失败
                        ToastUtils.show("请开启定位权限，才能使用此服务")
                    }
                })
        }
    }

    private fun openNext() {
        val intent = Intent()
        // Login status picks the target: a logged-in user is counted in an analytics event and
        // opens the snapshot report, anyone else goes to login; both start from mContext.
        val isLogin = PreferenceUtil.getLoginStatus(mContext) //先判断是否登录

        if (isLogin) {
            MobclickAgent.onEvent(mContext, "EVENT_COUNT_GARBAGE_CLICK")
            intent.setClass(mContext, SnapshotReportActivity::class.java)
        } else {
            intent.setClass(mContext, LoginActivity::class.java)
        }
        mContext.startActivity(intent)
    }

    override fun getInfoWindow(marker: Marker): View {
        // Info windows come from the current controller; when it returns none, an empty View is
        // returned because this override must not return null.
        val view = mapAreaController?.getInfoWindow(marker)
        return view ?: View(mContext)
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {
        // Runs during every camera move to redraw the scale bar.
        mBinding.auilScaleView.refreshScaleView(aMap)
    }

    ///获取缩放级别
    override fun getZoomLevel(mapZoom: Float): Int {
        // Maps zoom to a data level. In VIllAGE, zoom 17 or more gives 4; otherwise zoom 9 or more
        // gives 1, 6 or more gives 2, and anything lower gives 3. For example 12 → 1, 7.5 → 2, 5 →
        // 3, and 17.5 gives 4 in VIllAGE but 1 in other modes.
        if (showMode === ShowMode.VIllAGE && mapZoom >= 17f) {
            return 4
        }
        var level: Int
        level = if (mapZoom >= 9f) {
            1
        } else if (mapZoom >= 6f) {
            2
        } else {
            3
        }
        return level
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        // Records the camera target and zoom, then reloads in one of two ways. After
        // mapChangeSpace, the controller gets the synced city at once and both flags reset.
        // Otherwise a reverse-geocode query with a 1000 m radius is sent, and onRegeocodeSearched
        // does the reload later. The controller is told of the camera change either way.
        lat = cameraPosition.target.latitude
        lon = cameraPosition.target.longitude
        currZoom = cameraPosition.zoom
        currentLevel = getZoomLevel(currZoom)
        if (isUserSelectCity) {
            mapAreaController?.setSpace(getSyncCity(), currentLevel, isQU, true)
            isUserSelectCity = false
            isQU = false
        } else {
            val latitude = cameraPosition.target.latitude
            val longitude = cameraPosition.target.longitude
            try {
                // A new GeocodeSearch is made for each camera stop; an exception from building or
                // sending the query is printed and skipped, and the synced city then stays
                // unchanged.
                val geocoderSearch = GeocodeSearch(context)
                geocoderSearch.setOnGeocodeSearchListener(this)
                val regeocodeQuery = RegeocodeQuery(
                    LatLonPoint(latitude, longitude),
                    1000f,
                    GeocodeSearch.AMAP
                )
                geocoderSearch.getFromLocationAsyn(regeocodeQuery)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs after the level and reload handling above, so the controller sees the updated
        // currentLevel.
        mapAreaController?.onCameraChangeFinish(cameraPosition)
    }

    override fun onMapClick(latLng: LatLng) {
        // Map taps go only to the current controller; with none set they are dropped.
        mapAreaController?.onMapClick(latLng)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // With no controller, the click is reported as handled (true), so AMap does nothing more
        // for the marker.
        return mapAreaController?.onMarkerClick(marker) ?: true
    }

    override fun onRegeocodeSearched(result: RegeocodeResult, arg1: Int) {
        // A failed search or an empty address leaves the synced city and the controller as they
        // were.
        if (arg1 != AMapException.CODE_AMAP_SUCCESS) {
            return
        }
        if (result.regeocodeAddress == null) {
            return
        }

        // Levels 1 and 4 resolve a city. The name is the city field, or the province when the city
        // is empty, with 市, 区 and 县 removed before a LIKE lookup in the city table; for example
        // "广州市" is searched as "广州".
        if(currentLevel == 1 || currentLevel == 4) {
            var city    = if(TextUtils.isEmpty(result.regeocodeAddress.city)) result.regeocodeAddress.province else result.regeocodeAddress.city
            city = city.replace("市", "").replace("区", "").replace("县", "")
            val cityBean = DatabaseInitialize.getAppDatabase().cityDao().findCityLikeNameSearch(city)
            if(cityBean != null) {
                currentCId = cityBean!!.getId()
                lastCityName = city
                setSyncCity(currentCId,city)
            } else {
                // When no row matches but the name contains 香港, id "29" is used with the first two
                // characters as the name; containing 香港 ensures there are at least two. Any other
                // unmatched name syncs nothing at this level.
                if(city.contains("香港")) {
                    currentCId = "29"
                    val reset = city.substring(0, 2)
                    lastCityName = reset
                    setSyncCity(currentCId,reset)
                }
            }
        } else if (currentLevel == 2) {
            // Level 2 resolves a province: 市 and 省 are removed, parseProvinceName adjusts the
            // name, and the province lookup supplies the id and display name.
            val name = result.regeocodeAddress.province.replace("市", "").replace("省", "")
            var seachSelectName = parseProvinceName(name!!)
            val proBean = App.instance.findProvinceByName(seachSelectName)
            if(proBean != null) {
                currentCId = proBean.getPId()
                lastCityName = proBean.getPName()
                setSyncCity(currentCId,proBean.getPName())
            } else {
                if(seachSelectName.contains("香港")) {
                    currentCId = "29"
                    lastCityName = seachSelectName
                    setSyncCity(currentCId, seachSelectName)
                }
            }
        } else {
                //全国
                currentCId = "0"
                // Level 3 syncs the whole country under id "0" with the localised name.
                lastCityName = getString(R.string.all_country)
                setSyncCity("0", getString(R.string.all_country))
        }

        // mSpace is reread from the synced city after every geocode result that gets this far.
        mSpace = getSyncCity()

        // Outside search mode, the controller reloads for the new area only when its isMove() is
        // true. In search mode only the village controller gets the new space, through the
        // one-argument setSpace.
        if (!isUseForSearch){
            if (mapAreaController != null && this.getSyncCity() != null) {
                if (mapAreaController != null && mapAreaController!!.isMove()) {
                    mapAreaController!!.setSpace(this.getSyncCity(), currentLevel, false, true)
                }
            }
        }else{
            if (showMode == ShowMode.VIllAGE) {
                villageMapController?.setSpace(this.mSpace)
            }
        }
        // isQU is cleared here too, and lastCityId takes the value of currentCId.
        isQU = false
        lastCityId = currentCId;
    }
    ///更新最新定位到的地点
    private fun setSyncCity(id: String, name: String) {
        // Coordinates come from lat and lon, the camera target of the last camera-finish, not from
        // the resolved city.
        val cityBean = CityBean()
        cityBean.cityId = id
        cityBean.cityName = name
        cityBean.latitude = lat
        cityBean.longitude = lon
        setSyncCity(cityBean)
    }
    ///暂停监听地图移动，400毫秒后恢复
    fun setCameraChange(){
        // Stops scale redraws and reverse geocoding for 400 ms, then reattaches the listener
        // through the base class handler.
        aMap!!.setOnCameraChangeListener(null)
        handler.postDelayed({
            aMap!!.setOnCameraChangeListener(this)
        },400)
    }



    ///查询用户的小区拍照数量
    private fun loadData() {
        // Asks the server for the user's community photo count. Only a reply with S 1 and isget 0
        // leads to a dialog: ZS 1 shows okDialog, and anything else shows noDialog with C and TC.
        // optInt gives 0 for a missing key, so a reply without S shows nothing. isAdded guards
        // both calls because the reply can arrive after the fragment is detached, when getString
        // would fail.
        ApiMapUtils.Garbage_User_XiaoQuCount(PreferenceUtil.getUserId(mContext), object : BaseV2Api.INetCallback<String> {
            override fun onSuccess(sign: String?, json: String) {
                try {
                    val object1 = JSONObject(json)
                    if (object1.optInt("S") == 1 && object1.optInt("isget") == 0) {
                        val C = object1.optInt("C") //已拍照数量
                        val TC = object1.optInt("TC")
                        val ZS = object1.optInt("ZS") //1:达成以下条件
                        if (ZS == 1) {
                            if(isAdded) {
                                okDialog()
                            }
                        } else {
                            if(isAdded) {
                                noDialog(C, TC)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // A failed request is ignored, so no dialog appears.
            override fun onFail(sign: String?, msg: String) {}
        })
    }

    /*
    1.非完成条件下弹框
    */
    private fun noDialog(C: Int, TC: Int) {
        // Shown only while the shared MapFragment.isShowDialog is true. Either button clears it,
        // so neither this dialog nor okDialog shows again while it stays false.
        if (MapFragment.isShowDialog) {
            val tipTitleInfo = TextInfo()
            tipTitleInfo.fontColor = Color.parseColor("#000000")
            tipTitleInfo.isBold = true
            tipTitleInfo.fontSize = 17
            val okInfo = TextInfo()
            okInfo.fontColor = Color.parseColor("#EE9034")
            okInfo.fontSize = 14
            val cancelInfo = TextInfo()
            cancelInfo.fontColor = Color.parseColor("#000000")
            cancelInfo.fontSize = 14
            val TextInfo = TextInfo()
            TextInfo.fontColor = Color.parseColor("#333333")
            TextInfo.fontSize = 14

            // The message is filled with C and TC − C; for example C 3 and TC 10 give 3 and 7.
            val text = String.format(getString(R.string.camera_num_tips), C, TC - C)
            // Cannot be cancelled by tapping outside and is 70% of the screen width; OK clears the
            // flag and starts the same permission and login flow as the camera button.
            MessageDialog.build().setTitle(getString(R.string.alert)).setTitleTextInfo(tipTitleInfo).setMessage(text).setMessageTextInfo(TextInfo).setOkButton(
                    getString(R.string.to_photograph)
            ).setCancelButton(getString(R.string.cancel)).setCancelTextInfo(cancelInfo).setOkTextInfo(okInfo).setCancelable(false).setBackgroundColor(mContext.getColor(android.R.color.white)).setMaxWidth((SizeUtil.getScreenWidth() * 0.7).toInt()).setCancelButtonClickListener { baseDialog, _ ->
                MapFragment.isShowDialog = false
                baseDialog.dismiss()
                false
            }.setOkButtonClickListener { baseDialog, _ ->
                MapFragment.isShowDialog = false
                onOpenSnapshot()
                baseDialog.dismiss()
                true
            }.show()
        }
    }

    /*
    1.完成条件下弹框
    */
    private fun okDialog() {
        if (MapFragment.isShowDialog) {
            val tipTitleInfo = TextInfo()
            tipTitleInfo.fontColor = Color.parseColor("#000000")
            tipTitleInfo.isBold = true
            tipTitleInfo.fontSize = 17
            val okInfo = TextInfo()
            okInfo.fontColor = Color.parseColor("#EE9034")
            okInfo.fontSize = 14
            val cancelInfo = TextInfo()
            cancelInfo.fontColor = Color.parseColor("#000000")
            cancelInfo.fontSize = 14
            val TextInfo = TextInfo()
            TextInfo.fontColor = Color.parseColor("#333333")
            TextInfo.fontSize = 14
            // The first occurrence of the my_activity string in the message is made bold.
            val sequence = SimpleText.from(getString(R.string.camera_dialog_tips2))
            sequence.first(getString(R.string.my_activity)).bold()
            MessageDialog.build().setTitle(getString(R.string.alert)).setTitleTextInfo(tipTitleInfo).setMessage(sequence).setMessageTextInfo(TextInfo).setOkButton(
                    getString(R.string.to_pick_up)
            ).setCancelButton(getString(R.string.cancel)).setCancelTextInfo(cancelInfo).setBackgroundColor(
                    mContext.getColor(
                            android.R.color.white
                    )
            ).setOkTextInfo(okInfo).setCancelButtonClickListener { baseDialog, _ ->
                MapFragment.isShowDialog = false
                baseDialog.dismiss()
                false
            }.setOkButtonClickListener { baseDialog, _ ->
                MapFragment.isShowDialog = false
                val intent = Intent()
                // OK opens the volunteer certificate with id "1" when the user is logged in, or
                // the login screen otherwise.
                val isLogin = PreferenceUtil.getLoginStatus(context)
                if (isLogin) {
                    intent.putExtra("id", "1")
                    intent.setClass(mContext, VolunteerCertificateActivity::class.java)
                } else {
                    intent.setClass(mContext, LoginActivity::class.java)
                }
                startActivity(intent)
                baseDialog.dismiss()
                true
            }.setCancelable(false).setMaxWidth((SizeUtil.getScreenWidth() * 0.7).toInt()).show()
        }
    }

    fun handleAction(action: Int, bundle: Bundle?) {
        // 自动进入塑料回收地图
        if (action == 4121) {
            // Action 4121 clicks the plastic tab 1000 ms later, posted on that tab's own view;
            // other action values are ignored.
            mBinding.autvTime.postDelayed({
                mBinding.autvTime.performClick()
            }, 1000)
        }
    }

    override fun getInfoContents(marker: Marker): View? {
        // getInfoWindow never returns null, so AMap uses that view as the whole window and this
        // content view is not used.
        return null
    }

    /**
     * Only reverse geocoding is requested in this class, so this forward-geocode callback has
     * nothing to handle.
     */
    override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {}
}
