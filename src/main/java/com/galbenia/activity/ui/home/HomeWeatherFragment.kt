/*
 * Shows one city's weather page on the home screen: current air quality and weather, hourly and
 * 15-day forecasts, warnings, living indices, an activity list and a spoken summary. refreshData
 * starts a chain of network scopes, and the fetch callbacks return their results through the
 * internal update methods and the aqiBean and weatherBean fields. The spoken summary is a list of
 * texts walked by currentTextPosition. While playing, voiceCallback advances it through a
 * main-thread handler; while idle, bubble taps advance it. Marker substrings in each text decide
 * which action button appears. The page at index 0 is handled differently: it shows progress on
 * first load, can show the location tip, hides the station name and refreshes through the parent's
 * location update.
 */
package com.galbenia.activity.ui.home

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.bm.pollutionmap.adapter.HomeLivingAdapter
import com.bm.pollutionmap.bean.AirBean
import com.bm.pollutionmap.bean.LivingBean
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.bean.WeatherBean
import com.bm.pollutionmap.bean.WeatherWarning
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.MediaHelper
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.SpeechSynthesisUtils
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.util.UIUtils
import com.bm.pollutionmap.view.dialog.BaseDialog
import com.bm.pollutionmap.view.dialog.LocationTipDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.delegate.lazyField
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.ForecastAdapter
import com.galbenia.activity.adapter.HomeActivity
import com.galbenia.activity.adapter.HomeActivityAdapter
import com.galbenia.activity.adapter.WarningAdapter
import com.galbenia.activity.adapter.Weather2dayAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.bean.AqiForecastBean
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.FragmentHomeWeatherBinding
import com.galbenia.activity.eventbus.EventBean
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.eventbus.MapBean
import com.galbenia.activity.ext.AppInfosKt
import com.galbenia.activity.ext.DimensionsKt
import com.galbenia.activity.ext.RecyclerViewExtKt
import com.galbenia.activity.net.HomeUtils
import com.galbenia.activity.permission.PermissionDescription
import com.galbenia.activity.permission.PermissionInterceptor
import com.galbenia.activity.ui.MainActivity
import com.galbenia.activity.ui.climate.ClimateMainActivity
import com.galbenia.activity.ui.home.aqi.AirDetailNewActivity
import com.galbenia.activity.ui.home.live.LivingIndexDetailActivity
import com.galbenia.activity.ui.home.live.LivingIndexListActivity
import com.galbenia.activity.ui.home.weather.WeatherDetailActivity
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.ui.map.plastic.ShopPunchClockActivity
import com.galbenia.activity.ui.mine.volunteer.VolunteerLabourActivity
import com.galbenia.activity.ui.mine.volunteer.VolunteerLabourDetailsActivity
import com.galbenia.activity.ui.share.list.ShareTabListActivity
import com.galbenia.activity.utils.SpUtils
import com.galbenia.activity.widget.EasyGuideLayer
import com.galbenia.activity.widget.GuideItem
import com.galbenia.activity.widget.weather.HourlyView
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.util.TextInfo
import com.umeng.analytics.MobclickAgent
import per.goweii.layer.core.ktx.LayerKt
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.popup.PopupLayer

/**
 * One page of the home pager. The city and page index come from the arguments that newInstance
 * writes, and most behaviour branches on whether currentIndex is 0.
 */
class HomeWeatherFragment : BaseFragment<FragmentHomeWeatherBinding>() {

    /**
     * Both values are read through lazyField from the arguments bundle built in newInstance.
     * currentIndex can only be changed from inside this class.
     */
    internal var currentCity: CityBean by lazyField(HomeWeatherFragmentSpecialInlinedBundleDefaultClosure(null, null))
    internal var currentIndex: Int by lazyField(HomeWeatherFragmentSpecialInlinedBundleDefaultClosure2(null, -1))
        private set
    /**
     * Public page parameters that other code can set. groupId is replaced in initViews by the
     * city's group id, or by its city id when the group id is empty.
     */
    var pageType = 6
    var groupId = "0"
    var pointId: String = "0"
    /**
     * Opaque base colour for the title bar. Its alpha is scaled down while the header is scrolled,
     * then the colour is passed to the parent HomeFragment.
     */
    private var titleColor = Color.parseColor("#437ede")
    /**
     * Loaded on first use because requireActivity is only valid once the fragment is attached.
     * Used for the AQI value and the temperature unit.
     */
    private val typeface: Typeface by lazy {
        Typeface.createFromAsset(requireActivity().assets, "font/DIN-Bold.otf") //字体样式
    }

    /**
     * Reset to 1 on every pull-to-refresh.
     */
    private var pageIndex = 1
    /**
     * Lets the living-index request run once per refresh. The scroll listener clears it after the
     * first fetch, and pull-to-refresh sets it again.
     */
    private var isSlide = true

    /**
     * Two-column grid of the near-term forecast. Any item click switches the main screen to the
     * map.
     */
    internal val mWeather2dayAdapter by lazy {
        Weather2dayAdapter()
    }
    private val homeActivityAdapter by lazy {
        HomeActivityAdapter()
    }
    /**
     * Grid adapter for living indices. Its last cell is an add tile, which the click handler in
     * initLivingIndex depends on.
     */
    internal val mIndexAdapter by lazy {
        HomeLivingAdapter(mContext)
    }

    /**
     * Texts of the spoken summary. They may hold marker substrings such as the gpt, water,
     * activity or same-city button tags. The markers are stripped only from the displayed copy, so
     * click handlers can still read them from this list.
     */
    internal var voiceTextList: List<String>? = null
    /**
     * True means idle, not playing. startAndStopPlayVoice sets it to false when playback starts.
     * The handler and the stop path set it back to true.
     */
    private var isPlayVoice = true
    /**
     * Index into voiceTextList of the text shown in the bubble. It is shared by the playback
     * handler, bubble taps and the bubble action button.
     */
    private var currentTextPosition = 0
    /**
     * Kept so the handler and stopHornAnimate can reset the horn animation to its first frame
     * after playback ends.
     */
    private var homeHornDrawable: AnimationDrawable? = null

