/*
 * Shows a city's waste-sorting data. The city id and name come from the launching intent, the
 * title is built from the name, and loadData sends three independent requests whose callbacks fill
 * a horizontal index list, a combined bar-and-line chart, a district bar chart and the current
 * user's report summary. The two city requests are keyed by cityId and are skipped when it is
 * null; the user request uses only the stored user id. Every failure callback is empty, so a
 * failed request, or a success with null data, leaves its views as they were. Tapping the second
 * index item opens the snapshot ranking screen for the same city.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.view.MyMarkerView
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CityClassifyIndexAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.CityBean
import com.galbenia.activity.bean.CityChat
import com.galbenia.activity.bean.CityUserInfo
import com.galbenia.activity.bean.DistrictData
import com.galbenia.activity.bean.RubbishData
import com.galbenia.activity.databinding.IpeCityDetailsDataLayoutBinding
import com.galbenia.activity.http.ApiGarbageUtils
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class CityDetailsDataActivity :
    BaseActivity<IpeCityDetailsDataLayoutBinding>(), OnChartValueSelectedListener {

    /**
     * Key for both city requests, and forwarded unchanged to the ranking screen; null means
     * neither city request is sent.
     */
    private var cityId: String? = null
    /**
     * Used in the page title and forwarded to the ranking screen; if the extra is missing, the
     * string template renders it as "null", giving "null垃圾分类".
     */
    private var cityName: String? = null
    private var cityClassifyIndexAdapter: CityClassifyIndexAdapter? = null

    override fun getViewBinding() = IpeCityDetailsDataLayoutBinding.inflate(layoutInflater)

    /**
     * Reads the two extras the launcher must supply under the keys "city_id" and "city_name"; with
     * no intent both stay null.
     */
    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        intent?.let {
            cityId = it.getStringExtra("city_id")
            cityName = it.getStringExtra("city_name")
        }
    }

    /**
     * The title text reads cityName, so the extras must already be read by the time this runs.
     */
    override fun initViews() {
        super.initViews()
        initTitleView()
        mBinding.tvTitle.text = "${cityName}垃圾分类"
        initRecycleView()
    }

    /**
     * Creates the adapter before initEvents attaches its click listener; the listener is attached
     * through a safe call, so it is skipped if the adapter is still null.
     */
    private fun initRecycleView() {
        cityClassifyIndexAdapter = CityClassifyIndexAdapter()
        mBinding.rvIndex.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        mBinding.rvIndex.adapter = cityClassifyIndexAdapter
    }

    private fun initTitleView() {
        mBinding.title.titleBar.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.white
            )
        )
        mBinding.title.titleBar.setLeftTextDrawableTint(
            ContextCompat.getColor(
                mContext,
                R.color.black
            )
        )
        mBinding.title.titleBar.setTitleMainTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.black
            )
        )
        mBinding.title.titleBar.setRightTextDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.icon_share_white
            )
        )
        mBinding.title.titleBar.setRightTextDrawableTint(
            ContextCompat.getColor(
                mContext,
                R.color.black
            )
        )
        mBinding.title.titleBar.setStatusBarLightMode(true)
        mBinding.title.titleBar.setTitleMainText("城市数据")
        mBinding.title.titleBar.setDividerVisible(false)
        mBinding.title.titleBar.setOnLeftTextClickListener {
            finish()
        }
        mBinding.title.titleBar.setOnRightTextClickListener {

        }
    }

    override fun initEvents() {
        super.initEvents()
        // Only position 1 navigates, passing the same city_id and city_name extras on; every other
        // position does nothing.
        cityClassifyIndexAdapter?.setOnItemClickListener { adapter, view, position ->
            when (position) {
                1 -> {
                    var intent = Intent(mContext, CitySnapshotRankingActivity::class.java)
                    intent.putExtra("city_id", cityId)
                    intent.putExtra("city_name", cityName)
                    startActivity(intent)

                }
                else -> {

                }
            }
        }
    }

    /**
     * The three requests are not chained, so their callbacks can arrive in any order; each one
     * touches only its own views.
     */
    override fun loadData() {
        super.loadData()
        loadRubbishData()
        loadChatData()
        loadUserInfo()
    }

    /**
     * 城市垃圾分类指标详情
     */
    private fun loadRubbishData() {
        cityId?.let {
            ApiGarbageUtils.Garbage_CityDetail(it, object :
                BaseV2Api.INetCallback<CityBean> {
                override fun onSuccess(sign: String?, data: CityBean?) {
                    data?.let {
                        // Replaces the whole adapter list with the index items of the returned
                        // CityBean.
                        cityClassifyIndexAdapter?.setList(it.index)
                    }

                }

                override fun onFail(sign: String?, msg: String?) {

                }
            })
        }
    }

    /**
     * 城市统计数据展示
     */
    private fun loadChatData() {
        cityId?.let {
            ApiGarbageUtils.Garbage_CityDetail_Other(it, object : BaseV2Api.INetCallback<CityChat> {
                override fun onSuccess(sign: String?, data: CityChat?) {
                    data?.let {
                        updateChatView(it)
                    }
                }

                override fun onFail(sign: String?, msg: String?) {

                }
            })
        }

    }

    /**
     * One CityChat response feeds all three chart updates: the rubbish list drives the index chart
     * and the combined chart, and the district list drives the bar chart.
     */
    private fun updateChatView(data: CityChat) {

        updataCityIndexChart(data.rubbishData)

        upDataCombinedChart(data.rubbishData)

        updataDistrictChat(data.districtData)

    }

    /**
     * Configures the combined chart, then builds its data so that each RubbishData item sits at x
     * = its list index, with a bar and a line point per item.
     */
    private fun upDataCombinedChart(data: List<RubbishData>) {
        val chart = mBinding.combinedChart
        chart.description.isEnabled = false
        chart.setBackgroundColor(Color.WHITE)
        chart.setDrawGridBackground(false)
        chart.setDrawBarShadow(false)
        chart.setScaleEnabled(false)
        chart.setDrawBarShadow(false)
        chart.setNoDataText(getString(R.string.city_no_data))


        // The marker view is bound to the chart so it can keep itself inside the chart's bounds
        // when a value is highlighted.
        val mv = MyMarkerView(mContext, R.layout.custom_marker_view)
        mv.setChartView(chart) // For bounds control
        chart.marker = mv // Set the marker to the chart
        chart.setOnChartValueSelectedListener(this)

        chart.axisRight.isEnabled = false


        val l = chart.legend
        l.isEnabled = true
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.setWordWrapEnabled(true)
        l.orientation = Legend.LegendOrientation.HORIZONTAL


        // draw bars behind lines
        chart.drawOrder = arrayOf(
            CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        )
        // Extra padding in pixels, in the order left, top, right, bottom.
        chart.setExtraOffsets(5f, 10f, 20f, 10f)
        chart.animateY(1500)

        /** 左侧Y轴标签设置  */
        val yLeft = mBinding.combinedChart.axisLeft
        yLeft.setDrawGridLines(true)
        yLeft.setDrawAxisLine(false)
        yLeft.gridColor = Color.parseColor("#EDEDED")
        yLeft.axisMinimum = 0f
        // Forces exactly six evenly spaced labels on the left axis, starting at 0.
        yLeft.setLabelCount(6, true)
        yLeft.textColor = Color.parseColor("#666666")
        yLeft.textSize = 10f


        /** X轴标签设置  */
        val xAxis = mBinding.combinedChart.xAxis
        xAxis.axisLineColor = Color.parseColor("#333333")
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // The x axis is hidden, so bars are identified only through the marker and the legend.
        xAxis.isEnabled = false
        xAxis.setCenterAxisLabels(true)

        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.setLabelCount(20, true)

        // Entries start at x = 0, so a minimum of -0.5 leaves room for the left half of the first
        // bar instead of clipping it at the edge.
        xAxis.axisMinimum = -0.5f

        xAxis.granularity = 1f

        val d = CombinedData()

        // The combined data holds one bar data set and one line data set; both use the same
        // index-based x values, so bar i and line point i line up.
        d.setData(generateBarData(data))
        d.setData(generateLineData(data))


        mBinding.combinedChart.data = d

        // Must be called after the data is set; it limits the window to 20 x units, so with more
        // than 20 items only the first 20 are in view.
        mBinding.combinedChart.setVisibleXRangeMaximum(20f)
        mBinding.combinedChart.invalidate()
    }

    /**
     * Bar heights come from touFangDianQingKuang, converted to Float, with item i placed at x = i.
     */
    private fun generateBarData(data: List<RubbishData>): BarData {
        val entries = arrayListOf<BarEntry>()

        data.forEachIndexed { index, rubbishData ->
            entries.add(BarEntry(index.toFloat(), rubbishData.touFangDianQingKuang.toFloat()))
        }

        val barDataSet = BarDataSet(entries, "撤桶建站、定时投放和监督措施落实得分国平均分")
        barDataSet.color = Color.parseColor("#5F8AE2")
        barDataSet.barBorderColor = Color.parseColor("#5F8AE2")
        barDataSet.setDrawValues(false)
        barDataSet.valueTextColor = Color.parseColor("#FAC31C")
        barDataSet.valueTextSize = 12f
        barDataSet.valueFormatter = object : IndexAxisValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return "${data.get(value.toInt()).cityName}"
            }
        }


        val barData = BarData(barDataSet)
        // Width is in x units, so with entries one unit apart each bar fills 0.45 of its slot and
        // leaves a 0.55 gap.
        barData.barWidth = 0.45f
        barData.isHighlightEnabled = true
        return barData
    }

    private fun generateLineData(data: List<RubbishData>): LineData {
        val d = LineData()
        val entries = arrayListOf<Entry>()
        // Line y values are the jZScore of each item, at the same x positions as the bars.
        data.forEachIndexed { index, rubbishData -> entries.add(Entry(index.toFloat(),rubbishData.jZScore)) }

        val set = LineDataSet(entries,"定时定点投放机制建设得分")
        set.setDrawHighlightIndicators(false)
        set.color = Color.parseColor("#A5483D")
        set.setDrawCircles(false)
        // Drawn as a smooth cubic curve with no point circles, against the left axis that the bars
        // also use.
        set.mode = LineDataSet.Mode.CUBIC_BEZIER
        set.setDrawValues(false)
        set.lineWidth = 1f
        set.axisDependency = YAxis.AxisDependency.LEFT

        d.addDataSet(set)
        return  d
    }

    private val onValueSelectedRectF = RectF()

    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    override fun onNothingSelected() {

    }

    /**
     * Roughly 1/15 per district.
     */
    private val scalePercent = 0.06666667f
    /**
     * Horizontal zoom factor for the district chart, proportional to the number of bars. For
     * example, 30 districts give 30 × 0.0667 ≈ 2.0, a 2× zoom with about 15 bars across the width,
     * and 15 districts give 1.0.
     */
    private fun scaleNum(xCount: Int):Float{
        return xCount * scalePercent
    }

    /**
     * Draws one bar per district at x = its index, with height from its value, zoomed horizontally
     * by scaleNum so that wide lists are stretched rather than squeezed.
     */
    private fun updataDistrictChat(districtData: List<DistrictData>) {

        mBinding.barChart.description.isEnabled = false
        mBinding.barChart.setDrawGridBackground(false)
        mBinding.barChart.setNoDataText(getString(R.string.city_no_data))

        mBinding.barChart.setScaleEnabled(false)
        mBinding.barChart.setDrawBarShadow(false)
        mBinding.barChart.axisRight.isEnabled = false
        mBinding.barChart.animateY(1500)

        mBinding.barChart.legend.isEnabled = false

        mBinding.barChart.setExtraOffsets(5f, 10f, 20f, 30f)

        val matrix = Matrix()
        // The matrix scales only the x direction; the y scale stays at 1.
        matrix.postScale(scaleNum(districtData.size), 1f)
        // Applies the zoom matrix to the chart's viewport. The last argument skips the redraw,
        // which happens in the invalidate call at the end of this method.
        mBinding.barChart.viewPortHandler.refresh(matrix, mBinding.barChart, false)

        val xAxis = mBinding.barChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 0.1f
        xAxis.textSize = 8f
        xAxis.labelRotationAngle = -45f
        xAxis.setCenterAxisLabels(true)
        // Adds 10 x units of empty space after the last bar.
        xAxis.spaceMax = 10f
        xAxis.axisLineColor = Color.parseColor("#999999")
        xAxis.textColor = Color.parseColor("#999999")
        xAxis.setValueFormatter(object : IndexAxisValueFormatter() {
            override fun getFormattedValue(value: Float): String {

                // Labels are the bar index wrapped by the district count. For example, with 10
                // districts, value 3 gives "3" and value 12 gives "2". With an empty list the
                // remainder is NaN, and NaN.toInt() yields "0".
                return (value % districtData.size).toInt().toString()
            }
        })

        val axisLeft = mBinding.barChart.axisLeft
        axisLeft.setDrawGridLines(true)
        axisLeft.setDrawAxisLine(false)
        axisLeft.setLabelCount(6, true)
        axisLeft.axisMinimum = 0f
        axisLeft.gridColor = Color.parseColor("#EDEDED")
        axisLeft.textSize = 10f
        axisLeft.textColor = Color.parseColor("#666666")
        axisLeft.setCenterAxisLabels(true)


        val entries = ArrayList<BarEntry>()
        for (i in districtData.indices) {
            // Entry i uses districtData[i].value, so bar order follows list order.
            entries.add(BarEntry(i.toFloat(),districtData.get(i).value))
        }

        val d = BarDataSet(entries, "Data Set")
        // All bars take the single colour of the first district. An empty list keeps the
        // default colour.
        if (districtData.isNotEmpty()) d.color = Color.parseColor(districtData[0].color)
        d.setDrawValues(false)
        d.isHighlightEnabled = true
        d.highLightColor = Color.parseColor("#F89F14")
        // A highlighted bar is drawn in fully opaque orange.
        d.highLightAlpha = 255
        d.valueTextSize = 12f
        d.valueTypeface = Typeface.DEFAULT_BOLD

        val sets = ArrayList<IBarDataSet>()
        sets.add(d)

        val data = BarData(sets)
        // Half of each one-unit slot is bar and half is gap.
        data.barWidth = 0.5f
        mBinding.barChart.setData(data)
        mBinding.barChart.invalidate()
    }

    /**
     * 加载用户信息
     */
    private fun loadUserInfo() {
        // This request depends only on the stored user id, not on cityId, so it is sent even when
        // the city extras are missing.
        val userId = PreferenceUtil.getUserId(mContext)
        ApiGarbageUtils.Garbage_CityDetail_UserDetail(userId, object :
            BaseV2Api.INetCallback<CityUserInfo> {
            override fun onSuccess(sign: String?, data: CityUserInfo?) {
                data?.let {
                    updateUserInfoView(it)
                }
            }

            override fun onFail(sign: String?, msg: String?) {

            }
        })
    }

    private fun updateUserInfoView(data: CityUserInfo) {

        // Shows the report count in bold, followed by "条" at 12 dip in white.
        val startNum =
            data.juBaoCount.setSpan(StyleSpan(Typeface.BOLD))
                .addSpan("条", arrayOf(AbsoluteSizeSpan(12, true), ColorSpan("#ffffff")))

        mBinding.tvSnapshotNum.text =startNum
        mBinding.tvSnapshotContent.text = data.info
        mBinding.imgMedal.load(data.imgMedal)
        mBinding.imgMedalLevel.load(data.imgMedalLevel)
        mBinding.tvMedalName.text = data.name
        // The level value is inserted into the upgrade text; for example, level 3 gives
        // "勋章升级至LV.3级".
        mBinding.tvMedalLevel.text = String.format("勋章升级至LV.%s级", data.level)
    }


    private fun updataCityIndexChart(rubbishData: List<RubbishData>) {
    }


}
