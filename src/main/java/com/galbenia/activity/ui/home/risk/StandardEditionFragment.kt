/*
 * Shows air quality for the city passed in the fragment arguments: the current AQI grade,
 * pollutant readings, a list of risk tips and a yearly bar-plus-line chart for one index picked
 * from a spinner. onViewCreated reads the CityBean into fields, configures the views and chart
 * axes, then loadData starts two requests. The AQI response fills the header and triggers a second
 * request for risk tips keyed by the AQI level. The chart response is kept in indexChart so that
 * later spinner picks redraw the chart from stored series without new requests. initChartView must
 * run before any initChartData call, because it caches the axes that initChartData adjusts.
 */
package com.galbenia.activity.ui.home.risk

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.activity.BaseFragment
import com.bm.pollutionmap.bean.AirBean
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiAirIndexUtils
import com.bm.pollutionmap.http.ApiRiskUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.Tools
import com.galbenia.activity.R
import com.galbenia.activity.adapter.AirAqiRiskTipsAdapter
import com.galbenia.activity.bean.AirIndexChartBean
import com.galbenia.activity.bean.AirRiskBean
import com.galbenia.activity.bean.IndexChart
import com.galbenia.activity.databinding.IpeStandardEditionLayoutBinding
import com.galbenia.activity.ui.address.SelectCityActivity
import com.galbenia.activity.utils.ShapeUtils
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.hjq.toast.ToastUtils
import kotlin.math.floor

class StandardEditionFragment : BaseFragment() {
    private var cityBean: CityBean? = null
    /**
     * Zero means no monitoring point; loadAqiData then overwrites it with the numeric city id.
     */
    private var siteId: Int? = 0
    private var cityId = "0"
    private var cityName: String? = null
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    private lateinit var mBinding: IpeStandardEditionLayoutBinding

    /**
     * Appended to on each successful chart load; the spinner listener looks up series here by
     * indexName.
     */
    private val indexChart = arrayListOf<AirIndexChartBean>()
    private var mAdapter: AirAqiRiskTipsAdapter? = null
    /**
     * Both axes are cached by initChartView and stay null until it runs; initChartData
     * dereferences xAxis with !!.
     */
    private var leftAxis: YAxis? = null
    private var xAxis: XAxis? = null