    /**
     * Latest results kept for later clicks, the share text and updateEngine. Either may still be
     * null before its request has finished.
     */
    internal var aqiBean: AirBean? = null
    internal var weatherBean: WeatherBean? = null

    // 使用startActivityLauncher代替startActivityForResult
    private val startActivityLauncher = StartActivityLauncher(this)


    companion object {

        // VOICE_CALLBACK is the message code that voiceCallback posts and voiceHandler acts on.
        // stopHornAnimate removes pending messages with this code.
        const val DEFAULT_SIZE = 20
        const val VOICE_CALLBACK = 0x1111

        @JvmStatic
        fun newInstance(cityBean: CityBean?, index: Int): HomeWeatherFragment {
            val fragment = HomeWeatherFragment()
            val bundle = Bundle()
            bundle.putSerializable("currentCity", cityBean)
            bundle.putInt("currentIndex", index)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * 语音播报回调
     */
    private val voiceHandler = object : Handler(Looper.getMainLooper()) {
        // Each VOICE_CALLBACK steps to the next text. Example with three texts: playback starts on
        // index 0, then callbacks move to 1 and 2, each shown and spoken. The third callback
        // reaches 3, which equals the size, so the animation and media stop, isPlayVoice becomes
        // true and the else branch resets the position to 0.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == VOICE_CALLBACK) {
                voiceTextList?.let {
                    currentTextPosition += 1
                    if (currentTextPosition == it.size) {
                        // 播报完成
                        homeHornDrawable?.let {
                            // 停止播放动画
                            it.selectDrawable(0)
                            it.stop()
                        }
                        MediaHelper.stop()
                        isPlayVoice = true
                    }
                    if (currentTextPosition < it.size) {
                        var text = it[currentTextPosition]
                        // The combined same-city and activity marker must be tested before the
                        // plain activity marker, because any text holding the combined tag also
                        // contains the activity tag. In the reverse order, only part of the tag
                        // would be removed and the wrong button would show.
                        if (text.contains("<<--samecitybutton-->><<--activitybutton-->>")) {
                            text = text.replace("<<--samecitybutton-->><<--activitybutton-->>", "")
                            mBinding.tvSameCity.visibility = View.VISIBLE
                            mBinding.tvBubbleAction.visibility = View.GONE
                        } else if (text.contains("<<--waterbutton-->>")) {
                            text = text.replace("<<--waterbutton-->>", "")
                            mBinding.tvBubbleAction.visibility = View.VISIBLE
                            mBinding.tvSameCity.visibility = View.GONE
                            mBinding.tvBubbleAction.text = getString(R.string.strSwitchs)
                        } else if (text.contains("<<--gptbutton-->>")) {
                            text = text.replace("<<--gptbutton-->>", "")
                            mBinding.tvBubbleAction.visibility = View.VISIBLE
                            mBinding.tvSameCity.visibility = View.GONE
                            mBinding.tvBubbleAction.text = getString(R.string.mldoinslt)
                        } else if (text.contains("<<--activitybutton-->>")) {
                            text = text.replace("<<--activitybutton-->>", "")
                            mBinding.tvBubbleAction.visibility = View.VISIBLE
                            mBinding.tvSameCity.visibility = View.GONE
                            mBinding.tvBubbleAction.text = getString(R.string.lookActivity)
                        } else {
                            mBinding.tvBubbleAction.visibility = View.GONE
                            mBinding.tvSameCity.visibility = View.GONE
                        }
                        mBinding.tvBubble.text = text
                        // Only the handler path speaks the following texts. updateBubble changes
                        // the text silently.
                        SpeechSynthesisUtils.getInstance().speak(text)
                    } else {
                        currentTextPosition = 0
                    }
                    return
                }
            }
        }
    }


    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentHomeWeatherBinding {
        return FragmentHomeWeatherBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun initViews() {
        super.initViews()
        // An empty group id falls back to the city id, so groupId is never left empty when the
        // city id is set.
        groupId = currentCity.groupId
        if (groupId.isEmpty()) {
            groupId = currentCity.cityId
        }
        // Only configures views and listeners; no data is loaded here. Data loading starts in
        // loadData.
        initBottomWeather()
        initHourlyView()
        init15DayWeather()
        initLivingIndex()
        locationViewState()
        initActivityList()
    }

    override fun loadData() {
        super.loadData()
        // Only the first page shows a progress indicator. fetchAqiInfo cancels it when its scope
        // ends, and also on failure.
        if (currentIndex == 0) {
            showProgress()
        }
        refreshData()
        // Runs on every loadData, but it only shows anything while the first-run guide flag is
        // still set.
        initGuideView()
    }

    /**
     * Three requests start at once. fetchAqiInfo then chains on to the 16-day forecast, and after
     * that to warnings, hourly data, voice texts and publish control.
     */
    fun refreshData() { // 按照顺序刷重要接口
        fetchAqiInfo(currentCity) // 实时空气质量 并刷发布接口
        fetchSceneWeatherInfo(currentCity)
        fetchActivity()
    }

    override fun initEvents() {
        super.initEvents()

        // 点击开启定位服务
        mBinding.locationTipLayout.setOnClickListener {
            // When location services are on, the tip shows the permission dialog. When they are
            // off, it offers the system location settings.
            if (AppInfosKt.isLocationEnabled(mContext)) {
                showLocationDialog()
            } else {
                showLocationService()
            }
        }

        // 滑动监听
        mBinding.scrollView.setOnVerticalScrollChangeListener { nestedScrollView, i, i2, i3 ->
            val currentAlpha = Color.alpha(titleColor)
            // The alpha rises linearly with the scroll offset i until i reaches the header
            // layout's width, then stays at the colour's own alpha. Example: with alpha 255 and a
            // width of 1000, i = 400 gives 255 * 400 / 1000 = 102.
            val height = mBinding.headerLayout.width
            val alpha = if (i <= height) {
                currentAlpha * i / height
            } else {
                currentAlpha
            }
            updateTitleBarBg(Color.argb(alpha, Color.red(titleColor), Color.green(titleColor), Color.blue(titleColor)))
            // The first scroll past the header width loads the living indices. This keeps that
            // request out of the initial load.
            if (i > this.mBinding.headerLayout.width && isSlide) {
                fetchLiveIndex(currentCity)
                isSlide = false
            }
        }

        // 刷新数据
        mBinding.refreshLayout.setOnRefreshListener {
            // Re-checks the location tip and re-arms the lazy living-index fetch. The first page
            // asks the parent to refresh location and passes a callback. Other pages reload their
            // data directly.
            locationViewState()
            pageIndex = 1
            isSlide = true
            if (currentIndex == 0) {
                val parent = parentFragment
                if (parent is HomeFragment) {
                    parent.refreshLocation(HomeWeatherFragmentInitEventsClosure3x1(this))
                }
            } else {
                refreshData()
            }
        }

        // 天气
        mBinding.llWeather.setOnClickListener {
            // The total AQI goes to the detail screen. The level name is the city's own one when
            // present; TextUtils.isEmpty also covers null, in which case the name comes from the
            // AQI level item. Wind direction and pressure are added only when weatherBean is
            // loaded.
            val intent = Intent(context, WeatherDetailActivity::class.java)
            intent.putExtra("city", currentCity)
            intent.putExtra("aqiData", aqiBean?.getAQI()) // 传入的是总AQI 其他为分子指标
            var levelName = currentCity.aqi?.levelName
            if (TextUtils.isEmpty(levelName)) {
                levelName = aqiBean?.findAItem()?.text
            }
            intent.putExtra("levelName", levelName) // 空气质量等级
            intent.putExtra("isHome", currentIndex == 0)
            weatherBean?.let {
                intent.putExtra("windFx", it.wind) // 风向
                intent.putExtra("pa", it.pa) // 气压
            }
            startActivity(intent);
        }

        // 空气
        mBinding.llAir.setOnClickListener {
            val intent = Intent(context, AirDetailNewActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("city", this.currentCity)
            intent.putExtras(bundle);
            startActivity(intent);
        }

        mBinding.aqiForecastButton.setOnClickListener {
            // Progress is cancelled in the finally block of fetchAqiForecast, so it also ends when
            // the request fails.
            showProgress()
            fetchAqiForecast(currentCity)
        }
        // 地图
        mBinding.tvMap.setOnClickListener {
            val activity = requireActivity() as MainActivity
            // Hands the map switch to MainActivity with its action code and no extras. The
            // forecast map variant below adds the city coordinates in a bundle.
            activity.sendAction("map", 4098, null)
        }
        mBinding.tvForecastMap.setOnClickListener {
            val bundle = Bundle()
            bundle.putDouble("FORECAST_LAT", currentCity.latitude)
            bundle.putDouble("FORECAST_LNG", currentCity.longitude)
            val activity = requireActivity() as MainActivity
            activity.sendAction("map", 4105, bundle)
        }
        mBinding.ivMore.setOnClickListener {
            // The popup is anchored to the more icon. The calendar entry opens a web page with the
            // city id and user id appended, and the year-on-year entry opens AirYoyActivity with
            // the city. Both close the popup after launching.
            PopupLayer(mBinding.ivMore).apply { contentView(R.layout.layout_home_more) }.apply {
                LayerKt.onBindData(this) {
                    val llCalendar = requireViewById<LinearLayout>(R.id.ll_calendar)
                    val llYoy = requireViewById<LinearLayout>(R.id.ll_yoy)
                    llCalendar.setOnClickListener {
                        val intent = Intent(this@HomeWeatherFragment.context, BrowserActivity::class.java)
                        intent.putExtra("browser_url", addUrlParams(WebUrl.getCALENDAR(), Pair("cityid", currentCity.cityId), Pair("userid", AppConfig.userId)))
                        startActivity(intent)
                        dismiss()
                    }
                    llYoy.setOnClickListener {
                        val intent = Intent(this@HomeWeatherFragment.context, AirYoyActivity::class.java)
                        intent.putExtra("cityBean", currentCity)
                        startActivity(intent)
                        dismiss()
                    }
                }
            }.show()
        }
        // 播放语音
        mBinding.idHomeHorn.setOnClickListener {
            startAndStopPlayVoice()
        }

        // 语音气泡提示
        mBinding.llBubble.setOnClickListener {
            updateBubble()
        }

        // 分享
        mBinding.tvNearShare.setOnClickListener {
            startActivity(ShareTabListActivity.createIntent(mContext, "0", getString(R.string.nearShare), currentCity.cityId, true, null))
        }

        mBinding.tvGoActivity.setOnClickListener {
            mBinding.scrollView.smoothScrollToChild(mBinding.llActivity)
        }

        // GPT
        mBinding.tvBubbleAction.setOnClickListener {
            // Reads the raw text from voiceTextList, where markers are still present, not from the
            // stripped bubble text. Text with the gpt marker does nothing here. Text with the
            // activity marker scrolls to the activity list. Any other text opens the climate
            // screen, after a login when the user is not logged in.
            val isGpt = (voiceTextList?.get(currentTextPosition)?.contains("<<--gptbutton-->>"))
            if (!(isGpt!!)) {
                val isActivity = voiceTextList?.get(currentTextPosition)?.contains("<<--activitybutton-->>")
                if (isActivity!!) {
                    mBinding.scrollView.smoothScrollToChild(mBinding.llActivity)
                } else {
                    if (AppConfig.isLogin) {
                        skipClimateAction()
                    } else {
                        val intent = Intent(activity, QuickLoginActivity::class.java)
                        // Only a RESULT_OK from the login screen continues to the climate screen.
                        // Backing out of login leaves the page unchanged.
                        startActivityLauncher.launch(intent) { code, _ ->
                            if (code == Activity.RESULT_OK) {
                                skipClimateAction()
                            }
                        }
                    }
                }
            }
        }

        // 义工
        mBinding.tvVolunteer.setOnClickListener {
            startActivity(Intent(mContext, VolunteerLabourActivity::class.java))
        }
    }

    /**
     * Appends key=value pairs, with the first separator chosen by whether the URL already has a
     * query. Example: "cal" with cityid=12 and userid=5 gives "cal?cityid=12&userid=5", while
     * "cal?a=1" gives "cal?a=1&cityid=12&userid=5". Values are appended exactly as given.
     */
    private fun addUrlParams(url: String, vararg params: Pair<String, String>): String {
        val buffer = StringBuffer(url)
        var isFirst = true
        for (param in params) {
            // 第一个参数根据原地址是否已带参数决定连接符
            if (isFirst) {
                if (url.contains("?")) {
                    buffer.append("&")
                } else {
                    buffer.append("?")
                }
                isFirst = false
            } else {
                buffer.append("&")
            }
            buffer.append(param.first)
            buffer.append("=")
            buffer.append(param.second)
        }
        return buffer.toString()
    }

    private fun skipClimateAction() {
        startActivity(Intent(mContext, ClimateMainActivity::class.java))
    }

    private fun updateBubble() {
        // Only cycles while idle, so taps cannot move the text out from under a running playback.
        // It wraps around: with three texts, position 2 moves to 3, which resets to 0.
        if (isPlayVoice && voiceTextList != null) {
            voiceTextList?.let {
                if (it.isNotEmpty()) {
                    currentTextPosition += 1
                    if (currentTextPosition == it.size) {
                        currentTextPosition = 0
                    }
                    var text = it[currentTextPosition]
                    if (text.contains("<<--samecitybutton-->><<--activitybutton-->>")) {
                        text = text.replace("<<--samecitybutton-->><<--activitybutton-->>", "")
                        mBinding.tvSameCity.visibility = View.VISIBLE
                        mBinding.tvBubbleAction.visibility = View.GONE
                    } else if (text.contains("<<--waterbutton-->>")) {
                        text = text.replace("<<--waterbutton-->>", "")
                        mBinding.tvBubbleAction.visibility = View.VISIBLE
                        mBinding.tvSameCity.visibility = View.GONE
                        mBinding.tvBubbleAction.text = getString(R.string.strSwitchs)
                    } else if (text.contains("<<--gptbutton-->>")) {
                        text = text.replace("<<--gptbutton-->>", "")
                        mBinding.tvBubbleAction.visibility = View.VISIBLE
                        mBinding.tvSameCity.visibility = View.GONE
                        mBinding.tvBubbleAction.text = getString(R.string.mldoinslt)
                    } else if (text.contains("<<--activitybutton-->>")) {
                        text = text.replace("<<--activitybutton-->>", "")
                        mBinding.tvBubbleAction.visibility = View.VISIBLE
                        mBinding.tvSameCity.visibility = View.GONE
                        mBinding.tvBubbleAction.text = getString(R.string.lookActivity)
                    } else {
                        mBinding.tvBubbleAction.visibility = View.GONE
                        mBinding.tvSameCity.visibility = View.GONE
                    }
                    mBinding.tvBubble.text = text
                }
            }
        }
    }

    private fun initBottomWeather() {
        // The grid has two columns. Every item click sends MainActivity the same map action, so
        // the position is not used.
        mBinding.rvWeather2day.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.rvWeather2day.adapter = mWeather2dayAdapter
        mWeather2dayAdapter.setOnItemClickListener { adapter, view, position ->
            val activity = activity as MainActivity
            activity.sendAction("map", 4097, null)
        }
    }

    private fun initHourlyView() {
        // The hourly view's button opens the medal web page for logged-in users and the login
        // screen for everyone else.
        mBinding.hourlyView.setHourlyViewListener(object : HourlyView.HourlyViewListener {
            override fun onButtonClick() {
                val intent = Intent()
                if (PreferenceUtil.getLoginStatus(mContext)) {
                    intent.setClass(mContext, BrowserActivity::class.java)
                    intent.putExtra("browser_url", WebUrl.getMEDAL())
                    intent.putExtra("browser_title", "")
                } else {
                    intent.setClass(mContext, QuickLoginActivity::class.java)
                }
                startActivity(intent)
            }
        })
        // Links the hourly view to its horizontal scroll container.
        mBinding.indexHorizontalScrollView.seHourView(mBinding.hourlyView)
    }

    private fun init15DayWeather() {
        mBinding.weatherView.setOnWeatherItemClickListener { itemView, position, bean, weatherList ->
            val intent = Intent()
            // For logged-in users, level 1 opens the medal page on positions 7 to 11 and level 2
            // only on 9 to 11. Other levels and positions do nothing. Logged-out users are sent to
            // login from any item.
            if (PreferenceUtil.getLoginStatus(mContext)) { // 跳转鲌之翼
                if (SpUtils.getInstance().getInt("user_level")?.toInt() == 1) {
                    when (position) {
                        7, 8, 9, 10, 11 -> {
                            intent.setClass(mContext, BrowserActivity::class.java)
                            intent.putExtra("browser_url", WebUrl.getMEDAL())
                            intent.putExtra("browser_title", "")
                            startActivity(intent)
                        }
                    }
                } else if (SpUtils.getInstance().getInt("user_level")?.toInt() == 2) {
                    when (position) {
                        9, 10, 11 -> {
                            intent.setClass(mContext, BrowserActivity::class.java)
                            intent.putExtra("browser_url", WebUrl.getMEDAL())
                            intent.putExtra("browser_title", "")
                            startActivity(intent)
                        }
                    }
                }
            } else { // 跳转登录
                intent.setClass(mContext, QuickLoginActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun initLivingIndex() {
        mBinding.gridLivingIndex.setDividerColor(ContextCompat.getColor(mContext, R.color.colorLine))
        // The grid has four columns. The adapter shows descriptions and the trailing add tile and
        // is switched to home mode, which the click handler below relies on.
        mBinding.gridLivingIndex.setColumnCount(4)
        mIndexAdapter.setShowDesc(true)
        mIndexAdapter.setShowSelected(false)
        mIndexAdapter.setShowAdd(true)
        mIndexAdapter.setUseForHome(true)
        // The last position is the add tile and opens the index list. Any other cell opens that
        // index's detail page and records an analytics event named with the index.
        mBinding.gridLivingIndex.setOnItemClickListener { adapterView, view, i, l ->
            if (i == mIndexAdapter.getCount() - 1) { // 增加
                startLivingIndexList()
            } else {
                val bean = mIndexAdapter.getItem(i) as LivingBean
                val intent = Intent(mContext, LivingIndexDetailActivity::class.java)
                intent.putExtra("EXTRA_CITY", currentCity)
                intent.putExtra("EXTRA_INDEX_ID", bean)
                startActivity(intent)
                val map: MutableMap<String, String> = HashMap()
                map["index"] = bean.name
                MobclickAgent.onEvent(context, "EVENT_COUNT_HOME_INDEX", map)
            }
        }
    }

    private fun startLivingIndexList() {
        val intent = Intent(activity, LivingIndexListActivity::class.java)
        intent.putExtra("currentCity", currentCity)
        // A RESULT_OK from the list means the chosen indices may have changed, so they are fetched
        // again.
        startActivityLauncher.launch(intent) { code, _ ->
            if (code == Activity.RESULT_OK) {
                fetchLiveIndex(currentCity)
            }
        }
    }

    private fun fetchAqiInfo(cityBean: CityBean) { // 实时空气质量
        // The finally block runs when the scope ends, whether the request succeeded or failed. So
        // the refresh spinner and progress always stop, and the 16-day request is always started
        // after the AQI request.
        scopeNetLife(block = HomeWeatherFragmentFetchAqiInfoClosure(cityBean, this)).finally {
            mBinding.refreshLayout.finishRefresh()
            cancelProgress()
            fetch16DayWeatherInfo(cityBean)
        }
    }

    private fun fetch16DayWeatherInfo(cityBean: CityBean) { // 15天天气预报
        // Like the AQI step, the follow-up requests start when this scope ends, even after a
        // failure. The four follow-ups then run in parallel, with no order among them.
        scopeNetLife(block = HomeWeatherFragmentFetch16DayWeatherInfoClosure(cityBean, this)).finally {
            fetchWarningData(cityBean)
            fetchHourlyForecast(cityBean)
            fetchVoiceInfo(cityBean)
            fetchAqiController(cityBean)
        }
    }

    private fun fetchWarningData(cityBean: CityBean) {
        scopeNetLife(block = HomeWeatherFragmentFetchWarningDataClosure(cityBean, this))
    }

    private fun fetchVoiceInfo(cityBean: CityBean) {
        scopeNetLife(block = HomeWeatherFragmentFetchVoiceInfoClosure(cityBean, this))
    }

    private fun fetchHourlyForecast(cityBean: CityBean) {
        scopeNetLife(block = HomeWeatherFragmentFetchHourlyForecastClosure(cityBean, this))
    }

    private fun fetchLiveIndex(cityBean: CityBean) {
        scopeNetLife(block = HomeWeatherFragmentFetchLiveIndexClosure(cityBean, this))
    }

    private fun fetchSceneWeatherInfo(cityBean: CityBean) {
        scopeNetLife(block = HomeWeatherFragmentFetchSceneWeatherInfoClosure(cityBean, this))
    }


    private fun fetchAqiController(cityBean: CityBean) { // 发布控制
        // A monitoring point id of 0 marks a city-level page, and the city id is used instead.
        // Example: point 0 with city "110" sends 110 with isCity true. Point 57 sends 57 with
        // isCity false.
        var id = cityBean.monitoringPointId
        val isCity = id == 0
        if (isCity) {
            id = cityBean.cityId.toInt()
        }
        scopeNetLife(block = HomeWeatherFragmentFetchAqiControllerClosure(id, isCity, this))
    }

    private fun fetchActivity() {
        scopeNetLife {
            // A null result leaves the current activity list as it is, instead of clearing it.
            val data = HomeUtils.getHomeActivityList()
            data?.let {
                homeActivityAdapter.setList(it)
            }
        }
    }

    private fun fetchAqiForecast(cityBean: CityBean) {
        // Pairs with the showProgress call in the forecast button handler. The dialog itself is
        // shown from the fetch callback through showAirAlertData.
        scopeNetLife(block = HomeWeatherFragmentFetchAqiForecastClosure(cityBean, this)).finally { cancelProgress() }
    }

    private fun locationViewState() {
        // The tip is shown only on the first page, and only when a location permission is missing
        // or location services are off. On every other page, and whenever both conditions are met,
        // it is hidden.
        if (!XXPermissions.isGrantedPermissions(
                mContext,
                arrayOf(PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission())
            )
            || !AppInfosKt.isLocationEnabled(mContext)
        ) {
            if (currentIndex == 0) {
                mBinding.locationTipLayout.visibility = View.VISIBLE
            } else {
                mBinding.locationTipLayout.visibility = View.GONE
            }
        } else {
            mBinding.locationTipLayout.visibility = View.GONE
        }
    }

    internal fun updateAqiUI(bean: AirBean) {
        // Both branches set the same title. They differ only in the station line, which stays
        // hidden on the first page and otherwise shows the station name with a pin icon.
        if (currentIndex == 0) {
            mBinding.tvAqiTitle.text = getString(R.string.AirAQI)
            mBinding.tvStationName.visibility = View.GONE
        } else {
            mBinding.tvAqiTitle.text = getString(R.string.AirAQI)
            mBinding.tvStationName.visibility = View.VISIBLE
            mBinding.tvStationName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dw, 0, 0, 0)
            mBinding.tvStationName.setCompoundDrawablePadding(10)
            mBinding.tvStationName.text = bean.name
        }
        mBinding.tvAqiValue.typeface = typeface
        // Blank or "0" readings are shown as "-". The same rule applies to PM2.5 and ozone below.
        if (bean.getAQI().isBlank() || bean.getAQI() == "0") {
            mBinding.tvAqiValue.text = "-"
        } else {
            mBinding.tvAqiValue.text = bean.getAQI()
        }

        val level = bean.level
        // The level is 1-based, and sItems is 0-based. Example: level "3" selects sItems[2] for
        // the badge background and text, while "0" gives -1 and shows "-".
        val levelInt = Integer.parseInt(level) - 1
        if (levelInt >= 0) {
            val item = AirBean.sItems[levelInt]
            mBinding.tvAqiLevel.setBackgroundResource(UIUtils.getAqiLevelBackground(item))
            mBinding.tvAqiLevel.setText(item.resId)
        } else {
            mBinding.tvAqiLevel.text = "-"
        }

        if (bean.pm2_5.isBlank() || bean.pm2_5 == "0") {
            mBinding.tvPm25.text = "-"
        } else {
            mBinding.tvPm25.text = bean.pm2_5
        }
        if (bean.o3.isBlank() || bean.o3 == "0") {
            mBinding.tvO3.text = "-"
        } else {
            mBinding.tvO3.text = bean.o3
        }
    }

    internal fun updateWeatherUI(bean: WeatherBean) {
        // The icon comes from the weatherBean field, not from the bean parameter, so it is loaded
        // only once that field is set. The icon URL also serves as the memory cache key.
        weatherBean?.let {
            mBinding.imgWeatherIcon.apply {
                // 加载并显示图片
                val imageUrl = it.allIcon
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context).data(imageUrl).target(this).memoryCacheKey(it.allIcon).build()
                imageLoader.enqueue(request)
            }
        }
        bean.weatherState?.let {
            mBinding.tvWeatherState.text = getString(it.getResId())
        }
        mBinding.tvTempUnit.typeface = typeface
        // The degree sign is set only when a temperature is present. A blank reading shows "-" and
        // leaves the unit text as it was.
        if (bean.currentTemp.isBlank()) {
            mBinding.tvTemp.text = "-"
        } else {

            mBinding.tvTemp.text = bean.currentTemp
            mBinding.tvTempUnit.text = "\u00b0"
        }
        if (bean.wind.isBlank()) {
            mBinding.tvWind.text = "-"
        } else {
            mBinding.tvWind.text = bean.wind
        }
        if (bean.windspeed.isBlank()) {
            mBinding.tvWindSpeed.text = "-"
        } else {
            mBinding.tvWindSpeed.text = bean.windspeed
        }
        if (bean.humidity.isBlank()) {
            mBinding.tvHumidity.text = "-"
        } else {
            // The humidity is shown with a percent sign. Example: "65" becomes "65%".
            mBinding.tvHumidity.text = String.format("%s%%", bean.humidity)
        }
    }

    private fun initActivityList() {
        mBinding.rvActivity.apply {
            RecyclerViewExtKt.vertical(this)
            adapter = homeActivityAdapter
            // Ids 1 to 5 post tab-bar events that MainActivity is expected to handle. Id 6 opens
            // shop check-in for logged-in users and login for others. Id 7 opens the story list in
            // the browser, and id 8 opens the company list.
            homeActivityAdapter.setOnItemClickListener { adapter, view, position ->
                val bean = adapter.getItem(position) as HomeActivity
                when (bean.id) {
                    1 -> LiveDataBus.with("main_tab_bar").postData(EventBean(2, 4115, 23)) // 气候
                    2 -> LiveDataBus.with("main_tab_bar").postData(EventBean(1, 4119, null)) // 分享
                    3 -> LiveDataBus.with("main_tab_bar").postData(EventBean(1, 4104, null)) // 活动答题
                    4 -> LiveDataBus.with("main_tab_bar").postData(EventBean(2, 4115, 2224)) // team
                    5 -> LiveDataBus.with("main_tab_bar").postData(EventBean(2, 4117, null))
                    6 -> if (AppConfig.isLogin) {
                        startActivity(Intent(mContext, ShopPunchClockActivity::class.java))
                    } else {
                        startActivity(Intent(mContext, QuickLoginActivity::class.java))
                    } // 商铺打卡
                    7 -> { // 环保公益故事
                        val intent = Intent(mContext, BrowserActivity::class.java)
                        intent.putExtra("browser_url", WebUrl.getSTORY_LIST())
                        intent.putExtra("browser_title", getString(R.string.environmental_public_interest_story))
                        startActivity(intent)
                    }

                    8 -> { // 企业落实生态环境保护管理责任
                        val intent = Intent(this@HomeWeatherFragment.context, BrowserActivity::class.java)
                        intent.putExtra("hide_title", true)
                        val url = String.format(WebUrl.getCOMPANY_DETAIL_LIST(), 0)
                        intent.putExtra("browser_url", url)
                        // Only a RESULT_OK with result data forwards the returned MapBean to the
                        // tab bar. Any other result is ignored.
                        startActivityLauncher.launch(intent) { code, data ->
                            if (code == Activity.RESULT_OK && data != null) {
                                val mapBean = IntentCompat.getParcelableExtra(data, "mapBean", MapBean::class.java)
                                LiveDataBus.with("main_tab_bar").postData(EventBean(1, 4130, mapBean))
                            }
                        }
                    }
                }
            }
            // A child view click, unlike a row click, opens the volunteer activity details for
            // that item's activityId.
            homeActivityAdapter.setOnItemChildClickListener { adapter, view, position -> // 跳转到活动详情
                val bean = homeActivityAdapter.getItem(position)
                val intent = Intent(mContext, VolunteerLabourDetailsActivity::class.java)
                intent.putExtra("id", bean.activityId)
                startActivity(intent)
            }
        }
    }

    /************************** 预警显示 **************************/

    internal fun updateWarningUI(list: List<WeatherWarning>) {
        // Warnings are split by image name: names containing "30_" or "360_" go to the hourly
        // list, and all others go to the minute list.
        val minuteWarningList = ArrayList<WeatherWarning>()
        val hourWarningList = ArrayList<WeatherWarning>()
        list.forEach {
            if (it.imageName.contains("30_") || it.imageName.contains("360_")) {
                hourWarningList.add(it)
            } else {
                minuteWarningList.add(it)
            }
        }
        // Each list is bound only when it has items. An empty group clears its RecyclerView, so
        // warnings of an earlier load do not stay.
        mBinding.rvMinuteWarning.adapter = null
        mBinding.rvHourWarning.adapter = null
        if (minuteWarningList.isNotEmpty()) {
            mBinding.rvMinuteWarning.apply {
                layoutManager = LinearLayoutManager(this@HomeWeatherFragment.context)
                val minute = WarningAdapter()
                adapter = minute
                minute.setList(minuteWarningList)
                minute.setOnItemClickListener(WarningOnItemClick())
                addOnItemTouchListener(warningTouchListener())
            }
        }
        if (hourWarningList.isNotEmpty()) {
            mBinding.rvHourWarning.apply {
                layoutManager = LinearLayoutManager(this@HomeWeatherFragment.context)
                val hour = WarningAdapter()
                adapter = hour
                hour.setList(hourWarningList)
                hour.setOnItemClickListener(WarningOnItemClick())
                addOnItemTouchListener(warningTouchListener())
            }
        }
    }

    inner class WarningOnItemClick : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val weatherWarning = adapter.getItem(position) as WeatherWarning
            val intent = Intent(mContext, WarningDetailActivity::class.java)
            intent.putExtra("EXTRA_WARNING", weatherWarning)
            intent.putExtra("EXTRA_CITY", currentCity)
            startActivity(intent)
        }
    }

    /**
     * On a touch-down, the list stops the outer scroll view from intercepting the gesture. The
     * block is lifted on touch-up or cancel. Returning false keeps the RecyclerView's normal
     * handling of the events.
     */
    private fun warningTouchListener(): RecyclerView.OnItemTouchListener {
        return object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> mBinding.scrollView.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mBinding.scrollView.requestDisallowInterceptTouchEvent(false)
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
    }

    /************************** 首页下半部分滚动时回调 **************************/

    private fun updateTitleBarBg(color: Int) {
        // Does nothing unless the parent fragment is a HomeFragment.
        val parent = parentFragment
        if (parent is HomeFragment) {
            parent.setTitleBarBg(color)
        }
    }

    /************************** 首页引导显示回调 **************************/

    private fun initGuideView() {
        // The flag is cleared right after the guide is shown, so the guide appears once. The
        // share-icon step is anchored to the parent's icon, which assumes this page is hosted by
        // HomeFragment.
        val config = AppConfig
        if (config.isFirstHomeGuide) {
            val fragment = parentFragment as HomeFragment
            val item1 = GuideItem.newInstance(fragment.imgShare).setLayout(R.layout.view_home_share_guide).setGravity(Gravity.BOTTOM).setShape(1).setOffsetProvider { point: Point, f: RectF, view: View ->
                if (App.instance.isEnglishLanguage()) {
                    // Shifts the share guide left by a multiple of the target width. Example: a
                    // width of 40 moves it -116 in English and -64 otherwise.
                    point.offset((-f.width().toInt() * 2.9).toInt(), 0)
                } else {
                    point.offset((-f.width().toInt() * 1.6).toInt(), 0)
                }
            }
            val editText = mBinding.idHomeHorn
            val item2 = GuideItem.newInstance(editText).setLayout(R.layout.view_home_horn_guide).setGravity(Gravity.LEFT).setShape(1).setOffsetProvider { point, f, view ->
                point.offset(0, -(view.height / 3.5).toInt())
            }
            val activity = requireActivity()
            EasyGuideLayer.with(activity).setBackgroundColor(Int.MIN_VALUE).setDismissOnClickOutside(true).addItem(item1).addItem(item2).show()
            config.isFirstHomeGuide = false
        }
    }

    /************************** 空气质量预报弹窗 **************************/

    internal fun showAirAlertData(bean: AqiForecastBean) {
        // The message title, divider and message area are hidden together when bean.msg is empty.
        // The dialog is 80% of the screen width; on a 1080-pixel screen that is 864. Tapping
        // outside or pressing close dismisses it.
        CustomDialog.show(object : OnBindView<CustomDialog>(2131493405) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val tvTitle = v.findViewById<TextView>(2131296931)
                val rvForecast = v.findViewById<RecyclerView>(2131298946)
                val tvSource = v.findViewById<TextView>(2131297453)
                val tvMsgTitle = v.findViewById<TextView>(2131299763)
                val scrollView = v.findViewById<ScrollView>(com.mobile.auth.R.id.scrollView)
                val tvMsg = v.findViewById<TextView>(2131296926)
                val btnClose = v.findViewById<Button>(2131296576)
                val line = v.findViewById<View>(2131300282)
                val adapter = ForecastAdapter()
                rvForecast.layoutManager = LinearLayoutManager(mContext)
                rvForecast.adapter = adapter
                adapter.setList(bean.data)
                tvTitle.setText(2131953961)
                if (bean.msg.isEmpty()) {
                    tvMsgTitle.visibility = View.GONE
                    line.visibility = View.GONE
                } else {
                    tvMsg.text = bean.msg
                    tvMsgTitle.visibility = View.VISIBLE
                    line.visibility = View.VISIBLE
                }
                tvSource.text = bean.soure
                scrollView.visibility = if (TextUtils.isEmpty(bean.msg)) View.GONE else View.VISIBLE
                btnClose.setOnClickListener { dialog.dismiss() }
            }
        }).setCancelable(true).setMaskColor(Color.parseColor("#A6000000"))
            .setWidth((DensityUtil.getScreenWidth(mContext) * 0.8).toInt())
    }

