/*
 * Shows the detail of one living index for a city across today and the next two days, next to a
 * paged list of green brand plans. initDate reads the index, the city and an optional weather list
 * from the intent extras, and loadData depends on those values when it requests the index detail
 * for day "0", a multi-day forecast and the first brand page. Choosing another day button moves
 * the indicator image, requests the index detail for that day offset again and redraws the weather
 * line from weekList. The forecast callback replaces weekList when it returns. Scrolling the app
 * bar fades in the title bar background, and sharing needs a logged-in user.
 */
package com.galbenia.activity.ui.home.live

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.IntentCompat
import coil.load
import com.bm.pollutionmap.bean.AirBean
import com.bm.pollutionmap.bean.BrandTotalBean
import com.bm.pollutionmap.bean.LivingBean
import com.bm.pollutionmap.bean.WeatherBean
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.GetLiveIndexDetailApi
import com.bm.pollutionmap.http.api.GetWeather6JDayByCityIdApi
import com.bm.pollutionmap.http.api.green.GetBrandIndexTotalApi
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.UIUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galbenia.activity.R
import com.galbenia.activity.adapter.GreenSelectTotalAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.AcIndexDetailBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ext.setup
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.bm.pollutionmap.activity.more.green.GreenDetailNewActivity
import com.google.android.material.appbar.AppBarLayout
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlin.math.abs

/**
 * Screen built on BaseActivity; its hooks read the extras, set up the views, wire the listeners
 * and start the requests on the view binding.
 */
