/*
 * Shows a personalised air-risk screen for one city: a time slider picks a data version, and age,
 * health-type and exposure-time controls edit one shared IndexParams that every request sends.
 * Each control writes into params and then calls loadAllData, which re-requests the dashboard data
 * for currentTimeBean, the nearby-industry list and the yearly chart. The callbacks fill aqhiData
 * and indexChart, and the two spinners pick entries from those lists by name or position.
 * requestTimeList has to succeed before any dashboard request can go out, because it sets
 * timeData, currentIndex, madeSiteId and currentTimeBean. params is saved to SpUtils before city
 * selection opens and read back in initData, and a risk_entity event can also replace it.
 */
package com.galbenia.activity.ui.home.risk

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.activity.BaseFragment
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiRiskUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.adapter.AirRiskTipsAdapter
import com.galbenia.activity.adapter.NearCompanyAdapter
import com.galbenia.activity.bean.AirIndexBean
import com.galbenia.activity.bean.AirIndexChartBean
import com.galbenia.activity.bean.AqiIndexBean
import com.galbenia.activity.bean.IndexChart
import com.galbenia.activity.bean.IndexParams
import com.galbenia.activity.bean.NearIndustryBean
import com.galbenia.activity.bean.RiskTimeBean
import com.galbenia.activity.bean.TimeBean
import com.galbenia.activity.bean.event.LiveEventBean
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeSportsSectionLayoutBinding
import com.galbenia.activity.eventbus.EventBean
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.ui.address.SelectCityActivity
import com.galbenia.activity.utils.ShapeUtils
import com.galbenia.activity.utils.SpUtils
import com.galbenia.activity.widget.seekbar.OnRangeChangedListener
import com.galbenia.activity.widget.seekbar.RangeSeekBar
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
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import java.text.DecimalFormat

/**
 * Works only after onCreateView has set mBinding; onViewCreated then reads the saved state, builds
 * every widget, attaches the listeners and starts the three network loads.
 */
class SportsSectionFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and read by nearly every method, including network callbacks, so
     * those callbacks rely on the view still being alive.
     */
    private lateinit var mBinding: IpeSportsSectionLayoutBinding

    /**
     * Holds the relation tips of the first dashboard entry; relevanceData fills it after each
     * successful requestShiKuang.
     */
    private var mAdapter: AirRiskTipsAdapter? = null
    /**
     * Lists nearby industries; it is filled only when loadNearbyCompany gets status "1" and isHas
     * "1".
     */
    private var mNearCompanyAdapter: NearCompanyAdapter? = null

    /**
     * Kept from initChartView so that initChartData can reset the range and label formatter on
     * every new data set; while it is null, that step is skipped.
     */
    private var xAxis: XAxis? = null
    private var leftAxis: YAxis? = null

    /**
     * Set to pattern "0" in initBubbleSeekBar, so the exposure slider value rounds to a whole step
     * count before it becomes hours and minutes.
     */
    private var indicatorTextDecimalFormat: DecimalFormat? = null

    /**
     * The one set of user settings that all three requests send; every control mutates this object
     * in place, and initData or a risk_entity event may replace it as a whole.
     */
    private var params: IndexParams = IndexParams()

    /**
     * Makes requestShiKuang fill spinnerTwo only on the first successful response; later responses
     * refresh aqhiData but leave the spinner items unchanged.
     */
    private var isAqiFirst = true

    /**
     * Position in timeData of the current (last non-forecast) version, from getNowIndex; slider
     * positions above it are forecasts.
     */
    private var currentIndex = 0
    /**
     * Last position of the time slider, truncated to an int; it is used as an index into timeData.
     */
    private var progress = 0

    /**
     * Entries from the last dashboard response; spinnerTwo selections are matched against their
     * names.
     */
    private val aqhiData: MutableList<AirIndexBean> = ArrayList()

    /**
     * Type string from the last dashboard response, used to build the encyclopedia URL in
     * openBaike; it stays null until a response arrives.
     */
    private var aqhiType: String? = null
    /**
     * Site id taken from the time-list response (bean.mid) and sent by requestShiKuang; it stays 0
     * until requestTimeList succeeds.
     */
    private var madeSiteId = 0
    /**
     * Spinner position of the chosen index, reused by requestShiKuang as an index into the new
     * bean.data, so spinner order and response order have to match.
     */
    private var aqiIndex = 0

    /**
     * Chart series from the last loadChartData response; spinnerOne picks one of them by
     * indexName.
     */
    private val indexChart: MutableList<AirIndexChartBean> = ArrayList()

    /**
     * Position chosen in spinnerOne, reused by loadChartData to pick which series to draw after a
     * reload.
     */
    private var annualIndex = 0

    /**
     * True while panelSeven is expanded; iconOne toggles it.
     */
    private var isOpen = true

    private var userId: String? = null
    private var cityBean: CityBean? = null
    /**
     * siteId and spaceName come from the city bean and are sent by requestTimeList; spaceName also
     * goes to requestShiKuang.
     */
    private var siteId = 0
    private var cityId = "0"
    private var cityName: String? = null
    private var lat = 0.0
    private var lng = 0.0
    private var spaceName = ""

    /**
     * Versions from requestTimeList in slider order; slider position n maps to timeData[n].
     */
    private val timeData = arrayListOf<TimeBean>()
    /**
     * Version that requestShiKuang loads; loadAllData skips the dashboard request while it is
     * null.
     */
    private var currentTimeBean: TimeBean? = null

    /**
     * Like isAqiFirst, it makes spinnerOne get its items only from the first chart response.
     */
    private var isAnnualFirst = true

    companion object {
        @JvmStatic
        fun newInstance(cityBean: CityBean): SportsSectionFragment {
            return SportsSectionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("city_bean", cityBean)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to exist before initData, because initParams writes the city name into
        // textSix.
        mBinding = IpeSportsSectionLayoutBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    /**
     * Dismisses any open spinner popup so it does not stay on screen when the fragment leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        hideSpinner()
    }

    /**
     * The order matters: initData loads params before initAgeView, initHealthView and
     * initBubbleSeekBar read it, and the chart axes exist before any data arrives. initAgeView can
     * already call loadAllData; currentTimeBean is still null at that point, so only the chart and
     * the nearby list are requested until requestTimeList finishes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userId = PreferenceUtil.getUserId(mContext)
        initData()
        initRecyclerView()
        initChartView()
        initBubbleSeekBar()
        initAgeView()
        initHealthView()
        initNearCompany()
        setListener()
        requestTimeList()
        loadData()
        initObserve()

    }

    /**
     * Observes only while the view lifecycle is active, so the handler never touches a destroyed
     * binding.
     */
    private fun initObserve(){

        LiveDataBus.with<LiveEventBean>("risk_entity").observe(
            viewLifecycleOwner,
            SportsSectionFragmentSamAndroidxLifecycleObserverClosure0 { bean: LiveEventBean ->
                val data = bean.params
                if (data != null) {
                    // The incoming params replace the current object, so every later request uses
                    // the values from the event.
                    params = data

                    // Same half-hour mapping as initBubbleSeekBar: for highHour 7 and highMinute
                    // 30 the value is 7*2 + 1 = 15.
                    val value = data.highHour * 2 + params.highMinute / 30

                    mBinding.rangeSeekBar.setProgress(value.toFloat())

                    // Disables the button that matches the new age, then the status call restyles
                    // all three buttons and reloads the data; ages outside 0 to 100 change neither
                    // the buttons nor the data.
                    if (params.age >= 0 && params.age < 15) {
                        mBinding.buttonTwo.isEnabled = false
                        childStatus()
                    } else if (params.age in 15..79) {
                        mBinding.buttonThree.isEnabled = false
                        youngStatus()
                    } else if (params.age in 80..100) {
                        mBinding.buttonOne.isEnabled = false
                        agednessStatus()
                    }

                    // Redraws the health-type icons from the new jianKuangType; this step does not
                    // reload any data.
                    initHealthView()

                }
            })

    }


    private fun initNearCompany() {
        mNearCompanyAdapter = NearCompanyAdapter()
        mBinding.secondRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.secondRecyclerView.adapter = mNearCompanyAdapter
    }

    /**
     * Only jianKuangType 27, 28 and 29 mark an icon; any other value leaves the three icons as
     * they are. The same code-to-icon mapping is used by the panel listeners in setListener.
     */
    private fun initHealthView() {
        when (params.jianKuangType) {
            29 -> {
                mBinding.iconSix.setImageResource(R.drawable.ic_selected)
                mBinding.iconSeven.setImageResource(R.drawable.ic_unselectd)
                mBinding.iconEight.setImageResource(R.drawable.ic_unselectd)
            }

            27 -> {
                mBinding.iconSix.setImageResource(R.drawable.ic_unselectd)
                mBinding.iconSeven.setImageResource(R.drawable.ic_selected)
                mBinding.iconEight.setImageResource(R.drawable.ic_unselectd)
            }

            28 -> {
                mBinding.iconSix.setImageResource(R.drawable.ic_unselectd)
                mBinding.iconSeven.setImageResource(R.drawable.ic_unselectd)
                mBinding.iconEight.setImageResource(R.drawable.ic_selected)
            }

            else -> {

            }
        }
    }

    /**
     * The first block only restyles the button for the stored age, but each status method also
     * calls loadAllData. Each button then writes a fixed age, height and weight into params and
     * disables itself so the chosen group cannot be tapped again.
     */
    private fun initAgeView() {

        when (params.age) {
            in 0..14 -> childStatus()
            in 15..79 -> youngStatus()
            in 80..100 -> agednessStatus()
        }

        mBinding.buttonTwo.setOnClickListener {

            params.apply {
                // An age of 10 falls in the 0..14 range that initAgeView and the event observer
                // map back to this button.
                age = 10
                height = 140
                weight = 34
            }

            childStatus()

            mBinding.buttonTwo.isEnabled = false
            mBinding.buttonThree.isEnabled = true
            mBinding.buttonOne.isEnabled = true
        }

        mBinding.buttonThree.setOnClickListener {

            params.apply {
                age = 25
                height = 175
                weight = 60
            }

            youngStatus()

            mBinding.buttonTwo.isEnabled = true
            mBinding.buttonThree.isEnabled = false
            mBinding.buttonOne.isEnabled = true
        }

        mBinding.buttonOne.setOnClickListener {

            params.apply {
                age = 80
                height = 175
                weight = 60
            }

            agednessStatus()

            mBinding.buttonTwo.isEnabled = true
            mBinding.buttonThree.isEnabled = true
            mBinding.buttonOne.isEnabled = false
        }

    }

    /**
     * After restyling, it sends an extra dashboard request when a version is chosen, and then
     * loadAllData sends another one, so this path makes two requestShiKuang calls.
     */
    private fun agednessStatus() {
        mBinding.buttonOne.setTextColor(ContextCompat.getColorStateList(mContext, R.color.white))
        mBinding.buttonOne.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.color_4681E9)

        mBinding.buttonTwo.setTextColor(ContextCompat.getColorStateList(mContext, R.color.color_4E555C))
        mBinding.buttonTwo.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.color_E8F0F7)

        mBinding.buttonThree.setTextColor(ContextCompat.getColorStateList(mContext, R.color.color_4E555C))
        mBinding.buttonThree.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.color_E8F0F7)

        currentTimeBean?.let { requestShiKuang(it) }
        loadAllData()
    }

    /**
     * Marks buttonThree as chosen with the highlight colours, resets the other two, then reloads
     * all data with the current params.
     */
    private fun youngStatus() {
        mBinding.buttonThree.setTextColor(ContextCompat.getColorStateList(mContext, R.color.white))
        mBinding.buttonThree.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.color_4681E9)

        mBinding.buttonTwo.setTextColor(ContextCompat.getColorStateList(mContext, R.color.color_4E555C))
        mBinding.buttonTwo.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.color_E8F0F7)

        mBinding.buttonOne.setTextColor(ContextCompat.getColorStateList(mContext, R.color.color_4E555C))
        mBinding.buttonOne.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.color_E8F0F7)

        loadAllData()
    }

    /**
     * Marks buttonTwo as chosen with the highlight colours, resets the other two, then reloads all
     * data with the current params.
     */
    private fun childStatus() {
        mBinding.buttonTwo.setTextColor(ContextCompat.getColorStateList(mContext, R.color.white))
        mBinding.buttonTwo.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.color_4681E9)

        mBinding.buttonThree.setTextColor(ContextCompat.getColorStateList(mContext, R.color.color_4E555C))
        mBinding.buttonThree.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.color_E8F0F7)

        mBinding.buttonOne.setTextColor(ContextCompat.getColorStateList(mContext, R.color.color_4E555C))
        mBinding.buttonOne.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.color_E8F0F7)

        loadAllData()
    }

    private fun initBubbleSeekBar() {
        indicatorTextDecimalFormat = DecimalFormat("0")
        // The formatter field and the indicator use the same "0" pattern, so the label shows the
        // same whole number that the listener turns into hours and minutes.
        mBinding.rangeSeekBar.setIndicatorTextDecimalFormat("0")

        // each step of the seek bar is half an hour
        val seekBarValue = params.highHour * 2 + params.highMinute / 30

        // This runs before setListener attaches the change listener, so the stored time is shown
        // on the slider before any listener can react.
        mBinding.rangeSeekBar.setProgress(seekBarValue.toFloat())

        // The time slider gets its range and tick labels later, in requestTimeList.
        mBinding.secondRangeSeekBar.setIndicatorTextDecimalFormat("0")
    }

    private fun initRecyclerView() {
        mAdapter = AirRiskTipsAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
    }

    /**
     * Bar and line both come from the same values and sit at x = list position, so the line traces
     * the tops of the bars. For 12 points, x runs 0..11 and the axis spans -0.5..11.5, which keeps
     * half of the first and last bar from being cut off at the edges.
     */
    private fun initChartData(chartData: List<IndexChart>) {

        val combinedData = CombinedData()
        combinedData.setData(generateBarData(chartData))
        combinedData.setData(generateLineData(chartData))

        xAxis?.run {
            this.axisMinimum = -0.5f
            this.axisMaximum = combinedData.xMax + 0.5f
            // Gets the same list the chart was built from, so x positions can be mapped back to
            // its items.
            this.valueFormatter = SportsSectionFragmentInitChartDataClosure1x1(chartData)
        }

        mBinding.combinedChart.data = combinedData
        // invalidate is needed so the chart draws the new data at once.
        mBinding.combinedChart.invalidate()

    }

    /**
     * Each item becomes one bar at x = its index with height item.value; an empty list gives an
     * empty data set.
     */
    private fun generateBarData(data: List<IndexChart>): BarData {
        val entries: ArrayList<BarEntry> = ArrayList()

        data.forEachIndexed { index, item ->
            entries.add(
                BarEntry(
                    index.toFloat(),
                    item.value
                )
            )
        }


        val barDataSet = BarDataSet(entries, "").apply {
            color = Color.parseColor("#FAC31C")
            barBorderColor = Color.parseColor("#FAC31C")
            setDrawValues(true)
            valueTextColor = Color.parseColor("#FAC31C")
            valueTextSize = 12f
            // Value labels above each bar go through this formatter instead of the default number
            // text.
            valueFormatter = SportsSectionFragmentGenerateBarDataClosure2()
        }


        val barData = BarData(barDataSet)

        //bar宽度
        barData.barWidth = 0.45f

        return barData
    }


    /**
     * Uses the same index-to-x mapping as generateBarData so that both layers line up.
     */
    private fun generateLineData(data: List<IndexChart>): LineData {
        val d = LineData()

        val entries = arrayListOf<Entry>()

        data.forEachIndexed { index, item ->
            entries.add(
                Entry(
                    index.toFloat(),
                    item.value
                )
            )
        }

        val set = LineDataSet(entries, "").apply {
            setDrawHighlightIndicators(false)
            color = Color.parseColor("#46C7F6")
            setDrawCircles(false)
            // Cubic Bezier mode draws a smooth curve through the points instead of straight
            // segments.
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawValues(false)
            lineWidth = 3f
            // Bound to the left axis, the line uses the same fixed 0..100 scale as the bars.
            axisDependency = YAxis.AxisDependency.LEFT
        }

        d.addDataSet(set)

        return d
    }

    /**
     * Must run before initChartData, whose range update only takes effect once the xAxis field is
     * set here.
     */
    private fun initChartView() {
        val chart = mBinding.combinedChart

        chart.apply {
            description.isEnabled = false
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            setDrawBarShadow(false)
            setScaleEnabled(false)
            setDrawBarShadow(false)
            setNoDataText(getString(R.string.no_data_temporarily))
            axisRight.isEnabled = false
            legend.isEnabled = false

            // Bars are drawn first, so the line is painted over them.
            drawOrder = arrayOf(
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.LINE,
            )

            setExtraOffsets(5f, 10f, 20f, 10f)

            animateY(1500)
        }

        val yAxis = mBinding.combinedChart.axisLeft.apply {
            setDrawGridLines(true)
            axisLineColor = Color.parseColor("#333333")

            gridColor = Color.parseColor("#1A333333")
            // The left axis is fixed from 0 to 100, and setLabelCount(6, true) forces labels at 0,
            // 20, 40, 60, 80 and 100 whatever the data holds.
            axisMinimum = 0f
            axisMaximum = 100f
            setLabelCount(6, true)
            textColor = Color.parseColor("#333333")
            textSize = 12f
        }

        leftAxis = yAxis

        val xAxis = mBinding.combinedChart.xAxis.apply {
            axisLineColor = Color.parseColor("#333333")
            position = XAxis.XAxisPosition.BOTTOM
            setCenterAxisLabels(false)
            setDrawGridLines(false)
            setAvoidFirstLastClipping(false)
            // Granularity 1 keeps the x labels on whole positions, so each label falls on a bar.
            granularity = 1f
            textSize = 10f
            textColor = Color.parseColor("#333333")
            setLabelCount(6, false)
        }

        this.xAxis = xAxis

    }

    /**
     * Passes the selected entry to the dashboard view; it is called both from the spinnerTwo
     * listener and after each dashboard response.
     */
    private fun refreshUI(bean: AirIndexBean) {
        mBinding.dashboardView.setData(bean)
    }

    /**
     * Fills the tips list and level label from one entry; levels 1 to 8 each get a rounded
     * background of their own colour, and any other level keeps the previous background.
     */
    private fun relevanceData(bean: AirIndexBean) {
        mAdapter?.setList(bean.relationData)

        mBinding.textTen.text = "${bean.levelNameSpe}级-${bean.levelName}"

        when (bean.level) {
            1 -> {
                mBinding.textTen.background =
                    ShapeUtils.createShape(Color.parseColor("#29A2EF"), DensityUtil.dpToPx(2f))
            }

            2 -> {
                mBinding.textTen.background =
                    ShapeUtils.createShape(Color.parseColor("#34DFEA"), DensityUtil.dpToPx(2f))
            }

            3 -> {
                mBinding.textTen.background =
                    ShapeUtils.createShape(Color.parseColor("#55EF72"), DensityUtil.dpToPx(2f))
            }

            4 -> {
                mBinding.textTen.background =
                    ShapeUtils.createShape(Color.parseColor("#FAC31C"), DensityUtil.dpToPx(2f))
            }

            5 -> {
                mBinding.textTen.background =
                    ShapeUtils.createShape(Color.parseColor("#F6872D"), DensityUtil.dpToPx(2f))
            }

            6 -> {
                mBinding.textTen.background =
                    ShapeUtils.createShape(Color.parseColor("#F4463D"), DensityUtil.dpToPx(2f))
            }


            7 -> {
                mBinding.textTen.background =
                    ShapeUtils.createShape(Color.parseColor("#9C160B"), DensityUtil.dpToPx(2f))
            }


            8 -> {
                mBinding.textTen.background =
                    ShapeUtils.createShape(Color.parseColor("#56155C"), DensityUtil.dpToPx(2f))
            }

        }
    }

    private fun setListener() {
        mBinding.secondRangeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            // Moving the time slider only updates labels and spinner items; the dashboard request
            // goes out in onStopTrackingTouch, once the finger is lifted.
            override fun onRangeChanged(seekBar: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                progress = leftValue.toInt()

                // The guard keeps progress inside timeData, so a move before the time list arrives
                // keeps the previous currentTimeBean.
                if (timeData.size > progress) {
                    currentTimeBean = timeData[progress]
                }

                // At the current version the label shows a fixed string; for other positions it
                // shows the formatted version date further below.
                if (currentIndex == progress) {
                    seekBar?.leftSeekBar?.setIndicatorText(getString(R.string.xian_zai_duo_kong))
                } else {

                    // Positions after currentIndex are forecasts, so spinnerTwo offers three items
                    // there and seven for current or past positions.
                    if (progress > currentIndex) {

                        val data = arrayListOf<String>()
                        data.add("AQHI")
                        data.add("PM2.5")
                        data.add("O\u2083")

                        mBinding.spinnerTwo.setItems(data)

                    } else {

                        val data = arrayListOf<String>()
                        data.add("AQHI")
                        data.add("PM2.5")
                        data.add("PM10")
                        data.add("O\u2083")
                        data.add("NO\u2082")
                        data.add("SO\u2082")
                        data.add("CO")

                        mBinding.spinnerTwo.setItems(data)
                    }

                    // Resets the selection to the first item, because the new list may not contain
                    // the previously chosen name.
                    mBinding.spinnerTwo.selectItemByIndex(0)
                    // The date label is shown only when progress is inside timeData.
                    if (timeData.size > progress)
                    {
                        val time = DateUtils.formatDate(timeData[progress].version)
                        seekBar?.leftSeekBar?.setIndicatorText(time.toString())
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: RangeSeekBar?, isFromUser: Boolean) {

            }

            override fun onStopTrackingTouch(seekBar: RangeSeekBar?, isFromUser: Boolean) {
                // Loads the dashboard for the version under the thumb; if no time list has arrived
                // yet, currentTimeBean is null and nothing is sent.
                currentTimeBean?.let { requestShiKuang(it) }
            }
        })

        mBinding.rangeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {

            override fun onRangeChanged(seekBar: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // The value is rounded to whole half-hour steps before splitting; for example, a
                // leftValue of 15 gives the string "15", so hour = 7 and minute = 1 * 30 = 30. A
                // null formatter yields 0:00.
                val value = indicatorTextDecimalFormat?.format(leftValue)
                val hour = (value?.toInt() ?: 0) / 2
                val minute = (value?.toInt() ?: 0) % 2 * 30
                params.apply {
                    highHour = hour
                    highMinute = minute
                }
            }

            override fun onStartTrackingTouch(seekBar: RangeSeekBar?, isFromUser: Boolean) {

            }

            override fun onStopTrackingTouch(seekBar: RangeSeekBar?, isFromUser: Boolean) {
                // The new exposure time in params is sent only when dragging ends, not on every
                // step of the move.
                loadAllData()
            }
        })

        mBinding.textEleven.setOnClickListener {
            // Copies the current params into the extras so the calculator opens with the same
            // settings.
            startActivity(Intent(mContext, AirRiskCalculateActivity::class.java).apply {
                putExtra("highHour", params.highHour)
                putExtra("highMinute", params.highMinute)
                putExtra("age", params.age)
                putExtra("type", params.jianKuangType)
                putExtra("height", params.height)
                putExtra("weight", params.weight)
            })
        }

        // Only an entry whose name equals the chosen item is shown; if none matches, aqiIndex
        // keeps its old value and the dashboard stays as it was.
        mBinding.spinnerTwo.setOnSpinnerItemSelectedListener { _, _, position, item ->

            aqhiData.forEach {
                if (it.name == item) {
                    aqiIndex = position
                    refreshUI(it)
                }
            }
        }

        // Redraws the chart with the matching series, and stores the position so loadChartData
        // picks the same series after the next reload.
        mBinding.spinnerOne.setOnSpinnerItemSelectedListener { _, _, position, item ->
            indexChart.forEach {
                if (it.indexName == item) {
                    initChartData(it.data)
                }
            }

            annualIndex = position
        }

        // Any vertical scroll closes open spinner popups, so they do not float away from their
        // anchors.
        mBinding.nestedScroller.setOnVerticalScrollChangeListener { _, _, _, _ ->
            hideSpinner()
        }

        mBinding.textThree.setOnClickListener {
            startActivity(Intent(mContext, BrowserActivity::class.java).apply {
                putExtra("browser_url", WebUrl.getAQHI_DESC())
                putExtra("browser_title", " ")
            })
        }

        // Each health panel sets its own code (29, 27 or 28), marks its icon as initHealthView
        // would, then reloads all data.
        mBinding.panelThree.setOnClickListener {

            params.jianKuangType = 29

            mBinding.iconSix.setImageResource(R.drawable.ic_selected)
            mBinding.iconSeven.setImageResource(R.drawable.ic_unselectd)
            mBinding.iconEight.setImageResource(R.drawable.ic_unselectd)

            loadAllData()
        }

        mBinding.panelFive.setOnClickListener {

            params.jianKuangType = 27

            mBinding.iconSix.setImageResource(R.drawable.ic_unselectd)
            mBinding.iconSeven.setImageResource(R.drawable.ic_selected)
            mBinding.iconEight.setImageResource(R.drawable.ic_unselectd)

            loadAllData()
        }

        mBinding.panelOne.setOnClickListener {

            params.jianKuangType = 28

            mBinding.iconSix.setImageResource(R.drawable.ic_unselectd)
            mBinding.iconSeven.setImageResource(R.drawable.ic_unselectd)
            mBinding.iconEight.setImageResource(R.drawable.ic_selected)

            loadAllData()
        }

        mBinding.textSeven.setOnClickListener {
            // Posts the event to main_tab_bar and then closes the host activity.
            LiveDataBus.with("main_tab_bar").postData(EventBean(1, 4118, null))
            activity?.finish()
        }

        // isOpen true means panelSeven is shown; collapsing hides it, shows the separator and
        // turns the arrow by 180 degrees.
        mBinding.iconOne.setOnClickListener {
            if (isOpen) {
                isOpen = false
                mBinding.iconOne.rotation = 180f
                mBinding.separatorView.visibility = View.VISIBLE
                mBinding.panelSeven.visibility = View.GONE
            } else {
                isOpen = true
                mBinding.iconOne.rotation = 0f
                mBinding.separatorView.visibility = View.GONE
                mBinding.panelSeven.visibility = View.VISIBLE
            }
        }

        mBinding.textSix.setOnClickListener {
            // Params are saved under "index_params" before leaving, so that initData restores them
            // when this fragment is built again for the chosen city.
            val serializedIndexParams = Gson().toJson(params)
            SpUtils.getInstance().put("index_params", serializedIndexParams)
            startActivity(Intent(mContext, SelectCityActivity::class.java).apply {
                putExtra("type", 1)
            })
        }

        mBinding.textTwelve.setOnClickListener {
            openBaike()
        }

        mBinding.textFour.setOnClickListener {
            openBaike()
        }

    }

    /**
     * Fills the URL pattern with aqhiType from the last dashboard response; textTwelve and
     * textFour both open this page.
     */
    private fun openBaike() {
        val url = String.format(WebUrl.getHOME_BAI_KE(), aqhiType)
        startActivity(Intent(mContext, BrowserActivity::class.java).apply {
            putExtra("browser_url", url)
            putExtra("browser_title", getString(R.string.bai_ke))
        })
    }

    private fun hideSpinner() {
        if (mBinding.spinnerTwo.isShowing) {
            mBinding.spinnerTwo.dismiss()
        }
        if (mBinding.spinnerOne.isShowing) {
            mBinding.spinnerOne.dismiss()
        }
    }


    /**
     * City fields are read first; stored params, if any, then replace the default IndexParams. A
     * stored empty string leaves the defaults in place.
     */
    private fun initData() {
        val arguments = arguments
        if (arguments != null) {
            cityBean = arguments.getSerializable("city_bean") as? CityBean
            initParams()
        }

        val indexParams = SpUtils.getInstance().getString("index_params")
        if (indexParams!!.isNotEmpty()) {
            params = Gson().fromJson(indexParams, IndexParams::class.java)
        }
    }

    /**
     * Missing city values fall back to 0, "0", an empty name or 0.0; cityName and spaceName both
     * come from the city name.
     */
    private fun initParams() {
        siteId = cityBean?.monitoringPointId ?: 0
        cityId = cityBean?.cityId ?: "0"
        cityName = cityBean?.cityName ?: ""
        lat = cityBean?.latitude ?: 0.0
        lng = cityBean?.longitude ?: 0.0
        spaceName = cityBean?.cityName ?: ""

        mBinding.textSix.text = cityName
    }

    /**
     * Fills spinnerOne with the series names in response order and selects the second one, so that
     * position 1 must exist.
     */
    private fun initSpinnerData(chartData: List<AirIndexChartBean>) {
        val data = arrayListOf<String>()
        chartData.forEach {
            data.add(it.indexName)
        }

        mBinding.spinnerOne.setItems(data)
        mBinding.spinnerOne.selectItemByIndex(1)

    }

    /**
     * Fills spinnerTwo with the entry names and selects the first, which in turn fires the
     * spinnerTwo listener.
     */
    private fun initSpinnerAqhiData(chartData: List<AirIndexBean>) {
        val data = arrayListOf<String>()
        chartData.forEach {
            data.add(it.name)
        }

        mBinding.spinnerTwo.setItems(data)
        mBinding.spinnerTwo.selectItemByIndex(0)

    }

    /**
     * Used on first load, when no version is known yet, so it skips the dashboard request.
     */
    private fun loadData() {
        loadNearbyCompany()
        loadChartData()
    }

    /**
     * Runs after any settings change; the dashboard part depends on requestTimeList having set
     * currentTimeBean.
     */
    private fun loadAllData() {
        if (currentTimeBean != null) {
            requestShiKuang(currentTimeBean!!)
        }
        loadNearbyCompany()
        loadChartData()
    }

    /**
     * Sends the full params together with madeSiteId and the chosen version; a failure is ignored,
     * so the screen keeps its previous data.
     */
    private fun requestShiKuang(bean: TimeBean) {
        ApiRiskUtils.loadAqiIndex(
            userId,
            madeSiteId,
            params.sex,
            params.age,
            params.height,
            params.weight,
            params.highHour,
            params.highMinute,
            params.middleHour,
            params.middleMinute,
            params.jianKuangType,
            params.pm2_5,
            params.pm10,
            params.o3,
            spaceName,
            bean.version,
            object : BaseV2Api.INetCallback<AqiIndexBean> {

                override fun onFail(code: String?, msg: String?) {
                }

                override fun onSuccess(code: String?, bean: AqiIndexBean?) {
                    if (bean != null) {

                        // The response can arrive after the fragment is detached, so no view is
                        // touched unless it is still added and attached.
                        if (isAdded && isAttached){
                            mBinding.textTwelve.text = getString(R.string.main_pollution) + bean.Primary

                            aqhiType = bean.type

                            aqhiData.clear()
                            // The old entries are replaced, not merged, so spinner matching uses
                            // only the latest response.
                            aqhiData.addAll(bean.data)

                            if (isAqiFirst) {
                                initSpinnerAqhiData(bean.data)
                                isAqiFirst = false
                            }


                            // The tips and level label always use the first entry, while the
                            // dashboard uses the entry at aqiIndex, the position chosen in
                            // spinnerTwo.
                            relevanceData(bean.data[0])
                            refreshUI(bean.data[aqiIndex])

                        }

                    }
                }

            })
    }

    /**
     * Takes the site, city and coordinates directly from cityBean instead of the copied fields; a
     * failure shows the server message in a toast.
     */
    private fun loadChartData() {
        ApiRiskUtils.loadDingZhiHistoryYear(
            userId,
            cityBean?.monitoringPointId ?: 0,
            params.sex,
            params.age,
            params.height,
            params.weight,
            params.highHour,
            params.highMinute,
            params.middleHour,
            params.middleMinute,
            params.jianKuangType,
            cityBean?.cityId,
            cityBean?.latitude ?: 0.0,
            cityBean?.longitude ?: 0.0,
            object : BaseV2Api.INetCallback<List<AirIndexChartBean>> {
                override fun onFail(code: String?, msg: String?) {
                    ToastUtils.show(msg)
                }

                override fun onSuccess(code: String?, bean: List<AirIndexChartBean>?) {
                    if (bean != null) {

                        indexChart.clear()
                        indexChart.addAll(bean)

                        if (isAnnualFirst){
                            initSpinnerData(bean)
                            isAnnualFirst = false
                        }

                        // Redraws the series at annualIndex, the last spinnerOne position, so a
                        // settings change keeps the chosen series on screen.
                        initChartData(bean.get(annualIndex).data)
                    }
                }
            }
        )
    }

    /**
     * Only status "1" is handled; with isHas other than "1" the icon and panel are hidden, and a
     * failure changes nothing.
     */
    private fun loadNearbyCompany() {
        ApiRiskUtils.loadNearIndustry(
            cityBean?.latitude, cityBean?.longitude,
            object : BaseV2Api.INetCallback<NearIndustryBean> {
                override fun onFail(code: String?, msg: String?) {

                }

                override fun onSuccess(code: String?, bean: NearIndustryBean?) {
                    if (bean != null && bean.status == "1") {
                        val hasData = bean.isHas == "1"
                        if (hasData) {
                            mBinding.textSixteen.text = bean.title
                            mNearCompanyAdapter?.setList(bean.data)
                        } else {
                            mBinding.iconFive.visibility = View.GONE
                            mBinding.panelSix.visibility = View.GONE
                        }
                    }
                }
            })
    }


    /**
     * Tells listeners on risk_empty whether a list arrived: true on failure, false on any success,
     * even an empty one.
     */
    private fun requestTimeList() {
        ApiRiskUtils.loadDingZhiVersionList(
            siteId, spaceName,
            object : BaseV2Api.INetCallback<RiskTimeBean> {
                override fun onFail(code: String?, msg: String?) {
                    ToastUtils.show(msg)
                    LiveDataBus.with<Boolean>("risk_empty").postData(true)
                }


                override fun onSuccess(code: String?, bean: RiskTimeBean?) {
                    LiveDataBus.with<Boolean>("risk_empty").postData(false)
                    if (bean != null) {
                        if (bean.data.isNotEmpty()) {
                            // New versions are appended to timeData, and slider position n then
                            // maps to timeData[n].
                            timeData.addAll(bean.data)
                            // For a list of five versions with three non-forecast ones first,
                            // currentIndex becomes 2 and the slider runs from 0 to 4.
                            currentIndex = getNowIndex(bean)
                            madeSiteId = bean.mid

                            // Each slider tick is labelled with the raw version string of its
                            // entry.
                            val data = arrayOfNulls<String>(bean.data.size)
                            bean.data.forEachIndexed { index, item ->
                                data[index] = item.version
                            }

                            mBinding.secondRangeSeekBar.setMaxProgress((bean.data.size - 1).toFloat())
                            mBinding.secondRangeSeekBar.setMinProgress(0f)
                            mBinding.secondRangeSeekBar.setTickMarkTextArray(data)
                            // The slider is set to the current version, and the matching bean
                            // becomes currentTimeBean so the first dashboard request can go out.
                            mBinding.secondRangeSeekBar.setProgress(currentIndex.toFloat())

                            currentTimeBean = bean.data[currentIndex]

                            currentTimeBean?.let { requestShiKuang(it) }
                        }
                    }


                }
            })
    }

    // index of the last entry that is not a forecast
    fun getNowIndex(it: RiskTimeBean): Int {
        // Counts the non-forecast entries and returns that count minus one, which is the last such
        // position only when they all come before the forecasts; with none it returns 0. For
        // isForecast values 0, 0, 0, 1, 1 it returns 2.
        val length = it.data.filter { bean -> bean.isForecast == 0 }.size
        if (length == 0){
            return 0
        }
        return length - 1
    }


}