    /************************** 位置服务回调 **************************/

    private fun showLocationDialog() {
        // The dialog cannot be dismissed by tapping outside. Cancel keeps the tip visible and
        // shows a toast. Confirm requests both fine and coarse location through the permission
        // interceptor.
        val maxWidth = (DimensionsKt.getScreenWidth(mContext) * 0.8).toInt()
        val builder = LocationTipDialog.Builder(requireActivity())
            .setWidth(maxWidth)
            .setIcon(R.mipmap.ic_launcher_dylc)
            .setTextContent(mContext.getString(R.string.location_content))
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setListener(object : LocationTipDialog.OnListener {
                override fun onCancel(dialog: BaseDialog) {
                    ToastUtils.show(context!!.getString(R.string.strLoseSetting))
                    mBinding.locationTipLayout.visibility = View.VISIBLE
                }

                override fun onConfirm(dialog: BaseDialog) {
                    XXPermissions.with(mContext)
                        .permissions(
                            arrayOf(
                                PermissionLists.getAccessFineLocationPermission(),
                                PermissionLists.getAccessCoarseLocationPermission()
                            )
                        )
                        .interceptor(PermissionInterceptor())
                        .description(PermissionDescription())
                        .request { grantedList: List<IPermission>, deniedList: List<IPermission> -> onPermissionResult(grantedList, deniedList) }
                }
            })
        builder.show()
    }

