/*
 * Shows one city's weather page inside a parent HomeFragment, with air quality, current weather, a
 * 15-day strip, hourly forecast, warnings, living indices, activities and a spoken-briefing
 * bubble. loadData calls refreshData, which runs a chain of network scopes: the AQI request, when
 * it finishes, triggers the 16-day request, and that one's completion triggers warnings, hourly,
 * voice and AQI-controller requests. The scene weather and activity requests run beside the chain.
 * The request blocks are handed to scopeNetLife, and the update* methods render their results into
 * the binding. The voice bubble shares currentTextPosition, isPlayVoice and voiceTextList between
 * the horn toggle, the bubble tap and the main-thread voiceHandler.
 */
package com.galbenia.activity.ui.home.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mibelix.common.config.EventBean
import com.mibelix.common.utils.AppUtils
import com.mibelix.common.utils.SizeUtil
import com.mibelix.common.utils.SpUtils
import com.bm.pollutionmap.adapter.HomeLivingAdapter
import com.bm.pollutionmap.bean.AirBean
import com.bm.pollutionmap.bean.LivingBean
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.bean.WeatherBean
import com.bm.pollutionmap.bean.WeatherWarning
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.util.MediaHelper
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.SpeechSynthesisUtils
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.util.UIUtils
import com.bm.pollutionmap.view.BaseDialog2
import com.bm.pollutionmap.view.dialog.BaseDialog
import com.bm.pollutionmap.view.dialog.LocationTipDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.HomeActivity
import com.galbenia.activity.adapter.HomeActivityAdapter
import com.galbenia.activity.adapter.WarningAdapter
import com.galbenia.activity.adapter.Weather2dayAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.bean.AqiForecastBean
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.FragmentHomeWeatherBinding
import com.galbenia.activity.ext.isLocServiceEnabled
import com.galbenia.activity.ext.linear
import com.galbenia.activity.net.HomeUtils
import com.galbenia.activity.ui.MainActivity
import com.galbenia.activity.ui.climate.ClimateMainActivity
import com.galbenia.activity.ui.home.WarningDetailActivity
import com.galbenia.activity.ui.home.aqi.AirDetailNewActivity
import com.galbenia.activity.ui.home.live.LivingIndexDetailActivity
import com.galbenia.activity.ui.home.live.LivingIndexListActivity
import com.galbenia.activity.ui.home.weather.WeatherDetailActivity
import com.galbenia.activity.ui.login.LoginActivity
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.ui.map.plastic.ShopPunchClockActivity
import com.galbenia.activity.ui.mine.volunteer.VolunteerLabourActivity
import com.galbenia.activity.ui.mine.volunteer.VolunteerLabourDetailsActivity
import com.galbenia.activity.utils.CoilImageSaver
import com.galbenia.activity.widget.EasyGuideLayer
import com.galbenia.activity.widget.GuideItem
import com.galbenia.activity.widget.weather.WeatherItemView
import com.galbenia.activity.widget.weather.WeatherView
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import com.umeng.analytics.MobclickAgent

class HomeWeatherFragment : BaseFragment<FragmentHomeWeatherBinding>() {

    // 当前城市
    internal var currentCity: CityBean by bundle()

    // 当前城市的索引
    internal var currentIndex: Int by bundle(-1)
        private set
    /**
     * A six-digit hex colour parses with full alpha 255, which the scroll listener scales down to
     * fade the parent's title bar in.
     */
    private var titleColor = Color.parseColor("#437ede")
    /**
     * Loaded lazily from the activity's assets, so it is only reached while attached; it is used
     * for the AQI value and the degree sign.
     */
    private val typeface: Typeface by lazy {
        Typeface.createFromAsset(
            requireActivity().assets,
            "font/DIN-Bold.otf"
        )
    }

    // 空气质量
    internal var aqiBean: AirBean? = null

    // 天气
    internal var weatherBean: WeatherBean? = null
    /**
     * Created in initViews, so showAirAlertData must not run before the views are set up.
     */
    private lateinit var dialogForecast: BaseDialog2

    //语音播报
    private var currentTextPosition = 0
    private var home_horn_drawable: AnimationDrawable? = null
    private var isXiaomi = true
    internal var voiceTextList: MutableList<String>? = null

    var pageType = 6
    var groupId = "0";
    var pointId = "0";
    private val startActivityLauncher = StartActivityLauncher(this)

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentHomeWeatherBinding = FragmentHomeWeatherBinding.inflate(
        inflater, container, attachToParent
    )

    override fun initViews() {
        super.initViews()
        // A city with an empty group id falls back to its own city id, so groupId is never left
        // empty when the city id is set.
        groupId = if (currentCity.groupId.isEmpty()) {
            currentCity.cityId
        } else {
            currentCity.groupId
        }
        dialogForecast = BaseDialog2(context)

        initBottomWeather()
        initHourlyView()
        init15DayWeather()
        initLivingIndex()
        locationViewState()
        initActivityList()
    }

