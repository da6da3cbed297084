/*
 * Shows water-quality data on an AMap map and lets the user switch between two overlay
 * controllers, a category controller and an appraisal controller. Whichever controller is active
 * receives the map's marker clicks, map clicks, info-window requests and camera-finish events.
 * When the camera stops, its zoom becomes a region level and the map center is reverse-geocoded
 * into a region id and name, which are saved with setSyncCity and read back by initData the next
 * time the fragment is created. The lifecycle order matters: onCreate restores the saved region,
 * onViewCreated creates the map and wires listeners, and the map-loaded callback moves the camera
 * and clicks the bottom label.
 */
package com.galbenia.activity.ui.map.water

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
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
import com.amap.api.services.core.LatLonPoint
import com.bm.pollutionmap.activity.IFragmentInteractionActor
import com.bm.pollutionmap.bean.MapSearch
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.bean.WaterTypeBean
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.db.DatabaseInitialize
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeMapWaterLayoutBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ext.reverseGeocode
import com.galbenia.activity.ui.map.BaseMapFragment
import com.galbenia.activity.ui.map.IMapTarget
import com.bm.pollutionmap.activity.map.water.MapWaterListView
import com.galbenia.activity.ui.map.MapAreaController
import com.galbenia.activity.ui.river.HCH_MainActivity
import com.galbenia.activity.utils.amp.ReverseGeocodeResult
import java.io.File
import per.goweii.layer.core.anim.AnimStyle
import per.goweii.layer.core.ktx.onBindData
import per.goweii.layer.dialog.ktx.animStyle
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.popup.PopupLayer

