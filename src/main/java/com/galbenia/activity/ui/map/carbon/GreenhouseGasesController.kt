/*
 * Draws greenhouse-gas data on the map as a yearly raster overlay, answers taps with a region
 * detail window holding a bar chart, and can add enterprise markers for the visible area. The
 * indicator tabs set carbonType and zhibiaotype, and the level tabs set typeid and currentLevel.
 * loadData turns these into configid and fetches the GIS image list, whose entries fill the year
 * seek bar; moving the seek bar redraws the overlay. A map or POI tap places currentMarket,
 * reverse-geocodes the point, matches the name in the local database and asks
 * requestInfoWindowData for detail, which getInfoWindow renders. show() replays the saved tab
 * selections by clicking them, and hide() tears everything down.
 */
package com.galbenia.activity.ui.map.carbon

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.RegeocodeResult
import com.mibelix.amap.GeocodeManager
import com.mibelix.amap.utils.ThreadUtil
import com.bm.pollutionmap.activity.map.MapAreaController
import com.bm.pollutionmap.bean.CarbonDetailBean
import com.bm.pollutionmap.bean.CarbonGisBean
import com.bm.pollutionmap.bean.IndustryCarbonBean
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.db.DatabaseInitialize
import com.bm.pollutionmap.http.ApiCarbonUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galbenia.activity.R
import com.galbenia.activity.databinding.IpeCo2LayoutBinding
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.hjq.toast.ToastUtils
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.pow

/**
 * 温室气体
 */