    private fun onPermissionResult(grantedList: List<IPermission>, deniedList: List<IPermission>) {
        // A single denied permission is enough to keep the tip visible. Only a full grant posts
        // true on "is_location" and hides the tip.
        if (deniedList.isNotEmpty()) {
            mBinding.locationTipLayout.visibility = View.VISIBLE
            ToastUtils.show("您已经禁用了定位权限，请前往设置开启")
        } else {
            LiveDataBus.with("is_location").postData(true)
            mBinding.locationTipLayout.visibility = View.GONE
        }
    }

    private fun showLocationService() {
        MessageDialog.show(getString(R.string.gps_closed), getString(R.string.location_service_start_content))
            .setCancelButton(R.string.cancel)
            .setOkButton(R.string.setting) { dialog, v ->
                dialog?.dismiss()
                val intent = Intent()
                // Tries the location settings screen first. The same intent then falls back to the
                // general settings screen when no activity handles the first action, and any error
                // from that second attempt is only printed.
                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    intent.setAction(Settings.ACTION_SETTINGS)
                    try {
                        startActivity(intent)
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }
                true
            }.setOkTextInfo(TextInfo().apply { fontColor = Color.parseColor("#ff9529") })
            .setCancelTextInfo(TextInfo().apply { fontColor = Color.parseColor("#333333") })
    }