    /**
     * 首页活动
     */
    private val homeActivityAdapter: HomeActivityAdapter by lazy(HomeWeatherFragmentHomeActivityAdapterClosure2)
    /**
     * Gives the activity list a linear layout and routes taps. Whole-item taps switch on
     * HomeActivity.id: ids 1 to 5 post an EventBean on the LiveEventBus channel for that class, id
     * 6 opens the shop punch screen or quick login depending on login state, and any other id does
     * nothing.
     */
    private fun initActivityList() {
        mBinding.rvActivity.linear()
        mBinding.rvActivity.adapter = homeActivityAdapter
        homeActivityAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            when ((item as HomeActivity).id) {
                1 -> {
                    LiveEventBus.get<EventBean>(EventBean::class.java)
                        .post(EventBean(2, 4115))
                }
                2 -> {
                    LiveEventBus.get<EventBean>(EventBean::class.java)
                        .post(EventBean(1, 4119))
                }
                3 -> {
                    LiveEventBus.get<EventBean>(EventBean::class.java)
                        .post(EventBean(1, 4104))
                }
                4 -> {
                    LiveEventBus.get<EventBean>(EventBean::class.java)
                        .post(EventBean(2, 4115, 2224))
                }
                5 -> {
                    LiveEventBus.get<EventBean>(EventBean::class.java)
                        .post(EventBean(2, 4117))
                }
                6 -> {
                    if (AppConfig.isLogin) {
                        startActivity(
                            Intent(
                                mContext,
                                ShopPunchClockActivity::class.java
                            )
                        )
                    } else {
                        startActivity(
                            Intent(
                                mContext,
                                QuickLoginActivity::class.java
                            )
                        )
                    }
                }
            }

        }

