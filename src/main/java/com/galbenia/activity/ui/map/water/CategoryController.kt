/*
 * Shows water-monitoring data on an AMap map as one switchable layer. Tabs pick a water kind, a
 * bottom dialog picks a valley, and camera moves decide which area is fetched. When the camera
 * stops, reverse geocoding resolves an area code and calls setSpace. setSpace skips areas already
 * in loadedAreas and otherwise calls loadPoints or loadCounts. Their results become MarkerOptions
 * sent as Messages through handlerProvider; handleUIMessage adds them to the map and records them
 * in pointMarkers or countMarkers. clearMap and clearBobaoMap are called as a pair, because one
 * wipes the map and the other wipes the bookkeeping.
 */
package com.galbenia.activity.ui.map.water

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Message
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.bm.pollutionmap.bean.BobaoBean
import com.bm.pollutionmap.bean.ShareJuhe
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.bean.WaterCountList
import com.bm.pollutionmap.bean.WaterPointBean
import com.bm.pollutionmap.bean.WaterTypeBean
import com.bm.pollutionmap.bean.WaterTypeBean.WaterTypeLevel
import com.bm.pollutionmap.http.ApiWaterUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.bean.MenuBean
import com.galbenia.activity.databinding.IpeWaterCategoryLayoutBinding
import com.galbenia.activity.databinding.TvMakerBinding
import com.galbenia.activity.ext.dpToPx
import com.galbenia.activity.ext.requestReverseGeocode
import com.galbenia.activity.ui.map.HandlerDelegate
import com.galbenia.activity.ui.map.HandlerProvider
import com.galbenia.activity.ui.map.MapAreaController
import com.galbenia.activity.ui.map.pop.WaterBlackInfoWindow
import com.galbenia.activity.ui.map.pop.WaterDrinkingView
import com.bm.pollutionmap.activity.map.pop.WaterInfoWindow
import com.galbenia.activity.ui.river.HCH_RiverDetailActivity
import com.galbenia.activity.utils.amp.ReverseGeocodeResult
import com.galbenia.activity.widget.labelview.StackLabel
import com.galbenia.activity.widget.powerspinner.internals.dp2Px
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle

/**
 * Acts as the HandlerDelegate whose handleUIMessage receives the marker and polyline messages sent
 * through handlerProvider, and as the MapAreaController whose map callbacks drive loading.
 */