    /************************** 首页语音EventBus **************************/

    fun voiceCallback() {
        // Public entry point for the speech callback. It posts a message to the main-looper
        // handler, so the UI is changed on the main thread whatever thread calls it.
        voiceHandler.sendEmptyMessage(VOICE_CALLBACK)
    }

    private fun startAndStopPlayVoice() {
        if (isPlayVoice) {
            // A media volume below 10 only triggers a warning. Playback still starts.
            if (Tools.getMediaVolume(context) < 10) { // 音量提示
                ToastUtils.show(mContext.getString(R.string.strVoice))
            }
            mBinding.tvBubbleAction.visibility = View.GONE
            MediaHelper.start()
            currentTextPosition = 0
            // Playback always restarts from the first text and strips its marker before speaking.
            // Each later text is shown and spoken by the handler when voiceCallback fires.
            var firstVoiceText = voiceTextList?.get(0)
            if (firstVoiceText != null) {
                if (firstVoiceText.contains("<<--samecitybutton-->><<--activitybutton-->>")) {
                    firstVoiceText = firstVoiceText.replace("<<--samecitybutton-->><<--activitybutton-->>", "")
                } else if (firstVoiceText.contains("<<--gptbutton-->>")) {
                    firstVoiceText = firstVoiceText.replace("<<--gptbutton-->>", "")
                } else if (firstVoiceText.contains("<<--activitybutton-->>")) {
                    firstVoiceText = firstVoiceText.replace("<<--activitybutton-->>", "")
                }
            }
            SpeechSynthesisUtils.getInstance().speak(firstVoiceText)
            mBinding.tvBubble.text = firstVoiceText
            // 播放动画
            val drawable = mBinding.idHomeHorn.background as AnimationDrawable
            homeHornDrawable = drawable
            drawable.start()
            isPlayVoice = false
        } else {
            // Stopping resets the animation and drops pending callbacks, then marks the page idle
            // so the next tap starts from the first text.
            stopHornAnimate()
            isPlayVoice = true
        }
    }