        // A child-view tap always opens the volunteer detail screen, passing the row's activityId
        // under "id".
        homeActivityAdapter.setOnItemChildClickListener { _, _, position ->
            val item = homeActivityAdapter.getItem(position)
            val intent = Intent(mContext, VolunteerLabourDetailsActivity::class.java)
            intent.putExtra("id", item.activityId)
            startActivity(intent)
        }
    }

    /**
     * The location mark is shown only on page 0 when either location permission is missing or the
     * location service is off. Other pages always hide it, whatever the permission state.
     */
    private fun locationViewState() {
        val hasLocationPermission = XXPermissions.isGranted(
            mContext,
            Permission.ACCESS_FINE_LOCATION,
            Permission.ACCESS_COARSE_LOCATION
        ) && AppUtils.isLocServiceEnable(mContext)
        if (!hasLocationPermission && currentIndex == 0) {
            mBinding.lltMark.visibility = View.VISIBLE
        } else {
            mBinding.lltMark.visibility = View.GONE
        }
    }

    /**
     * Runs once per install: it highlights the parent's share icon, optionally the radiation icon,
     * then the horn, and clears AppConfig.isFirstHomeGuide so later loads skip it. The parent must
     * be a HomeFragment, or the cast throws.
     */
    private fun initGuideView() {
        if (AppConfig.isFirstHomeGuide) {
            val item = GuideItem.newInstance((parentFragment as HomeFragment).imgShare)
                .setLayout(R.layout.ipe_guide_layout2)
                .setGravity(Gravity.BOTTOM)
                .setHighLightShape(GuideItem.SHAPE_CIRCLE)
                .setOffsetProvider(HomeWeatherFragmentInitGuideViewImgShareClosure)
            // This step is added only when isXiaomi is false, so the horn step follows the share
            // step directly otherwise.
            val item1 = GuideItem.newInstance(mBinding.imgRadiationIcon, 0)
                .setLayout(R.layout.ipe_guide_layout5)
                .setGravity(Gravity.LEFT)
                .setHighLightShape(GuideItem.SHAPE_CIRCLE)
                .setOffsetProvider(HomeWeatherFragmentInitGuideViewImgRadiationClosure)
            val item2 = GuideItem.newInstance(mBinding.idHomeHorn)
                .setLayout(R.layout.ipe_guide_layout)
                .setGravity(Gravity.LEFT)
                .setHighLightShape(GuideItem.SHAPE_CIRCLE)
                .setOffsetProvider(HomeWeatherFragmentInitGuideViewVoiceClosure)
            val easyGuideLayer = EasyGuideLayer
                .with(requireActivity())
                .setBackgroundColor(Int.MIN_VALUE)
                .setDismissOnClickOutside(true)
                .addItem(item)
            if (!isXiaomi) {
                easyGuideLayer.addItem(item1)
            }
            easyGuideLayer.addItem(item2).show()
            AppConfig.isFirstHomeGuide = false
        }
    }

    /**
     * 天气预报
     */
    internal val mWeather2dayAdapter: Weather2dayAdapter by lazy(HomeWeatherFragmentMWeather2dayAdapterClosure2)
    /**
     * The two-day forecast is laid out as a two-column grid. Any tap asks MainActivity to switch
     * to the "map" action with code 4097 and no bundle.
     */
    private fun initBottomWeather() {
        mBinding.rvWeather2day.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.rvWeather2day.adapter = mWeather2dayAdapter
        mWeather2dayAdapter.setOnItemClickListener { _, _, _ ->
            (activity as MainActivity).sendAction("map", 4097, null)
        }
    }

    /**
     * Tapping the hourly chart opens the in-app browser on a help page when logged in, or the
     * login screen otherwise; the browser title is passed empty.
     */
    private fun initHourlyView() {
        mBinding.hourlyView.setHourlyViewListener {
            val intent = Intent()
            if (PreferenceUtil.getLoginStatus(mContext)) {
                intent.setClass(mContext, BrowserActivity::class.java)
                intent.putExtra(
                    "browser_url",
                    "https://www.app-help.example/apphelp/medalIntroduction.html"
                )
                intent.putExtra("browser_title", "")
            } else {
                intent.setClass(mContext, LoginActivity::class.java)
            }
            startActivity(intent)
        }

        // Hands the hourly view to the enclosing horizontal scroller.
        mBinding.indexHorizontalScrollView.seHourView(mBinding.hourlyView)
    }

    /**
     * Day taps in the 15-day strip only do something in three cases. Logged-out users go to login.
     * Level-1 users tapping positions 7 to 11 open the help page, and level-2 users open it from
     * positions 9 to 11. Every other level or position is ignored.
     */
    private fun init15DayWeather() {
        mBinding.weatherView.setOnWeatherItemClickListener(object :
            WeatherView.OnWeatherItemClickListener {
            override fun onItemClick(
                itemView: WeatherItemView?, position: Int,
                weatherModel: WeatherBean?, weatherBeans: List<WeatherBean?>?
            ) {
                val intent = Intent()
                val loginStatus = PreferenceUtil.getLoginStatus(mContext)
                if (loginStatus) {
                    when {
                        // The level is read again for each branch, so a user whose level is
                        // neither 1 nor 2 falls through both and nothing opens.
                        SpUtils.getInstance().getUserLevel("user_level") == 1
                        -> {
                            when (position) {
                                7, 8, 9, 10, 11 -> {
                                    intent.setClass(mContext, BrowserActivity::class.java)
                                    intent.putExtra(
                                        "browser_url",
                                        "https://www.app-help.example/apphelp/medalIntroduction.html"
                                    )
                                    intent.putExtra("browser_title", "")
                                    startActivity(intent)
                                }
                            }
                        }

                        SpUtils.getInstance().getUserLevel("user_level") == 2
                        -> {
                            when (position) {
                                9, 10, 11 -> {
                                    intent.setClass(mContext, BrowserActivity::class.java)
                                    intent.putExtra(
                                        "browser_url",
                                        "https://www.app-help.example/apphelp/medalIntroduction.html"
                                    )
                                    intent.putExtra("browser_title", "")
                                    startActivity(intent)
                                }
                            }
                        }
                    }
                } else {
                    intent.setClass(mContext, LoginActivity::class.java)
                    startActivity(intent)
                }
            }
        })
    }

    override fun initEvents() {
        super.initEvents()
        // If the location service is on, the user is asked for permission; otherwise they are sent
        // to turn the service on first.
        mBinding.lltMark.setOnClickListener {
            if (isLocServiceEnabled(mContext)) {
                showLocationDialog()
            } else {
                showLocationService()
            }
        }
        // Fades the parent's title bar in as the page scrolls and loads living indices lazily. It
        // uses the top view's width as the fade distance. For example, with alpha 255, a width of
        // 1000 and scrollY 400, the new alpha is 255 * 400 / 1000 = 102 by integer division. Past
        // the width it stays at 255.
        mBinding.scroller.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            // 计算透明度
            val alpha = Color.alpha(titleColor)
            val newAlpha = if (scrollY <= mBinding.cltTopView.width) {
                alpha * scrollY / mBinding.cltTopView.width
            } else {
                alpha
            }
            val newColor = Color.argb(
                newAlpha, Color.red(titleColor),
                Color.green(titleColor), Color.blue(titleColor)
            )
            updateTitleBarBg(newColor)
            // isSlide makes this fetch run at most once per refresh; the refresh listener sets it
            // back to true.
            if (scrollY > mBinding.cltTopView.width && isSlide) {
                fetchLiveIndex(currentCity)
                isSlide = false
            }
        }
        // Each pull re-checks the location mark and resets paging and the lazy index flag. Page 0
        // first asks the parent to relocate, and the closure is then handed this fragment; other
        // pages reload directly.
        mBinding.refreshLayout.setOnRefreshListener {
            locationViewState()
            pageIndex = 1
            isSlide = true
            if (currentIndex == 0) {
                val parent = parentFragment
                if (parent is HomeFragment) {
                    parent.refreshLocation(HomeWeatherFragmentInitEventsClosure3x1(this@HomeWeatherFragment))
                }
            } else {
                refreshData()
            }
        }

        // The weather card opens the detail screen with the city, AQI value, level name and
        // whether this is page 0. Wind and pressure are added only when a weather result has been
        // stored.
        mBinding.cltWeather.setOnClickListener {
            val intent = Intent(
                context,
                WeatherDetailActivity::class.java
            ).apply {
                putExtra("city", currentCity)
                putExtra("aqiData", aqiBean?.aqi)
                putExtra(
                    "levelName",
                    currentCity.aqi?.levelName.let {
                        if (TextUtils.isEmpty(it)) aqiBean?.findAItem()?.text else it
                    }
                )
                putExtra(
                    "isHome",
                    currentIndex == 0
                )
            }
            weatherBean?.let {
                intent.putExtra("windFx", it.wind)
                intent.putExtra("pa", it.pa)
            }
            startActivity(intent)
        }
        mBinding.cltAqi.setOnClickListener {
            val intent = Intent(context, AirDetailNewActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putSerializable("city", currentCity)
                })
            }
            startActivity(intent)
        }
        // The progress shown here is cancelled in fetchAqiForecast's finally block, whatever the
        // request's outcome.
        mBinding.tvAqi.setOnClickListener {
            showProgress()
            fetchAqiForecast(currentCity)
        }
        mBinding.tvRainfallForecast.setOnClickListener {
            (requireActivity() as MainActivity).sendAction(
                "map", 4098, null
            )
        }
        // Logged-in users get no action from this icon; only logged-out users are sent to login.
        mBinding.imgRadiationIcon.setOnClickListener {
            if (!AppConfig.isLogin) {
                startActivity(Intent(mContext, LoginActivity::class.java))
            }
        }
        // The map action receives the city's coordinates under FORECAST_LAT and FORECAST_LNG.
        mBinding.tvForecast.setOnClickListener {
            val bundle = Bundle()
            bundle.putDouble("FORECAST_LAT", currentCity.latitude)
            bundle.putDouble("FORECAST_LNG", currentCity.longitude)
            (requireActivity() as MainActivity).sendAction(
                "map",
                4105,
                bundle
            )
        }
        mBinding.tvRisk.setOnClickListener {
            if (AppConfig.isLogin) {
                startActivity(Intent(mContext, ClimateMainActivity::class.java))
            } else {
                startActivity(Intent(mContext, LoginActivity::class.java))
            }
        }
        mBinding.idHomeHorn.setOnClickListener {
            startAndStopPlayVoice()
        }
        mBinding.imgPerson.setOnClickListener {
            updateBubble()
        }
        // The bubble button acts on the sentence at currentTextPosition. Sentences with the gpt
        // marker do nothing, those with the activity marker scroll to the activity section, and
        // all others open the climate screen. The button is hidden for sentences without markers,
        // so in practice it is reached for water-marked text.
        mBinding.tvBubbleDetail.setOnClickListener {
            val isActivity = voiceTextList?.get(currentTextPosition)?.contains(
                "<<--activitybutton-->>"
            )
            val isGpt = voiceTextList?.get(currentTextPosition)?.contains(
                "<<--gptbutton-->>"
            )
            if (!isGpt!!) {
                if (isActivity!!) {
                    mBinding.scroller.smoothScrollToChild(mBinding.cltActivity)
                } else {
                    startActivity(Intent(mContext, ClimateMainActivity::class.java))
                }
            }
        }
        mBinding.tvIntro.setOnClickListener {
            startActivity(Intent(mContext, VolunteerLabourActivity::class.java))
        }
    }

    /**
     * The OK button first tries the location-source settings screen and, if no activity handles
     * it, retries with the general settings screen. A failure of the second attempt is only
     * printed.
     */
    private fun showLocationService() {
        MessageDialog.show(
            getString(R.string.alert),
            getString(R.string.go_gps_tip)
        )
            .setCancelButton(R.string.cancel)
            .setOkButton(R.string.open_gps) { dialog, _ ->
                dialog?.dismiss()
                val intent = Intent()
                intent.action = "android.settings.LOCATION_SOURCE_SETTINGS"
                // A new-task flag is set on the intent before both attempts, since the same intent
                // object is reused for the fallback.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    intent.action = "android.settings.SETTINGS"
                    try {
                        startActivity(intent)
                    } catch (e1: Exception) {
                        e.printStackTrace()
                    }

                }
                true
            }
            .setOkTextInfo(
                TextInfo()
                    .setFontColor(Color.parseColor("#ff9529"))
            )
            .setCancelTextInfo(
                TextInfo()
                    .setFontColor(Color.parseColor("#333333"))
            )
    }

    /**
     * The dialog is 80 percent of the screen width and cannot be dismissed by back or an outside
     * touch, so the user must pick confirm or cancel.
     */
    private fun showLocationDialog() {
        val width = (SizeUtil.getScreenWidth() * 0.8).toInt()
        LocationTipDialog.Builder(requireActivity() as Activity?)
            .setWidth(width)
            .setIcon(R.mipmap.icon_location_dialog)
            .setTextContent(mContext.getString(R.string.location_tips))
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setListener(object : LocationTipDialog.OnListener {

                override fun onConfirm(dialog: BaseDialog) {
                    // The permission result is handled by the closure, which is given this
                    // fragment.
                    XXPermissions.with(mContext)
                        .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                        .request(HomeWeatherFragmentShowLocationDialogOnConfirmClosure1x1(this@HomeWeatherFragment))
                }

                override fun onCancel(dialog: BaseDialog) {
                    // Cancelling keeps the location mark visible so the prompt can be reopened
                    // from it.
                    ToastUtils.show(context!!.getString(R.string.cancel_and_addcity))
                    mBinding.lltMark.visibility = View.VISIBLE
                }
            })
            .show()
    }

    /**
     * Steps the bubble to the next sentence, but only while no briefing is playing (isPlayVoice
     * true) and the list is non-empty. The index wraps: with three sentences, position 2 moves to
     * 3 and is reset to 0. The first marker found is stripped from the text and sets the detail
     * button's label; text with no marker hides the button.
     */
    private fun updateBubble() {
        if (voiceTextList != null && isPlayVoice && voiceTextList!!.isNotEmpty()) {
            currentTextPosition++
            if (currentTextPosition == voiceTextList!!.size) {
                currentTextPosition = 0
            }
            var text = voiceTextList!![currentTextPosition]
            if (text.contains("<<--waterbutton-->>")) {
                text = text.replace("<<--waterbutton-->>", "")
                mBinding.tvBubbleDetail.visibility = View.VISIBLE
                mBinding.tvBubbleDetail.text = getString(R.string.view_detail)
            } else if (text.contains("<<--gptbutton-->>")) {
                text = text.replace("<<--gptbutton-->>", "")
                mBinding.tvBubbleDetail.visibility = View.VISIBLE
                mBinding.tvBubbleDetail.text = getString(R.string.to_experience)
            } else if (text.contains("<<--activitybutton-->>")) {
                text = text.replace("<<--activitybutton-->>", "")
                mBinding.tvBubbleDetail.visibility = View.VISIBLE
                mBinding.tvBubbleDetail.text = getString(R.string.attend)
            } else {
                mBinding.tvBubbleDetail.visibility = View.GONE
            }
            mBinding.tvVoiceText.text = text
        }
    }

    /**
     * True means idle, so the next horn tap starts playback; it is false while a briefing runs.
     */
    private var isPlayVoice = true
    /**
     * Toggles the briefing. Starting warns about low volume when the reading is below 10, plays
     * the start sound, rewinds to the first sentence and removes its gpt or activity marker. It
     * then speaks and shows that sentence and animates the horn background, which must be an
     * AnimationDrawable or the cast throws. An empty list passes null to the speech call. Stopping
     * calls stopHornAnimate.
     */
    private fun startAndStopPlayVoice() {
        if (isPlayVoice) {
            if (Tools.getAudioManage(context) < 10) {
                ToastUtils.show(mContext.getString(R.string.yinliang))
            }
            mBinding.tvBubbleDetail.visibility = View.GONE
            MediaHelper.playSound()
            currentTextPosition = 0
            var text: String? = voiceTextList?.getOrNull(0)
            if (text != null) {
                text = when {
                    text.contains("<<--gptbutton-->>") -> {
                        text.replace("<<--gptbutton-->>", "")
                    }

                    text.contains("<<--activitybutton-->>") -> {
                        text.replace("<<--activitybutton-->>", "")
                    }

                    else -> {
                        text
                    }
                }
            }
            SpeechSynthesisUtils.getInstance().onSpeechSpeaking(text)
            mBinding.tvVoiceText.text = text
            home_horn_drawable = mBinding.idHomeHorn.background as AnimationDrawable
            home_horn_drawable?.start()
            isPlayVoice = false
        } else {
            stopHornAnimate()
            isPlayVoice = true
        }
    }

    /**
     * Stops speech and the media player, resets a running horn animation to its first frame, and
     * drops any pending VOICE_CALLBACK. Because of that, no queued sentence advances after a stop.
     * It does not change isPlayVoice; its callers set that flag.
     */
    fun stopHornAnimate() {
        stopVoice()
        if (home_horn_drawable != null && home_horn_drawable!!.isRunning) {
            home_horn_drawable!!.selectDrawable(0)
            home_horn_drawable!!.stop()
        }
        voiceHandler.removeMessages(VOICE_CALLBACK)
    }

    private fun stopVoice() {
        SpeechSynthesisUtils.getInstance().stopSpeechSynthesizing()
        MediaHelper.pause()
    }

    /**
     * Only page 0 shows a blocking progress at first load; it is cleared in fetchAqiInfo's
     * finally.
     */
    override fun loadData() {
        super.loadData()
        if (currentIndex == 0) {
            showProgress()
        }
        refreshData()
        initGuideView()
    }

    /**
     * The AQI request heads a chain that ends in the warning, hourly, voice and controller
     * requests. The scene weather and activity requests run beside the chain.
     */
    fun refreshData() {
        fetchAqiInfo(currentCity)
        fetchSceneWeatherInfo(currentCity)
        fetchActivity()
    }

    /**
     * A null list leaves the previously shown activities in place.
     */
    private fun fetchActivity() {
        scopeNetLife {
            val list = HomeUtils.fetchHomeActivity()
            if (list != null) {
                homeActivityAdapter.setList(list)
            }
        }
    }

    private fun fetchAqiInfo(city: CityBean) {
        // The finally block runs after the AQI scope ends, whether it succeeded or failed. It
        // stops the refresh spinner, clears progress and starts the 16-day request, so a failed
        // AQI call still lets the rest of the chain load.
        scopeNetLife(block = HomeWeatherFragmentFetchAqiInfoClosure(city, this)).finally {
            mBinding.refreshLayout.finishRefresh()
            cancelProgress()
            fetch16DayWeatherInfo(city)
        }
    }

    /**
     * Renders the AQI card. Page 0 hides the site label, while other pages show it with a location
     * icon and the bean's name. A blank value or "0" for AQI, PM2.5 or ozone is shown as "-".
     */
    internal fun updateAqiUI(airBean: AirBean) {
        if (currentIndex == 0) {
            mBinding.tvAqiTitle.text = getString(R.string.label_aqiindex)
            mBinding.tvSite.visibility = View.GONE
        } else {
            mBinding.tvAqiTitle.text = getString(R.string.label_aqiindex)
            mBinding.tvSite.visibility = View.VISIBLE
            mBinding.tvSite.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.home_location, 0, 0, 0
            )
            mBinding.tvSite.compoundDrawablePadding = 10
            mBinding.tvSite.text = airBean.name
        }
        mBinding.tvAqiValues.typeface = typeface
        if (airBean.aqi.isNotBlank() && airBean.aqi != "0") {
            mBinding.tvAqiValues.text = airBean.aqi
        } else {
            mBinding.tvAqiValues.text = "-"
        }
        // The level is a 1-based index into AirBean.sItems: level "3" selects sItems[2] for the
        // badge background and text. Levels 0 or below show "-".
        val index = airBean.level.toInt()
        if (index > 0) {
            val item = AirBean.sItems[index - 1]
            mBinding.tvAqiIndex.setBackgroundResource(UIUtils.getAirRoundBgByAQI(item))
            mBinding.tvAqiIndex.setText(item.resId)
        } else {
            mBinding.tvAqiIndex.setText("-")
        }

        if (airBean.pm2_5.isNotBlank() && airBean.pm2_5 != "0") {
            mBinding.tvPmValues.text = airBean.pm2_5
        } else {
            mBinding.tvPmValues.text = "-"
        }

        if (airBean.o3.isNotBlank() && airBean.o3 != "0") {
            mBinding.tvOzoneValues.text = airBean.o3
        } else {
            mBinding.tvOzoneValues.text = "-"
        }
    }

    /**
     * 生活指数
     */
    internal val mIndexAdapter: HomeLivingAdapter by lazy { HomeLivingAdapter(mContext) }
    /**
     * Sets up a four-column grid with descriptions and an add cell for home use. The last position
     * is always the add cell and opens the full index list. Other positions open that index's
     * detail and log an analytics event with the index name.
     */
    private fun initLivingIndex() {
        mBinding.homeLivingGrid.setDividerColor(
            ContextCompat.getColor(
                mContext, R.color.color_white_p30
            )
        )
        mBinding.homeLivingGrid.setColumnCount(4)
        mIndexAdapter.setShowDesc(true)
        mIndexAdapter.setShowSelected(false)
        mIndexAdapter.setShowAdd(true)
        mIndexAdapter.setUseForHome(true)
        mBinding.homeLivingGrid.setOnItemClickListener { _, _, position, _ ->
            if (position == mIndexAdapter.count - 1) {
                startLivingIndexList()
            } else {
                val bean = mIndexAdapter.getItem(position) as LivingBean
                val intent = Intent(mContext, LivingIndexDetailActivity::class.java)
                intent.putExtra("EXTRA_CITY", currentCity)
                intent.putExtra("EXTRA_INDEX_ID", bean)
                startActivity(intent)
                val event: MutableMap<String, String> = HashMap()
                event["index"] = bean.name
                MobclickAgent.onEvent(context, "EVENT_COUNT_HOME_INDEX", event)
            }
        }
    }

    /**
     * The list screen is started for a result, and the home indices are fetched again only when it
     * returns RESULT_OK.
     */
    private fun startLivingIndexList() {
        val intent = Intent(activity, LivingIndexListActivity::class.java)
        intent.putExtra("currentCity", currentCity)
        startActivityLauncher.launch(intent) { result, _ ->
            if (result == Activity.RESULT_OK) {
                fetchLiveIndex(currentCity)
            }
        }
    }

    private fun fetchSceneWeatherInfo(city: CityBean) {
        scopeNetLife(block = HomeWeatherFragmentFetchSceneWeatherInfoClosure(city, this))
    }

    /**
     * The icon is loaded from the stored weatherBean, not from the weather argument, so it
     * reflects whatever was stored before this call. Blank temperature, wind direction, wind speed
     * or humidity show "-". Humidity "65" becomes "65%".
     */
    internal fun updateWeatherUI(weather: WeatherBean) {
        weatherBean?.let {
            CoilImageSaver.loadAndSaveImage(
                mContext, mBinding.imgWeatherIcon,
                it.allIcon
            )
        }
        weather.weatherState?.let {
            mBinding.tvWeatherStatus.text = getString(it.resId)
        }
        mBinding.tvDegree.typeface = typeface
        if (weather.currentTemp.isBlank()) {
            mBinding.tvDegreeValue.text = "-"
        } else {
            mBinding.tvDegreeValue.text = weather.currentTemp
            // The degree sign is only set when a temperature exists; on a blank temperature it
            // keeps its previous text.
            mBinding.tvDegree.text = "°"
        }

        if (weather.wind.isBlank()) {
            mBinding.tvWindDirection.text = "-"
        } else {
            mBinding.tvWindDirection.text = weather.wind
        }

        if (weather.windspeed.isBlank()) {
            mBinding.tvWindLevel.text = "-"
        } else {
            mBinding.tvWindLevel.text = weather.windspeed
        }

        if (weather.humidity.isBlank()) {
            mBinding.tvHumidityValues.text = "-"
        } else {
            mBinding.tvHumidityValues.text = "%s%%".format(weather.humidity)
        }
    }

    /**
     * Only the page the parent reports as current pushes its weather and AQI to the parent, so
     * background pages never override the visible page's weather effect.
     */
    fun updateEngine() {
        val parent = parentFragment
        if (parent is HomeFragment) {
            if (this == parent.currentFragment()) {
                parent.updateWeatherEngine(weatherBean, aqiBean)
            }
        }
    }

    private fun fetch16DayWeatherInfo(city: CityBean) {
        // Once the 16-day scope ends, success or failure, the four dependent requests start in
        // parallel.
        scopeNetLife(block = HomeWeatherFragmentFetch16DayWeatherInfoClosure(city, this)).finally {
            fetchWarningData(city)
            fetchHourlyForecast(city)
            fetchVoiceInfo(city)
            fetchAqiController(city)
        }
    }

    private fun fetchWarningData(city: CityBean) {
        scopeNetLife(block = HomeWeatherFragmentFetchWarningDataClosure(city, this))
    }

    /**
     * Splits warnings into two lists by image name: names containing "30_" or "360_" go to the AQI
     * list and the rest to the weather list. Both adapters are cleared first, so a category with
     * no entries is left empty instead of showing stale items.
     */
    internal fun updateWarningUI(data: List<WeatherWarning>) {
        val weatherWarnings = mutableListOf<WeatherWarning>()
        val aqiWarnings = mutableListOf<WeatherWarning>()
        for (warning in data) {
            if (warning.imageName.contains("30_") || warning.imageName.contains(
                    "360_"
                )
            ) {
                aqiWarnings.add(warning)
            } else {
                weatherWarnings.add(warning)
            }
        }
        mBinding.rvWeatherWarning.adapter = null
        mBinding.rvAqiWarning.adapter = null
        if (weatherWarnings.size > 0) {
            mBinding.rvWeatherWarning.layoutManager = LinearLayoutManager(context)
            val weatherWarningAdapter = WarningAdapter()
            mBinding.rvWeatherWarning.adapter = weatherWarningAdapter
            weatherWarningAdapter.setList(weatherWarnings)
            weatherWarningAdapter.setOnItemClickListener(WarningOnItemClick())
            // While a finger is down on the list, the outer scroller is told not to intercept, so
            // the list can take the gesture. Release or cancel hands interception back. Returning
            // false lets the RecyclerView handle the event as usual.
            mBinding.rvWeatherWarning.addOnItemTouchListener(object :
                RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(
                    rv: RecyclerView,
                    e: MotionEvent
                ): Boolean {
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // 告诉父控件不去执行拦截事件
                            mBinding.scroller.requestDisallowInterceptTouchEvent(true)
                        }

                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            // 告诉父控件去执行拦截事件
                            mBinding.scroller.requestDisallowInterceptTouchEvent(false)
                        }

                        else -> {}
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }
        if (aqiWarnings.size > 0) {
            mBinding.rvAqiWarning.layoutManager = LinearLayoutManager(context)
            val aqiWarningAdapter = WarningAdapter()
            mBinding.rvAqiWarning.adapter = aqiWarningAdapter
            aqiWarningAdapter.setList(aqiWarnings)
            aqiWarningAdapter.setOnItemClickListener(WarningOnItemClick())
            // Same touch handling as the weather warnings, for the AQI warning list.
            mBinding.rvAqiWarning.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // 告诉父控件不去执行拦截事件
                            mBinding.scroller.requestDisallowInterceptTouchEvent(true)
                        }

                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            // 告诉父控件去执行拦截事件
                            mBinding.scroller.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }
    }

    /**
     * 点击预警，进入预警详情
     */
    inner class WarningOnItemClick : OnItemClickListener {
        /**
         * Opens the detail screen for the tapped warning together with the current city.
         */
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val data = adapter.getItem(position) as WeatherWarning
            val intent = Intent(mContext, WarningDetailActivity::class.java)
            intent.putExtra("EXTRA_WARNING", data)
            intent.putExtra("EXTRA_CITY", currentCity)
            startActivity(intent)
        }
    }

    private fun fetchHourlyForecast(city: CityBean) {
        scopeNetLife(block = HomeWeatherFragmentFetchHourlyForecastClosure(city, this))
    }

    /**
     * A city without a monitoring point (id 0) is requested as type 1 using its numeric city id. A
     * point is requested as type 0 using the point id. For example, monitoringPointId 0 and cityId
     * "110" give (110, 1), while monitoringPointId 57 gives (57, 0).
     */
    private fun fetchAqiController(city: CityBean) {
        val cityType = if (city.monitoringPointId == 0) 1 else 0
        val cityId = if (cityType == 1) city.cityId.toInt() else city.monitoringPointId
        scopeNetLife(block = HomeWeatherFragmentFetchAqiControllerClosure(cityId, cityType, this))
    }

    /**
     * Shows or hides the AQI forecast entry together with its divider line.
     */
    internal fun updateFunctionUi(isShow: Boolean) {
        if (isShow) {
            mBinding.tvAqi.visibility = View.VISIBLE
            mBinding.viewFuncLine.visibility = View.VISIBLE
        } else {
            mBinding.tvAqi.visibility = View.GONE
            mBinding.viewFuncLine.visibility = View.GONE
        }
    }

    private fun fetchAqiForecast(city: CityBean) {
        scopeNetLife(block = HomeWeatherFragmentFetchAqiForecastClosure(city, this)).finally {
            cancelProgress()
        }
    }

    /**
     * Fills the shared forecast dialog with a single OK button, the message, data and source. It
     * passes whether the message is empty to showAndHide before showing the dialog.
     */
    internal fun showAirAlertData(forecastBean: AqiForecastBean) {
        dialogForecast.setCancelBtnVisible(false)
        dialogForecast.setOkBtnVisible(true)
        dialogForecast.setTitle(R.string.prediction)
        dialogForecast.setContent(forecastBean.msg)
        dialogForecast.showData(forecastBean.data)
        dialogForecast.showPlatform(forecastBean.soure)
        dialogForecast.showAndHide(TextUtils.isEmpty(forecastBean.msg))
        dialogForecast.show()
    }

    /**
     * Runs on the main looper, so view updates here are on the UI thread. Each VOICE_CALLBACK
     * moves to the next sentence, strips its marker, sets the detail button and speaks it. Past
     * the last sentence it stops the horn animation and media and marks the player idle. With the
     * index then equal to the size, the else branch rewinds it to 0.
     */
    private val voiceHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == VOICE_CALLBACK && voiceTextList != null) {
                currentTextPosition++
                if (currentTextPosition == voiceTextList!!.size) {
                    if (home_horn_drawable != null) {
                        home_horn_drawable!!.selectDrawable(0)
                        home_horn_drawable!!.stop()
                    }
                    // 播放语音完成，设置图标
                    MediaHelper.pause()
                    isPlayVoice = true
                }
                if (currentTextPosition < voiceTextList!!.size) {
                    var text = voiceTextList!![currentTextPosition]
                    if (text.contains("<<--waterbutton-->>")) {
                        text = text.replace("<<--waterbutton-->>", "")
                        mBinding.tvBubbleDetail.visibility = View.VISIBLE
                        mBinding.tvBubbleDetail.text = getString(R.string.view_detail)
                    } else if (text.contains("<<--gptbutton-->>")) {
                        text = text.replace("<<--gptbutton-->>", "")
                        mBinding.tvBubbleDetail.visibility = View.VISIBLE
                        mBinding.tvBubbleDetail.text = getString(R.string.to_experience)
                    } else if (text.contains("<<--activitybutton-->>")) {
                        text = text.replace("<<--activitybutton-->>", "")
                        mBinding.tvBubbleDetail.visibility = View.VISIBLE
                        mBinding.tvBubbleDetail.text = getString(R.string.attend)
                    } else {
                        mBinding.tvBubbleDetail.visibility = View.GONE
                    }
                    mBinding.tvVoiceText.text = text
                    SpeechSynthesisUtils.getInstance().onSpeechSpeaking(text)
                } else {
                    currentTextPosition = 0
                }
            }
        }
    }

    /**
     * pageIndex is reset to 1 on each pull-to-refresh.
     */
    private var pageIndex = 1
    /**
     * Allows one lazy living-index fetch per refresh once the page is scrolled past the top view.
     */
    private var isSlide = true
    private fun fetchVoiceInfo(city: CityBean) {
        scopeNetLife(block = HomeWeatherFragmentFetchVoiceInfoClosure(city, this))
    }

    private fun fetchLiveIndex(city: CityBean) {
        scopeNetLife(block = HomeWeatherFragmentFetchLiveIndexClosure(city, this))
    }

    /**
     * Does nothing when the parent is not a HomeFragment.
     */
    private fun updateTitleBarBg(color: Int) {
        val parent = parentFragment
        if (parent is HomeFragment) {
            parent.setTitleBarBg(color)
        }
    }

    /**
     * Posts VOICE_CALLBACK to the main-thread handler, so it can be called from any thread to
     * advance the briefing.
     */
    fun voiceCallback() {
        voiceHandler.sendEmptyMessage(VOICE_CALLBACK)
    }

    /**
     * 获取分享内容
     */
    fun addShareText(builder: StringBuilder) {
        // The current time in milliseconds is passed as a string and formatted to the hour with a
        // Chinese date pattern.
        val time =
            Tools.parse(System.currentTimeMillis().toString() + "", "yyyy年MM月dd日HH点")
        builder.append(time)
        builder.append("，")
        builder.append(currentCity.cityName)
        // The air-quality sentence is appended only after an AQI result has been stored.
        aqiBean?.let {
            builder.append("当前站点空气质量" + it.findAItem().text + "。")
        }
    }

    fun shareTakePicture(mShareBean: ShareBean?) {
        val builder = StringBuilder()
        val time =
            Tools.parse(System.currentTimeMillis().toString() + "", "yyyy年MM月dd日HH点")
        builder.append(time)
        builder.append("，")
        builder.append("分享#蔚蓝地图#上一张图片。")
    }

    companion object {

        /**
         * 默认请求数据条数
         */
        const val DEFAULT_SIZE = 20

        /**
         * 用于判断语音播报当前位置
         */
        const val VOICE_CALLBACK = 0x1111

        /**
         * Writes the arguments under the same names as the bundle-delegated properties, which is
         * how currentCity and currentIndex are read back.
         */
        @JvmStatic
        fun newInstance(city: CityBean, index: Int): HomeWeatherFragment {
            val fragment = HomeWeatherFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("currentCity", city)
                putInt("currentIndex", index)
            }
            return fragment
        }
    }
}