class GreenhouseGasesController(
    private val mContext: Context, private val fragment: CarbonFragment
) : MapAreaController(mContext), SeekBar.OnSeekBarChangeListener {

    /**
     * Stored in currentLevel; initGeoCode reads it to decide whether it matches the geocoded city
     * or the geocoded province.
     */
    companion object {
        const val LEVEL_CITY = 1// 更地图地图级别
        const val LEVEL_PRVIENCE = 2// 更地图地图级别
    }

    //地图级别
    var currentLevel = 0
        /**
         * Starts at 0 until a level tab is clicked; 0 is neither constant, so initGeoCode takes
         * the province branch for it.
         */
        private set
    /**
     * Chosen by loadData from carbonType and typeid and sent to GetGisImg; stays null until the
     * first loadData.
     */
    private var configid: String? = null
    /**
     * Overwritten by the default GIS entry and by seek bar moves, and sent with detail requests so
     * the detail matches the raster year on screen.
     */
    var year = "2019" //栅格图年份
    /**
     * Kept in step with carbonType by the tab listeners; both encode the same choice in different
     * codes, e.g. carbonType 0 goes with "2".
     */
    var zhibiaotype = "2" //总量-2、人均-1、GDP强度-3、
    val zhibiao = "1"
    /**
     * Also picks which name requestInfoWindowData sends: city when "0", province when "1", with
     * the other sent as an empty string.
     */
    var typeid = "1"// 省-1、市-0
    private var carbonType = 0 // 0:总量、1:人均、2:GDP、
    /**
     * Read inside addMarkerToMap's loop on the worker so that switching it off stops further
     * markers; while true, map and POI taps place no query marker.
     */
    private var isOpenCompany = false //是否开启企业查询
    //marker列表
    private val mBallMarkers = CopyOnWriteArrayList<Marker>()
    /**
     * Holds the query marker placed by a tap, or the marker clicked last; detail responses write
     * into it, and most handlers close its info window first.
     */
    private var currentMarket: Marker? = null
    private var _binding: IpeCo2LayoutBinding? = null
    /**
     * Throws if read before getView has inflated the binding, so setListener and show depend on
     * getView having run.
     */
    private val mBinding get() = _binding!!

    /**
     * Only one overlay is tracked; clearGroundOverlay removes it before each new draw.
     */
    private var groundOverlay: GroundOverlay? = null //栅格图
    /**
     * Holds the last six GIS entries at most; seek bar progress is used directly as an index into
     * it.
     */
    private var newGisBean: List<CarbonGisBean>? = null
    //栅格范围
    private val latLngBounds: LatLngBounds =
        LatLngBounds.Builder().include(LatLng(10.172910480000, 135.2884245000))
            .include(LatLng(58.299389520000, 73.3619455000)).build()

    /**
     * Survives hide and show; show() clicks the matching tab to restore it.
     */
    var mShowMode: ShowMode = ShowMode.TOTAL

    fun currentShowMode(): ShowMode = mShowMode

    /**
     * Inflates once and caches rootView, so later calls return the same view and setListener
     * attaches listeners only once. Inflation uses the fragment's inflater, not the argument.
     */
    override fun getView(inflater: LayoutInflater?): View {
        if (rootView != null) {
            return rootView!!
        }
        _binding = IpeCo2LayoutBinding.inflate(fragment.layoutInflater)
        rootView = mBinding.root
        setListener()
        return rootView!!
    }

    override fun onViewCreated(view: View) {}

    /**
     * Wires the three indicator tabs (textSix, textFour, textThree), the company toggle (textTwo),
     * the province and city tabs (textFive, textOne) and POI taps.
     */
    private fun setListener() {
        // Each indicator tab sets the mode, the selection of all three tabs, carbonType and
        // zhibiaotype, then reloads the raster for the new indicator.
        mBinding.textSix.setOnClickListener {
            mShowMode = ShowMode.TOTAL
            mBinding.textSix.isSelected = true
            mBinding.textFour.isSelected = false
            mBinding.textThree.isSelected = false
            carbonType = 0
            zhibiaotype = "2" //总量-2、人均-1、GDP强度-3、
            loadData()
        }
        mBinding.textFour.setOnClickListener {
            mShowMode = ShowMode.PERCAPITA
            mBinding.textSix.isSelected = false
            mBinding.textFour.isSelected = true
            mBinding.textThree.isSelected = false
            carbonType = 1
            zhibiaotype = "1" //总量-2、人均-1、GDP强度-3、
            loadData()
        }
        mBinding.textThree.setOnClickListener {
            mShowMode = ShowMode.GDP
            mBinding.textSix.isSelected = false
            mBinding.textFour.isSelected = false
            mBinding.textThree.isSelected = true
            carbonType = 2
            zhibiaotype = "3" //总量-2、人均-1、GDP强度-3、
            loadData()
        }
        mBinding.textTwo.setOnClickListener {
            if (isOpenCompany) {
                mBinding.textTwo.isSelected = false
                isOpenCompany = false
                // The markers are cleared after a 300 ms delay, so markers that a running loop
                // adds within that gap are removed as well.
                ThreadUtil.getInstance().destroy()
                mBinding.textTwo.postDelayed({ clearCompany() }, 300)
            } else {
                mBinding.textTwo.isSelected = true
                isOpenCompany = true
                loadCompany()
            }
        }
        mBinding.textFive.setOnClickListener {
            // A click on the level already selected returns early and does not reload. When show()
            // replays a level click, the indicator click before it has already reloaded.
            if (mBinding.textFive.isSelected) return@setOnClickListener
            mBinding.textFive.isSelected = true
            mBinding.textOne.isSelected = false
            currentLevel = LEVEL_PRVIENCE
            typeid = "1" //省-1、市-0
            // The overlay and the open detail window belong to the old level, so both are dropped
            // before the reload.
            clearGroundOverlay()
            currentMarket?.apply {
                if (isInfoWindowShown) hideInfoWindow()
            }
            loadData()
        }
        mBinding.textOne.setOnClickListener {
            if (mBinding.textOne.isSelected) return@setOnClickListener
            mBinding.textFive.isSelected = false
            mBinding.textOne.isSelected = true
            currentLevel = LEVEL_CITY
            typeid = "0"
            clearGroundOverlay()
            currentMarket?.apply {
                if (isInfoWindowShown) hideInfoWindow()
            }
            loadData()
        }
        // A POI tap first closes an open info window and stops there; otherwise, outside company
        // mode, it replaces the query marker at the POI and reverse-geocodes it.
        aMap.setOnPOIClickListener { poi ->
            currentMarket?.apply {
                if (isInfoWindowShown) {
                    currentMarket!!.hideInfoWindow()
                    return@setOnPOIClickListener
                }
            }
            if (isOpenCompany) return@setOnPOIClickListener
            val markerOptions = MarkerOptions()
            markerOptions.position(
                LatLng(
                    poi.coordinate.latitude,
                    poi.coordinate.longitude
                )
            )
            markerOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView()))
            currentMarket?.remove()
            currentMarket = aMap.addMarker(markerOptions)
            initGeoCode(poi.coordinate.latitude, poi.coordinate.longitude)
        }
    }

    //加载企业信息
    private fun loadCompany() {
        val visibleRegion = aMap.projection.visibleRegion
        val southwest = visibleRegion.latLngBounds.southwest
        val northeast = visibleRegion.latLngBounds.northeast
        ApiCarbonUtils.GetLowCarbon_Industry("1", southwest.latitude, southwest.longitude,
            northeast.latitude, northeast.longitude, "", object : BaseV2Api.INetCallback<List<IndustryCarbonBean>> {
                override fun onSuccess(
                    sign: String, beans: List<IndustryCarbonBean>
                ) {
                    // The callback hands marker creation to ThreadUtil's worker instead of adding
                    // markers inside the callback.
                    ThreadUtil.getInstance().execute {
                        addMarkerToMap(beans)
                    }
                }

                override fun onFail(sign: String, msg: String) {}
            });
    }

    /**
     * Inflates one ball view per bean with its icon chosen by iconType 0 to 3; any other value
     * keeps the layout's default image. anchor(0.5, 1) puts the bottom centre of the ball on the
     * coordinate.
     */
    private fun addMarkerToMap(beans: List<IndustryCarbonBean>) {
        for (bean in beans) {
            val inflate = LayoutInflater.from(context).inflate(
                R.layout.ipe_carbon_ball_window_layout, null
            )
            val ball = inflate.findViewById<ImageView>(R.id.img_ball)
            when (bean.iconType) {
                3 -> {
                    ball.setImageResource(R.mipmap.icon_carbon_co2_ball_3)
                }
                2 -> {
                    ball.setImageResource(R.mipmap.icon_carbon_co2_ball_2)
                }
                1 -> {
                    ball.setImageResource(R.mipmap.icon_carbon_co2_ball_1)
                }
                0 -> {
                    ball.setImageResource(R.mipmap.icon_carbon_co2_ball_orange)
                }
            }
            // Checked after the icon is chosen: once company mode is switched off mid-loop, the
            // remaining beans are skipped.
            if (!isOpenCompany) break
            val options = MarkerOptions().position(
                LatLng(
                    bean.latitude, bean.longitude
                )
            ).icon(BitmapDescriptorFactory.fromView(inflate)).title(bean.id).anchor(0.5f, 1f)
            val marker = aMap.addMarker(options)
            // The bean attached here makes getInfoWindow choose an enterprise window for this
            // marker.
            marker.setObject(bean)
            mBallMarkers.add(marker)
        }
    }

    fun hideInfoWindow() {
        currentMarket?.apply {
            if (isInfoWindowShown) hideInfoWindow()
        }
    }

    /**
     * Rebuilds state by clicking tabs, and the indicator click triggers loadData. When the company
     * toggle is still selected, isOpenCompany is forced false first, so the click takes the
     * turn-on branch and reloads the markers hide() removed.
     */
    override fun show(parent: ViewGroup) {
        super.show(parent)
        when (mShowMode) {
            ShowMode.TOTAL -> {
                mBinding.textSix.performClick()
            }
            ShowMode.PERCAPITA -> {
                mBinding.textFour.performClick()
            }
            else -> {
                mBinding.textThree.performClick()
            }
        }
        if (mBinding.textTwo.isSelected) {
            isOpenCompany = false
            mBinding.textTwo.performClick()
        }
        // The level click that follows returns early if that level is already selected.
        if ("1" == typeid) {
            mBinding.textFive.performClick()
        } else {
            mBinding.textOne.performClick()
        }
    }

    /**
     * Switches off company mode and removes the overlay, the ball markers and everything on the
     * map. textTwo keeps its selection, which lets show() restore company mode.
     */
    override fun hide() {
        super.hide()
        currentMarket?.apply {
            if (isInfoWindowShown) hideInfoWindow()
        }
        isOpenCompany = false
        ThreadUtil.getInstance().destroy()
        clearGroundOverlay()
        clearCompany()
        aMap.clear(true)
    }

    /**
     * Table built from the branches: province ("1") gives total "1", per-capita "2", GDP "3"; city
     * gives "4", "5", "6". For example, the GDP tab at city level has carbonType 2 and typeid "0",
     * so configid is "6".
     */
    private fun loadData() {
        when (carbonType) {
            1 -> {
                configid = if ("1" == typeid) {
                    "2"
                } else {
                    "5"
                }
            }
            2 -> {
                configid = if ("1" == typeid) {
                    "3"
                } else {
                    "6"
                }
            }
            0 -> {
                configid = if ("1" == typeid) {
                    "1"
                } else {
                    "4"
                }
            }
        }
        hideInfoWindow()
        clearGroundOverlay()
        requestGisImg()
    }

    private fun requestGisImg() {
        // Every entry flagged isDefault sets the year and replaces the overlay. Nothing is drawn
        // if none is flagged or the list is null.
        ApiCarbonUtils.GetGisImg(configid, object : BaseV2Api.INetCallback<List<CarbonGisBean>> {
            override fun onSuccess(sign: String, carbonGisBeans: List<CarbonGisBean>?) {
                carbonGisBeans?.let {
                    initSeekBar(carbonGisBeans)
                    for (bean in carbonGisBeans) {
                        if (bean.isDefault) {
                            year = bean.year
                            clearGroundOverlay()
                            displayGraphicOverlay(bean)
                        }
                    }
                }
            }

            override fun onFail(sign: String, msg: String) {}
        })
    }

    /**
     * Keeps the last six entries: with 9 entries, subList(3, 9) keeps the original indices 3 to 8.
     * The seek bar starts at the last kept entry flagged isDefault, or at 0 if none is flagged.
     */
    private fun initSeekBar(carbonGisBeans: List<CarbonGisBean>) {
        newGisBean = if (carbonGisBeans.size > 6) {
            carbonGisBeans.subList(carbonGisBeans.size - 6, carbonGisBeans.size)
        } else {
            carbonGisBeans
        }
        var index = 0
        val yearList = ArrayList<String>()
        for (i in newGisBean!!.indices) {
            yearList.add(newGisBean!![i].year)
            if (newGisBean!![i].isDefault) {
                index = i
            }
        }
        // The listener is detached while max and the year labels change, so those changes draw
        // nothing.
        mBinding.yearSeekBar.setOnSeekBarChangeListener(null)
        mBinding.yearSeekBar.max = yearList.size - 1
        mBinding.yearSeekBar.setYearList(yearList)
        // It is reattached before progress is set, so a changed index redraws through
        // onProgressChanged; the default loop in requestGisImg then clears and redraws again.
        mBinding.yearSeekBar.setOnSeekBarChangeListener(this)
        mBinding.yearSeekBar.progress = index
    }

    /**
     * Closes the previous window, makes the clicked marker current, and opens a window only if the
     * marker carries a bean. isMove is set false so the camera move started here does not reload
     * enterprises. Returning true marks the click as handled.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        currentMarket?.apply {
            if (isInfoWindowShown) hideInfoWindow()
        }
        currentMarket = marker
        if (marker?.getObject() != null) marker?.showInfoWindow()
        isMove = false
        aMap?.animateCamera(CameraUpdateFactory.changeLatLng(marker?.position))
        return true
    }

    /**
     * Follows the same flow as the POI listener: close an open window, or else place a new query
     * marker and reverse-geocode the tap point.
     */
    override fun onMapClick(latLng: LatLng) {
        super.onMapClick(latLng)
        currentMarket?.apply {
            if (isInfoWindowShown) {
                hideInfoWindow()
                return
            }
        }
        if (isOpenCompany) return
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        markerOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView()))
        currentMarket?.remove()
        currentMarket = aMap.addMarker(markerOptions)
        initGeoCode(latLng.latitude, latLng.longitude)
    }

    /**
     * Reverse-geocodes the point, then matches the city or the province against the local
     * database, according to currentLevel. The database name, not the geocoder's, is sent on.
     * Geocoder errors are ignored.
     */
    private fun initGeoCode(lat: Double, lng: Double) {
        val geocodeManager = GeocodeManager(mContext)
        geocodeManager.onStartRegeocoding(
            LatLonPoint(lat, lng), 1000, "autonavi", object : GeocodeManager.OnReGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult) {
                    var city = ""
                    var province = ""
                    if (currentLevel == LEVEL_CITY) {
                        val cityName: String? = result.regeocodeAddress.city
                        if (!TextUtils.isEmpty(cityName)) {
                            val detailCity =
                                DatabaseInitialize.getAppDatabase().cityDao().findCityLikeNameSearch(cityName)
                            if (detailCity != null) {
                                city = detailCity.cityName
                            }
                        }
                    } else {
                        val provinceName: String? = result.regeocodeAddress.province
                        if (!TextUtils.isEmpty(provinceName)) {
                            val detailProvince = DatabaseInitialize.getAppDatabase().provinceDao()
                                .findProvinceLikeNameSearch(provinceName)
                            if (detailProvince != null) {
                                province = detailProvince.pName
                            }
                        }
                    }
                    // Only one of the two names is ever filled, so this requests detail when the
                    // match succeeded and shows a no-data toast otherwise.
                    if (!TextUtils.isEmpty(city) or !TextUtils.isEmpty(province)) {
                        requestInfoWindowData(city, province)
                    } else {
                        ToastUtils.show(context.getString(R.string.city_no_data))
                    }
                }

                override fun onError(errorCode: Int) {
                }
            })
    }

    /**
     * Sets the inherited isMove to true only when a query marker exists with its window closed.
     * With company mode on and isMove true, the ball markers are swapped for those of the new
     * visible region.
     */
    override fun onCameraChangeFinish(position: CameraPosition?) {
        super.onCameraChangeFinish(position)
        currentMarket?.apply {
            if (!isInfoWindowShown) {
                isMove = true
            }
        }
        if (isOpenCompany && isMove) {
            clearCompany()
            loadCompany()
        }
    }

    /**
     * Sends city at city level and province at province level, together with the indicator code
     * and the current year. On success it titles the current marker, attaches the bean, opens the
     * window and centres on it; a null bean changes nothing, and a failure shows the server
     * message.
     */
    fun requestInfoWindowData(city: String?, province: String?) {
        ApiCarbonUtils.GetLowCarbon_Detail(
            if ("0" == typeid) city else "",
            if ("1" == typeid) province else "",
            zhibiaotype,
            zhibiao,
            year,
            typeid,
            object : BaseV2Api.INetCallback<CarbonDetailBean> {
                override fun onSuccess(sign: String, carbonDetailBean: CarbonDetailBean?) {
                    if (carbonDetailBean != null) {
                        currentMarket!!.setTitle(carbonDetailBean.spaceName)
                        currentMarket!!.setSnippet(carbonDetailBean.spaceName)
                        currentMarket!!.setObject(carbonDetailBean)
                        currentMarket!!.showInfoWindow()
                        aMap.animateCamera(CameraUpdateFactory.changeLatLng(currentMarket!!.position))
                    }
                }

                override fun onFail(sign: String, msg: String) {
                    ToastUtils.show(msg)
                }
            })
    }

    /**
     * Builds the icon view for the query marker from a fixed drawable.
     */
    private fun createMarkerView(): View {
        val imageView = ImageView(mContext)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageResource(R.drawable.icon_weilanindex_map_click)
        imageView.layoutParams = ViewGroup.LayoutParams(1, 1)
        return imageView
    }

    /**
     * Enterprise beans of type "1" get the emission window, and every other enterprise bean gets
     * the record window. Any other marker is rendered with the detail-chart window, which casts
     * its object to CarbonDetailBean.
     */
    override fun getInfoWindow(marker: Marker): View {
        val obj = marker.getObject()
        return if (obj is IndustryCarbonBean) {
            val bean: IndustryCarbonBean = obj
            if (bean.type == "1") {
                getLetInfoWindow(bean)
            } else {
                getRecordInfoWindow(bean)
            }
        } else {
            getMarkerInfoWindow(marker)
        }
    }

    /**
     * 获取企业数据（排放重点）
     */
    private fun getLetInfoWindow(bean: IndustryCarbonBean): View {
        // Shows the name and typeContent in the carbon unit format, and builds a browser address
        // from the company id. iconType 0 selects one query set and any other value selects the
        // other; "more" opens the address in BrowserActivity.
        val infoWindow = View.inflate(mContext, R.layout.ipe_carbon_let_window_layout, null)
        val tv_company_name = infoWindow.findViewById<TextView>(R.id.tv_company_name)
        val tv_total_value = infoWindow.findViewById<TextView>(R.id.tv_total_value)
        tv_company_name.text = bean.industryName
        tv_total_value.text = String.format(context.getString(R.string.carbon_unit), bean.typeContent)
        val strLet = StringBuilder()
        if (bean.iconType == 0) {
            strLet.append("https://www.carbonmap.example/IndustryRecord/Regulatoryrecord.aspx?")
                .append("companyId=").append(bean.id).append("&dataType=").append("0")
                .append("&isyh=").append("0").append("&showtype=").append("0")
        } else {
            strLet.append("https://www.carbonmap.example/IndustryRecord/Regulatoryrecord.aspx?")
                .append("companyId=").append(bean.id).append("&dataType=").append("0")
                .append("&selfdata=").append("cdp-group").append("&dataId=").append("0")
                .append("&isyh=").append("0").append("&isc=").append("2")
        }
        infoWindow.findViewById<View>(R.id.tv_more).setOnClickListener {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra("browser_url", strLet.toString())
            context.startActivity(intent)
        }
        return infoWindow
    }

    /**
     * 获取企业数据（备案重点）
     */
    private fun getRecordInfoWindow(bean: IndustryCarbonBean): View {
        // Built the same way as the emission window, but shows the latest record year and the
        // total record count instead of an emission value.
        val infoWindow = View.inflate(mContext, R.layout.ipe_carbon_record_window_layout, null)
        val tv_company_name = infoWindow.findViewById<TextView>(R.id.tv_company_name)
        val tv_year = infoWindow.findViewById<TextView>(R.id.tv_year)
        val tv_record = infoWindow.findViewById<TextView>(R.id.tv_record)
        tv_company_name.text = bean.industryName
        tv_year.text = String.format(getString(R.string.company_new_record), bean.year)
        tv_record.text = String.format(getString(R.string.company_total_records), bean.typeContent)
        val strRecord = StringBuilder()
        if (bean.iconType == 0) {
            strRecord.append("https://www.carbonmap.example/IndustryRecord/Regulatoryrecord.aspx?")
                .append("companyId=").append(bean.id).append("&dataType=").append("0")
                .append("&isyh=").append("0").append("&showtype=").append("0")
        } else {
            strRecord.append("https://www.carbonmap.example/IndustryRecord/Regulatoryrecord.aspx?")
                .append("companyId=").append(bean.id).append("&dataType=").append("0")
                .append("&selfdata=").append("cdp-group").append("&dataId=").append("0")
                .append("&isyh=").append("0").append("&isc=").append("2")
        }
        infoWindow.findViewById<View>(R.id.tv_more).setOnClickListener {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra("browser_url", strRecord.toString())
            context.startActivity(intent)
        }
        return infoWindow
    }

    /**
     * 获取图表数据
     */
    private fun getMarkerInfoWindow(marker: Marker): View {
        // Shows the region name, the score on a red badge with a 5 dp corner radius, and the field
        // name, then fills the bar chart from the bean's items.
        val bean = marker.getObject() as CarbonDetailBean
        val infoWindow = View.inflate(context, R.layout.ipe_carbon_info_window_layout, null)
        val tvTitle = infoWindow.findViewById<TextView>(R.id.tv_title)
        val tvValue = infoWindow.findViewById<TextView>(R.id.tv_value)
        val tvTypeName = infoWindow.findViewById<TextView>(R.id.tv_type_name)
        val barChart = infoWindow.findViewById<BarChart>(R.id.barChart)
        tvTitle.text = bean.spaceName
        tvValue.text = bean.score
        val yb = GradientDrawable()
        yb.cornerRadius = DensityUtil.dip2px(5f).toFloat()
        yb.setColor(Color.parseColor("#E66560"))
        tvValue.background = yb
        tvTypeName.text = bean.ziduan
        val datas = bean.datas
        initBarChart(barChart, datas)
        return infoWindow
    }

    /**
     * Configures a bar chart with one bar per item coloured by the item's own colour string, a
     * rounded y-axis maximum, and an animated zoom-and-pan across the bars.
     */
    private fun initBarChart(
        barChart: BarChart,
        carbonItems: List<CarbonDetailBean.CarbonItem>
    ) {
        // Holds the touch matrix, which the animator below rewrites on every frame to zoom and pan
        // the chart.
        val m: Matrix = barChart.getViewPortHandler().getMatrixTouch()
        barChart.description.isEnabled = false
        barChart.setMaxVisibleValueCount(6)
        barChart.setDrawGridBackground(false)
        barChart.setNoDataText(getString(R.string.city_no_data))
        barChart.setScaleEnabled(false)
        barChart.setDrawBarShadow(false)
        barChart.axisRight.isEnabled = false
        barChart.animateY(1500)
        barChart.legend.isEnabled = false
        val xAxis: XAxis = barChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f
        // Starting the x axis at -0.5 keeps the first bar, centred at x 0 and 0.5 wide, fully
        // inside the chart.
        xAxis.axisMinimum = -0.5f
        xAxis.textSize = 8f
        xAxis.textColor = Color.parseColor("#333333")
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // X values are item indices; an index outside the list gets an empty label.
                val index = value.toInt()
                return if (index in carbonItems.indices) carbonItems[index].name else ""
            }
        }
        val leftAxis: YAxis = barChart.axisLeft
        leftAxis.setDrawGridLines(true)
        //左边Y轴标签数量
        val labelCount = 5
        //设置是否强制绘制指定数目的标签，若设为true，则必须保证Y轴坐标轴均分，否则出现数据精度缺失
        leftAxis.setLabelCount(labelCount, true)
        // Starts at 0, so an empty list or all-negative values leave the maximum at 0.
        var maxData = 0f
        leftAxis.axisMinimum = 0f
        val data = ArrayList<BarEntry>()
        val colors = IntArray(carbonItems.size)
        for (i in carbonItems.indices) {
            val value: Float = carbonItems[i].value.toFloat()
            data.add(BarEntry(i.toFloat(), value))
            colors[i] = Color.parseColor(carbonItems[i].color)
            maxData = Math.max(maxData.toDouble(), value.toDouble()).toFloat()
        }
        // Rounding examples: 3.2 gives 4. 7 gives 10. 4321 formats as "4322" (four digits), and
        // ceil(4.321) times 1000 gives 5000. 123456 gives ceil(12.35) = 13, which is odd, so it
        // becomes 14 and then 140000, while 200000 gives 20, which is even, so 22 and then 220000.
        var axisMax: Float
        if (maxData <= 5) {
            axisMax = Math.ceil(maxData.toDouble()).toFloat()
        } else if (maxData <= 10) {
            axisMax = 10f
        } else if (maxData <= 100000) {
            axisMax = String.format(
                Locale.getDefault(), "%.0f", (maxData + 0.5).toDouble()
            ).length.toFloat()
            axisMax = (Math.ceil(maxData / 10.0.pow((axisMax - 1).toDouble()))
                    * 10.0.pow((axisMax - 1).toDouble())).toFloat()
        } else {
            axisMax = Math.ceil((maxData / 10000f).toDouble()).toInt().toFloat()
            if (axisMax.toInt() % 2 == 0) {
                axisMax += 2f
            } else {
                axisMax += 1f
            }
            axisMax = axisMax.toInt().toFloat()
            axisMax *= 10000f
        }
        leftAxis.axisMaximum = axisMax
        leftAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        }
        // Values, highlighting and value text are all switched off, so bars show only their
        // colour.
        val set = BarDataSet(data, "Data Set")
        set.setColors(*colors)
        set.setDrawValues(false)
        set.isHighlightEnabled = false
        set.valueTextSize = 12f
        set.valueTypeface = Typeface.DEFAULT_BOLD
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set)
        val barData = BarData(dataSets)
        barData.barWidth = 0.5f
        barChart.data = barData
        // At most six bars fit in the viewport at once; more bars need the pan below.
        barChart.setVisibleXRangeMaximum(6f)
        barChart.setFitBars(true)
        barChart.animateX(1000, Easing.Linear)
        // One to four items get a maximum x-scale of 0.25 to 1, and any other count gets 2.7. The
        // animator applies the same factor as its zoom.
        var mScale = 2.7f
        when (carbonItems.size) {
            1 -> {
                mScale = 0.25f
                barChart.viewPortHandler.setMaximumScaleX(mScale)
            }
            2 -> {
                mScale = 0.5f
                barChart.viewPortHandler.setMaximumScaleX(mScale)
            }
            3 -> {
                mScale = 0.75f
                barChart.viewPortHandler.setMaximumScaleX(mScale)
            }
            4 -> {
                mScale = 1f
                barChart.viewPortHandler.setMaximumScaleX(mScale)
            }
            else -> barChart.viewPortHandler.setMaximumScaleX(mScale)
        }
        // Over 2 s the translation runs from 0 to -(content width × (mScale − 1)). With mScale 2.7
        // and a content width of 300 px it ends at -510 px, which pans to the last bars. With
        // mScale at most 1 the translation is 0 or positive.
        val animator = ValueAnimator()
        animator.setFloatValues(0f, 1f)
        animator.duration = 2000
        animator.addUpdateListener { animation ->
            val translate =
                -(barChart.contentRect.width() * (animation.animatedValue as Float) * (mScale - 1))
            m.setTranslate(translate, 0f) //起始x位移公式为-（视图长度*当前百分比*(放大倍数-1)）
            m.preScale(mScale, 1f) //设置放大倍数
            barChart.viewPortHandler.refresh(m, barChart, true)
        }
        animator.start()
    }


    /**
     * Runs hide() as well, so the map layers and markers do not outlive the controller.
     */
    override fun onDestroy() {
        super.onDestroy()
        hide()
    }

    /**
     * Nulling the field also makes a pending Glide callback in displayGraphicOverlay see a
     * mismatch and skip setting its image.
     */
    private fun clearGroundOverlay() {
        if (groundOverlay != null) {
            groundOverlay!!.remove()
            groundOverlay = null
        }
    }

    /**
     * Removes every ball marker from the map, then empties the list.
     */
    private fun clearCompany() {
        if (mBallMarkers.isNotEmpty()) {
            for (marker in mBallMarkers) {
                marker.remove()
            }
            mBallMarkers.clear()
        }
    }

    /**
     * 在地图设置栅格图片
     */
    private fun displayGraphicOverlay(bean: CarbonGisBean) {
        // The overlay is placed over the fixed bounds first and gets its bitmap only when Glide
        // delivers. The callback sets it only if that overlay is still the current one, so a
        // bitmap that arrives after a clear or a newer year is dropped.
        if (aMap == null) {
            return
        }
        // The overlay covers the fixed latLngBounds at 0.2 transparency.
        groundOverlay = aMap.addGroundOverlay(GroundOverlayOptions().anchor(1f, 1f)
            .transparency(0.2f).positionFromBounds(latLngBounds))
        val overlay = groundOverlay
        Glide.with(context).asBitmap().load(bean.imgUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                try {
                    if (groundOverlay != null && groundOverlay == overlay) {
                        groundOverlay?.setImage(BitmapDescriptorFactory.fromBitmap(resource))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Nothing is done when Glide clears the load.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * Also fires when initSeekBar changes progress itself. The open window is closed because its
     * detail belongs to the old year. progress stays within newGisBean's indices, since max was
     * set to size − 1.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (currentMarket != null) {
            if (currentMarket!!.isInfoWindowShown) {
                currentMarket!!.hideInfoWindow()
            }
        }
        if (newGisBean != null) {
            val defaultBean = newGisBean!![progress]
            year = defaultBean.year
            clearGroundOverlay()
            displayGraphicOverlay(defaultBean)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }

    /**
     * The order matches the tabs textSix, textFour and textThree; show() clicks textThree for GDP.
     */
    enum class ShowMode {
        TOTAL, PERCAPITA, GDP
    }
}