class LivingIndexDetailActivity : BaseActivity<AcIndexDetailBinding>() {
    var city: CityBean? = null
    var indexLiving: LivingBean? = null
    /**
     * Starts from the EXTRA_CITY_WEATHER extra and is replaced by the getWeather5Day result, so a
     * day switch before that request returns uses the passed-in list.
     */
    var weekList: List<WeatherBean>? = null
    val lvseAdapter: GreenSelectTotalAdapter by lazy { GreenSelectTotalAdapter() }
    /**
     * Keyed by the day offsets "0", "1" and "2" and read by addShareText to add the chosen day's
     * description; it starts empty.
     */
    var maps: Map<String, LivingBean> = HashMap()
    /**
     * Brand list page number, starting at 1; it is raised before each load-more request and
     * lowered again when that request fails.
     */
    private var pageIndex = 1
    /**
     * Formats the dates shown under each day button as month/day.
     */
    var format = SimpleDateFormat("MM/dd", Locale.getDefault())
    var myId: String? = null //登录ID
    override fun getViewBinding(): AcIndexDetailBinding = AcIndexDetailBinding.inflate(layoutInflater)
    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        myId = PreferenceUtil.getUserId(this)
        // The as? casts give null for a missing or wrong-typed extra instead of throwing.
        indexLiving = (intent.getSerializableExtra(EXTRA_INDEX) as? LivingBean)
        city = (intent.getSerializableExtra(EXTRA_CITY) as? CityBean)
        // filterIsInstance drops any element that is not a WeatherBean, so the untyped serialized
        // list becomes a List<WeatherBean>; a missing extra leaves weekList null.
        weekList = (intent.getSerializableExtra(EXTRA_CITY_WEATHER) as? List<*>)?.filterIsInstance<WeatherBean>()
    }

    override fun initEvents() {
        super.initEvents()
        // The first button is checked before the listener is added, so this initial selection does
        // not start a request.
        mBinding.radioGroup.check(R.id.radio_first)
        mBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<View>(checkedId)
            // Centres the indicator under the chosen button: a button at left 200 and 120 wide,
            // with an indicator 40 wide, gives a left margin of 200 + 40 = 240.
            val moveX =
                radioButton.left + (radioButton.width - mBinding.backImage.width) / 2 //平移值 = radioButton左端点距离radioGroup左端点距离 + radioButton宽度的一半 - button宽度的一半
            // A zero or negative offset leaves the margin unchanged.
            if (moveX > 0) {
                val layoutParams =
                    mBinding.backImage.layoutParams as RelativeLayout.LayoutParams
                layoutParams.leftMargin = moveX
                mBinding.backImage.layoutParams = layoutParams
            }
            // Day offset for the detail request; an unknown id falls back to "0", which is today.
            var day = "0"
            when (checkedId) {
                R.id.radio_first -> day = "0"
                R.id.radio_second -> day = "1"
                R.id.radio_third -> day = "2"
            }
            loadData(day)
            // Redraws the weather line from the cached list; changeWeather reads the checked id
            // itself to choose the day.
            changeWeather(weekList)
        }
        // Each load-more pull asks for the next page, and the failure path in loadBrand undoes the
        // increment.
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadBrand()
        }
        lvseAdapter.setOnItemClickListener { adapter, _, position ->
            val itemBean = adapter.getItem(position) as BrandTotalBean.Item
            // Items whose brandId is "0" do not open a detail screen.
            if (!TextUtils.equals("0", itemBean.brandId)) {
                val intent =
                    Intent(mContext, GreenDetailNewActivity::class.java)
                intent.putExtra("id", itemBean.brandId)
                startActivity(intent)
            }
        }

        //监听滚动的变化，改变头部title背景颜色
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                // Fully expanded: the title bar background has alpha 0.
                mBinding.titleBar.setBgColor(
                    Color.argb(
                        0,
                        0x44,
                        0x7E,
                        0xDE
                    )
                )
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                // Fully collapsed (the offset has reached totalScrollRange): alpha is 255.
                mBinding.titleBar.setBgColor(
                    Color.argb(
                        255,
                        0x44,
                        0x7E,
                        0xDE
                    )
                )
            } else {
                val maxAlpha = 255.toFloat() // 最大透明度255
                // verticalOffset is zero or negative while collapsing, so its magnitude over the
                // range gives the fraction collapsed; e.g. offset -150 over range 300 gives 127.
                val alpha =
                    ((abs(verticalOffset).toFloat()
                            / appBarLayout.totalScrollRange) * maxAlpha).toInt()
                mBinding.titleBar.setBgColor(
                    Color.argb(
                        alpha,
                        0x44,
                        0x7E,
                        0xDE
                    )
                )
            }
        })
    }

    override fun initViews() {
        super.initViews()
        initTitleView() //初始化标题
        initHeadView() //初始化头部
        initRecyclerView() //初始化绿色计划列表
    }

    /**
     * The three requests run independently, so their callbacks may return in any order.
     */
    override fun loadData() {
        super.loadData()
        loadData("0")
        getWeather5Day(city!!.monitoringPointId.toString())
        loadBrand()
    }

    /**
     * 加载当天数据
     */
    private fun loadData(day: String) {
        // Either callback cancels this progress, and the brand callbacks also cancel it.
        showProgress()
        val cityId = if (city == null) "0" else city!!.cityId

        val api = GetLiveIndexDetailApi(
            indexLiving!!.id.toString(),
            cityId,
            day,
            myId, city!!.monitoringPointId
        )
        api.setCallback(object : BaseApi.INetCallback<LivingBean> {
            override fun onSuccess(sign: String, data: LivingBean) {
                cancelProgress()
                // The header background is replaced only when a URL comes back; otherwise the
                // previous background stays.
                if (!data.background.isNullOrEmpty()) {
                    // The image is loaded as a bitmap into a custom target so it can become the
                    // header layout's background drawable, not an ImageView's content.
                    Glide.with(mContext).asBitmap().load(data.background)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                mBinding.headerLayout.background =
                                    BitmapDrawable(mContext.resources, resource)
                            }
                        })
                }
                mBinding.subtitleText.text = data.desc
                mBinding.leftText.text = data.summary
                mBinding.iconImage.load(data.image)
            }

            override fun onFail(sign: String, error: String?) {
                cancelProgress()
            }
        })
        api.execute()
    }

    private fun getWeather5Day(monitoringPointId: String) {
        // Uses the monitoring point id when one is set; an empty id or "0" falls back to the city
        // id.
        val id = if (TextUtils.isEmpty(monitoringPointId) || "0" == monitoringPointId) {
            city!!.cityId
        } else {
            monitoringPointId
        }
        val api = GetWeather6JDayByCityIdApi(city!!.cityId, id)
        api.setCallback(object : BaseApi.INetCallback<List<WeatherBean>> {
            override fun onSuccess(sign: String, data: List<WeatherBean>) {
                // Caches the forecast so later day switches in the radio listener use it.
                weekList = data
                changeWeather(data)
            }

            // On failure weekList keeps its earlier value, either the intent extra or null.
            override fun onFail(sign: String, error: String) {

            }
        })
        api.execute()
    }

    /**
     * Builds the right-hand text as "AQI level | high°~low° weather state" for the selected day,
     * found relative to today's position in the list.
     */
    private fun changeWeather(list: List<WeatherBean>?) {
        if (list == null) {
            return
        }
        // Today's entry is found by weekday, and later days are the next one or two entries. If
        // those run past the end of the list, today's entry is kept: index 4 in a list of 6 with
        // the third button checked gives 6, which is not below 6, so list[4] is used.
        val index = getNowWeatherIndex(list)
        var weather = list[index]
        when (mBinding.radioGroup.checkedRadioButtonId) {
            R.id.radio_first -> weather = list[index]
            R.id.radio_second -> if (index + 1 < list.size) {
                weather = list[index + 1]
            }
            R.id.radio_third -> if (index + 2 < list.size) {
                weather = list[index + 2]
            }
        }
        val builder = StringBuilder()
        try {
            // aqiLevel is 1-based text, so level 1 maps to the first sItems entry and a value of 0
            // or below skips the AQI part. A non-numeric level is caught, and only the AQI part is
            // left out.
            val level = weather.aqiLevel.toInt() - 1
            if (level >= 0) {
                builder.append(getString(AirBean.sItems[level].resId))
                builder.append(" | ")
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        builder.append(weather.topTemp)
        builder.append("°~")
        builder.append(weather.bottomTemp)
        builder.append("° ")
        // The weather state is left out when it is null.
        weather.weatherState?.let { builder.append(getString(it.resId)) }
        mBinding.rightText.text = builder
    }

    /**
     * Returns a button label for a day offset: non-English builds use fixed today, tomorrow and
     * day-after strings, and English builds pick from UIUtils.weekResIds.
     */
    private fun getDay(checkedId: String): String {
        val c = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 to 7. Offset "0" uses index - 1, "1" uses index and "2" uses
        // index + 1, each taken modulo the array size; with 7 entries, a DAY_OF_WEEK of 7 gives
        // entries 6, 0 and 1.
        var index = c[Calendar.DAY_OF_WEEK]
        val weathers = UIUtils.weekResIds
        if ("0" == checkedId) {
            if (App.instance.isEnglishLanguage()) {
                index--
                return getString(weathers[index % weathers.size])
            } else {
                return getString(R.string.today)
            }
        } else if ("1" == checkedId) {
            if (App.instance.isEnglishLanguage()) {
                return getString(weathers[index % weathers.size])
            } else {
                return getString(R.string.bmtomorrow)
            }
        } else {
            if (App.instance.isEnglishLanguage()) {
                index++
                return getString(weathers[index % weathers.size])
            } else {
                return getString(R.string.scond_day)
            }
        }
    }

    /**
     * 根据当前的一周天气，判断今天在一周天气中的位置
     */
    private fun getNowWeatherIndex(list: List<WeatherBean>): Int {
        // Compares Calendar's weekday with each entry's parsed week; when none matches it returns
        // 0, so the first entry is treated as today.
        val day = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
        for (i in list.indices) {
            val weekbean = list[i]
            if (day == UIUtils.parseWeek(weekbean.week)) {
                return i
            }
        }
        return 0
    }

    /**
     * 初始化头部view
     */
    private fun initHeadView() {
        mBinding.titleText.text = city?.cityName ?: ""
        val c = Calendar.getInstance()
        mBinding.radioFirst.text = (getDay("0") + "\n" + format.format(c.time)).trim()
        // Calendar is lenient, so adding one to DAY_OF_MONTH rolls over month ends, for example
        // from the 31st of January to the 1st of February.
        c[Calendar.DAY_OF_MONTH] = c[Calendar.DAY_OF_MONTH] + 1
        mBinding.radioSecond.text = (getDay("1") + "\n" + format.format(c.time)).trim()
        c[Calendar.DAY_OF_MONTH] = c[Calendar.DAY_OF_MONTH] + 1
        mBinding.radioThird.text = (getDay("2") + "\n" + format.format(c.time)).trim()
        // Stays empty until the detail request fills it.
        mBinding.subtitleText.text = ""
    }

    /**
     * 初始化标题
     */
    private fun initTitleView() {
        mBinding.titleBar.setTitleMainText(indexLiving?.name)
        mBinding.titleBar.setRightTextDrawable(R.mipmap.air_fx)
        mBinding.titleBar.setDividerVisible(false)
        mBinding.titleBar.setOnLeftTextClickListener { finish() }
        // The share captures the current root view, so it shows whichever day is selected.
        mBinding.titleBar.setOnRightTextClickListener { v -> onShare() }
    }

    /**
     * 分享
     */
    private fun onShare() {
        // Users who are not logged in are sent to quick login instead of sharing.
        if (AppConfig.isLogin) {
            val builder = StringBuilder()
            addShareText(builder)
            // Renders the whole root view into a bitmap; if none is produced, nothing is shared.
            val bitmap = BitmapUtils.getViewBitmap(mBinding.root)
            bitmap?.let {
                // The scaled bitmap is saved to a file, and that file goes to the share board
                // together with the built text.
                val scaleBitmap = UmengLoginShare.getScaleImagePath(this, bitmap)!!
                val path = ImageExt.saveBitmap(scaleBitmap, mContext)
                UmengLoginShare.ShowShareBoard(this, File(path), "", "", builder.toString(), 1, null)
            }
        } else {
            startActivity(Intent(this, QuickLoginActivity::class.java))
        }
    }

    private fun addShareText(builder: StringBuilder) {
        builder.append("＃晴空应用＃提示，").append(city!!.cityName)
        // Maps the checked button to the same "0"/"1"/"2" offset that getDay and maps use; no
        // selection gives "0".
        val day: String = when (mBinding.radioGroup.checkedRadioButtonId) {
            R.id.radio_first -> "0"
            R.id.radio_second -> "1"
            R.id.radio_third -> "2"
            else -> "0"
        }
        builder.append(getDay(day))
        // A description is appended only when maps holds an entry for that day.
        if (maps[day] != null) {
            val indexLiving = maps[day]
            builder.append(indexLiving!!.desc)
        }
    }

    /**
     * 初始化列表控件
     */
    private fun initRecyclerView() {
        mBinding.recyclerView.setup()
        mBinding.recyclerView.adapter = lvseAdapter
    }

    /**
     * 获取绿色自选计划
     */
    private fun loadBrand() {
        // Reads the user id on each call instead of using myId.
        val api =
            GetBrandIndexTotalApi(pageIndex, PreferenceUtil.getUserId(this))
        api.setCallback(object : BaseApi.INetCallback<BrandTotalBean> {
            override fun onFail(sign: String, error: String?) {
                cancelProgress()
                // Steps the page back so the next pull requests the same page again; the value
                // never drops below 1.
                if (pageIndex > 1) {
                    pageIndex--
                }
                mBinding.refreshLayout.finishLoadMore()
            }

            override fun onSuccess(sign: String, data: BrandTotalBean) {
                cancelProgress()
                // A full page of 5 items keeps load-more enabled. Any other size, including 0,
                // marks the list finished; for example, 3 items means no more data.
                if (data.list.size == 5) {
                    mBinding.refreshLayout.finishLoadMore()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                val list = data.list
                // Appends rather than replaces, so pages build up in the order their responses
                // arrive.
                lvseAdapter.addData(list)
            }
        })
        api.execute()
    }

    /**
     * Intent extra keys under which callers put the LivingBean, the CityBean and the weather list
     * for initDate to read.
     */
    companion object {
        const val EXTRA_INDEX = "EXTRA_INDEX_ID"
        const val EXTRA_CITY = "EXTRA_CITY"
        const val EXTRA_CITY_WEATHER = "EXTRA_CITY_WEATHER"
        private const val CODE = 0x1121
    }
}