class WaterMapFragment : BaseMapFragment(),
    AMap.OnMarkerClickListener,
    AMap.InfoWindowAdapter,
    AMap.OnMapClickListener,
    AMap.OnCameraChangeListener,
    View.OnClickListener, IFragmentInteractionActor {
    private lateinit var mBinding: IpeMapWaterLayoutBinding
    private var waterListView: MapWaterListView? = null
    /**
     * Points at whichever of appraiseController or categoryController was shown last, and is null
     * until the first label click. Every map callback that delegates does so through this field,
     * so it must be reassigned whenever the shown controller changes.
     */
    private var mapAreaController: MapAreaController? = null
    private var aMap: AMap? = null
    /**
     * Remembers the last selected label so that only one label is selected at a time.
     */
    private var preSelectedBtn: TextView? = null
    var appraiseController: AppraiseController? = null//测评，水质……等 控制类
    var categoryController: CategoryController? = null//分类 控制类

    /**
     * Comes first from the "LatLng" argument, is replaced by each successful location fix, and
     * otherwise falls back to mSpace's coordinates. It is used by the map-loaded callback and by
     * updateLocation.
     */
    private var centerLatLng: LatLng? = null
    /**
     * Level derived from the camera zoom by getZoomLevel. changeTitle treats 1 as city, 2 as
     * province and any other value as the whole country.
     */
    private var currentLevel = 0
    /**
     * Region id that is passed to the list view and written into mSpace. The nationwide case sets
     * it to "0".
     */
    var currentId = ""
    private var currentName = ""
    private var lastId = ""
    private var lastName = ""
    private var mSpace: Space? = null
    /**
     * True while the list overlay is attached. mapGetShareContent uses it to pick between the
     * image-share path and the text-share path.
     */
    private var isShowList = false
    /**
     * Set only in mapChangeSpace, and forwarded to categoryController.setSpace.
     */
    private var isQu = false
    private var isUseForSearch = false

    /**
     * On the first call preSelectedBtn is null, so only btn is selected. Re-selecting the same
     * button deselects it and then selects it again, so it ends up selected.
     */
    private fun changeButtonStatus(btn: TextView) {
        preSelectedBtn?.isSelected = false
        btn.isSelected = true
        preSelectedBtn = btn
    }

    /**
     * Swaps the top drawable and text of scaleText. onClick passes true for the bottom label and
     * false for the top label.
     */
    private fun changeImageAndText(isSampleImage: Boolean) {
        if (isSampleImage) {
            mBinding.scaleText.setCompoundDrawablesWithIntrinsicBounds(
                0, 2131690000, 0, 0
            )
            mBinding.scaleText.text =
                getString(2131953066)
        } else {
            mBinding.scaleText
                .setCompoundDrawablesWithIntrinsicBounds(0, 2131690019, 0, 0)
            mBinding.scaleText
                .text = getString(2131953460)
        }
    }

    /**
     * The lookup is asynchronous, so currentId and mSpace change only when the callback runs,
     * after onCameraChangeFinish has returned. If a DAO lookup returns null, name stays empty and
     * currentId keeps its previous value.
     */
    private fun changeTitle(cameraPosition: CameraPosition?) {
        //移动，缩放 视角变化
        //根据经纬度反查获取省、市、区
        val latitude = cameraPosition!!.target.latitude
        val longitude = cameraPosition.target.longitude
        reverseGeocode(LatLonPoint(latitude, longitude)) {
            // Results other than Success are ignored, so nothing is saved for them.
            when (it) {
                is ReverseGeocodeResult.Success -> {
                    var name = ""

                    when (currentLevel) {
                        1 -> {
                            //市
                            val search = it.address.city
                            var item = DatabaseInitialize.getDatabase().cityDao().findCity(search)
                            item?.let {
                                name = it.cityName
                                currentId = it.cityId
                            }
                        }
                        // The province name has the characters "市" and "省" removed before the DAO
                        // lookup.
                        2 -> {
                            //省
                            val search = it.address.province!!
                                .replace("市", "")
                                .replace("省", "")
                            var item = DatabaseInitialize.getDatabase().provinceDao().findProvince(search)
                            item?.let {
                                name = it.pName
                                currentId = it.pId
                            }
                        }
                        else -> {
                            //全国
                            currentId = "0"
                            name = getString(2131951801)

                        }
                    }
                    // Writes to the saved region go through mSpace. If mSpace is null, setSyncCity
                    // receives null.
                    mSpace?.id = currentId
                    mSpace?.name = name
                    setSyncCity(mSpace)
                }
                else -> {}
            }
        }

    }

    private fun hideListView() {
        mBinding.overlayContainer.removeView(waterListView!!.getView())
    }


    /**
     * Called from onCreate, before any view exists, so it touches only fields. If no saved region
     * exists, mSpace comes from PreferenceUtil, and currentId and currentName keep their empty
     * defaults.
     */
    private fun initData() {
        arguments?.let {
            centerLatLng = it.getParcelable("LatLng")
        }
        //城市，省份变更 Space 需要用到的数据处理
        mSpace = getSyncCity()//取出 上次选择的 城市
        // getMapSyncLevel returns the zoom value last stored by setMapSyncLevel, and getZoomLevel
        // turns it into the 1/2/other level.
        currentLevel = getZoomLevel(getMapSyncLevel())//取出 上次的缩放级别

        mSpace?.let {
            currentId = it.id
            currentName = it.name
            lastId = currentId
            lastName = it.name
        } ?: run {
            //从配置文件中读取当前城市
            mSpace = PreferenceUtil.getLocalCity(mContext)
        }

        // A "LatLng" argument overrides the saved coordinates. For example, LatLng(39.9, 116.4)
        // makes mSpace.latitude 39.9 and mSpace.longitude 116.4.
        val latLng = centerLatLng
        latLng?.let {
            mSpace?.let { space ->
                space.latitude = latLng.latitude
                space.longitude = latLng.longitude
            }
        }

    }


    /**
     * Captures the list overlay as a bitmap, lets UmengLoginShare append its bottom strip, saves
     * the result to a file and opens the share board with that file, title and desc. It is reached
     * only from mapGetShareContent while the list is showing.
     */
    private fun onShare(title: String, desc: String) {
        // 分享长截图
        val bitmapWithBg = BitmapUtils.getViewBitmap(waterListView?.getView())
        bitmapWithBg?.let {
            val bitmap = UmengLoginShare.addShareBottomBitmap(mContext, bitmapWithBg)!!
            val fileName = ImageExt.saveToFile(bitmap, mContext)
            val file = File(fileName)
            UmengLoginShare.ShowShareBoard(
                mainActivity,
                file,
                "",
                title,
                desc,
                1,
                null
            )
        }
        // Skipped if no bitmap was captured. The bitmap is recycled right after the share board
        // is shown.
        bitmapWithBg?.recycle()
    }

    private var searchKey = ""

    /**
     * Clears only the local search state. The category controller's own search is cleared in the
     * search observer.
     */
    private fun setDefaultSearch() {
        isUseForSearch = false
        searchKey = ""
    }

    private fun setListener() {
        mBinding.bottomLabel.setOnClickListener(this)
        mBinding.topLabel.setOnClickListener(this)
        mBinding.zoomOutImage.setOnClickListener(this)
        mBinding.middleLabel.setOnClickListener(this)
        mBinding.locateButton.setOnClickListener(this)
        mBinding.scaleText.setOnClickListener(this)
    }

    /**
     * Registers this fragment as the info-window adapter and as the click and camera listener, so
     * those events reach the methods below and from there mapAreaController. onViewCreated runs it
     * once per map instance.
     */
    private fun setUpMap() {
        aMap?.run {
            val mUiSettings = uiSettings
            mUiSettings?.apply {
                //设置是否显示缩放按钮
                isZoomControlsEnabled = false
                // 设置地图是否可以手势旋转
                isRotateGesturesEnabled = false
                // 设置地图是否显示倾斜手势
                isTiltGesturesEnabled = false
                // 设置是否显示回到当前位置按钮
                isMyLocationButtonEnabled = false
            }

            // 是否可触发定位并显示定位层
            isMyLocationEnabled = true
            // 设置定位的样式
            myLocationStyle = setupLocationStyle()
            setInfoWindowAdapter(this@WaterMapFragment)
            //地图点击
            setOnMapClickListener(this@WaterMapFragment)
            //标记点图 点击
            setOnMarkerClickListener(this@WaterMapFragment)
            //镜头变化
            setOnCameraChangeListener(this@WaterMapFragment)
            // 设置定位回调监听
            setOnMyLocationChangeListener {
                // A zero error code uses the fix as the new center. Any other code falls back to
                // mSpace's coordinates, and only when mSpace is set.
                val amapLoc = it as AMapLocation
                if (amapLoc.errorCode == 0) {
                    val latLng = LatLng(amapLoc.latitude, amapLoc.longitude)
                    centerLatLng = latLng
                } else {
                    mSpace?.let { space -> centerLatLng = LatLng(space.latitude, space.longitude) }
                }
            }
            //地图  加载完成
            setOnMapLoadedListener {
                //缩放到 固定位置
                val target = centerLatLng
                // If no center is known yet, the camera is not moved and the saved zoom is not
                // applied.
                if (target != null) animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder()
                            .target(target)
                            .zoom(getMapSyncLevel())
                            .build()
                    )
                )

                // performClick goes through onClick, so the category controller is shown by
                // default only once the map has loaded.
                mBinding.bottomLabel.performClick()    //默认选中水质
                // Puts the text "审图号：" in front of the map's content approval number.
                mBinding.waterLevelText.text = "审图号：" + aMap?.mapContentApprovalNumber
            }

        }

    }

    /**
     * Builds the location marker style from STROKE_COLOR and FILL_COLOR. Those properties are
     * declared lower down but are set at construction, before setUpMap can run.
     */
    private fun setupLocationStyle(): MyLocationStyle {
        // 自定义系统定位小蓝点
        val myLocationStyle = MyLocationStyle()
        // 自定义定位小蓝点的图标
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromResource(2131232246)
        )
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR)
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5f)
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR)
        // 设置定位蓝点的Style
        myLocationStyle.myLocationType(6)
        return myLocationStyle
    }

    /**
     * Returns early when already in ZONGHE mode, so clicking the label again does not re-show the
     * controller. The controller is created and registered with addAreaController only once and is
     * reused afterwards. typeId and showMode are set before show runs.
     */
    private fun showAppraiseController() {
        //显示评价 控制类
        if (showMode == ZONGHE)
            return
        mapAreaController?.hide()

        if (appraiseController == null) {
            appraiseController = AppraiseController(mContext, this)
            appraiseController?.setMap(aMap)
            addAreaController(appraiseController)
        }
        typeId = WaterTypeBean.WaterType.ALL_THREE.value
        showMode = ZONGHE
        appraiseController?.show(mBinding.mapContainer)
        appraiseController?.setWaterMode(ZONGHE)
        mapAreaController = appraiseController
    }

    /**
     * Works the same way as showAppraiseController, and also passes the current region, level and
     * flags to the controller. The last argument is the isChina property, not the isChina
     * function.
     */
    private fun showCategoryController() {
        //显示分类 控制类
        if (showMode == C_SURFACE_WATER)
            return
        mapAreaController?.hide()

        if (categoryController == null) {
            categoryController = CategoryController(mContext, this)
            categoryController?.setMap(aMap)
            addAreaController(categoryController)
        }
        typeId = WaterTypeBean.WaterType.SURFACE.value
        showMode = C_SURFACE_WATER
        categoryController?.show(mBinding.mapContainer)

        categoryController?.setSpace(
            mSpace,
            currentLevel,
            isQu,
            isChina
        )

        mapAreaController = categoryController
    }

    /**
     * Attaches the list view to the overlay and makes the overlay visible. hideListView removes
     * the view but leaves the overlay's visibility as it is.
     */
    private fun showListView() {
        mBinding.overlayContainer.addView(waterListView!!.getView())
        mBinding.overlayContainer.visibility = View.VISIBLE
    }


    /**
     * Anchors a popup to scaleText, places it to the left and vertically centered, slides it in
     * from the right, and binds the given image into ivSample.
     */
    private fun showSampleView(image: Int) {
        PopupLayer(mBinding.scaleText)
            .contentView(2131493228)
            .align(PopupLayer.Align.Direction.HORIZONTAL, PopupLayer.Align.Horizontal.TO_LEFT,
                PopupLayer.Align.Vertical.CENTER, false)
            .animStyle(AnimStyle.RIGHT)
            .onBindData {
                requireViewById<AppCompatImageView>(R.id.ivSample).setImageResource(image)
            }.show()
    }

    override fun getInfoContents(p0: Marker?): View? {
        //返回 弹窗视图，null 代表继续用父类的
        return null
    }

    /**
     * Falls back to the fragment's root view when there is no controller or when the controller
     * returns null.
     */
    override fun getInfoWindow(marker: Marker?): View? {
        return mapAreaController?.getInfoWindow(marker) ?: mBinding.root
    }

    override fun getMapView(): TextureMapView {
        return mBinding.mapView
    }

    override fun handleAction(action: Int, args: Bundle?) {
    }

    //根据地点选择地图
    fun isChina(lat: Double, lng: Double): Boolean {
        return CoordinateConverter.isAMapDataAvailable(lat, lng)
    }

    override fun mapChangeSpace(target: Space?) {
        //更新 Space
        //这个地方不确定是市还是区，先判断市，然后省，最后假定是区。
        mSpace = target
        // Both lookups use the name. The city is tested first, so a name that matches both a city
        // and a province gets zoom 10.
        val city = App.instance.findCityByName(target!!.name)
        val provinceBean = App.instance.findProvinceByName(target.name)
        val level: Float = if (city != null) {
            10f
        } else if (provinceBean != null) {
            8f
        } else {
            if (target.id == "0") {
                4f
            } else {
                // Only this branch sets isQu. The id "0" branch and the branches above leave it
                // unchanged.
                isQu = true
                8f
            }
        }

        //移动地图
        aMap!!.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder()
                    .target(
                        LatLng(
                            target.latitude, target.longitude
                        )
                    )
                    .zoom(level)
                    .build()
            )
        )

        // Saves the level picked by name, not by camera zoom: 10 for a city, 8 for a province or
        // district, 4 for id "0". A later onCameraChangeFinish overwrites it with the camera zoom.
        setSyncCity(mSpace, showMode)
        setMapSyncLevel(level)
    }


    /**
     * The text starts with the current time formatted by the pattern and a comma. In list mode the
     * text goes to onShare as an image caption and the listener is never called. In map mode,
     * level 2 uses "区域" in place of currentName and the text goes to shareContentListener.
     */
    override fun mapGetShareContent(shareContentListener: IMapTarget.OnMapShareContentAddedListener?) {
        //分享新的内容
        val x = "" + System.currentTimeMillis()
        val s =
            Tools.formatTimestamp(x, "yyyy年MM月dd日HH点") + "，"
        val sb = StringBuilder()
        sb.append(s)
        if (isShowList) {
            sb.append(currentName).append("部分监测站点水质。")
            onShare("蔚蓝地图", sb.toString())
        } else {
            if (currentLevel == 2) {
                sb.append("区域")
            } else {
                sb.append(currentName)
            }
            sb.append("河流湖泊水质图示。")
            shareContentListener?.onShareContentAdded(sb.toString())
        }

    }

    /**
     * Returns the fragment's root view, which is null before onCreateView and after the view is
     * destroyed.
     */
    override fun mapGetShareView(): View? {
        return view
    }

    /**
     * Status 1 loads the list with currentId, typeId and levelId and then attaches it. Any other
     * status detaches it.
     */
    override fun mapToggle(toolbarStatus: Int) {
        when (toolbarStatus) {
            1 -> {
                waterListView!!.setData(currentId, typeId, levelId)
                showListView()
                isShowList = true
            }

            else -> {
                hideListView()
                isShowList = false
            }
        }
    }

    /**
     * Refreshes the scale bar on every intermediate camera move.
     */
    override fun onCameraChange(p0: CameraPosition?) {
        p0?.let {
            mBinding.mapScale.refreshScaleView(aMap)
        }
    }

    /**
     * The zoom is stored before the controller is notified, and the reverse geocode that renames
     * the region finishes later.
     */
    override fun onCameraChangeFinish(p0: CameraPosition?) {
        //变化完成 记录当前缩放大小
        currentLevel = getZoomLevel(p0!!.zoom)
        setMapSyncLevel(p0.zoom)
        mapAreaController?.onCameraChangeFinish(p0)

        //反查目标点所属行政区，变更Title
        changeTitle(p0)
    }

    /**
     * Each branch is chosen by the clicked view's id. A null view matches no branch and does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            mBinding.bottomLabel.id -> {
                //水质
                setDefaultSearch()
                isSearchShowAndHide(true)
                isVisiable_toggleBtn(true)
                showCategoryController()
                changeButtonStatus(mBinding.bottomLabel)
                changeImageAndText(true)
            }
            mBinding.topLabel.id -> {
                //评价
                setDefaultSearch()
                // Only the top label posts true to the "search_view" bus key, and it hides the
                // search with isSearchShowAndHide(false). The bottom label shows it instead.
                LiveDataBus.with("search_view").postData(true)
                isSearchShowAndHide(false)
                isVisiable_toggleBtn(true)
                showAppraiseController()
                //切换 键值颜色
                changeButtonStatus(mBinding.topLabel)
                //title
                changeImageAndText(false)
            }
            mBinding.locateButton.id -> {
                //定位
                updateLocation()
            }
            mBinding.middleLabel.id -> {
                //切换地图类型
                aMap?.let {
                    // Toggles between the normal and satellite map types. middleLabel is selected
                    // while the normal type is on.
                    if (it.mapType == AMap.MAP_TYPE_NORMAL) {
                        it.mapType = AMap.MAP_TYPE_SATELLITE
                        mBinding.middleLabel.isSelected = false
                        mBinding.middleLabel.text = getString(2131953473)
                    } else {
                        it.mapType = AMap.MAP_TYPE_NORMAL
                        mBinding.middleLabel.isSelected = true
                        mBinding.middleLabel.text = getString(2131953471)
                    }
                }

            }
            mBinding.scaleText.id -> {
                startActivity(Intent(mContext, HCH_MainActivity::class.java))
            }
            mBinding.zoomOutImage.id -> {
                // In ZONGHE mode the controller's sample type picks one of four images, and any
                // type outside 0–3 shows nothing. In every other mode a browser page opens with
                // the water description URL.
                if (showMode == ZONGHE) {
                    //测评 实际样本 弹窗
                    appraiseController?.let {
                        when (it.getSampleType()) {
                            0 -> showSampleView(2131233126)
                            1 -> showSampleView(2131232759)
                            2 -> showSampleView(2131231356)
                            3 -> showSampleView(2131232847)
                        }
                    }
                } else {
                    val intent = Intent(getContext(), BrowserActivity::class.java)
                    intent.putExtra("browser_url", WebUrl.getMAP_WATER_DESC())
                    intent.putExtra("browser_title", getString(2131953066))

                    startActivity(intent)
                }
            }
        }
    }

    /**
     * initData runs before the list view is built, and neither step touches mBinding, which does
     * not exist yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        waterListView = MapWaterListView(mContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = IpeMapWaterLayoutBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Setting aMap to null makes the next onViewCreated fetch a new map and run setUpMap again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.mapView.onDestroy()
        aMap = null
    }

    override fun onMapClick(p0: LatLng?) {
        mapAreaController?.onMapClick(p0)
    }

    override fun onMarkerClick(p0: Marker?): Boolean {
        // Returns false when no controller is active.
        return mapAreaController?.onMarkerClick(p0) ?: false
    }

    /**
     * onPause, onResume, onSaveInstanceState and onDestroyView each forward the matching lifecycle
     * call to the map view.
     */
    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mapView.onSaveInstanceState(outState)
    }

    /**
     * Observes bus key "2" with viewLifecycleOwner, so the observer is removed together with the
     * view. A search forces region id "0" and level 1 before querying by keyword. Ending a search
     * clears and refreshes the category controller, then passes it the current region again.
     */
    fun onSearchEvent() {
        val data = LiveDataBus.with("2")
        val function: (MapSearch) -> Unit = {
            var mapSearch = it
            isUseForSearch = mapSearch.isSearch
            searchKey = mapSearch.keyword
            if (isUseForSearch) {
                mSpace?.id = "0"
                currentLevel = 1
                categoryController?.searchByKeyword(searchKey)
            } else {
                categoryController?.clearSearch()
                categoryController?.refresh()
                categoryController?.setSpace(
                    mSpace,
                    currentLevel,
                    isQu,
                    isChina
                )
            }
        }
        // The lambda is wrapped in WaterMapFragmentSamAndroidxLifecycleObserverClosure0, and that
        // wrapper is what gets registered as the observer.
        data.observe(viewLifecycleOwner, WaterMapFragmentSamAndroidxLifecycleObserverClosure0(function))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mapView.onCreate must run before mapView.map is read below.
        mBinding.mapView.onCreate(savedInstanceState)

        // 初始化地图
        if (aMap == null) {
            aMap = mBinding.mapView.map
            setUpMap()
        }

        //设置监听事件
        setListener()

        //接收 搜索视图传递过来的参数
        onSearchEvent()
    }

    /**
     * Only action 4112 is accepted. handleAction ignores every action.
     */
    override fun receiveAction(action: Int): Boolean {
        return action == 4112
    }

    /**
     * Does nothing until centerLatLng is known. changeLatLng only pans the camera and keeps the
     * current zoom.
     */
    fun updateLocation() {
        val lac = centerLatLng
        lac?.let {
            aMap?.animateCamera(CameraUpdateFactory.changeLatLng(lac))
        }

    }

    /**
     * In this class, showMode takes only ZONGHE or C_SURFACE_WATER, or -1 before any label has
     * been clicked.
     */
    companion object {
        //定义 一些状态
        //综合评价
        const val ZONGHE = 1000
        //底部状态
        const val SURFACE_WATHER = 1//地表水质
        const val UNDER_WATHER = 2//地下水质
        const val DRINKING_WATER = 3//饮用水源
        const val C_SURFACE_WATER = 4
    }

    /**
     * Overwritten by both show methods and passed to the list view in mapToggle.
     */
    private var typeId = 1//地表水质
    var showMode: Int = -1//默认未选择
    /**
     * Passed unchanged to the list view together with currentId and typeId.
     */
    private var levelId = 0
    /**
     * ARGB colors for the location accuracy circle: a mostly opaque stroke and a nearly
     * transparent fill.
     */
    private val STROKE_COLOR = Color.argb(180, 3, 145, 255)
    private val FILL_COLOR = Color.argb(10, 0, 0, 180)

    private var isChina: Boolean = true
}