    companion object {
        @JvmStatic
        fun newInstance(bean: CityBean): StandardEditionFragment {
            return createFragment(bean)
        }

        fun createFragment(
            cityBean: CityBean
        ): StandardEditionFragment {
            val fragment = StandardEditionFragment()
            val bundle = Bundle()
            // Stored under "city_bean", the same key initData reads back.
            bundle.putSerializable("city_bean", cityBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = IpeStandardEditionLayoutBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tvAqi.typeface = Typeface.createFromAsset(mContext.assets, "font/DIN-Bold.otf")
        // initData must come before loadData, since the requests use siteId, cityId, lat and lng;
        // initChartView must come before any chart data arrives.
        initData()
        initView()
        initRecyclerView()
        initChartView()
        setListener()
        loadData()
    }

    override fun onPause() {
        super.onPause()
        // Closes the spinner dropdown when the fragment pauses.
        mBinding.powerSpinner.dismiss()
    }

    private fun initData() {
        arguments?.let {
            // The cast yields null if the extra is absent, so initParams falls back to siteId 0,
            // cityId "0", an empty name and 0.0 coordinates; with no arguments at all, the fields
            // keep their declared defaults.
            cityBean = it.getSerializable("city_bean") as? CityBean
            initParams()
        }
    }

    private fun initParams() {
        siteId = cityBean?.monitoringPointId ?: 0
        cityId = cityBean?.cityId ?: "0"
        cityName = cityBean?.cityName ?: ""
        lat = cityBean?.latitude ?: 0.0
        lng = cityBean?.longitude ?: 0.0
        mBinding.tvCityName.text = cityBean?.cityName ?: ""
    }

    private fun initView() {
        // The label string gets "%s" appended and is then formatted with the default unit.
        mBinding.tvConcentrationUnit.text = String.format(getString(R.string.pollutant_concentration_unit_label) + "%s", "μg/m³")
    }

    private fun initRecyclerView() {
        mAdapter = AirAqiRiskTipsAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun initChartView() {
        val mChart = mBinding.combinedChart

        // 基础设置
        mChart.description.isEnabled = false
        mChart.setBackgroundColor(Color.WHITE)
        mChart.setDrawGridBackground(false)
        mChart.setDrawBarShadow(false)
        mChart.setScaleEnabled(false)
        mChart.setDrawBarShadow(false)
        mChart.setNoDataText(getString(R.string.data_loading_hint))

        // 禁用右侧Y轴和图例
        mChart.axisRight.isEnabled = false
        mChart.legend.isEnabled = false

        // 设置绘制顺序 - 先画柱状图，后画折线图
        mChart.drawOrder = arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE)

        // 设置额外的边距
        mChart.setExtraOffsets(5f, 10f, 20f, 10f)
        mChart.animateY(1500)

        // 配置左侧Y轴
        val leftAxis = mBinding.combinedChart.axisLeft.apply {
            setDrawGridLines(true)
            axisLineColor = Color.parseColor("#333333")
            gridColor = Color.parseColor("#1A333333")
            // With force set to true there are exactly 6 evenly spaced labels from min to max; for
            // a maximum of 5 they fall at 0, 1, 2, 3, 4 and 5.
            setLabelCount(6, true)
            textColor = Color.parseColor("#333333")
            textSize = 12f
        }
        this.leftAxis = leftAxis

        // 配置X轴
        val xAxis = mBinding.combinedChart.xAxis.apply {
            axisLineColor = Color.parseColor("#333333")
            position = XAxis.XAxisPosition.BOTTOM
            setCenterAxisLabels(false)
            setDrawGridLines(false)
            setAvoidFirstLastClipping(false)
            // A granularity of 1 keeps x labels on whole numbers, which are the list indices used
            // as entry x values.
            granularity = 1f
            textSize = 10f
            textColor = Color.parseColor("#333333")
            setLabelCount(6, false)
        }
        this.xAxis = xAxis
    }

    private fun initSpinnerData(list: List<AirIndexChartBean>) {
        val indexNames = list.map {
            it.indexName
        }
        // Spinner items follow the response order, so item 0 matches list[0] in loadChartData.
        mBinding.powerSpinner.setItems(indexNames)
        mBinding.powerSpinner.selectItemByIndex(0)
    }

    private fun initChartData(list: List<IndexChart>) {
        val data = CombinedData()

        // 创建柱状图数据
        val barData = generateBarData(list)
        data.setData(barData)

        // 创建折线图数据
        val lineData = generateLineData(list)
        data.setData(lineData)

        // 找出最大值（不小于 0）
        var maxValue = 0f
        for (item in list) {
            maxValue = maxValue.coerceAtLeast(item.value)
        }
        // 计算 Y 轴最大值
        var  maxAxis = when {
            maxValue < 1 -> 1f
            maxValue < 2 -> 2f
            maxValue < 5 -> 5f
            maxValue < 10 -> 10f
            else -> {
                // 重新计算最大刻度：取大于最大值的下一个 5 的倍数
                val rounded = 5f * (floor(maxValue / 5).toInt() + 1)
                rounded
            }
        }

        // 设置 Y 轴刻度
        leftAxis?.apply {
            axisMinimum = 0f
            axisMaximum = maxAxis
        }

        // 应用数据
        mBinding.combinedChart.data = data
        mBinding.combinedChart.invalidate()

        // 设置 X 轴
        xAxis?.apply {
            // Half a slot of padding on each side keeps the first and last bars from being
            // clipped; with 5 items xMax is 4, so the range is -0.5 to 4.5.
            axisMinimum = -0.5f
            axisMaximum = data.xMax + 0.5f
        }
        // Each axis position is truncated to an index and labelled with that entry's year;
        // positions outside the list get an empty label.
        xAxis!!.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()
                return if (index in list.indices) list[index].year else ""
            }
        }
    }

