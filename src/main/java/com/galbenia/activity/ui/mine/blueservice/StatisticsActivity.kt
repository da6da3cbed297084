/*
 * Shows air-quality statistics for a province and one selected city. Loading starts from the
 * stored local city, or the app default when none is stored, and finds its province in the local
 * database. It then requests per-city monitor readings for that province. A province load that is
 * not triggered by the index picker also picks a city in that province and fires two requests for
 * it: the AQI history request and the industry count request. Pop-up pickers report choices
 * through three ActionInterfaceInt handlers, which update the shared position fields before
 * reloading. The day/month/year/annual radio group picks the history mode, and year and annual
 * results are cached by index name.
 */
package com.galbenia.activity.ui.mine.blueservice

import android.content.Intent
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bm.pollutionmap.bean.AirBean
import com.bm.pollutionmap.bean.AirYearData
import com.bm.pollutionmap.bean.CityMonitorPoint
import com.bm.pollutionmap.bean.IndexBean
import com.bm.pollutionmap.bean.MonthDate
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.db.DatabaseInitialize
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.db.entities.ProvinceBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.GetAQIDetailApi
import com.bm.pollutionmap.http.api.GetAQIDetailByMonthCityApi
import com.bm.pollutionmap.http.api.GetAQIDetailByYearApi
import com.bm.pollutionmap.http.api.GetAirCitiesByProidApi
import com.bm.pollutionmap.http.api.GetIndustryCountApi
import com.bm.pollutionmap.interfaces.ActionInterfaceInt
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.view.PopIndex
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcTongjiBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ui.address.MoreDistrictActivity
import com.galbenia.activity.ui.address.MoreProvinceActivity
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.utils.StatusBarManager
import com.hjq.toast.ToastUtils
import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * 地图统计
 */
class StatisticsActivity : BaseActivity<AcTongjiBinding>() {

    //城市污染信息list
    var dayList: List<AirBean>? = null

    //城市污染信息list
    var hourList: List<AirBean>? = null

    // 筛选器持有
    private var mPopIndex: PopIndex? = null

    // 筛选器持有2
    private var mPopIndustryFliter: PopIndex? = null

    //筛选器当前index
    private var mIndexPositionHistory = 0

    //筛选器当前index
    private var mIndexPositionProvince = 0

    // 筛选器 筛选条件
    private var mFliterPosition = 0

    /**
     * City that the history chart, the industry counts and the industry list screens use; the city
     * picker replaces it, and so does a province load that does not contain it.
     */
    private var mHistoryCity: CityBean? = null

    private var mIndustryCity: CityBean? = null

    private var mProvince: ProvinceBean? = null

    private val startActivityLauncher = StartActivityLauncher(this)
    /**
     * Year-mode (type 3) results keyed by index request name, so switching back to an index
     * already fetched redraws from here without a request.
     */
    private val monthList = HashMap<String, List<MonthDate?>>()
    /**
     * Annual-mode (type 4) results; only ever stored under "PM2_5", because annual mode always
     * requests PM2.5.
     */
    private val yearList = HashMap<String, List<AirYearData?>>()

    //默认是aqi
    var mIndexName: String = "aqi"

    // 数据项
    private val mIndexlist = ArrayList<IndexBean>()
    /**
     * Industry filter options whose reqestName codes "0" to "3" go to the count API and to the
     * list screen as "fliter"; mFliterPosition indexes into this list.
     */
    private val mFliterList = ArrayList<IndexBean>()

    override fun getViewBinding(): AcTongjiBinding {
        return AcTongjiBinding.inflate(layoutInflater)
    }

    override fun preInit() {
        super.preInit()
        // Picker positions index into this list, so position 0 must stay AQI to match the default
        // mIndexName "aqi".
        mIndexlist.add(IndexBean("AQI", "aqi"))
        mIndexlist.add(IndexBean("PM2.5", "PM2_5"))
        mIndexlist.add(IndexBean("PM10", "PM10"))
        mIndexlist.add(IndexBean("O₃", "O3"))
        mIndexlist.add(IndexBean("SO₂", "SO2"))
        mIndexlist.add(IndexBean("NO₂", "NO2"))
        mIndexlist.add(IndexBean("CO", "CO"))
        // One pollutant picker serves both the province list and the history chart; setAction
        // before each showPop decides which handler receives the choice.
        mPopIndex = PopIndex(this, mIndexlist)
        // Every filter label gets the same suffix appended to its own string.
        val suffix = getString(R.string.local_last)
        mFliterList.add(IndexBean(getString(R.string.general_power) + suffix, "0"))
        mFliterList.add(IndexBean(getString(R.string.solid_power) + suffix, "1"))
        mFliterList.add(IndexBean(getString(2131952531) + suffix, "2"))
        mFliterList.add(IndexBean(getString(R.string.non_electricity) + suffix, "3"))
    }

