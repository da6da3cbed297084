/*
 * Drives an energy map panel in which five category buttons each set a show mode and a type id,
 * then fetch a list of yearly images whose default entry is drawn as a ground overlay stretched
 * over fixed bounds. The seek bar lists the years of that list, and moving it swaps the overlay
 * and updates year. Tapping the map or a POI drops one marker, reverse-geocodes its point to a
 * province, matches the name in the local database and asks for detail data by province, year and
 * type id, shown in an info window holding a bar chart. typeId and year are shared state read by
 * that detail request, so they always reflect the last button pressed and the last seek bar
 * position. show() replays the current mode's button click, so the data reloads each time the
 * panel appears.
 */
package com.galbenia.activity.ui.map.carbon

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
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

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.RegeocodeResult
import com.mibelix.amap.GeocodeManager
import com.bm.pollutionmap.activity.map.MapAreaController
import com.bm.pollutionmap.bean.EnergyDetailBean
import com.bm.pollutionmap.bean.EnergyImgBean
import com.bm.pollutionmap.db.DatabaseInitialize
import com.bm.pollutionmap.http.ApiCarbonUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.databinding.IpeEnergyLayoutBinding
import com.galbenia.activity.widget.powerspinner.internals.dp2Px
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.hjq.toast.ToastUtils

import java.util.Locale

import kotlin.math.ceil
import kotlin.math.pow

/**
 * 能源地图
 */