    private fun generateBarData(list: List<IndexChart>): BarData {
        // The x value is the list index, which the axis formatter turns back into a year.
        val entries = list.mapIndexed { index, item ->
            BarEntry(index.toFloat(), item.value.toFloat())
        }

        return BarDataSet(entries, "").apply {
            color = Color.parseColor("#FAC31C")
            setBarBorderColor(Color.parseColor("#FAC31C"))
            setDrawValues(true)
            valueTextColor = Color.parseColor("#FAC31C")
            valueTextSize = 12f
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Float.toString prints whole values with a decimal, so 12 is shown as "12.0".
                    return value.toString()
                }
            }
        }.let { dataSet ->
            BarData(dataSet).apply {
                // The width is in x units, so each bar fills 45% of its one-unit slot.
                barWidth = 0.45f
            }
        }
    }

    private fun generateLineData(list: List<IndexChart>): LineData {
        val lineData = LineData()
        val entries = list.mapIndexed { index, item ->
            Entry(index.toFloat(), item.value.toFloat())
        }

        LineDataSet(entries, "").apply {
            setDrawHighlightIndicators(false)
            color = Color.parseColor("#46C7F6")
            // Circles and values are off so the line adds no labels on top of the bar labels.
            setDrawCircles(false)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawValues(false)
            lineWidth = 3f
            axisDependency = YAxis.AxisDependency.LEFT
        }.also { lineData.addDataSet(it) }
        return lineData
    }

    private fun loadData() {
        loadAqiData()
        loadChartData()
    }

    private fun loadAqiData() {
        showProgress()
        // With no site id, the city id is sent in its place and the flag becomes "1". toInt throws
        // if cityId is not numeric. Because loadData calls this before loadChartData, the chart
        // request also receives the replaced siteId.
        val isDistrict = if (siteId == 0){
            siteId = cityId.toInt()
            "1"
        }else{
            "0"
        }
        // The progress shown above is cancelled in both callbacks.
        ApiAirIndexUtils.getAirIndex(siteId!!, isDistrict, object : BaseV2Api.INetCallback<AirBean> {
            override fun onSuccess(code: String, bean: AirBean) {
                cancelProgress()
                // The header is filled first, then the risk tips request uses the same bean's
                // level.
                refreshAqiUI(bean)
                // 相关建议
                relevanceData(bean)
            }

            override fun onError(code: String, msg: String) {
                cancelProgress()
                ToastUtils.show(msg)
            }
        })
    }

    private fun loadChartData() {
        ApiRiskUtils.loadHistoryYearChart(
            siteId!!,
            cityId,
            lat,
            lng,
            object : BaseV2Api.INetCallback<List<AirIndexChartBean>> {
                override fun onSuccess(code: String, list: List<AirIndexChartBean>?) {
                    // A null or empty list leaves the chart showing its no-data text and the
                    // spinner unfilled.
                    if (!list.isNullOrEmpty()) {
                        indexChart.addAll(list)
                        initSpinnerData(list)
                        // The spinner is reset to item 0 in initSpinnerData, so the chart starts
                        // with the first index's series. An empty list is skipped above.
                        initChartData(list[0].data)
                    }
                }

                override fun onError(code: String, msg: String) {
                    ToastUtils.show(msg)
                }
            })
    }

    private fun refreshAqiUI(data : AirBean?) {
        data?.apply {
            mBinding.tvAqi.text = "AQI ${getAQI()}"
            // Levels "1" to "7" map to grade text and badge colours; any other value leaves the
            // previous text and background in place.
            when (level) {
                "1" -> {
                    mBinding.tvAqiLevel.text = getString(R.string.air_quality_grade_one)
                    mBinding.tvAqiLevel.background = ShapeUtils.createRoundRectDrawable(Color.parseColor("#75D391"), DensityUtil.dp2px(2f))
                }

                "2" -> {
                    mBinding.tvAqiLevel.text = getString(R.string.air_quality_grade_two)
                    mBinding.tvAqiLevel.background = ShapeUtils.createRoundRectDrawable(Color.parseColor("#C6D687"), DensityUtil.dp2px(2f))
                }

                "3" -> {
                    mBinding.tvAqiLevel.text = getString(R.string.air_quality_grade_three)
                    mBinding.tvAqiLevel.background = ShapeUtils.createRoundRectDrawable(Color.parseColor("#EFA25D"), DensityUtil.dp2px(2f))
                }

                "4" -> {
                    mBinding.tvAqiLevel.text = getString(R.string.air_quality_grade_four)
                    mBinding.tvAqiLevel.background = ShapeUtils.createRoundRectDrawable(Color.parseColor("#E15F5E"), DensityUtil.dp2px(2f))
                }

                "5" -> {
                    mBinding.tvAqiLevel.text = getString(R.string.air_quality_grade_five)
                    mBinding.tvAqiLevel.background = ShapeUtils.createRoundRectDrawable(Color.parseColor("#B83B5E"), DensityUtil.dp2px(2f))
                }

                "6" -> {
                    mBinding.tvAqiLevel.text = getString(R.string.air_quality_grade_six)
                    mBinding.tvAqiLevel.background = ShapeUtils.createRoundRectDrawable(Color.parseColor("#56155C"), DensityUtil.dp2px(2f))
                }

                "7" -> {
                    mBinding.tvAqiLevel.text = getString(R.string.air_quality_grade_seven)
                    mBinding.tvAqiLevel.background = ShapeUtils.createRoundRectDrawable(Color.parseColor("#25262B"), DensityUtil.dp2px(2f))
                }
            }
            // Each pollutant goes through checkNum, so blank or zero readings show "-".
            mBinding.tvSiteName.text = name
            mBinding.tvPm25.text = checkNum(pm2_5)
            mBinding.tvPm10.text = checkNum(pm10)
            mBinding.tvO3.text = checkNum( o3)
            mBinding.tvSo2.text = checkNum( so2)
            mBinding.tvNo2.text = checkNum(no2)
            mBinding.tvCo.text = checkNum( co)

        }

    }

    //设置适合的显示
    private fun checkNum(num: String): String {
        // Empty input gives "-"; a number equal to zero (such as "0.0") gives "-"; other numbers
        // such as "35" are returned unchanged; text that does not parse goes through
        // Tools.formatValue and is returned raw if that throws too.
        if (TextUtils.isEmpty(num)) {
            return "-"
        }
        try {
            val fl = num.toDouble()
            if (fl == 0.0) {
                return "-"
            }
        } catch (e: Exception) {
            try {
                val df = Tools.formatValue(num)
                return df
            } catch (es: Exception) {
                es.printStackTrace()
            }
        }
        return num
    }

    private fun relevanceData(data : AirBean?) {
        data?.apply {
            ApiRiskUtils.loadRiskDescribe(level, object  : BaseV2Api.INetCallback<List<AirRiskBean>> {
                override fun onSuccess(code: String, list: List<AirRiskBean>?) {
                    // A null list keeps the adapter's current items, while an empty list clears
                    // them.
                    if (list != null) {
                        mAdapter?.setList(list)
                    }
                }

                override fun onError(code: String, msg: String) {
                    ToastUtils.show(msg)
                }
            })
        }
    }

    private fun setListener() {
        // Every stored series whose name matches is drawn, so with duplicate names the last match
        // is what stays on screen. The unit line then uses the formula string with mg/m³ for "CO"
        // and μg/m³ for every other index.
        mBinding.powerSpinner.setOnSpinnerItemSelectedListener<String> { _, _, _, newItem ->
            for (bean in indexChart) {
                if (bean.indexName == newItem) {
                    initChartData(bean.data)
                }
            }
            if(newItem == "CO"){
                mBinding.tvConcentrationUnit.text = String.format(getString(R.string.pollutant_concentration_formula), "mg/m³")
            }else{
                mBinding.tvConcentrationUnit.text = String.format(getString(R.string.pollutant_concentration_formula), "μg/m³")
            }
        }

        mBinding.tvCityName.setOnClickListener {
            // Opens city selection with type 0; no result is read back here.
            val intent = Intent(mContext, SelectCityActivity::class.java)
            intent.putExtra("type", 0)
            startActivity(intent)
        }
    }

}