    fun stopHornAnimate() {
        // 停止播放动画
        try {
            // Any exception from stopping speech or media is swallowed, so the animation reset and
            // the removal of pending callbacks still happen.
            stopVoice()
        } catch (e: Exception) {
        }
        homeHornDrawable?.let {
            // The animation is reset only while it is running. It goes back to frame 0, so the
            // horn shows its resting image.
            if (it.isRunning) {
                it.selectDrawable(0)
                it.stop()
            }
        }
        // Removes queued advance messages, so a callback still queued from the stopped playback
        // cannot move the bubble afterwards.
        voiceHandler.removeMessages(VOICE_CALLBACK)
    }

    private fun stopVoice() {
        SpeechSynthesisUtils.getInstance().stop()
        MediaHelper.stop()
    }

    internal fun updateFunctionUi(boolean: Boolean) {

        // The forecast button and its tip are shown or hidden together.
        if (boolean) {
            mBinding.aqiForecastButton.visibility = View.VISIBLE
            mBinding.aqiForecastTip.visibility = View.VISIBLE
        } else {
            mBinding.aqiForecastButton.visibility = View.GONE
            mBinding.aqiForecastTip.visibility = View.GONE
        }
    }

    fun updateEngine() { // 单个资源更新头部信息
        // 当前Fragment 可见发送粗略气温天气数据
        val parent = parentFragment
        // Only the page the parent reports as current pushes its weather and AQI to the shared
        // header. Background pages do not overwrite it.
        if (parent is HomeFragment) {
            if (this == parent.currentFragment()) {
                parent.updateWeatherEngine(weatherBean, aqiBean)
            }
        }
    }

    fun addShareText(stringBuilder: StringBuilder) {
        // Builds the share text from the formatted current time, the city name and, when AQI is
        // loaded, the level text of the current AQI item.
        stringBuilder.append(Tools.formatTime(System.currentTimeMillis().toString() + "", "yyyy年MM月dd日HH点"))
        stringBuilder.append("，")
        stringBuilder.append(currentCity.cityName)
        aqiBean?.let {
            val bean = it.findAItem()
            stringBuilder.append("当前站点空气质量" + bean.text + "。")
        }
    }

    fun shareTakePicture(shareBean: ShareBean?) {
        Tools.formatTime(System.currentTimeMillis().toString() + "", "yyyy年MM月dd日HH点")
    }
    
}