class EnergyController constructor(private val mContext: Context, private val fragment: CarbonFragment) :
    MapAreaController(mContext), SeekBar.OnSeekBarChangeListener {

    /**
     * Set once by getView and read through mBinding; any view access before getView has run throws
     * on the non-null assertion.
     */
    private var _binding: IpeEnergyLayoutBinding? = null
    // 当前显示模式
    var mShowMode = ShowMode.TOTAL_CONSUME

    fun currentShowMode(): ShowMode = mShowMode
    // 不失真底图
    private var latLngBounds: LatLngBounds
        private set
    // 当前地图覆盖物
    private var groundOverlay: GroundOverlay? = null

    //按钮分类id
    var typeId = "1"
    /**
     * Stays empty until a list with a default bean arrives or the seek bar moves; it is sent with
     * every detail request.
     */
    var year: String = ""
    /**
     * The last image list received; seek bar progress indexes it directly, so its order must match
     * the year list given to the seek bar.
     */
    private var mEnergyImgBeans: List<EnergyImgBean>? = null
    //用于记录上一次选择的按钮规格
    private var preSelectedBtn: TextView? = null
    /**
     * The single tapped marker; each tap removes and replaces it, and the detail callback
     * dereferences it with !!.
     */
    private var currentMarket: Marker? = null

    /**
     * Each constant is tied to one button and one type id in setListener: TOTAL_CONSUME "1", COAL
     * "2", CRUDE_OIL "5", POWER "12", NATGAS "11".
     */
    enum class ShowMode {
        TOTAL_CONSUME, COAL, CRUDE_OIL, POWER, NATGAS
    }

    /**
     * The overlay image is stretched over the rectangle built from these two corners by
     * positionFromBounds in displayGraphicOverlay.
     */
    init {
        val southwest = LatLng(10.17291048, 135.2884245)
        val northeast = LatLng(58.29938952, 73.3619455)
        latLngBounds = LatLngBounds.Builder().include(southwest).include(northeast).build()
    }

    private val mBinding get() = _binding!!

    /**
     * Later calls return the cached rootView, so inflation, the layout changes and the listeners
     * happen once; the binding uses the fragment's inflater rather than the one passed in.
     */
    override fun getView(inflater: LayoutInflater): View {
        if (rootView != null) return rootView

        _binding = IpeEnergyLayoutBinding.inflate(fragment.layoutInflater)
        rootView = mBinding.root
        //处理3行变2行显示问题
        initView()
        // Listeners go on after initView so they are attached to the final layout; setListener
        // also registers the POI listener on aMap.
        setListener()
        return rootView
    }

    /**
     * Only for English: hides the line3 divider and moves tv_electric_power onto a new row under
     * tv_total, with view_line4 and tv_natgas following it on that row.
     */
    private fun initView() {
        if (App.instance.isEnglishLanguage()) {
            mBinding.line3.visibility = View.GONE
            var layoutParams = mBinding.line4.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(context.dp2Px(4), 0, 0, 0)
            mBinding.line4.layoutParams = layoutParams

            layoutParams = mBinding.tvFour.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            mBinding.tvFour.layoutParams = layoutParams

            layoutParams = mBinding.tvTrend.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            mBinding.tvTrend.layoutParams = layoutParams

            val constraintSet = ConstraintSet()
            constraintSet.clone(mBinding.content)
            // Clearing the old end anchor lets the new start constraint below place tv_natgas
            // without being pulled toward it.
            constraintSet.clear(R.id.tv_natgas, ConstraintSet.END)

            // The new row starts 5dp below tv_total, aligned to its start, with its bottom pinned
            // to the parent so the container wraps it.
            constraintSet.connect(
                R.id.tv_electric_power,
                ConstraintSet.TOP,
                R.id.tv_total,
                ConstraintSet.BOTTOM,
                context.dp2Px(5)
            )
            constraintSet.connect(
                R.id.tv_electric_power,
                ConstraintSet.START,
                R.id.tv_total,
                ConstraintSet.START
            )
            constraintSet.connect(
                R.id.tv_electric_power,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )

            // The divider takes the vertical span of tv_electric_power and sits directly after it.
            constraintSet.connect(
                R.id.view_line4,
                ConstraintSet.TOP,
                R.id.tv_electric_power,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                R.id.view_line4,
                ConstraintSet.START,
                R.id.tv_electric_power,
                ConstraintSet.END
            )
            constraintSet.connect(
                R.id.view_line4,
                ConstraintSet.BOTTOM,
                R.id.tv_electric_power,
                ConstraintSet.BOTTOM
            )

            // tv_natgas sits 4dp after the divider, sharing top and bottom with tv_electric_power
            // so all three read as one row.
            constraintSet.connect(
                R.id.tv_natgas,
                ConstraintSet.START,
                R.id.view_line4,
                ConstraintSet.END,
                context.dp2Px(4)
            )
            constraintSet.connect(
                R.id.tv_natgas,
                ConstraintSet.TOP,
                R.id.tv_electric_power,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                R.id.tv_natgas,
                ConstraintSet.BOTTOM,
                R.id.tv_electric_power,
                ConstraintSet.BOTTOM
            )
            // None of the connects above take effect until this call applies the cloned set back
            // to the layout.
            constraintSet.applyTo(mBinding.content)
        }
    }

    /**
     * Each button sets the mode, moves the selection, sets typeId and only then calls loadData,
     * which reads typeId, so that order must hold.
     */
    private fun setListener() {
        mBinding.tvWeekSEC.setOnClickListener {
            mShowMode = ShowMode.TOTAL_CONSUME
            changeButtonStatus(mBinding.tvWeekSEC)
            typeId = "1"
            loadData()
        }
        mBinding.tvContent.setOnClickListener {
            mShowMode = ShowMode.COAL
            changeButtonStatus(mBinding.tvContent)
            typeId = "2"
            loadData()

        }
        mBinding.tvDaySEC.setOnClickListener {
            mShowMode = ShowMode.CRUDE_OIL
            changeButtonStatus(mBinding.tvDaySEC)
            typeId = "5"
            loadData()
        }
        mBinding.tvFour.setOnClickListener {
            mShowMode = ShowMode.POWER
            changeButtonStatus(mBinding.tvFour)
            typeId = "12"
            loadData()
        }
        mBinding.tvTrend.setOnClickListener {
            mShowMode = ShowMode.NATGAS
            changeButtonStatus(mBinding.tvTrend)
            typeId = "11"
            loadData()
        }

        // Same flow as onMapClick: while an info window is open, the first tap only closes it and
        // places no marker.
        aMap.setOnPOIClickListener { p ->
            if (currentMarket != null && currentMarket!!.isInfoWindowShown) {
                currentMarket!!.hideInfoWindow()
                return@setOnPOIClickListener
            }
            var marketOptions = MarkerOptions()
            marketOptions.position(LatLng(p.coordinate.latitude, p.coordinate.longitude))
            marketOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView()))
            // Each tap replaces the marker before it, which is kept in currentMarket.
            currentMarket?.remove()
            currentMarket = aMap.addMarker(marketOptions)
            initGeoCode(p.coordinate.latitude, p.coordinate.longitude)
        }
    }

    /**
     * 切换顶部菜单按钮状态
     */
    private fun changeButtonStatus(status: TextView?) {
        // Deselecting before selecting means tapping the already selected button leaves it
        // selected.
        preSelectedBtn?.isSelected = false
        status?.isSelected = true
        preSelectedBtn = status
    }

    /**
     * Clicking the current mode's button reloads the data and restores the selection highlight;
     * the else branch covers NATGAS.
     */
    override fun show(parent: ViewGroup) {
        super.show(parent)
        when (mShowMode) {
            ShowMode.TOTAL_CONSUME -> {
                mBinding.tvWeekSEC.performClick()
            }

            ShowMode.COAL -> {
                mBinding.tvContent.performClick()
            }

            ShowMode.CRUDE_OIL -> {
                mBinding.tvDaySEC.performClick()
            }

            ShowMode.POWER -> {
                mBinding.tvFour.performClick()
            }

            else -> {
                mBinding.tvTrend.performClick()
            }
        }
    }

    /**
     * The old info window and overlay are cleared before the request, so the previous category's
     * image does not stay up while loading; a failure leaves the map without an overlay.
     */
    private fun loadData() {
        hideInfoWindow()
        clearGroundOverlay()
        ApiCarbonUtils.GetLowCarbon_Energy_Images(typeId,
            object : BaseV2Api.INetCallback<List<EnergyImgBean>?> {
                override fun onSuccess(sign: String, data: List<EnergyImgBean>?) {
                    data?.let {
                        mEnergyImgBeans = it
                        // Setting progress inside initSeekBar can already fire onProgressChanged
                        // and draw the bean at that position; the loop then clears and redraws the
                        // default, so the map ends on the default image.
                        initSeekBar(it)
                        data.forEach {
                            // Every bean flagged default replaces the overlay and sets year,
                            // so only one overlay stays on the map.
                            if (it.isDefault) {
                                clearGroundOverlay()
                                displayGraphicOverlay(it)
                                year = it.year
                            }
                        }
                    }
                }

                override fun onFail(sign: String, message: String) {

                }
            })
    }

    /**
     * Collects years in list order and takes pos as the index of the last default bean, or 0 if
     * none; for years 2018, 2019, 2020 with 2019 default, max becomes 2 and progress 1.
     */
    private fun initSeekBar(list: List<EnergyImgBean>) {
        val years = mutableListOf<String>()
        var pos = 0
        list.forEachIndexed { index, bean ->
            val str = bean.year
            years.add(str)
            if (bean.isDefault) pos = index
        }
        // The listener is removed while max and the year list change, so clamping cannot call
        // onProgressChanged against a half-updated state; it is reattached before progress is set
        // so that step does fire.
        mBinding.seekBar.setOnSeekBarChangeListener(null)
        mBinding.seekBar.max = years.size - 1
        mBinding.seekBar.setYearList(years)
        mBinding.seekBar.setOnSeekBarChangeListener(this)
        mBinding.seekBar.progress = pos
    }

    /**
     * Removes the marker, closing its window first, and the overlay; currentMarket itself is not
     * cleared.
     */
    override fun hide() {
        super.hide()
        currentMarket?.run {
            if (isInfoWindowShown) hideInfoWindow()
            remove()
        }
        clearGroundOverlay()
    }

    /**
     * Closes the window only; the marker stays on the map.
     */
    private fun hideInfoWindow() {
        if (currentMarket != null && currentMarket!!.isInfoWindowShown) {
            currentMarket!!.hideInfoWindow()
        }
    }

    /**
     * With an info window open, a tap only closes it; otherwise a new marker replaces the old one
     * and its point is reverse-geocoded.
     */
    override fun onMapClick(latLng: LatLng) {
        super.onMapClick(latLng)
        if (currentMarket != null && currentMarket!!.isInfoWindowShown) {
            currentMarket!!.hideInfoWindow()
            return
        }
        var marketOptions = MarkerOptions()
        marketOptions.position(latLng)
        marketOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView()))
        currentMarket?.remove()
        currentMarket = aMap.addMarker(marketOptions)
        initGeoCode(latLng.latitude, latLng.longitude)
    }

    /**
     * Reverse-geocodes the point with the radius and type given; an empty province name shows a
     * no-data toast and sends no request, and onError does nothing.
     */
    private fun initGeoCode(latitude: Double, longitude: Double) {
        val geocoder = GeocodeManager(mContext)
        geocoder.onStartRegeocoding(LatLonPoint(latitude, longitude),
            1000,
            "autonavi",
            object : GeocodeManager.OnReGeocodeSearchListener {
                override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult) {
                    val pName = regeocodeResult.regeocodeAddress.province
                    var province = ""
                    if (!TextUtils.isEmpty(pName)) {
                        val findProvinceBean =
                            DatabaseInitialize.getAppDatabase().provinceDao()
                                .findProvinceLikeNameSearch(pName)
                        // With no database match the province is an empty string, and the detail
                        // request is still sent with it.
                        province = findProvinceBean?.pName ?: ""
                        requestInfoWindowData(province)
                    } else {
                        ToastUtils.show(getString(R.string.city_no_data))
                    }
                }

                override fun onError(errorCode: Int) {

                }
            })
    }

    /**
     * 获取一般数据对象
     * @param province 省份名称
     */
    fun requestInfoWindowData(province: String) {
        // Reads year and typeId at call time; null data returns silently. The object must be set
        // before showInfoWindow, because getInfoWindow casts it to build the view; the camera then
        // recenters on the marker.
        ApiCarbonUtils.GetLowCarbon_Energy_Detail(province, year, typeId,
            object : BaseV2Api.INetCallback<EnergyDetailBean?> {
                override fun onSuccess(sign: String, data: EnergyDetailBean?) {
                    data ?: return
                    currentMarket!!.snippet = data.spacename
                    currentMarket!!.title = data.spacename
                    currentMarket!!.`object` = data
                    currentMarket!!.showInfoWindow()

                    aMap.animateCamera(
                        CameraUpdateFactory.changeLatLng(
                            currentMarket!!.position
                        )
                    )
                }

                override fun onFail(sign: String, message: String) {
                    ToastUtils.show(message)
                }
            })
    }

    /**
     * 地图上展示Marker，避免默认显示高德的默认图标
     */
    private fun createMarkerView(): View {
        // The image view is wrapped in 1 by 1 layout params before fromView turns it into the
        // marker icon.
        val imageView = ImageView(mContext)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageResource(R.drawable.icon_weilanindex_map_click)
        imageView.layoutParams = ViewGroup.LayoutParams(1, 1)
        return imageView
    }

    /**
     * A new window view is built each time the map asks for it, from the marker's current object.
     */
    override fun getInfoWindow(marker: Marker): View {
        return getMarkerInfoWindow(marker)
    }

    private fun getMarkerInfoWindow(marker: Marker): View {
        // The cast holds only for markers whose object was set in requestInfoWindowData; any other
        // marker would throw here.
        val data = marker.`object` as EnergyDetailBean
        val infoWindow: View =
            View.inflate(context, R.layout.ipe_carbon_info_window_layout, null)
        val tvTitle = infoWindow.findViewById<TextView>(R.id.tv_title)
        val tvValue = infoWindow.findViewById<TextView>(R.id.tv_value)
        val tvTypeName = infoWindow.findViewById<TextView>(R.id.tv_type_name)
        val barChart = infoWindow.findViewById<BarChart>(R.id.barChart)
        tvTitle.setText(data.spacename)
        tvValue.setText(data.score)
        // Gives the value label a rounded filled background with a 5dp corner radius.
        val fillDrawable = GradientDrawable()
        fillDrawable.cornerRadius = DensityUtil.dip2px(5f).toFloat()
        fillDrawable.setColor(Color.parseColor("#E66560"))
        tvValue.setBackground(fillDrawable)
        tvTypeName.text = data.ziduan
        val datas = data.datas
        initBarChart(barChart, datas)
        return infoWindow
    }

    /**
     * Draws one colored bar per item, fits the left axis maximum to the data, then animates a zoom
     * and pan so the bars fill the window.
     */
    private fun initBarChart(barChart: BarChart, datas: List<EnergyDetailBean.EnergyItem>) {
        val matrix = barChart.viewPortHandler.matrixTouch

        barChart.description.isEnabled = false
        barChart.setMaxVisibleValueCount(6)

        barChart.setDrawGridBackground(false)
        barChart.noDataText = getString(R.string.city_no_data)
        //禁用双指缩放
        barChart.isScaleEnabled = false
        barChart.setDrawBarShadow(false)
        barChart.axisRight.isEnabled = false
        barChart.animateY(1500)

        val legend = barChart.legend
        legend.setEnabled(false)

        val xAxis: XAxis = barChart.getXAxis()
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f
        // Bar 0 sits at x 0 with width 0.5, so starting the axis at -0.5 keeps its left half
        // inside the chart.
        xAxis.axisMinimum = -0.5f
        xAxis.setTextSize(8f)
        xAxis.textColor = Color.parseColor("#333333")
        xAxis.valueFormatter = EnergyXAxisValueFormatter(datas)

        val leftAxis: YAxis = barChart.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.setLabelCount(5, true)
        leftAxis.axisMinimum = 0f

        // Bar i is at x = i with color parsed from item i, and max records the largest value.
        val xEntryList = mutableListOf<BarEntry>()
        val barColors = IntArray(datas.size)
        var max = 0f
        datas.forEachIndexed { index, item ->
            val value = item.value.toFloat()
            xEntryList.add(BarEntry(index.toFloat(), value))
            barColors[index] = Color.parseColor(item.color)
            max = max.coerceAtLeast(value)
        }
        // Axis maximum: up to 5 rounds up (3.2 gives 4); up to 10 gives 10; up to 100000 rounds up
        // at the leading digit; above that uses steps of ten thousand. Empty or all-zero data
        // gives 0.
        var maxValue = 10f
        if (max <= 5) {
            maxValue = ceil(max.toDouble()).toFloat()
        } else if (max <= 10) {
            maxValue = 10f
        } else if (max <= 100000) {
            // 按最大值的位数向上取整
            val str = String.format(Locale.getDefault(), "%.0f", max.toDouble() + 0.5)
            val k = (Math.ceil((str.length - 1).toDouble()))
            maxValue = (ceil(max / 10.0.pow(k)) * 10.0.pow(k)).toFloat()
        } else {
            // For max 123456, ceil gives 13, odd so plus 1 gives 140000; for 120000, 12 is even so
            // plus 2 also gives 140000.
            var tenThousand = ceil(max / 10000f).toInt()
            if (tenThousand % 2 == 0) {
                tenThousand += 2
            } else {
                tenThousand += 1
            }
            maxValue = tenThousand * 10000f
        }
        leftAxis.axisMaximum = maxValue

        leftAxis.valueFormatter = EnergyLeftAxisValueFormatter()

        val barDataSet = BarDataSet(xEntryList, "Data Set")
        // Colors are spread in order, so bar i gets barColors[i].
        barDataSet.setColors(*barColors)
        barDataSet.setDrawValues(false)
        barDataSet.setHighlightEnabled(false)
        barDataSet.valueTextSize = 12f
        barDataSet.valueTypeface = Typeface.DEFAULT_BOLD

        val dataSets: MutableList<IBarDataSet> = mutableListOf()
        dataSets.add(barDataSet)
        val barData = BarData(dataSets);
        barData.barWidth = 0.5f
        barChart.data = barData
        // At most six x units show at once; the scale chosen below sets how the rest are reached.
        barChart.setVisibleXRangeMaximum(6f)
        // 设置柱之间的间距是否根据间距自适应
        barChart.setFitBars(true);
        barChart.animateX(1000, Easing.Linear)
        // 执行动画
        var scaleX = 0f
        // The scale is set by bar count: 1 gives 0.25, 2 gives 0.5, 3 gives 0.75, 4 gives 1, 5 to
        // 16 gives 2.7 and more gives 4.7. It serves as the maximum zoom and as the zoom the
        // animator applies.
        if (datas.size == 1) {
            scaleX = 0.25f
            barChart.viewPortHandler.setMaximumScaleX(scaleX)
        } else if (datas.size == 2) {
            scaleX = 0.5f
            barChart.viewPortHandler.setMaximumScaleX(scaleX)
        } else if (datas.size == 3) {
            scaleX = 0.75f
            barChart.viewPortHandler.setMaximumScaleX(scaleX)
        } else if (datas.size == 4) {
            scaleX = 1f
            barChart.viewPortHandler.setMaximumScaleX(scaleX)
        } else {
            scaleX = if (datas.size <= 16) {
                2.7f
            } else {
                4.7f
            }
            barChart.viewPortHandler.setMaximumScaleX(scaleX)
        }
        // Over two seconds this shifts the touch matrix left by up to width times (scaleX - 1) at
        // zoom scaleX. With width 300 and scaleX 2.7 it ends at -510; below 1 the shift is
        // positive.
        val animator = ValueAnimator()
        animator.setFloatValues(0f, 1f)
        animator.duration = 2000

        animator.addUpdateListener { animation ->
            val chartWidth = barChart.contentRect.width()
            val data = chartWidth * (animation.animatedValue as Float) * (scaleX - 1)
            val offsetX = -data
            matrix.setTranslate(offsetX, 0f)
            matrix.preScale(scaleX, 1f)
            barChart.viewPortHandler.refresh(matrix, barChart, true)
        }
        animator.start()
    }

    override fun onViewCreated(view: View) {

    }

    /**
     * Calling hide here removes the marker and overlay along with the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        hide()
    }

    /**
     * Nulling the field also makes any pending Glide callback in displayGraphicOverlay skip its
     * stale bitmap.
     */
    private fun clearGroundOverlay() {
        // 地面覆盖物清空
        if (groundOverlay != null) {
            groundOverlay?.remove()
            groundOverlay = null
        }
    }

    /**
     * 显示底图
     */
    private fun displayGraphicOverlay(bean: EnergyImgBean) {
        // With no map nothing is drawn, and groundOverlay stays as clearGroundOverlay left it.
        if (aMap == null) return
        // The overlay is added without an image and the bitmap is set once Glide loads it; if the
        // overlay was cleared or replaced in the meantime the bitmap is dropped.
        groundOverlay = aMap!!.addGroundOverlay(
            GroundOverlayOptions()
                .anchor(1f, 1f)
                .transparency(0.2f)
                .positionFromBounds(latLngBounds)
        )
        // The overlay is kept in a local so the callback can tell whether it is still the current
        // one.
        val overlay = groundOverlay

        Glide.with(mContext)
            .asBitmap()
            .load(bean.imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                // The bitmap is handed to the overlay via a descriptor, so there is nothing here
                // to release.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    try {
                        // Identity check: a later clear or replacement makes this callback do
                        // nothing.
                        if (groundOverlay != null && groundOverlay == overlay)
                            groundOverlay!!.setImage(BitmapDescriptorFactory.fromBitmap(resource))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Runs for user and programmatic changes alike; progress stays within 0 to size - 1, so it
     * indexes the list directly. The open window is closed because its data belongs to the
     * previous year.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (currentMarket != null && currentMarket!!.isInfoWindowShown) {
            currentMarket!!.hideInfoWindow()
        }
        mEnergyImgBeans?.let {
            val bean = it[progress]
            clearGroundOverlay()
            displayGraphicOverlay(bean)
            year = bean.year
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }

}