class CategoryController(
    context: Context,
    private val fragment: WaterMapFragment
) : MapAreaController(context), HandlerDelegate {

    /**
     * Set only by getView. The binding getter uses !! and throws if it is read before getView has
     * inflated the layout, so initView and setListener run after inflation.
     */
    private var _binding: IpeWaterCategoryLayoutBinding? = null
    val binding: IpeWaterCategoryLayoutBinding
        get() = _binding!!

    /**
     * Cached root so that repeated getView calls return the same layout instead of inflating it
     * again and registering listeners twice.
     */
    private var rootView: View? = null
    /**
     * The type argument of the last setSpace call. Tab clicks pass it back in, and a change from
     * it makes setSpace clear the map.
     */
    private var lastCategory = 0
    /**
     * 1 for city, 2 for province, 3 for national, as computed by getZoomLevel. It chooses which id
     * reverseGeocode resolves and how far a tap on a count marker zooms in.
     */
    private var zoomLevel = 0
    /**
     * The marker whose info window onMarkerClick opened. While that window is shown, camera
     * changes skip reverse geocoding so the map does not reload under it.
     */
    private var selectedMarker: Marker? = null
    private var selectedTab: AppCompatTextView? = null
    private var space: Space? = null
    /**
     * True after any dialog entry other than the first is picked. Camera changes then load points
     * directly instead of reverse geocoding, and the loaded points are fitted into view.
     */
    private var isCitySelected = false

    /**
     * The value selectedType had at the end of the last setSpace or dialog pick. A difference
     * means the layer changed, so the map must be cleared.
     */
    private var previousType = 0
    private var clickedMarker: Marker? = null
    private var searchKey = ""
    /**
     * Area id sent to the water APIs. setSpace, reverseGeocode, search, the dialog and loadPoints
     * outside China overwrite it, with "0" meaning no specific area.
     */
    var areaCode = "33"
    /**
     * Valley id of the menu entry picked in the dialog; it is sent only with getWaterPointList.
     */
    private var valleyId = "0"
    /**
     * Water kind code sent to both APIs. The four tabs set it to 1, 3, 5 and 2.
     */
    private var waterKind = 1
    /**
     * Area codes whose data has arrived since the last clearBobaoMap. setSpace fetches nothing for
     * a code in this set. The set form keeps repeated codes from piling up.
     */
    private val loadedAreas: MutableSet<String> = LinkedHashSet()
    /**
     * Markers added by handleUIMessage for message kinds 2 and 1, kept so that clearBobaoMap can
     * remove them one by one.
     */
    private val pointMarkers: MutableList<Marker> = ArrayList()
    private val countMarkers: MutableList<Marker> = ArrayList()


    /**
     * Polylines added by message kind 3.
     */
    private val polylines: MutableSet<Polyline> = mutableSetOf()

    /**
     * Valley entries from loadMenu, with a synthetic entry at index 0. Label positions in the
     * dialog index straight into this list.
     */
    private val menuList = ArrayList<MenuBean>()

    /**
     * 100 to 103 mark the four tabs, while a dialog pick stores the numeric valleyId here instead.
     * A tab click returns early when this already holds that tab's code.
     */
    private var selectedType = 100

    /** The chosen valley/type and the current area, as the chat dialog is told them. */
    fun selectedPointId(): Int = selectedType

    fun selectedGroupId(): String = areaCode
    /**
     * Created up front, quit and set to null by hide and onDestroyView, and created again by show.
     * Each send or post goes through ?. and is dropped while this is null.
     */
    private var handlerProvider: HandlerProvider? = HandlerProvider("work", this)
    private val inflater = LayoutInflater.from(context)
    /**
     * Label preselected when the dialog opens. It starts as the whole-water-domain text, which
     * matches the menu entry loadMenu puts at index 0.
     */
    private var selectedLabel: String? = getString(R.string.whole_water_domain)


    /**
     * Message kind 1 carries a count marker and kind 2 a point marker, each as Parcelable
     * MarkerOptions in data with its bean in obj. Kind 3 carries PolylineOptions directly in obj.
     */
    override fun handleUIMessage(msg: Message?) {
        super.handleUIMessage(msg)
        when (msg?.what) {
            1 -> {
                val options = BundleCompat.getParcelable(
                    msg.data,
                    "marker_options",
                    MarkerOptions::class.java
                )
                // Attaching the bean as the marker's object lets onMarkerClick and getInfoWindow
                // dispatch on its type later.
                val marker = aMap.addMarker(options).apply {
                    `object` = msg.obj
                }
                countMarkers.add(marker)
            }

            2 -> {
                val options = BundleCompat.getParcelable(
                    msg.data,
                    "marker_options",
                    MarkerOptions::class.java
                )
                val marker = aMap.addMarker(options).apply {
                    `object` = msg.obj
                }
                pointMarkers.add(marker)
            }

            3 -> {
                val options = msg.obj as PolylineOptions
                val polyline = aMap.addPolyline(options)
                polylines += polyline
            }
        }
    }

    /**
     * Quits and drops handlerProvider before clearing, so any later send or post through it does
     * nothing until show creates a new one.
     */
    override fun hide() {
        super.hide()
        handlerProvider?.quit()
        handlerProvider = null
        clearBobaoMap()
        clearMap()
    }

    override fun onViewCreated(v: View) {
    }

    override fun show(parent: ViewGroup) {
        super.show(parent)
        // Recreates the provider only when hide or onDestroyView has dropped it, so repeated show
        // calls keep one provider.
        if (handlerProvider == null) {
            handlerProvider = HandlerProvider("work", this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handlerProvider?.quit()
        handlerProvider = null
        clearMap()
        clearBobaoMap()
    }

    /**
     * Public pairing of both clears. It also empties loadedAreas, so the next setSpace fetches
     * again.
     */
    fun clearAll() {
        clearBobaoMap()
        clearMap()
    }

    /**
     * On success, a synthetic entry with valleyId "0" and the whole-water-domain label is put
     * first, then menuList is replaced. A failure or null data leaves the previous list in place
     * for the dialog.
     */
    private fun loadMenu() {
        ApiWaterUtils.getWaterMenuList("1", object : BaseV2Api.INetCallback<ArrayList<MenuBean>> {
            override fun onFail(code: String?, msg: String?) {

            }

            override fun onSuccess(code: String?, data: ArrayList<MenuBean>?) {
                if (data != null) {
                    val zero = getString(R.string.whole_water_domain)
                    data.add(0, MenuBean("0", zero, "0", "0"))
                    menuList.clear()
                    menuList.addAll(data)
                }
            }
        })
    }

    /**
     * Runs only for the English UI. It hides dividerTwo, zeroes three margins and rewires
     * constraints. dividerTwo then sits 5dp below dividerThree, subtitleText is centred on
     * valueText, and title_text loses its end link and starts at group.
     */
    private fun initView() {
        if (App.instance.isEnglishLanguage()) {
            binding.dividerTwo.visibility = View.GONE
            val lpPLL = binding.dividerThree.layoutParams as ConstraintLayout.LayoutParams
            lpPLL.setMargins(0, 0, 0, 0)
            binding.dividerThree.layoutParams = lpPLL

            val lpPLL2 = binding.nameText.layoutParams as ConstraintLayout.LayoutParams
            lpPLL2.setMargins(0, 0, 0, 0)
            binding.nameText.layoutParams = lpPLL2

            val lpPLL3 = binding.subtitleText.layoutParams as ConstraintLayout.LayoutParams
            lpPLL3.setMargins(0, 0, 0, 0)
            binding.subtitleText.layoutParams = lpPLL3


            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.layout)
            constraintSet.clear(R.id.title_text, ConstraintSet.END)
            constraintSet.connect(
                R.id.divider_two,
                ConstraintSet.TOP,
                R.id.divider_three,
                ConstraintSet.BOTTOM,
                context.dp2Px(5)
            )
            constraintSet.connect(R.id.divider_two, ConstraintSet.START, R.id.divider_three, ConstraintSet.START)
            constraintSet.connect(R.id.divider_two, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.subtitle_text, ConstraintSet.START, R.id.value_text, ConstraintSet.START)
            constraintSet.connect(R.id.subtitle_text, ConstraintSet.END, R.id.value_text, ConstraintSet.END)
            constraintSet.connect(R.id.title_text, ConstraintSet.START, R.id.group, ConstraintSet.START)
            constraintSet.applyTo(binding.layout)
        }
    }


    /**
     * All four tabs follow one pattern: ignore a repeated click, clear the keyword, show search,
     * then set selectedType and waterKind. setSpace then runs again with lastCategory, so the
     * changed selectedType clears and reloads. For example, switching from the default tab to
     * countText moves 100 to 101 and waterKind 1 to 3. setSpace then sees previousType 100 differ,
     * clears, and fetches.
     */
    private fun setListener() {
        binding.valueText.setOnClickListener {
            if (selectedType == 100) {
                return@setOnClickListener
            }
            resetSearchKey()
            fragment.isSearchShowAndHide(true)
            selectedType = 100
            waterKind = 1
            setSpace(space, lastCategory, false, isChina)
            selectTab(binding.valueText)
        }
        binding.countText.setOnClickListener {
            if (selectedType == 101) {
                return@setOnClickListener
            }
            resetSearchKey()
            fragment.isSearchShowAndHide(true)
            selectedType = 101
            waterKind = 3
            setSpace(space, lastCategory, false, isChina)
            selectTab(binding.countText)
        }
        binding.nameText.setOnClickListener {
            if (selectedType == 102) {
                return@setOnClickListener
            }
            resetSearchKey()
            fragment.isSearchShowAndHide(true)
            selectedType = 102
            waterKind = 5
            setSpace(space, lastCategory, false, isChina)
            selectTab(binding.nameText)
        }
        binding.subtitleText.setOnClickListener {
            if (selectedType == 103) {
                return@setOnClickListener
            }
            resetSearchKey()
            fragment.isSearchShowAndHide(true)
            selectedType = 103
            waterKind = 2
            setSpace(space, lastCategory, false, isChina)
            selectTab(binding.subtitleText)
        }

        // Opens the valley picker. Its result comes back through the label click handler in
        // showWaterTypeDialog.
        binding.titleText.setOnClickListener {
            showWaterTypeDialog()
        }

    }


    /**
     * Ignores the inflater parameter and inflates with the fragment's inflater. The default
     * selected tab, valueText, matches the initial selectedType of 100.
     */
    override fun getView(inflater: LayoutInflater): View? {
        if (rootView != null) {
            return rootView
        }
        _binding = IpeWaterCategoryLayoutBinding.inflate(fragment.layoutInflater)
        rootView = binding.root
        selectTab(binding.valueText)
        initView()
        setListener()
        loadMenu()
        return rootView
    }

    override fun onMapClick(ll: LatLng) {
        super.onMapClick(ll)

        // Tapping empty map closes an open point info window and calls setMove(true), so the next
        // camera stop may load points in the city or search branch.
        selectedMarker?.let {
            if (it.isInfoWindowShown) {
                it.hideInfoWindow()
                selectedMarker = null
                setMove(true)
            }

        }
    }


    /**
     * Returns true for the types it handles, which consumes the tap. Any other marker object
     * returns false.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        clickedMarker = marker
        val `object` = marker?.`object`
        if (`object` is WaterPointBean.PointWaterBean || `object` is BobaoBean) {
            setMove(false)
            selectedMarker = marker
            val onLatLng = marker?.position
            // Centres the camera on a spot 50dp above the marker, which leaves the marker that far
            // below centre with room for its window above. For example, with the marker at screen
            // (500, 800) and 50dp equal to 150px, the camera centres on (500, 650).
            val screenPosition = aMap.projection.toScreenLocation(onLatLng)
            // 定位坐标 向y轴上移动n像素
            val screenPosition2 = Point(screenPosition.x, screenPosition.y - 50.dpToPx())
            //将移动后的坐标转换为地图上的坐标点
            val latLng = aMap.projection.fromScreenLocation(screenPosition2)
            selectedMarker?.showInfoWindow()
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng))

            return true
        } else if (`object` is ShareJuhe) {
            openRiverDetail(`object`)
            return true
        } else if (`object` is WaterCountList.WaterCount) {
            // 缩放
            setMove(false)
            // Each tap zooms one step finer: national level 3 goes to 6, which getZoomLevel maps
            // to 2; province goes to 10.5, which maps to 1; city goes to 13.
            val zoom = when (zoomLevel) {
                1 -> 13f
                2 -> 10.5f
                3 -> 6f
                else -> 13f
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker?.position, zoom))
            return true
        }
        return false
    }


    /**
     * Only one tab shows as selected at a time, because the previous tab is unselected before the
     * new one is marked.
     */
    private fun selectTab(tab: AppCompatTextView) {
        selectedTab?.let {
            it.isSelected = false
        }
        tab.isSelected = true
        selectedTab = tab
    }

    /**
     * Requires a non-null cameraPosition because of the !!. In browse mode, meaning no city picked
     * and no keyword, the camera target is reverse geocoded unless an info window is open.
     * Otherwise points reload only when the move flag was set.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        super.onCameraChangeFinish(cameraPosition)
        zoomLevel = getZoomLevel(cameraPosition!!.zoom)
        if (!isCitySelected && searchKey.isBlank()) {
            if (selectedMarker?.isInfoWindowShown != true) {
                reverseGeocode(cameraPosition.target.latitude, cameraPosition.target.longitude)
            }
        } else if (isMove()) {
            loadPoints()
            setMove(false)
        }
    }

    /**
     * For example, zoom 12 gives 1, zoom 7.5 gives 2 and zoom 4 gives 3. Zoom exactly 10 counts as
     * city and exactly 6 as province.
     */
    fun getZoomLevel(zoom: Float): Int {
        return when {
            zoom >= 10 -> 1  // 市级
            zoom >= 6 -> 2   // 省级
            else -> 3        // 国家
        }
    }

    /**
     * Clears when either the category or the tab or valley changed. Types 1 and 2 then load points
     * and type 3 loads counts, unless areaCode is already in loadedAreas. For example, a geocode
     * at zoom 7 passes type 2 and a province id. If lastCategory was 1, the map clears,
     * loadedAreas empties, and loadPoints runs.
     */
    override fun setSpace(space: Space?, type: Int, forceUpdate: Boolean, isChina: Boolean) {
        super.setSpace(space, type, forceUpdate)
        this.space = space
        this.isChina = isChina
        space?.let { areaCode = it.id }
        if (lastCategory != type || previousType != selectedType) {
            clearMap()
            clearBobaoMap()
        }
        when (type) {
            1 -> {
                if (loadedAreas.contains(areaCode)) {
                    //do nothing
                } else {
                    loadPoints()
                }
            }

            2 -> {
                if (loadedAreas.contains(areaCode)) {
                    //do nothing
                } else {
                    loadPoints()
                }
            }

            3 -> {
                if (loadedAreas.contains(areaCode)) {
                    //do nothing
                } else {
                    loadCounts()
                }
            }
        }
        // Recorded even when nothing was fetched, so the next call compares against this call.
        lastCategory = type
        previousType = selectedType
    }

    /**
     * Only success results act. isChina comes from comparing the country name to a fixed string.
     * The id is the city's at level 1 and the province's at level 2, and "0" at level 3 or when no
     * match is found. setSpace then gets zoomLevel as its type, so national zoom loads counts.
     */
    private fun reverseGeocode(latitude: Double, longitude: Double) {
        val llp = LatLonPoint(latitude, longitude)
        fragment.requestReverseGeocode(llp) { regeocodeResult ->
            when (regeocodeResult) {
                is ReverseGeocodeResult.Success -> {
                    this@CategoryController.isChina =
                        regeocodeResult.address.country == "中国"
                    val pId = when {
                        zoomLevel == 1 -> {
                            (App.instance.findCityByName(regeocodeResult.address.city)?.let { it.cityId!! }
                                ?: "0")
                        }

                        zoomLevel == 2 -> {
                            (App.instance.findProvinceByName(regeocodeResult.address.province)?.let { it.pId!! }
                                ?: "0")
                        }

                        else -> {
                            "0"
                        }
                    }
                    areaCode = pId
                    // Outside China the space id becomes "0", which setSpace then copies into
                    // areaCode.
                    if (this.isChina) {
                        space?.id = pId
                    } else {
                        space?.id = "0"
                    }

                    setSpace(space, zoomLevel, false, this.isChina)
                }

                else -> {}
            }
        }
    }

    /**
     * Used for point types other than foul and drinking. Its close action hides the marker's
     * window only if it is shown. The cast requires a PointWaterBean object, which getInfoWindow
     * checks before calling this.
     */
    fun buildSurfaceInfo(marker: Marker): View {
        val windowBinding = WaterInfoWindow(context)
        windowBinding.setOnCloseListener {
            if (marker.isInfoWindowShown) {
                marker.hideInfoWindow()
            }
        }
        windowBinding.setWaterBlackPoint(marker.`object` as WaterPointBean.PointWaterBean)

        return windowBinding.getView()
    }


    /**
     * Info window for foul-water points, built the same way as the surface window but with its own
     * view class.
     */
    fun buildBlackInfo(marker: Marker): View {
        val waterBlackPoint = marker.`object` as WaterPointBean.PointWaterBean
        val waterBlackView = WaterBlackInfoWindow(context)
        waterBlackView.setWaterBlackPoint(waterBlackPoint)
        waterBlackView.setCloseInfoWindow {
            if (marker.isInfoWindowShown) {
                marker.hideInfoWindow()
            }
        }
        return waterBlackView.getView()
    }

    /**
     * Info window for drinking-water points. getInfoWindow shifts its content after building it.
     */
    fun buildDrinkingInfo(marker: Marker): View {
        val waterBlackPoint = marker.`object` as WaterPointBean.PointWaterBean
        val waterDrinkingView = WaterDrinkingView(context)
        waterDrinkingView.setWaterBlackPoint(waterBlackPoint)
        waterDrinkingView.setCloseInfoWindow {
            if (marker.isInfoWindowShown) {
                marker.hideInfoWindow()
            }
        }

        return waterDrinkingView.getView()
    }


    /**
     * Passes the aggregate's id, name and coordinates as extras to the river detail screen.
     */
    private fun openRiverDetail(juhe: ShareJuhe) {
        // 跳转详情页
        val intent = Intent(context, HCH_RiverDetailActivity::class.java)
        intent.putExtra("Mid", juhe.id)
        intent.putExtra("river_name", juhe.name)
        intent.putExtra("lat", juhe.latitude)
        intent.putExtra("lon", juhe.longitude)
        context.startActivity(intent)
    }

    /**
     * A keyword search is nationwide, so areaCode is "0". loadPoints then replaces the old markers
     * when results arrive, and addPointMarkers fits them into view.
     */
    fun search(searchKey: String) {
        this.searchKey = searchKey
        areaCode = "0"
        loadPoints()
    }


    /**
     * Water kind code of the current tab, for callers outside this controller.
     */
    fun currentWaterKind() = waterKind

    /**
     * Each count is sent as message kind 1 instead of being added directly, so handleUIMessage
     * places it and records it in countMarkers.
     */
    private fun addCountMarkers(result: List<WaterCountList.WaterCount>) {
        for (countItem in result) {
            // Entries at exactly (0, 0) are skipped as having no location; other zero coordinates
            // pass.
            if (countItem.latitude == 0.0 && countItem.longitude == 0.0) {
                continue
            }
            val markerOption = MarkerOptions()
            markerOption.position(LatLng(countItem.latitude, countItem.longitude))

            val titleView = View.inflate(
                context, R.layout.tv_maker_round, null
            )

            // 描述
            val name = titleView.findViewById<TextView>(R.id.tv_name)
            // For example, cityName A and totalCount 12 render as A on one line and a white, bold,
            // enlarged 12 below it.
            val _name = "${countItem.cityName}<br><font color=#ffffff><b><big>${countItem.totalCount}</big></b></font>"
            name.text = Html.fromHtml(_name, Html.FROM_HTML_MODE_LEGACY)
            markerOption.icon(BitmapDescriptorFactory.fromView(titleView))
            // Centred anchor, so the round label sits on the coordinate itself.
            markerOption.anchor(0.5f, 0.5f)
            val message = Message.obtain().apply {
                what = 1
                obj = countItem
                data.putParcelable("marker_options", markerOption)
            }

            handlerProvider?.sendMessage(message)
        }
    }

    /**
     * Each point is sent as message kind 2, which handleUIMessage adds and records in
     * pointMarkers. isAll is passed as false, so marker views omit the extra image.
     */
    private fun addPointMarkers(result: List<WaterPointBean.PointWaterBean>) {
        for (countItem in result) {
            // 添加标注
            val markerOption = MarkerOptions()
                .position(LatLng(countItem.latitude, countItem.longitude))
                .title("point")

            val view = buildMarkerView(countItem, false)
            markerOption.icon(BitmapDescriptorFactory.fromView(view))
                .snippet("point")
                .anchor(0.5f, 1.1f)
            val message = Message.obtain().apply {
                what = 2
                obj = countItem
                data.putParcelable("marker_options", markerOption)
            }

            handlerProvider?.sendMessage(message)
        }

        // Only keyword results and valley picks are fitted into view, with 100px padding.
        // loadPoints calls this only with a non-empty list, so the bounds always include at least
        // one point.
        if (searchKey.isNotBlank() || (isCitySelected)) {
            // 设置所有标注点可见
            // 1.创建 LatLngBounds.Builder对象
            val builder = LatLngBounds.Builder()
            result.forEach {
                builder.include(LatLng(it.latitude, it.longitude))
            }
            // 2.创建LatLngBounds
            val bounds = builder.build()
            // 缩放地图，调用的方法是: CameraUpdateFactory.newLatLngBounds(bounds, padding)
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        }
    }

    /**
     * Inflates a new view per call so each marker gets its own bitmap. A hasProblem of 1 shows the
     * good badge, 2 the bad badge, and anything else hides it. Water types not listed keep the
     * inflated defaults.
     */
    fun buildMarkerView(waterBlack: WaterPointBean.PointWaterBean, isAll: Boolean): View {
        val pointBinding = TvMakerBinding.inflate(inflater)
        val hasProblem = waterBlack.isHasProblem()
        if (hasProblem == 1) {
            pointBinding.ivProblem.visibility = View.VISIBLE
            pointBinding.ivProblem.background = ContextCompat.getDrawable(context, R.drawable.ic_check_nice)
        } else if (hasProblem == 2) {
            pointBinding.ivProblem.visibility = View.VISIBLE
            pointBinding.ivProblem.background = ContextCompat.getDrawable(context, R.drawable.ic_check_bad)

        } else {
            pointBinding.ivProblem.visibility = View.GONE
        }
        when (waterBlack.waterType) {
            WaterTypeBean.WaterType.SURFACE -> {
                styleSurface(
                    waterBlack,
                    isAll,
                    pointBinding.tvNum,
                    pointBinding.ivImage
                )
            }

            WaterTypeBean.WaterType.GROUND -> {
                styleGround(
                    waterBlack,
                    isAll,
                    pointBinding.tvNum,
                    pointBinding.ivImage
                )
            }

            WaterTypeBean.WaterType.OFFSHARE -> {
                styleOffshore(
                    waterBlack,
                    isAll,
                    pointBinding.tvNum,
                    pointBinding.ivImage
                )
            }

            WaterTypeBean.WaterType.FOUL -> {
                styleFoul(
                    waterBlack,
                    isAll,
                    pointBinding.tvNum,
                    pointBinding.ivImage
                )
            }

            WaterTypeBean.WaterType.DRINKING -> {
                styleDrinking(
                    waterBlack,
                    isAll,
                    pointBinding.tvNum,
                    pointBinding.ivImage
                )
            }

            else -> {}
        }
        return pointBinding.root
    }


    /**
     * An extraLevel of 0 gives the generic background with 5px padding and leaves the text alone.
     * Otherwise the level picks the background, and the text is levelName when the level value is
     * from 1 to 6. For example, 3 shows levelName and 7 shows nothing. isAll shows the image and
     * blanks the text.
     */
    fun styleSurface(
        waterBlack: WaterPointBean.PointWaterBean,
        isAll: Boolean,
        tvNum: TextView,
        ivImage: ImageView
    ) {
        if (waterBlack.extraLevel == 0) {
            tvNum.setBackgroundResource(R.mipmap.ic_test)
            tvNum.setPadding(5, 5, 5, 5)
        } else {
            tvNum.setPadding(0, 0, 0, 0)
            when (waterBlack.waterTypeLevel) {
                WaterTypeLevel.SURFACE_1 -> tvNum.setBackgroundResource(R.drawable.ic_m_supper)
                WaterTypeLevel.SURFACE_2 -> tvNum.setBackgroundResource(R.drawable.ic_m_ii)
                WaterTypeLevel.SURFACE_3 -> tvNum.setBackgroundResource(R.drawable.ic_m_iii)
                WaterTypeLevel.SURFACE_4 -> tvNum.setBackgroundResource(R.drawable.ic_m_iv)
                WaterTypeLevel.SURFACE_5 -> tvNum.setBackgroundResource(R.drawable.ic_m_v)
                WaterTypeLevel.SURFACE_6 -> tvNum.setBackgroundResource(R.drawable.ic_m_bad)
                else -> {}
            }
            if (1 <= waterBlack.waterTypeLevel.value && waterBlack.waterTypeLevel.value < 7) {
                tvNum.text = waterBlack.levelName
            } else {
                tvNum.text = ""
            }
        }

        if (isAll) {
            ivImage.visibility = View.VISIBLE
            tvNum.text = ""
        } else {
            ivImage.visibility = View.GONE
        }

    }

    /**
     * Paints the parent instead of the text view, and any unlisted level falls back to the first
     * ground background. The text is blanked only when isAll is set.
     */
    fun styleGround(
        waterBlack: WaterPointBean.PointWaterBean,
        isAll: Boolean,
        tvNum: TextView,
        ivImage: ImageView,
    ) {
        val root = tvNum.parent as ViewGroup
        if (waterBlack.extraLevel == 0) {
            root.setBackgroundResource(R.mipmap.ic_test)
            tvNum.setPadding(10, 10, 10, 10)
        } else {
            tvNum.setPadding(0, 0, 0, 0)
            when (waterBlack.waterTypeLevel) {
                WaterTypeLevel.GROUND_1 -> root.setBackgroundResource(R.drawable.ic_sy)
                WaterTypeLevel.GROUND_2 -> root.setBackgroundResource(R.drawable.ic_sy_ii)
                WaterTypeLevel.GROUND_3 -> root.setBackgroundResource(R.drawable.ic_sy_iii)
                WaterTypeLevel.GROUND_4 -> root.setBackgroundResource(R.drawable.ic_sy_iv)
                WaterTypeLevel.GROUND_5 -> root.setBackgroundResource(R.drawable.ic_sy_v)
                WaterTypeLevel.GROUND_6 -> root.setBackgroundResource(R.drawable.ic_sy_bad)
                else -> root.setBackgroundResource(R.drawable.ic_sy)
            }
        }
        if (isAll) {
            ivImage.visibility = View.VISIBLE
            tvNum.text = ""
        } else {
            ivImage.visibility = View.GONE
        }
    }


    /**
     * Only the two foul levels set a background, on the text view itself. The top margin is
     * written into the existing layout params object without reassigning it.
     */
    fun styleFoul(
        waterBlack: WaterPointBean.PointWaterBean,
        isAll: Boolean,
        tvNum: TextView,
        ivImage: ImageView,
    ) {
        when (waterBlack.waterTypeLevel) {
            WaterTypeLevel.FOUL_L -> {
                tvNum.setBackgroundResource(R.drawable.ic_cd_lbotton)
            }

            WaterTypeLevel.FOUL_W -> {
                tvNum.setBackgroundResource(R.drawable.ic_cd_wbotton)
            }

            else -> {}
        }
        val params: RelativeLayout.LayoutParams =
            tvNum.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = App.instance.resources.getDimensionPixelSize(R.dimen.dp_21)
        if (isAll) {
            ivImage.visibility = View.VISIBLE
        } else {
            ivImage.visibility = View.GONE
        }
    }

    /**
     * Paints the parent by level, then replaces its layout params with a 30dp square.
     */
    fun styleOffshore(
        waterBlack: WaterPointBean.PointWaterBean,
        isAll: Boolean,
        tvNum: TextView,
        ivImage: ImageView
    ) {
        val root = tvNum.parent as ViewGroup
        when (waterBlack.waterTypeLevel) {

            WaterTypeLevel.OFFSHARE_1 -> {
                root.setBackgroundResource(R.drawable.ic_jx_supper)
            }

            WaterTypeLevel.OFFSHARE_2 -> {
                root.setBackgroundResource(R.drawable.ic_jx_iii)
            }

            WaterTypeLevel.OFFSHARE_3 -> {
                root.setBackgroundResource(R.drawable.ic_jx_v)
            }

            WaterTypeLevel.OFFSHARE_4 -> {
                root.setBackgroundResource(R.drawable.ic_jx_bad)
            }

            WaterTypeLevel.OFFSHARE_5 -> {
                root.setBackgroundResource(R.drawable.ic_jx_iv)
            }

            else -> {}
        }
        val params = ViewGroup.LayoutParams(
            getDimen(R.dimen.dp_30),
            getDimen(R.dimen.dp_30)
        )
        root.layoutParams = params
        if (isAll) {
            ivImage.visibility = View.VISIBLE
            tvNum.text = ""
        } else {
            ivImage.visibility = View.GONE
        }
    }

    /**
     * Switches on the raw level number, not on waterTypeLevel. For example, a level equal to
     * DRINKING_2's value gives the second background. An unmatched level falls back to
     * DRINKING_OK's background or the fifth one. The parent becomes a 50dp square.
     */
    fun styleDrinking(
        waterBlack: WaterPointBean.PointWaterBean,
        isAll: Boolean,
        tvNum: TextView,
        ivImage: ImageView
    ) {
        val root = tvNum.parent as ViewGroup
        val idx = waterBlack.level

        when (idx) {
            WaterTypeBean.WaterTypeLevel.DRINKING_1.value -> {
                root.setBackgroundResource(R.drawable.ic_ysheng)
            }

            WaterTypeBean.WaterTypeLevel.DRINKING_2.value -> {
                root.setBackgroundResource(R.drawable.ic_ysheng2)
            }

            WaterTypeBean.WaterTypeLevel.DRINKING_3.value -> {
                root.setBackgroundResource(R.drawable.ic_ysheng3)
            }

            WaterTypeBean.WaterTypeLevel.DRINKING_4.value -> {
                root.setBackgroundResource(R.drawable.ic_ysheng5)
            }

            WaterTypeBean.WaterTypeLevel.DRINKING_5.value -> {
                root.setBackgroundResource(R.drawable.ic_ysheng6)
            }

            WaterTypeBean.WaterTypeLevel.DRINKING_6.value -> {
                root.setBackgroundResource(R.drawable.ic_ysheng4)
            }

            WaterTypeBean.WaterTypeLevel.DRINKING_100.value -> {
                root.setBackgroundResource(R.drawable.ic_ysheng7)
            }

            else -> {
                if (waterBlack.waterTypeLevel == WaterTypeLevel.DRINKING_OK) {
                    root.setBackgroundResource(R.drawable.ic_ysheng3)

                } else {
                    root.setBackgroundResource(R.drawable.ic_ysheng5)
                }
            }

        }


        val params = ViewGroup.LayoutParams(
            getDimen(R.dimen.dp_50),
            getDimen(R.dimen.dp_50)
        )
        root.layoutParams = params
        if (isAll) {
            ivImage.visibility = View.VISIBLE
        } else {
            ivImage.visibility = View.GONE
        }

    }


    /**
     * Clears the map's overlays, and with true AMap keeps the my-location layer. It leaves the
     * marker lists and loadedAreas untouched, which is why callers pair it with clearBobaoMap.
     */
    override fun clearMap() {
        super.clearMap()
        aMap.clear(true)
    }

    /**
     * Emptying loadedAreas here is what lets the next setSpace fetch again for areas it had
     * already loaded.
     */
    override fun clearBobaoMap() {
        super.clearBobaoMap()
        pointMarkers.forEach { it.remove() }
        countMarkers.forEach { it.remove() }
        pointMarkers.clear()
        countMarkers.clear()
        loadedAreas.clear()
    }

    /**
     * A blank key puts onCameraChangeFinish back into browse mode and stops addPointMarkers from
     * fitting bounds.
     */
    fun resetSearchKey() {
        searchKey = ""
    }

    fun clearSearch() = resetSearchKey()

    fun searchByKeyword(searchKey: String) = search(searchKey)

    /** Drops what is drawn and loaded, so the next setSpace loads every area again. */
    fun refresh() = clearAll()


    /**
     * Labels follow menuList order, so the clicked position selects the matching menu entry. The
     * dialog cannot be cancelled by touch; only the close button or a pick dismisses it. A pick
     * moves the camera to zoom 5, and the camera stop that follows does the loading.
     */
    fun showWaterTypeDialog() {
        BottomDialog.build(object : OnBindView<BottomDialog>(R.layout.water_dialog_test) {
            override fun onBind(dialog: BottomDialog, v: View) {
                val closeButton: ImageView = v.findViewById(R.id.close_image)
                val labelView: StackLabel = v.findViewById(R.id.sl_menu)
                val items = ArrayList<String>()
                menuList.forEach {
                    items.add(it.valleyName)
                }
                labelView.setLabels(items)
                closeButton.setOnClickListener {
                    dialog.dismiss()
                }
                val selectedItems = mutableListOf<String>()
                selectedLabel?.let { selectedItems.add(it) }
                labelView.setSelectMode(true, selectedItems)

                labelView.setOnLabelClickListener { position, _, label ->

                    val item = menuList[position]
                    valleyId = item.valleyId
                    selectedLabel = label

                    // valleyId must be a decimal integer string, or toInt throws. This puts valley
                    // ids in the same field as the tab codes 100 to 103.
                    selectedType = valleyId.toInt()
                    isCitySelected = true
                    areaCode = "0"
                    // The flag makes the coming camera stop call loadPoints while isCitySelected
                    // is true.
                    setMove(true)
                    // The first entry returns to browse mode centred on the stored local city. At
                    // zoom 5 (level 3), reverse geocoding then leads setSpace to load counts.
                    if (position == 0) {
                        isCitySelected = false
                        val pair = PreferenceUtil.getLocalCity(context)
                        item.latitude = pair.latitude.toString()
                        item.longitude = pair.longitude.toString()
                    }
                    // Clears only when the valley or tab actually changed; re-picking the same one
                    // keeps the markers.
                    if (previousType != selectedType) {
                        clearMap()
                        clearBobaoMap()
                    }
                    aMap?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                item.latitude.toDouble(),
                                item.longitude.toDouble()
                            ), 5f
                        )
                    )
                    previousType = selectedType
                    dialog.dismiss()
                }
            }
        })
            .setStyle(MaterialStyle.style())
            .setBackgroundColor(ContextCompat.getColor(App.instance.appContext, R.color.lib_color_transparent))
            .setAllowInterceptTouch(false)
            .setCancelable(false)
            .show()
    }


    /**
     * Any successful response marks the area as loaded, even when its data is null. Count messages
     * still queued are removed before the new ones are sent, so two responses do not stack.
     */
    fun loadCounts() {
        ApiWaterUtils.getWaterCountList(areaCode, "", waterKind, "0", object : BaseV2Api.INetCallback<WaterCountList> {
            override fun onFail(code: String?, msg: String?) {

            }

            override fun onSuccess(code: String?, data: WaterCountList?) {
                loadedAreas += areaCode
                if (data != null) {
                    handlerProvider?.post {
                        handlerProvider?.removeMessages(1)
                        addCountMarkers(data.list)
                    }
                }
            }
        })
    }

    /**
     * Requires a non-null marker. Only PointWaterBean markers get a custom window, chosen by water
     * type; every other object returns null.
     */
    override fun getInfoWindow(marker: Marker?): View? {
        val obj = marker!!.`object`
        return when (obj) {
            is WaterPointBean.PointWaterBean -> {
                when (obj.waterType) {
                    WaterTypeBean.WaterType.FOUL -> {
                        buildBlackInfo(marker)
                    }

                    WaterTypeBean.WaterType.DRINKING -> {
                        val v = buildDrinkingInfo(marker)
                        // Moves the drinking window's content by the negated size of a dimension
                        // resource.
                        v.scrollBy(0, -resources.getDimension(2131165391).toInt())
                        v
                    }

                    else -> {
                        buildSurfaceInfo(marker)
                    }
                }
            }

            else -> {
                null
            }
        }

    }


    /**
     * Shows progress and cancels it on either outcome. Inside China, zero bounds are sent and the
     * area code selects the region. Outside China, areaCode becomes "0" and the visible region's
     * southwest then northeast corners are sent instead.
     */
    fun loadPoints() {
        fragment.showProgress()

        val topLeftLat: Double
        val topLeftLon: Double
        val bottomRightLat: Double
        val bottomRightLon: Double

        if (isChina) {
            topLeftLat = 0.0
            topLeftLon = 0.0
            bottomRightLat = 0.0
            bottomRightLon = 0.0
        } else {
            areaCode = "0"
            val bounds = aMap.projection.visibleRegion.latLngBounds
            val southwest = bounds.southwest
            val northeast = bounds.northeast
            topLeftLat = southwest.latitude
            topLeftLon = southwest.longitude
            bottomRightLat = northeast.latitude
            bottomRightLon = northeast.longitude

        }

        ApiWaterUtils.getWaterPointList(
            valleyId, areaCode, searchKey, waterKind, 0, "0", 0, "1", "0", topLeftLat, topLeftLon, bottomRightLat, bottomRightLon, object : BaseV2Api.INetCallback<WaterPointBean> {
                override fun onFail(code: String?, msg: String?) {
                    fragment.cancelProgress()
                }

                override fun onSuccess(code: String?, data: WaterPointBean?) {
                    fragment.cancelProgress()
                    // The area is recorded before the null check, so setSpace will not fetch it
                    // again until clearBobaoMap runs.
                    loadedAreas += areaCode
                    if (data != null) {
                        handlerProvider?.post {
                            // Drops point messages still queued from an earlier response before
                            // queueing this one.
                            handlerProvider?.removeMessages(2)
                            val list = data.list
                            if (list.isNotEmpty()) {
                                // A keyword result replaces everything on the map and closes the
                                // keyboard.
                                if (searchKey.isNotBlank()) {
                                    fragment.hideSoftInputMethod(fragment.getEditSearch())
                                    clearMap()
                                    clearBobaoMap()
                                }
                                addPointMarkers(list)
                            } else {
                                if (searchKey.isNotBlank()) {
                                    // Shows a message only when a keyword search returns no
                                    // stations; an empty browse result stays silent.
                                    ToastUtils.show("未查询到相关的站点")
                                }
                            }
                        }
                    }
                }
            })
    }

    companion object {
        /**
         * 默认的span
         */
        const val DEFAULT_SPAN = 8
    }

}