    override fun initViews() {
        super.initViews()
        StatusBarManager.setStatusBar(this, false)
        initTitle()
        mBinding.cityLayout.dividerView.setDividerLineColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_FFDAEEFF
            )
        )
        // Reads mFliterList, so it relies on preInit having filled the list first.
        mBinding.qiye1.text = mFliterList[mFliterPosition].showName
        setupWindowInsets()
    }

    override fun loadData() {
        super.loadData()
        // A stored local city is preferred; when it is null the app-wide default city is used.
        mHistoryCity = PreferenceUtil.getLocalCity(this)
        if (mHistoryCity == null) {
            mHistoryCity = App.instance.defaultCity
        }
        // A province name with no match in the database falls back to a fixed ProvinceBean with id
        // "33".
        mProvince = findProvinceByName(mHistoryCity!!.province)
        if (mProvince == null) {
            mProvince =
                ProvinceBean("33", "北京")
        }
        mIndustryCity = mHistoryCity
        mBinding.zt.titleBar.setTitleMainText("+" + mProvince?.pName)
        // The load passes isScroll false, so besides the province list it also selects a city and
        // requests that city's history and industry counts.
        getAllCityAirData(mProvince!!, "aqi", false)
    }

    private fun initTitle() {
        mBinding.zt.titleBar.setOnLeftTextClickListener {
            finish()
        }
        mBinding.zt.titleBar.setRightTextDrawable(R.drawable.share_normal)
        mBinding.zt.titleBar.setOnRightTextClickListener {
            onShare()
        }
        // Tapping the title opens the province picker, and its result comes back through
        // startActivityLauncher.
        mBinding.zt.titleBar.setOnCenterClickListener {
            val intent = Intent(this, MoreProvinceActivity::class.java)
            startActivityLauncher.launch(
                intent
            ) { result, rIntent ->
                if (result == -1) {
                    val space: Space = rIntent!!.getSerializableExtra("result") as Space
                    // Picking the province already shown returns early, so no reload happens.
                    if (mProvince != null && mProvince!!.pId == space.id) {
                        return@launch
                    }
                    // Coordinates are copied from the picked Space onto a new bean; the old
                    // province object is dropped.
                    mProvince = ProvinceBean(space.id, space.name)
                    mProvince!!.latitude=space.latitude
                    mProvince!!.longitude=space.longitude

                    mBinding.zt.titleBar.setTitleMainText("+" + mProvince?.name)
                    //结果回调
                    getAllCityAirData(
                        mProvince!!,
                        mIndexlist[mIndexPositionProvince].reqestName,
                        false
                    )
                }
            }
        }
    }

    private fun onShare() {
        // Sharing needs a logged-in user; otherwise the quick login screen opens and nothing is
        // shared.
        if (PreferenceUtil.getLoginStatus(baseContext)) {
            // The whole root view is rendered to a bitmap, scaled, saved to a file, and that file
            // goes to the share board.
            val cache = UmengLoginShare.getScaleImagePath(
                this@StatisticsActivity,
                BitmapUtils.getViewBitmap(mBinding.getRoot())
            )!!
            val newPath: String = ImageExt.saveBitmap(cache, mContext)
            val shareFile = File(newPath)
            UmengLoginShare.ShowShareBoard(
                this,
                shareFile,
                "",
                "",
                mProvince!!.pName + "，环境信息统计" + '＃' + "蔚蓝地图" + '＃',
                1,
                null
            )
        } else {
            val intent = Intent(this, QuickLoginActivity::class.java)
            startActivity(intent)
        }
    }


    /**
     * find a province model by name
     */

    private fun findProvinceByName(name: String?): ProvinceBean? {
        // Null or empty names return null, which makes loadData use its fixed fallback province.
        if (TextUtils.isEmpty(name)) return null
        if (name != null) {
            // Both characters are removed wherever they occur: "浙江省" is looked up as "浙江" and
            // "北京市" as "北京".
            var tempName = name.replace("省", "")
            tempName = tempName.replace("市", "")
            return DatabaseInitialize.getDatabase().provinceDao().findByName(tempName)
        }
        return null
    }

    override fun initEvents() {
        super.initEvents()
        // Pollutant picker for the province city list; choices go to actionsProvince.
        mBinding.textHour.setOnClickListener { v ->
            mPopIndex?.setAction(actionsProvince)
            mPopIndex?.showPop(v)
        }
        // Both city labels open the same picker, so history and industry counts always share one
        // city.
        mBinding.else1.setOnClickListener {
            citySelector()
        }
        mBinding.qiye.setOnClickListener {
            citySelector()
        }
        // Pollutant picker for the history chart; choices go to actionsHistory.
        mBinding.hour.setOnClickListener { v ->
            mPopIndex?.setAction(actionsHistory)
            mPopIndex?.showPop(v)
        }

        // Switching the period redraws from cached data when present and otherwise requests it.
        mBinding.ll111.setOnCheckedChangeListener { group, checkedId ->
            refreshAQIHistoryView()
        }
        //筛选器
        mBinding.qiye1.setOnClickListener { v ->
            if (mPopIndustryFliter == null) {
                // The filter pop-up is created lazily on first tap and reused afterwards.
                mPopIndustryFliter = PopIndex(this, mFliterList)
            }
            mPopIndustryFliter?.setAction(indsutryAction)
            mPopIndustryFliter?.showAsDropDown(v)
        }
        mBinding.pageContentLayout.setOnClickListener {
            // Opens the list screen with type 2; the qyxx button below uses type 1. Both pass the
            // current city, the province and the selected filter code.
            val intent = Intent(this, StatisticsIndustryListActivity::class.java)
            intent.putExtra("city", mHistoryCity)
            intent.putExtra("province", mProvince)
            intent.putExtra("type", 2)
            intent.putExtra("fliter", mFliterList[mFliterPosition].reqestName)
            startActivity(intent)
        }
        mBinding.qyxx.setOnClickListener {
            val intent = Intent(this, StatisticsIndustryListActivity::class.java)
            intent.putExtra("city", mHistoryCity)
            intent.putExtra("province", mProvince)
            intent.putExtra("type", 1)
            intent.putExtra("fliter", mFliterList[mFliterPosition].reqestName)
            startActivity(intent)
        }

    }

    /**
     * Stores the chosen filter, updates its label and refetches counts for the current city with
     * the new code.
     */
    private val indsutryAction: ActionInterfaceInt = object : ActionInterfaceInt {
        override fun action(position: Int) {
            mFliterPosition = position
            mBinding.qiye1.text = mFliterList[position].showName
            getIndustryLayerCount(mFliterList[mFliterPosition].reqestName)
        }
    }

    /**
     * mIndexName changes before the refresh, so the cache lookup and any request use the new
     * index.
     */
    private val actionsHistory: ActionInterfaceInt = object : ActionInterfaceInt {
        override fun action(position: Int) {
            mIndexName = mIndexlist[position].reqestName
            mIndexPositionHistory = position
            mBinding.hour.text = mIndexlist[position].showName
            refreshAQIHistoryView()
        }
    }

    /**
     * Reloads the province list with isScroll true, so the selected city is kept and its history
     * and counts are not requested again.
     */
    private val actionsProvince: ActionInterfaceInt = object : ActionInterfaceInt {
        override fun action(position: Int) {
            mIndexPositionProvince = position
            mBinding.textHour.text = mIndexlist[position].showName
            getAllCityAirData(mProvince!!, mIndexlist[position].reqestName, true)
        }
    }

    private fun citySelector() {
        val intent = Intent(this, MoreDistrictActivity::class.java)
        // The province id is sent under the key "cityId"; 0 is sent when no province is set.
        intent.putExtra("cityId", mProvince?.pId ?: 0)
        intent.putExtra("type", 1)
        startActivityLauncher.launch(
            intent
        ) { result, rIntent ->
            if (result == -1) {
                // A picked city updates both labels and refetches the history for the current mode
                // and the industry counts.
                mHistoryCity =
                    rIntent!!.getSerializableExtra("result") as CityBean?
                //结果回调
                mBinding.else1.text = mHistoryCity!!.cityName
                mBinding.qiye.text = mHistoryCity!!.cityName
                getAQIDetailByMid(mHistoryCity!!.cityId)
                getIndustryLayerCount(mFliterList[mFliterPosition].reqestName)
            }
        }
    }

    /**
     * query AQI detail
     *
     * @param cityId
     */
    private fun getAQIDetailByMid(cityId: String) {
        //切换查看数值时，大气质量变动
        mBinding.hour.isEnabled = getAQIDetailType() != 4
        // Annual mode always shows PM2.5, so the index picker is disabled and its arrow hidden;
        // other modes restore the arrow.
        if (getAQIDetailType() != 4) {
            mBinding.hour.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.arrow_select_down,
                0
            )
        } else {
            mBinding.hour.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
        val type = getAQIDetailType()
        if (type == 3) {
            // The index is captured when the request starts. The response is always cached under
            // that name, but it is drawn only if the user is still on that index and in year mode,
            // so a late reply cannot overwrite a newer selection.
            val indexName = mIndexName
            showProgress()
            val api = GetAQIDetailByMonthCityApi(cityId, indexName)
            api.setCallback(object : BaseApi.INetCallback<List<MonthDate>> {
                override fun onFail(sign: String, msg: String) {
                    cancelProgress()
                }
                override fun onSuccess(sign: String, monthDates: List<MonthDate>) {
                    cancelProgress()
                    monthList[indexName] = monthDates
                    if (indexName == mIndexName && type == getAQIDetailType()) {
                        mBinding.historyLayout.contentLayout.setHistoryData(
                            monthDates,
                            3,
                            indexName
                        )
                    }
                }
            })
            api.request()
        } else if (type == 4) {
            showProgress()
            // The label is forced to PM2.5 because the annual request ignores mIndexName.
            mBinding.hour.setText("PM2.5")
            val api = GetAQIDetailByYearApi(cityId, true, "PM2_5")
            api.setCallback(object : BaseApi.INetCallback<List<AirYearData>> {
                override fun onFail(
                    sign: String,
                    msg: String
                ) {
                    cancelProgress()
                    ToastUtils.show(msg)
                }

                override fun onSuccess(
                    sign: String,
                    dataList: List<AirYearData>
                ) {
                    cancelProgress()
                    yearList["PM2_5"] = dataList
                    // The chart is drawn only if the mode is still annual when the reply arrives;
                    // the cache is filled either way.
                    if (type == getAQIDetailType()) {
                        mBinding.historyLayout.contentLayout.setHistoryData(
                            dataList,
                            4,
                            "PM2_5"
                        )
                    }
                }
            })
            api.request()
        } else {
            // Day and month modes (1 and 2) hand the mode to a separate callback class; unlike the
            // other branches no progress dialog is shown here.
            val api = GetAQIDetailApi(cityId, true, type)
            api.setCallback(StatisticsActivityGetAQIDetailByMidClosure3(type, this))
            api.request()
        }
    }

    /**
     * the list data from serve
     */
    private fun getAllCityAirData(
        mProvince: ProvinceBean,
        indexType: String,
        isScroll: Boolean
    ) {
        // Any reply, success or failure, dismisses the progress dialog before handling data.
        showProgress()
        val api = GetAirCitiesByProidApi(mProvince.pId, indexType)
        api.setCallback(object : BaseApi.INetCallback<List<CityMonitorPoint>> {
            override fun onFail(sign: String, msg: String) {
                cancelProgress()
            }

            override fun onSuccess(sign: String, t: List<CityMonitorPoint>) {
                cancelProgress()
                for (i in t) {
                    // Drops a bracketed suffix from each name, e.g. "杭州[主城区]" becomes "杭州"; only
                    // names containing both brackets are changed, cut at the first "[".
                    if (i.name.contains("[") && i.name.contains("]")) {
                        val index: Int = i.name.indexOf("[")
                        val beforeTitle: String = i.name.substring(0, index)
                        i.name = beforeTitle
                    }
                }
                mBinding.cityLayout.contentLayout.setData(t, indexType)
                //因每次访问省能自动赋值一个city进行数据刷新，所以加上isScroll排除
                if (!isScroll) {
                    //当前城市不在此省时取此省第一个城市进行查询
                    val cityList = getCityList(mProvince.pId)
                    // With no cities in the database for this province, no city is selected and
                    // neither history nor counts are requested.
                    if (cityList.isEmpty()) return
                    var showCity = false
                    // Checks whether the current city belongs to this province by matching cityId
                    // against every city of the province.
                    for (`in` in cityList) {
                        if (`in`.cityId == mHistoryCity!!.cityId) {
                            showCity = true
                        }
                    }
                    // E.g. the current city is 杭州 and the newly loaded province does not contain
                    // it: the province's first database city replaces it. If the city is found it
                    // stays.
                    mHistoryCity = if (showCity) mHistoryCity else cityList[0]
                    mBinding.else1.setText(mHistoryCity!!.cityName)
                    getAQIDetailByMid(mHistoryCity!!.cityId)
                    mIndustryCity = mHistoryCity
                    mBinding.qiye.setText(mHistoryCity!!.cityName)
                    getIndustryLayerCount(mFliterList[mFliterPosition].reqestName)
                }
            }
        })
        api.request()
    }

    /**
     * cities of a province from the local database
     */
    private fun getCityList(id: String): List<CityBean> {
        return DatabaseInitialize.getDatabase().cityDao().getCitiesByProvinceId(id)
    }

    /**
     * industry counts of the current city for the given filter
     */
    private fun getIndustryLayerCount(type: String) {
        // Counts always follow mHistoryCity, so this must run after that field is updated.
        val api = GetIndustryCountApi(type, mHistoryCity!!.cityId)
        api.setCallback(object : BaseApi.INetCallback<GetIndustryCountApi.IndustryCount> {
            override fun onFail(sign: String, msg: String) {}
            override fun onSuccess(sign: String, t: GetIndustryCountApi.IndustryCount) {
                // The resource strings are format patterns filled with the reply's titleCount and
                // dataCount.
                val titleMid = String.format(getString(R.string.map_last_mid_1_title), t.titleCount)
                val titleLow = String.format(getString(R.string.map_last_mid_1_title_data), t.dataCount)
                mBinding.oneTitle.text = titleMid
                mBinding.qiye3.text = titleLow
                mBinding.qiye2.text = t.description
            }
        })
        api.request()
    }

    /**
     * Maps the checked radio button to modes 1 to 4; with none checked, mode 1 is returned.
     */
    private fun getAQIDetailType(): Int {
        var type = 1
        when (mBinding.ll111.checkedRadioButtonId) {
            R.id.day_btn -> type = 1
            R.id.month_btn -> type = 2
            R.id.year_btn -> type = 3
            R.id.annual_btn -> type = 4
            else -> {}
        }
        return type
    }

    /**
     * change aqi history view
     */
    private fun refreshAQIHistoryView() {
        var indexName = mIndexName
        var data: List<*>? = null
        // Mode 1 reads hourList and mode 2 reads dayList; modes 3 and 4 read the maps, mode 4
        // always under "PM2_5".
        var aqiType = 1
        when (mBinding.ll111.checkedRadioButtonId) {
            R.id.day_btn -> {
                data = hourList
                aqiType = 1
            }
            R.id.month_btn -> {
                data = dayList
                aqiType = 2
            }
            R.id.year_btn -> {
                data = monthList.get(indexName)
                aqiType = 3
            }
            R.id.annual_btn -> {
                indexName = "PM2_5"
                data = yearList.get(indexName)
                aqiType = 4
            }
            else -> {}
        }

        //切换查看数值时，大气质量变动
        mBinding.hour.isEnabled = getAQIDetailType() != 4
        if (getAQIDetailType() != 4) {
            mBinding.hour.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.arrow_select_down,
                0
            )
        } else {
            mBinding.hour.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }

        // A cache miss falls through to a request for the current city, whose callback draws the
        // chart; with no city set, nothing happens.
        if (data != null) {
            mBinding.historyLayout.contentLayout.setHistoryData(data, aqiType, indexName)
        } else if (mHistoryCity != null) {
            getAQIDetailByMid(mHistoryCity!!.cityId)
        }
    }
    private fun setupWindowInsets() {
        // Pads the decor view left and right by the system bar insets, leaves top and bottom at 0,
        // and returns the insets unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(navBarInsets.left, 0, navBarInsets.right, 0)
            insets
        }
    }
}
