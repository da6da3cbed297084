/*
 * Shows one city's home weather page: current conditions, air-quality readings and warnings,
 * hourly and multi-day forecasts, living indices, a map, a spoken summary and a paged list of
 * shared posts. Loads go through refreshData, which requests the AQI first. Its success stores the
 * monitoring point on the city and in the preference cache, then fans out to the weather, voice,
 * forecast flag, index, basic AQI, 15-day and hourly requests, and each callback fills its own
 * views. The city comes once from the fragment arguments into currentCity, which most requests and
 * click handlers read. The parent HomeFragment gets title color, mini title and weather engine
 * updates only while this page is its current fragment.
 */
package com.bm.pollutionmap.activity.home.weather

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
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
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.mibelix.common.utils.SizeUtil
import com.mibelix.common.utils.SpUtils
import com.bm.pollutionmap.activity.BaseFragment
import com.bm.pollutionmap.activity.IFragmentInteractionListener
import com.bm.pollutionmap.activity.home.HomeFragment
import com.galbenia.activity.ui.home.live.LivingIndexDetailActivity
import com.galbenia.activity.ui.home.live.LivingIndexListActivity
import com.galbenia.activity.ui.home.WarningDetailActivity
import com.bm.pollutionmap.activity.home.adapter.HomeAqi
import com.bm.pollutionmap.activity.home.adapter.WeatherAqiAdapter
import com.bm.pollutionmap.activity.home.air.AirDetailMapController
import com.bm.pollutionmap.activity.home.air.AirDetailNewActivity
import com.galbenia.activity.ui.login.LoginActivity
import com.bm.pollutionmap.activity.login.QuickLoginActivity
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration
import com.bm.pollutionmap.activity.more.wiki.BaikeDetailActivity
import com.galbenia.activity.ui.share.ImageRenderActivity
import com.bm.pollutionmap.activity.share.sharelist.ShareCommentActivity
import com.bm.pollutionmap.activity.share.sharelist.ShareEditCommentActivity
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar
import com.bm.pollutionmap.adapter.HomeLivingAdapter
import com.bm.pollutionmap.adapter.ShareDetailAdapter1
import com.bm.pollutionmap.application.App
import com.bm.pollutionmap.bean.AirBean
import com.bm.pollutionmap.bean.LivingBean
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.bean.TempBean
import com.bm.pollutionmap.bean.WeatherBean
import com.bm.pollutionmap.bean.WeatherWarning
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiAirUtils
import com.bm.pollutionmap.http.ApiShareUtils
import com.bm.pollutionmap.http.api.AddShareCommentApi_v2
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.GetAQIBasicApi
import com.bm.pollutionmap.http.api.GetAQIInfoApi
import com.bm.pollutionmap.http.api.GetLiveIndexListApi
import com.bm.pollutionmap.http.api.GetWeather16JDayByCityIdApi
import com.bm.pollutionmap.http.api.GetWeatherInfoByCityIdApi
import com.bm.pollutionmap.imageselector.MultiImageSelectorActivity
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.MediaHelper
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.SpeechSynthesisUtils
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.util.UIUtils
import com.bm.pollutionmap.view.BaseDialog
import com.bm.pollutionmap.view.BaseDialog2
import com.bm.pollutionmap.view.dialog.LocationTipDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.WarningAdapter
import com.galbenia.activity.adapter.Weather2dayAdapter
import com.galbenia.activity.bean.AqiForecastBean
import com.galbenia.activity.bean.PersonBean
import com.galbenia.activity.databinding.FragmentHomeWeatherBinding
import com.galbenia.activity.http.ApiUserUtils
import com.galbenia.activity.http.ApiWeatherUtils
import com.galbenia.activity.ui.carbon.CarbonHomeActivity
import com.galbenia.activity.ui.home.risk.AirRiskShowActivity
import com.galbenia.activity.widget.EasyGuideLayer
import com.galbenia.activity.widget.GuideItem
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.umeng.analytics.MobclickAgent
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as the one click listener for the page's header views, with onClick dispatching on view
 * id. It also receives the share adapter's reply, share and edit callbacks, each of which sends
 * logged-out users to the login screen first.
 */
class HomeWeatherFragment : BaseFragment(), ShareDetailAdapter1.ReplyClickListener, View.OnClickListener {

    companion object {
        /**
         * Message code for voiceHandler. voiceCallback posts it, and stopHornAnimate and onDestroy
         * remove pending copies so no line is stepped after speech is stopped or the fragment is
         * gone.
         */
        const val VOICE_CALLBACK = 4369
        /**
         * Page size for the share list request; pageIndex counts pages of this size, starting at
         * 1.
         */
        const val DEFAULT_SIZE = 20

        @JvmStatic
        fun newInstance(city: CityBean): HomeWeatherFragment {
            val fragment = HomeWeatherFragment()
            val args = Bundle()
            args.putSerializable("city", city)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created as a field initializer so it exists before the fragment starts. It carries the
     * result callbacks for the living index list, comment and edit screens.
     */
    private val startActivityLauncher = StartActivityLauncher(this)
    private lateinit var mBinding: FragmentHomeWeatherBinding
    private var currentCity: CityBean? = null
    private var localCity: CityBean? = null
    /**
     * Latest weather from getWeatherInfo. Together with isWeatherLoaded, it lets refreshData skip
     * an unforced reload of the same city.
     */
    private var mWeather: WeatherBean? = null
    /**
     * Latest AQI from getAQIInfo, passed with mWeather to the parent's mini title and weather
     * engine.
     */
    private var mAQI: AirBean? = null
    private var mAqiAdapter: WeatherAqiAdapter? = null
    /**
     * Frame animation taken from the horn view's background in initView. It runs while speech
     * plays, and every stop path selects frame 0 first so the horn rests on its first image.
     */
    private var home_horn_drawable: AnimationDrawable? = null
    private var currentDrawable: AnimationDrawable? = null
    /**
     * Time the last load was started by refreshData; onResume reloads once an hour has passed
     * since this value.
     */
    private var mPreUpdateDateTime: Long = System.currentTimeMillis()

    /**
     * Full title-bar color read in onCreate; the scroll listener keeps its RGB and scales only its
     * alpha.
     */
    private var titleColor = 0
    private var typeface: Typeface? = null

    /**
     * Set by getForecastMsg: true only when the reply's "H" field is 1, false on any other reply
     * or failure.
     */
    private var isShowAirAlertMessage = false
    /**
     * Lines of the spoken summary from getYuYin. It is never an empty list, because an empty reply
     * is stored as null, so index 0 exists whenever it is non-null.
     */
    private var voiceTextList: List<String>? = null
    /**
     * Page of the share list to request next; a pull-to-refresh resets it to 1, which also makes
     * the reply replace the list instead of appending.
     */
    private var pageIndex = 1
    /**
     * Posts from all loaded pages, handed to the share adapter. Reply and share clicks index it by
     * adapter position, so it must stay in step with what the adapter shows.
     */
    private var shareBeansList: MutableList<ShareBean> = ArrayList()
    private var shareAdapter: ShareDetailAdapter1? = null
    private var mIndexAdapter: HomeLivingAdapter? = null
    private var mWeather2dayAdapter: Weather2dayAdapter? = null
    private var airDetailMapController: AirDetailMapController? = null

    /**
     * True while idle, so the next horn tap starts speech. It is false while speaking, when a horn
     * tap stops speech and taps on the person image leave the bubble alone.
     */
    private var isPlayVoice = true
    /**
     * Title-bar color for the current scroll position, starting fully transparent.
     */
    private var currentColor = Color.argb(0, 0, 0, 0)

    /**
     * Built once in initView and reused by showAirAlertData for every forecast reply; calling
     * showAirAlertData before initView would touch an uninitialized lateinit.
     */
    private lateinit var dialogForecast: BaseDialog2;


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores one hour in milliseconds rather than a timestamp. The first onResume then sees
        // the current time minus this value as at least an hour and reloads.
        mPreUpdateDateTime = (60 * 60 * 1000).toLong()
        // Title-bar color used as the base of the scroll fade.
        titleColor = resources.getColor(R.color.tab_map_item_selected_bg)
        initData(arguments)
    }

    /**
     * Reads the city from the arguments and leaves currentCity null when none were given. It also
     * caches the saved local city.
     */
    private fun initData(arguments: Bundle?) {

        if (arguments != null) {
            currentCity = arguments.getSerializable("city") as CityBean?
        }
        localCity = PreferenceUtil.getLocalCity(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentHomeWeatherBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setListener must run after initShareList, because it attaches the send listener to
        // shareAdapter, which initShareList creates. The first page of posts is requested last.
        initView()
        initBottomWeather()
        initAqi()
        initMap()
        initHourlyView()
        init15DayWeather()

        // 生活指数
        initLivingIndex()

        // 帖子
        initShareList()

        // 引导界面
        initGuideView()

        // 设置监听器
        setListener()

        // Tab "1" for currentCity; pageIndex is still 1, so the reply starts the list fresh.
        refreshShareData("1", currentCity)
    }

    private fun initGuideView() {
        // The first-home flag gates the guide and is cleared right after showing it, so the guide
        // appears only on the first visit.
        if (PreferenceUtil.getFirstHome(mContext)) {
            val item1= GuideItem.newInstance(mBinding.idHomeHorn)
                .setLayout(R.layout.ipe_guide_layout)
                .setGravity(Gravity.LEFT)
                .setHighLightShape(GuideItem.SHAPE_CIRCLE)
                .setOffsetProvider { point, rectF, view ->
                    point.offset(0, ((rectF.height() - view.height) / 2).toInt())
                }

            val item4= GuideItem.newInstance(mBinding.tvForecast)
                .setLayout(R.layout.ipe_guide_layout6)
                .setGravity(Gravity.TOP)
                .setHighLightShape(GuideItem.SHAPE_RECT)
                .setOffsetProvider { point, rectF, view ->
                    point.offset(((rectF.width() - view.width) / 2).toInt(), 0)
                }


            val item5= GuideItem.newInstance(mBinding.tvFootprint, 0)
                .setLayout(R.layout.ipe_guide_layout5)
                .setGravity(Gravity.TOP)
                .setHighLightShape(GuideItem.SHAPE_RECT)


            // The three items are added in this order over a half-transparent black backdrop, and
            // a tap outside dismisses the layer.
            EasyGuideLayer.with(getMainActivity())
                .setBackgroundColor(0x80000000.toInt())
                .setDismissOnClickOutside(true)
                .addItem(item1)
                .addItem(item4)
                .addItem(item5)
                .show()

            PreferenceUtil.setFirstHome(mContext, false)
        }
    }

    private fun initView() {
        // The forecast dialog is made here so showAirAlertData can reuse it for every reply.
        dialogForecast = BaseDialog2(context);
        // 加载喇叭动画
        home_horn_drawable = mBinding.idHomeHorn.background as AnimationDrawable?

        // 加载自定义数字字体
        typeface = Typeface.createFromAsset(getMainActivity().assets, "font/DIN-Bold.otf")

        // The location hint strip is hidden once the location permissions are granted.
        if (XXPermissions.isGranted(
                context, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION
            )
        ) {
            // 权限是否已经 授予 GPS
            mBinding.lltMark.visibility = View.GONE
        } else {
            // Without permission, the hint is shown only on the page whose city matches the saved
            // local city; other pages keep the layout's default visibility.
            val localCity = PreferenceUtil.getLocalCity(context)
            if (currentCity?.cityId == localCity.cityId) {
                mBinding.lltMark.visibility = View.VISIBLE
            }
        }
    }

    private fun initMap() {
        // The map controller gets this fragment and the current city. The scroll listener later
        // refreshes it with setCity and onViewCreated.
        airDetailMapController = AirDetailMapController(requireContext(), this, currentCity)
        val v = airDetailMapController!!.getView(LayoutInflater.from(context))
        // The controller's view fills the map container.
        mBinding.lltMap.addView(v, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun initHourlyView() {

        // A tap on the hourly chart opens a help page in the in-app browser for logged-in users
        // and the login screen otherwise.
        mBinding.hourlyView.setHourlyViewListener {

            val intent = Intent()
            if (PreferenceUtil.getLoginStatus(mContext)) {
                intent.setClass(mContext, BrowserActivity::class.java)
                intent.putExtra("browser_url", "https://www.maker.example/apphelp/blueMap/medalIntroduction.html")
                intent.putExtra("browser_title", "")
            } else {
                intent.setClass(mContext, LoginActivity::class.java)
            }
            startActivity(intent)
        }
        mBinding.indexHorizontalScrollView.seHourView(mBinding.hourlyView);
    }

    private fun init15DayWeather() {
        // Routes day taps by login and stored user level. Level 1 sends positions 7–11 to the
        // browser page, and level 2 sends only 9–11. For example, position 8 opens the browser for
        // level 1 but the week detail for level 2. Any other level opens the detail for every
        // position, and logged-out users go to login.
        mBinding.weatherView.setOnWeatherItemClickListener { _, position, weatherBean, weekList ->
            val intent = Intent()
            if (PreferenceUtil.getLoginStatus(mContext)) {
                // The level is the value getUserLevel stored under "user_level", so it reflects
                // the last successful AQI load.
                if (SpUtils.getInstance().getUserLevel("user_level") == 1) {
                    when (position) {
                        7, 8, 9, 10, 11 -> {
                            intent.setClass(mContext, BrowserActivity::class.java)
                            intent.putExtra("browser_url", "https://www.maker.example/apphelp/blueMap/medalIntroduction.html")
                            intent.putExtra("browser_title", "")
                        }
                        else -> {
                            intent.setClass(context!!, WeekWeatherDetailActivity::class.java)
                            // The detail screen gets the whole list, the tapped day, the city and
                            // the position, so it can open on that day.
                            intent.putExtra("weekList", weekList as Serializable?)
                            intent.putExtra("weather", weatherBean)
                            intent.putExtra("city", getCity())
                            intent.putExtra("dayPosition", position)
                        }
                    }
                } else if (SpUtils.getInstance().getUserLevel("user_level") == 2) {
                    when (position) {
                        9, 10, 11 -> {
                            intent.setClass(mContext, BrowserActivity::class.java)
                            intent.putExtra("browser_url", "https://www.maker.example/apphelp/blueMap/medalIntroduction.html")
                            intent.putExtra("browser_title", "")
                        }
                        else -> {
                            intent.setClass(context!!, WeekWeatherDetailActivity::class.java)
                            intent.putExtra("weekList", weekList as Serializable?)
                            intent.putExtra("weather", weatherBean)
                            intent.putExtra("city", getCity())
                            intent.putExtra("dayPosition", position)
                        }
                    }
                } else {
                    intent.setClass(context!!, WeekWeatherDetailActivity::class.java)
                    intent.putExtra("weekList", weekList as Serializable?)
                    intent.putExtra("weather", weatherBean)
                    intent.putExtra("city", getCity())
                    intent.putExtra("dayPosition", position)
                }

            } else {
                intent.setClass(mContext, LoginActivity::class.java)
            }
            startActivity(intent)
        }
    }

    private fun initLivingIndex() {
        // The grid has four columns. The adapter shows descriptions and an extra add tile, and
        // hides selection.
        mBinding.homeLivingGrid.setDividerColor(context!!.resources.getColor(R.color.color_white_p30))
        mBinding.homeLivingGrid.setColumnCount(4)
        mIndexAdapter = HomeLivingAdapter(context).apply {
            setShowDesc(true)
        }
        mIndexAdapter?.setShowSelected(false)
        mIndexAdapter?.setShowAdd(true)
        mIndexAdapter?.setUseForHome(true)
        mBinding.homeLivingGrid.setOnItemClickListener { _, _, position, _ ->
            if (position == mIndexAdapter!!.count - 1) {
                startLivingIndexList()
                return@setOnItemClickListener
            }

            // Any other position holds a LivingBean, which is sent with the city to the detail
            // screen and then counted as an analytics event keyed by the index name.
            val livingBean = mIndexAdapter?.getItem(position) as LivingBean
            val intent = Intent(mContext, LivingIndexDetailActivity::class.java)
            intent.putExtra("EXTRA_CITY", currentCity as Serializable?)
            intent.putExtra("EXTRA_INDEX_ID", livingBean as Serializable?)
            startActivity(intent)

            val map: MutableMap<String, String> = HashMap()
            map["index"] = livingBean.name
            MobclickAgent.onEvent(context, "EVENT_COUNT_HOME_INDEX", map)
        }
    }

    private fun initAqi() {
        // Three columns with 8 dp spacing, so the six pollutant entries from updateAqiUI fill two
        // rows.
        val layoutManager = FullyGridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        mBinding.rvAqi.layoutManager = layoutManager
        mBinding.rvAqi.addItemDecoration(
            GridSpacingItemDecoration(
                3, DensityUtil.dip2px(context, 8f), false
            )
        )
        mAqiAdapter = WeatherAqiAdapter()
        mBinding.rvAqi.adapter = mAqiAdapter
        // A child tap opens BaikeDetailActivity with the tapped entry's type as "baike_id".
        mAqiAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val aqi = adapter.getItem(position) as HomeAqi
            val intent = Intent(context, BaikeDetailActivity::class.java)
            intent.putExtra("baike_id", aqi.type)
            startActivity(intent)
        }
    }

    private fun initBottomWeather() {
        mWeather2dayAdapter = Weather2dayAdapter()
        // Two columns, matching the two days that getWeather15Day passes to this adapter.
        mBinding.rvWeather2day.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.rvWeather2day.adapter = mWeather2dayAdapter
        // A tap on either day sends action 4097 to the host activity rather than opening a screen
        // here.
        mWeather2dayAdapter?.setOnItemClickListener { _, _, _ ->
            (getMainActivity() as IFragmentInteractionListener).sendAction("map", 4097, null)
        }
    }

    /**
     * Called when one spoken line ends. Posting through voiceHandler moves the step onto the main
     * thread, where the views are updated.
     */
    fun voiceCallback() {
        voiceHandler.sendEmptyMessage(VOICE_CALLBACK)
    }

    /**
     * Bound to the main looper, so the bubble and horn views are only changed on the UI thread.
     */
    private val voiceHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                VOICE_CALLBACK -> {
                    if (voiceTextList != null) {
                        // Advances to the next line. With three lines, the message after the third
                        // makes the position 3, which stops the horn, pauses media, hides the
                        // bubble and sets isPlayVoice back to true.
                        currentTextPosition++
                        if (currentTextPosition == voiceTextList!!.size) {
                            if (home_horn_drawable != null) {
                                home_horn_drawable?.selectDrawable(0)
                                home_horn_drawable?.stop()
                            }
                            MediaHelper.pause()
                            mBinding.lltBubble.visibility = View.GONE
                            isPlayVoice = true
                        }
                        // Positions still inside the list speak the next line. The end case falls
                        // to the else branch, which resets the position to 0 for the next start.
                        if (currentTextPosition < voiceTextList!!.size) {
                            var text = voiceTextList!![currentTextPosition]
                            // The marker is removed from the shown and spoken text, and its
                            // presence shows the bubble's detail view.
                            if (text.contains("<<--waterbutton-->>")) {
                                text = text.replace("<<--waterbutton-->>", "")
                                mBinding.tvBubbleDetail.visibility = View.VISIBLE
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
                else -> {
                }
            }
        }
    }

    private fun initShareList() {
        val context = context
        // The adapter gets the list view as well as the context. This fragment receives its reply,
        // share and edit callbacks.
        shareAdapter = ShareDetailAdapter1(context, mBinding.listView)
        shareAdapter?.setOnItemReplyClickListener(this)
        mBinding.listView.adapter = shareAdapter
    }

    private fun setListener() {
        mBinding.cltWeather.setOnClickListener(this)
        mBinding.cltAqi.setOnClickListener(this)
        mBinding.tvAqi.setOnClickListener(this)
        mBinding.tvRisk.setOnClickListener(this)
        mBinding.tvForecast.setOnClickListener(this)
        mBinding.tvFootprint.setOnClickListener(this)
        mBinding.lltArbage.setOnClickListener(this)
        mBinding.imgPerson.setOnClickListener(this)
        mBinding.idHomeHorn.setOnClickListener(this)
        mBinding.lltMark.setOnClickListener(this)
        // Sending a post needs login and the camera and media-read permissions. Missing
        // permissions go through the explanatory dialog in requestPermission, and logged-out users
        // go to quick login.
        shareAdapter?.setSendListener {
            if (PreferenceUtil.getLoginStatus(activity)) {
                if (XXPermissions.isGranted(
                        activity,
                        Permission.CAMERA,
                        Permission.READ_MEDIA_AUDIO,
                        Permission.READ_MEDIA_VIDEO,
                        Permission.READ_MEDIA_IMAGES
                    )
                ) {
                    startShareCaptureImage()
                } else {
                    requestPermission(
                        Permission.CAMERA, Permission.READ_MEDIA_AUDIO, Permission.READ_MEDIA_VIDEO, Permission.READ_MEDIA_IMAGES
                    )
                }
            } else {
                startActivity(Intent(activity, QuickLoginActivity::class.java))
            }
        }
        mBinding.scroller.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            var scrolledColorAlpha = Color.alpha(titleColor)
            if (scrollY <= mBinding.cltTopView.width) {
                scrolledColorAlpha = scrolledColorAlpha * scrollY / mBinding.cltTopView.width
            }
            currentColor =
                Color.argb(scrolledColorAlpha, Color.red(titleColor), Color.green(titleColor), Color.blue(titleColor))
            updateTitleBarBg(currentColor)
            // On every scroll event past the header width, the map controller gets the current
            // city and its onViewCreated is run again.
            if (scrollY > mBinding.cltTopView.width) {
                if (airDetailMapController != null) {
                    airDetailMapController!!.setCity(currentCity)
                    airDetailMapController!!.onViewCreated()
                }
            }
        }
        mBinding.listView.setOnItemClickListener { parent, view, position, id ->
            try {
                // Converts the tapped post before opening the user calendar screen.
                val bean = parent.getItemAtPosition(position) as ShareBean
                var imageList = bean.imageList
                // A post with an empty image list is given a one-item list holding its cover
                // image, so the next screen has at least one image.
                if (imageList != null && imageList.size == 0) {
                    imageList = ArrayList()
                    imageList.add(bean.coverImageUrl)
                }
                // The images are copied into a new list, which replaces the post's own list before
                // the post is sent.
                val realImageList: MutableList<String> = ArrayList()
                for (url in imageList) {
                    realImageList.add(url)
                }
                bean.imageList = realImageList

                val intent = Intent(activity, OtherUserCenterCalendar::class.java)
                intent.putExtra("EXTRA_USERID", bean.uid)
                intent.putExtra("EXTRA_SHARE", bean as Serializable?)
                intent.putExtra("EXTRA_TAG", "TAG_DAY")
                intent.putExtra("EXTRA_TAB_TYPE", 0)
                // Any failure while building the intent is caught and printed, so a bad item does
                // not crash the list.
                startActivityForResult(intent, 263)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            pageIndex = 1
            // The local city first restarts location through the parent. When that finishes, it
            // takes the freshly saved local city if one exists and then force-reloads. autoRefresh
            // false makes the load end the pull-to-refresh rather than load-more.
            if (currentCity!!.isLocal) {
                (parentFragment as HomeFragment?)!!.startLocation(true) {
                    val localCity = PreferenceUtil.getLocalCity(activity)
                    if (localCity != null) {
                        currentCity = localCity
                    }
                    refreshData(true, currentCity, false)
                }
            } else {
                refreshData(true, currentCity, false)
            }
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Load-more increments the page before requesting, so the reply is appended to
            // shareBeansList.
            pageIndex++
            refreshShareData("1", currentCity)
        }
    }

    /**
     * Opens the image selector with the camera shown and up to 9 images. It continues to
     * ImageRenderActivity and does not return the selection directly, using request code 264.
     */
    internal fun startShareCaptureImage() {
        MobclickAgent.onEvent(activity, "EVENT_COUNT_HOME_CAMERA")

        val intent = Intent(activity, MultiImageSelectorActivity::class.java)
        intent.putExtra("show_camera", true)
        intent.putExtra("max_select_count", 9)
        intent.putExtra("select_count_mode", 1)
        intent.putExtra("isSendResult", false)
        intent.putExtra("goto_next", ImageRenderActivity::class.java.name)
        startActivityForResult(intent, 264)
    }

    /**
     * Shows an explanation dialog before the system request. The capture starts only when every
     * requested permission is granted, and a partial grant does nothing.
     */
    private fun requestPermission(vararg permissions: String) {
        val dialog = object : BaseDialog(activity) {
            override fun onOkClicked() {
                dismiss()
                XXPermissions.with(this@HomeWeatherFragment)
                    .permission(*permissions)
                    .request { _, all ->
                        if (all) {
                            startShareCaptureImage()
                        }
                    }
            }
        }
        dialog.apply {
            setTitle(getString(R.string.need_competence_user))
            setOkBtnVisible(true)
            showTopIcon(true)
            setCancelBtnVisible(false)
            setContent(getString(R.string.camera_storage))
            // The dialog body is left-aligned and has only an OK button, so the user cannot cancel
            // from this dialog.
            content.gravity = Gravity.LEFT
            setOkBtnText(getString(R.string.next_step))
            setOkBtnTextColor(R.color.title_blue)
            show()
        }
    }

    /**
     * Returns the cached city for the current weather id and local flag, or currentCity itself
     * when nothing is cached, so callers can update and save it either way.
     */
    private fun getSharedCityWeather(): CityBean? {
        var bean: CityBean? = PreferenceUtil.getCityWeather(mContext, getCityId(currentCity), currentCity!!.isLocal)
        if (bean == null) {
            bean = currentCity
        }
        return bean
    }

    fun refreshData(z: Boolean, bean: CityBean?) {
        // Two-argument form that always passes autoRefresh true, so its load ends with
        // finishLoadMore.
        refreshData(z, bean, true)
    }

    fun refreshData(forceRefresh: Boolean, city: CityBean?, autoRefresh: Boolean = true) {
        // A null city or the city id "0" is ignored.
        if (city == null || "0" == city.cityId) {
            return
        }

        // An unforced call for the same weather id is skipped once weather has loaded, so repeated
        // page switches do not refetch.
        if (currentCity != null && TextUtils.equals(getCityId(city), getCityId(currentCity)) && !forceRefresh && isWeatherLoaded && mWeather != null) {
            return
        }

        // Only the AQI request starts here; every other request is started from its success
        // callback.
        showProgress()
        getAQIInfo(city, autoRefresh)
        // 更新前台更新的日期
        mPreUpdateDateTime = System.currentTimeMillis()

        // 延时关闭加载动画
        handler.postDelayed({ cancelProgress() }, 1500L)
    }

    fun setMiniTitle() {
        // Updates the parent's mini title only while the parent is a HomeFragment that is
        // currently showing it.
        val parent = parentFragment as HomeFragment?
        if (parent != null && parent.isMiniTitleShowing) {
            parent.setMiniTitle(currentCity!!.cityName, mWeather, mAQI)
        }
    }

    private fun getForecastMsg(mid: String, isCityId: Boolean) {
        val callback: BaseApi.INetCallback<String> = object : BaseApi.INetCallback<String> {
            override fun onSuccess(sign: String, response: String?) {
                // The reply is ignored when the activity is gone or finishing, and the flag keeps
                // its old value.
                if (activity != null && !activity!!.isFinishing) {
                    try {
                        val jsonObject = JSONObject(response)
                        val h = jsonObject.optInt("H")
                        // Only "H" equal to 1 sets the flag. Other values and unparsable replies
                        // go through onFail, which clears it.
                        if (h == 1) {
                            //有预警信息
                            isShowAirAlertMessage = true
                        } else {
                            onFail(sign, "")
                        }
                    } catch (e: JSONException) {
                        onFail(sign, "")
                    }
                }
            }

            override fun onFail(sign: String, msg: String) {
                isShowAirAlertMessage = false
            }
        }
        // The id goes through parseCityId only when it is a city id; monitoring point ids are sent
        // as they stand.
        ApiAirUtils.GetAirHasForecastMsg_V4(if (isCityId) parseCityId(mid) else mid, isCityId, callback)
    }

    private fun getWarningData() {
        // Without a city, no warning request is made.
        val city = currentCity ?: return
        ApiWeatherUtils.GetEarlyWarningByCityId(getCityId(city), object : BaseV2Api.INetCallback<List<WeatherWarning>> {
            override fun onSuccess(sign: String?, data: List<WeatherWarning>?) {
                // A null list or a failure leaves the warnings from the previous load on screen.
                if (data != null) {
                    updateWarningUI(data)
                }
            }

            override fun onFail(sign: String?, msg: String?) {

            }
        })
    }

    private fun updateWarningUI(data: List<WeatherWarning>) {
        val rvList: MutableList<WeatherWarning> = ArrayList()
        val aqiList: MutableList<WeatherWarning> = ArrayList()

        for (item in data) {
            // Warnings whose image name contains "30_" or "360_" go to the air-quality list and
            // all others go to the weather list. An empty list clears its RecyclerView, so
            // warnings of an earlier load do not stay.
            if (item.imageName.contains("30_") || item.imageName.contains("360_")) {
                aqiList.add(item)
            } else {
                rvList.add(item)
            }
        }

        mBinding.rvWeatherWarning.adapter = null
        mBinding.rvAqiWarning.adapter = null
        if (rvList.size > 0) {
            mBinding.rvWeatherWarning.layoutManager = LinearLayoutManager(context)
            val adapter = WarningAdapter()
            mBinding.rvWeatherWarning.adapter = adapter
            adapter.setList(rvList)
            adapter.setOnItemClickListener(WarningOnItemClick())
        }
        if (aqiList.size > 0) {
            mBinding.rvAqiWarning.layoutManager = LinearLayoutManager(context)
            val adapter = WarningAdapter()
            mBinding.rvAqiWarning.adapter = adapter
            adapter.setList(aqiList)
            adapter.setOnItemClickListener(WarningOnItemClick())
        }
    }

    /**
     * Opens the warning detail with the tapped warning and the current city; the same handler
     * class is used for both warning lists.
     */
    inner class WarningOnItemClick : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val warning = adapter.getItem(position) as WeatherWarning
            val intent = Intent(mContext, WarningDetailActivity::class.java)
            intent.putExtra("EXTRA_WARNING", warning as Serializable?)
            intent.putExtra("EXTRA_CITY", currentCity as Serializable?)
            startActivity(intent)
        }
    }

    /**
     * Set true after the first successful weather reply and never cleared in this class.
     * refreshData relies on it to skip unforced reloads.
     */
    var isWeatherLoaded = false
    /**
     * Index of the bubble line in voiceTextList, shared by voiceHandler, updateBubble and
     * startAndStopPlayVoice.
     */
    private var currentTextPosition = 0

    /** Ends load-more when loadActive is set, and the pull-to-refresh otherwise. */
    private fun finishLoading(loadActive: Boolean) {
        if (loadActive) {
            mBinding.refreshLayout.finishLoadMore()
        } else {
            mBinding.refreshLayout.finishRefresh()
        }
    }

    /**
     * Entry point of every load. Its success sets the monitoring point and AQI that the follow-up
     * requests depend on, so they are only started from here.
     */
    private fun getAQIInfo(city: CityBean, loadActive: Boolean) {
        val callback: BaseApi.INetCallback<AirBean> = object : BaseApi.INetCallback<AirBean> {
            override fun onSuccess(sign: String, aqi: AirBean?) {
                cancelProgress()
                // The user level is fetched on every AQI reply, whether or not the AQI itself is
                // null.
                getUserLevel(city)
                if (aqi != null) {
                    mAQI = aqi
                    // The AQI is stored on both the passed city and the cached city before the
                    // follow-ups run. getHourlyForecast reads aqi.aqi and aqi.level and would fail
                    // without this.
                    city.monitoringPointId = aqi.id
                    city.aqi = mAQI
                    val sharedCity = getSharedCityWeather()
                    sharedCity?.monitoringPointId = aqi.id
                    sharedCity?.aqi = mAQI

                    // The forecast flag request uses the monitoring point id, not the city id.
                    getForecastMsg(sharedCity?.monitoringPointId.toString(), false)
                    PreferenceUtil.setCityWeather(activity, sharedCity, getCityId(sharedCity))
                    val parent = parentFragment as HomeFragment?
                    if (parent != null && parent.currentFragment === this@HomeWeatherFragment) {
                        updateEngine()
                    }
                    getYuYin(sharedCity?.monitoringPointId.toString())
                    // The weather, voice, index, basic AQI, 15-day and hourly requests all start
                    // at once, and each updates its own views independently as it returns.
                    getWeatherInfo(sharedCity, loadActive)
                    refreshLiveIndex()
                    getAQIBasicByMid(sharedCity)
                    getWeather15Day(sharedCity?.monitoringPointId.toString())
                    getHourlyForecast(sharedCity)
                }
            }

            // A failed AQI request ends the pending refresh or load-more and shows the server
            // message; no follow-up request is made.
            override fun onFail(sign: String, msg: String) {
                finishLoading(loadActive)
                ToastUtils.show(msg)
            }
        }
        val api = GetAQIInfoApi(
            if (TextUtils.isEmpty(city.cityId)) {
                "33"
            } else {
                city.cityId
            },
            if (city.isLocal) {
                city.latitude
            } else {
                0.0
            },
            if (city.isLocal) {
                city.longitude
            } else {
                0.0
            },
            PreferenceUtil.getUserId(activity)
        )
        api.setCallback(callback)
        api.execute()
    }

    private fun getUserLevel(city: CityBean?) {
        val userId = PreferenceUtil.getUserId(mContext)
        ApiUserUtils.UserCenter_ScoreShop_XunZhangUserList_Level(userId, object : BaseV2Api.INetCallback<String> {
            override fun onSuccess(sign: String?, data: String?) {
                if (data != null) {
                    // Stores the reply's "Level" under "user_level", which init15DayWeather reads
                    // to choose where day taps go. A failure keeps the old value.
                    SpUtils.getInstance().setUserLevel("user_level", JSONObject(data).optInt("Level"))
                }
            }

            override fun onFail(sign: String?, msg: String?) {
            }
        })
    }

    private fun getHourlyForecast(city: CityBean?) {
        // Expects city.aqi to be set, which getAQIInfo does before calling this. Both the
        // horizontal scroller and the hourly layout get the same list.
        if (city != null) {

            ApiWeatherUtils.GetWeather_Forcast_Hour(
                city.cityId, city.monitoringPointId.toString(), city.aqi.aqi, city.aqi.level,
                object : BaseV2Api.INetCallback<List<TempBean>> {
                    override fun onSuccess(sign: String?, data: List<TempBean>?) {
                        if (data != null) {
                            mBinding.indexHorizontalScrollView.setHourlyData(data)
                            mBinding.hourlyLayout.setHourlyData(data)
                        }
                    }

                    override fun onFail(sign: String?, msg: String?) {
                    }
                }
            )
        }
    }

    /**
     * Returns the weather city id, which keys the preference cache and the weather requests. A
     * null city throws, because of !!.
     */
    internal fun getCityId(city: CityBean?): String {
        return city!!.weatherCId
    }

    private fun getWeatherInfo(city: CityBean?, loadActive: Boolean) {
        val callback: BaseApi.INetCallback<WeatherBean> = object : BaseApi.INetCallback<WeatherBean> {
            override fun onSuccess(sign: String, weather: WeatherBean?) {
                // The weather reply is cached on the city and saved before the UI is updated.
                cancelProgress()
                if (weather != null) {
                    city?.weatherBean = weather
                    PreferenceUtil.setCityWeather(activity, city, getCityId(city))
                    // The pending refresh or load-more ends on a successful reply, not when the
                    // request starts.
                    finishLoading(loadActive)
                    mWeather = weather
                    // Views are updated only while the fragment is attached.
                    if (isAdded) {
                        updateWeatherUI(weather)
                    }
                    val parent = parentFragment as HomeFragment?
                    if (parent != null && parent.currentFragment === this@HomeWeatherFragment) {
                        updateEngine()
                        if (parent.isMiniTitleShowing) {
                            parent.setMiniTitle(city?.cityName, mWeather, mAQI)
                        }
                    }
                    // Sunrise and sunset are copied onto the passed city and the cached city, and
                    // the cached city is saved again.
                    city?.weatherBean = mWeather!!
                    city?.sunRise = mWeather!!.sunRise
                    city?.sunSet = mWeather!!.sunSet

                    val sharedCity = getSharedCityWeather()
                    sharedCity?.weatherBean = mWeather
                    sharedCity?.sunRise = mWeather!!.sunRise
                    sharedCity?.sunSet = mWeather!!.sunSet
                    PreferenceUtil.setCityWeather(activity, sharedCity, getCityId(sharedCity))
                    // Marks the weather as loaded, so later unforced refreshData calls for the
                    // same city return early.
                    isWeatherLoaded = true

                    // Warnings are requested only after weather succeeds, so a failed weather load
                    // also leaves the old warnings.
                    getWarningData()

                    // 缓存当前天气
                    App.weatherBean = weather
                }
            }

            override fun onFail(sign: String, msg: String) {
                finishLoading(loadActive)
            }
        }
        // The request is keyed by currentCity's weather id.
        val api = GetWeatherInfoByCityIdApi(getCityId(currentCity))
        api.setCallback(callback)
        api.execute()
    }

    private fun updateWeatherUI(weather: WeatherBean) {
        // The weather state value goes through getWeatherType to pick an icon. For example, state
        // 7 maps to 5 and gives "weather_icon_5", while a missing state becomes -1, maps to 0 and
        // gives "weather_icon_0". A name with no matching mipmap resolves to resource id 0.
        val iconName = "weather_icon_" + getWeatherType(weather.weatherState?.value() ?: -1)
        val resID = mContext.resources.getIdentifier(iconName, "mipmap", context!!.packageName)
        mBinding.imgWeatherIcon.setImageResource(resID)
        val type = weather.weatherState
        if (type != null) {
            mBinding.tvWeatherStatus.text = getString(type.resId)
        }
        mBinding.tvDegree.typeface = typeface
        // A blank temperature shows "-", and the degree sign is set only when there is a value.
        if (weather.currentTemp.isBlank()) {
            mBinding.tvDegreeValue.text = "-"
        } else {
            mBinding.tvDegreeValue.text = weather.currentTemp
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
            // Humidity gets a percent sign, so "65" shows as "65%".
            mBinding.tvHumidityValues.text = String.format("%s%%", weather.humidity)
        }
    }

    // 获取城市
    fun getCity(): CityBean? {
        return currentCity
    }

    /**
     * Fetches the basic AQI readings that fill the AQI card and the pollutant grid. The result is
     * dropped when the city is null.
     */
    private fun getAQIBasicByMid(city: CityBean?) {
        val aqiBasicCallback = object : BaseApi.INetCallback<AirBean> {
            override fun onSuccess(sign: String, data: AirBean?) {
                if (data != null && city != null) {
                    updateAqiUI(data)
                }
            }

            override fun onFail(sign: String, msg: String) {
            }
        }
        var cityId = city!!.monitoringPointId.toString()
        var isCityId = false
        // A non-zero monitoring point is preferred. Otherwise the city id is sent with isCityId
        // true, so the server can tell the two apart.
        if (city.monitoringPointId != 0) {
            cityId = city.monitoringPointId.toString()
        } else {
            cityId = city.cityId
            isCityId = true
        }

        val api = GetAQIBasicApi(
            cityId,
            isCityId
        )
        api.setCallback(aqiBasicCallback)
        api.execute()
    }

    @SuppressLint("SetTextI18n")
    internal fun updateAqiUI(airBean: AirBean) {
        val city = currentCity
        if (currentCity != null) {
            // The local city hides the station label. Other cities show the reading's station name
            // with a location icon.
            if (city!!.isLocal) {
                mBinding.tvAqiTitle.text = getString(R.string.label_aqiindex)
                mBinding.tvSite.visibility = View.GONE
            } else {
                mBinding.tvAqiTitle.text = getString(R.string.label_aqiindex)
                mBinding.tvSite.visibility = View.VISIBLE
                mBinding.tvSite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_location, 0, 0, 0)
                mBinding.tvSite.compoundDrawablePadding = 10
                mBinding.tvSite.text = airBean.name
            }
            mBinding.tvAqiValues.typeface = typeface
            if (airBean.aqi.isBlank()) {
                mBinding.tvAqiValues.text = "-"
            } else {
                mBinding.tvAqiValues.text = airBean.aqi
            }
            // Levels are 1-based in the reply and 0-based in AirBean.sItems. Level "3" uses
            // sItems[2], and level "0" gives -1 and shows "-". The level is expected to be an
            // integer string.
            val level = airBean.level.toInt() - 1
            if (level >= 0) {
                val aItem = AirBean.sItems[level]
                mBinding.tvAqiIndex.setBackgroundResource(UIUtils.getAirRoundBgByAQI(aItem))
                mBinding.tvAqiIndex.setText(aItem.resId)
            } else {
                mBinding.tvAqiIndex.text = "-"
            }
            // A blank value or a value of "0" is shown as "-".
            if (airBean.pm2_5.isBlank() || airBean.pm2_5 == "0") {
                mBinding.tvPmValues.text = "-"
            } else {
                mBinding.tvPmValues.text = airBean.pm2_5
            }
            if (airBean.o3.isBlank() || airBean.o3 == "0") {
                mBinding.tvOzoneValues.text = "-"
            } else {
                mBinding.tvOzoneValues.text = airBean.o3
            }
        }

        // Each entry gets its value, unit, short label, description and a fixed type string. The
        // list order sets the grid order: PM2.5, PM10 and O₃, then SO₂, NO₂ and CO.
        val pm25 = HomeAqi(airBean.pm2_5, "μg/m³", "PM2.5", getString(R.string.text_pm_25), "85")
        val pm10 = HomeAqi(airBean.pm10, "μg/m³", "PM10", getString(R.string.text_pm_10), "86")
        val o3 = HomeAqi(airBean.o3, "μg/m³", "O₃", getString(R.string.text_o3), "83")
        val so2 = HomeAqi(airBean.so2, "μg/m³", "SO₂", getString(R.string.text_so2), "80")
        val no2 = HomeAqi(airBean.no2, "μg/m³", "NO₂", getString(R.string.text_no2), "81")
        val co = HomeAqi(airBean.co, "mg/m³", "CO", getString(R.string.text_co), "82")

        val list: MutableList<HomeAqi> = ArrayList()
        list.add(pm25)
        list.add(pm10)
        list.add(o3)
        list.add(so2)
        list.add(no2)
        list.add(co)

        mAqiAdapter?.setNewInstance(list)
    }

    /**
     * Falls back to the weather id of the current city when the given monitoring point id is empty
     * or "0".
     */
    private fun getWeather15Day(cityId: String) {
        var cId = cityId
        if (TextUtils.isEmpty(cityId) || "0" == cityId) {
            cId = getCityId(currentCity)
        }
        val api = GetWeather16JDayByCityIdApi(getCityId(currentCity), cId)
        api.setCallback(object : BaseApi.INetCallback<List<WeatherBean>> {
            override fun onSuccess(sign: String, data: List<WeatherBean>?) {
                if (data != null) {
                    // With at least three days, the 2-day strip gets the days at index 1 and 2,
                    // skipping index 0. A 16-day list gives its second and third entries.
                    if (data.isNotEmpty() && data.size > 2) {
                        val newData = data.subList(1, 3)
                        mWeather2dayAdapter?.setList(newData)
                    }
                    // The whole list, including day 0, goes to the forecast view, which lays it
                    // out in six columns.
                    initWeatherView(data)
                }
            }

            override fun onFail(sign: String, msg: String) {
            }
        })
        api.execute()
    }

    private fun initWeatherView(data: List<WeatherBean>) {
        mBinding.weatherView.list = data
        mBinding.weatherView.setColumnNumber(6)
    }

    /**
     * Falls back to the weather id of the current city when the monitoring point id is empty or
     * "0".
     */
    private fun getYuYin(cityIdStr: String) {
        var cityId = cityIdStr
        if (TextUtils.isEmpty(cityIdStr) || "0" == cityIdStr) {
            cityId = getCityId(currentCity)
        }
        ApiWeatherUtils.requestVoiceAndPerson(getCityId(currentCity), cityId, "0", "1",
            object : BaseV2Api.INetCallback<PersonBean> {
                override fun onSuccess(sign: String, data: PersonBean?) {
                    if (data != null) {
                        // The person image is loaded from the reply's URL, and the bubble is made
                        // visible whenever a reply arrives.
                        mBinding.imgPerson.load(data.personUrl)
                        voiceTextList = data.voiceStr?.takeIf { it.isNotEmpty() }
                        // An empty line list is stored as null, and the bubble text is left empty.
                        mBinding.tvVoiceText.text = voiceTextList?.firstOrNull()
                        if (mBinding.lltBubble.visibility == View.GONE) {
                            mBinding.lltBubble.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onFail(sign: String, msg: String) {}
            })
    }

    /**
     * Stops speech and media, resets the horn to frame 0, and drops any pending line step, so
     * voiceHandler cannot speak a next line afterwards. It does not reset isPlayVoice;
     * startAndStopPlayVoice does that.
     */
    fun stopHornAnimate() {
        stopVoice()
        if (home_horn_drawable != null && home_horn_drawable?.isRunning == true) {
            home_horn_drawable?.selectDrawable(0)
            home_horn_drawable?.stop()
        }
        voiceHandler.removeMessages(VOICE_CALLBACK)
    }

    private fun stopVoice() {
        SpeechSynthesisUtils.getInstance().stopSpeechSynthesizing()
        MediaHelper.pause()
    }

    private fun refreshLiveIndex() {
        // Uses currentCity's city id and monitoring point, not the city passed to the load, and
        // currentCity must be non-null.
        val cityId = parseCityId(if (currentCity == null) "0" else currentCity!!.cityId)
        val monitoringId = currentCity!!.monitoringPointId
        val api = GetLiveIndexListApi(cityId, "0", monitoringId)
        api.setCallback(object : BaseApi.INetCallback<List<LivingBean>> {
            override fun onSuccess(sign: String, data: List<LivingBean>?) {
                cancelProgress()
                if (data != null) {
                    // The adapter is reassigned to the grid after each data set so the grid
                    // redraws with the new list.
                    mIndexAdapter?.setData(data)
                    mBinding.homeLivingGrid.adapter = mIndexAdapter
                }
            }

            override fun onFail(sign: String, msg: String) {
                cancelProgress()
            }
        })
        api.execute()
    }

    //查看所有指数
    fun startLivingIndexList() {
        // Opens the full index list and reloads the home indices only when that screen returns
        // RESULT_OK.
        val intent = Intent(activity, LivingIndexListActivity::class.java)
        startActivityLauncher.launch(intent) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                refreshLiveIndex()
            }
        }
    }

    /**
     * Posts a comment. On success, the post at pos is updated in place with the new text rather
     * than reloading the list; on failure only a toast is shown.
     */
    private fun senComment(pos: Int, ShareId: String?, uId: String, parentId: String?, parentuserid: String?, content: String?, rootid: String?) {
        val api = AddShareCommentApi_v2(
            ShareId,
            uId,
            parentId,
            parentuserid,
            content,
            rootid
        )
        api.setCallback(object : BaseApi.INetCallback<BaseApi.Response> {
            override fun onSuccess(sign: String, data: BaseApi.Response?) {
                ToastUtils.show(R.string.publish_success)
                shareAdapter?.updateProgressPartly(pos, content, null)
            }

            override fun onFail(sign: String, msg: String) {
                ToastUtils.show(R.string.publish_failed)
            }
        })
        api.execute()
    }

    override fun onResume() {
        super.onResume()
        // Reloads when an hour has passed since the last load started. A local city also restarts
        // location through the parent.
        if (System.currentTimeMillis() - mPreUpdateDateTime >= 60 * 60 * 1000) {
            // 刷新数据
            refreshData(true, currentCity, true)
            // 更新定位信息
            if (currentCity!!.isLocal) {
                (parentFragment as HomeFragment).initLocation()
            }
        }
    }

    override fun onHide() {
        // When the page is hidden, the horn animation is reset and media is paused. Speech
        // synthesis is not stopped here.
        super.onHide()
        if (home_horn_drawable != null && home_horn_drawable!!.isRunning) {
            home_horn_drawable!!.selectDrawable(0)
            home_horn_drawable!!.stop()
        }
        if (currentDrawable != null) {
            currentDrawable!!.stop()
        }
        MediaHelper.pause()
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending line steps so the handler does not touch views after the fragment is
        // destroyed.
        voiceHandler.removeMessages(VOICE_CALLBACK)
    }

    private fun updateTitleBarBg(color: Int) {
        // Only a HomeFragment parent gets the title color; any other parent is ignored.
        val parent = parentFragment
        if (parent is HomeFragment) {
            parent.setTitleBarBg(color)
        }
    }

    fun updateEngine() {
        // Sends the weather and AQI to the parent's weather engine only while this page is the
        // parent's current fragment.
        val parent = parentFragment
        if (parent is HomeFragment) {
            if (this === parent.currentFragment) {
                parent.updateWeatherEngine(mWeather, mAQI)
            }
        }
    }

    /**
     * Appends the current hour, the city name and, when an AQI is loaded, the station's
     * air-quality text from findAItem.
     */
    fun addShareText(sb: StringBuilder) {
        sb.append(Tools.parse(System.currentTimeMillis().toString() + "", "yyyy年MM月dd日HH点"))
        sb.append("，")
        sb.append(currentCity!!.cityName)
        if (mAQI != null) {
            val pollutantStatus = mAQI!!.findAItem()
            sb.append("当前站点空气质量" + pollutantStatus.text + "。")
        }
    }

    fun refreshShareData(tabId: String, city: CityBean?) {
        // Coordinates default to 0.0, but the request below still dereferences the city with !!.
        var lat = 0.0
        var lng = 0.0
        if (city != null) {
            lat = city.latitude
            lng = city.longitude
        }
        val mcallBack = object : BaseApi.INetCallback<Map<String, *>> {
            override fun onSuccess(sign: String, response: Map<String, *>?) {
                // Every reply ends load-more, including the first page.
                mBinding.refreshLayout.finishLoadMore()
                // Page 1 replaces the list and later pages are appended. For example, two pages of
                // 20 give 40 posts.
                if (pageIndex == 1) {
                    shareBeansList.clear()
                }

                // The reply map must hold the posts under "List".
                val shareList = response?.get("List") as List<ShareBean>
                shareBeansList.addAll(shareList)

                // A non-empty list is shown. An empty result shows the empty view and turns off
                // load-more; nothing in this class turns it back on.
                if (shareBeansList.size > 0) {
                    shareAdapter?.setShowEmpty(false)
                    shareAdapter?.setData(shareBeansList)
                } else {
                    shareAdapter?.setShowEmpty(true)
                    shareAdapter?.notifyDataSetChanged()
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }

            }

            override fun onFail(sign: String, msg: String) {
                mBinding.refreshLayout.finishLoadMore()
                ToastUtils.show(msg)
            }
        }
        // DEFAULT_SIZE and pageIndex select the page, and the tab id string must parse as an
        // integer. The other fixed arguments are passed as they stand.
        ApiShareUtils.getShareList4_1_np(
            2,
            DEFAULT_SIZE,
            pageIndex,
            "0",
            PreferenceUtil.getUserId(context),
            lat,
            lng,
            tabId.toInt(),
            city!!.cityId,
            "",
            "",
            "0",
            "1",
            1,
            "0",
            "0",
            mcallBack
        )
    }

    override fun onReplyClick(view: View, position: Int) {
        if (!PreferenceUtil.getLoginStatus(context)) {
            val intent = Intent(context, LoginActivity::class.java)
            startActivity(intent)
        } else {
            // The position must be valid in shareBeansList, which the adapter shows.
            val bean = shareBeansList[position]
            val intent = Intent(context, ShareCommentActivity::class.java)
            intent.putExtra("shareid", bean.id)
            intent.putExtra("postion", position)
            // The comment screen returns the new comments and the position it was given. The
            // adapter updates only that row, and a missing position comes back as -1.
            startActivityLauncher.launch(intent) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val comments = data.getStringArrayListExtra("result")
                    val postion = data.getIntExtra("postion", -1)
                    shareAdapter?.updateProgressPartly(postion, null, comments)
                }
            }
            // The bottom-open transition is applied right after launching the comment screen.
            activity!!.overridePendingTransition(R.anim.activity_bottom_open, 0)
        }
    }

    override fun onShareClick(view: View, position: Int) {
        if (!PreferenceUtil.getLoginStatus(context)) {
            val intent = Intent(context, LoginActivity::class.java)
            startActivity(intent)
        } else {
            // Shares the tapped post's id through shareTakePicture.
            val shareBean = shareBeansList[position]
            shareTakePicture(shareBean)
        }
    }


    override fun onEditClick(view: View, position: Int, shareBean: ShareBean) {
        if (!PreferenceUtil.getLoginStatus(context)) {
            val intent = Intent(context, LoginActivity::class.java)
            startActivity(intent)
        } else {
            // Opens the editor for a top-level comment: parent, parent user and root ids are all
            // "0".
            val intent = Intent(context, ShareEditCommentActivity::class.java)
            intent.putExtra("hint", activity!!.getString(R.string.share_comment_hint))
            intent.putExtra("shareid", "" + shareBean.id)
            intent.putExtra("parentid", "0")
            intent.putExtra("parentuserid", "0")
            intent.putExtra("rootid", "0")
            intent.putExtra("postion", position)
            // The editor returns the ids and text, and senComment posts them as the logged-in
            // user, then updates the row at the returned position.
            startActivityLauncher.launch(intent) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val shareid = data.getStringExtra("shareid")
                    val content = data.getStringExtra("result")
                    val parentid = data.getStringExtra("parentid")
                    val parentuserid = data.getStringExtra("parentuserid")
                    val rootid = data.getStringExtra("rootid")
                    val postion = data.getIntExtra("postion", -1)
                    val userid = PreferenceUtil.getUserId(activity)
                    senComment(postion, shareid, userid, parentid, parentuserid, content, rootid)
                }
            }
            activity!!.overridePendingTransition(R.anim.alpha_in, 0)
        }
    }

    fun shareTakePicture(mShareBean: ShareBean?) {
        // The share text is the current hour plus a fixed caption.
        val sb = StringBuilder()
        sb.append(Tools.parse(System.currentTimeMillis().toString() + "", "yyyy年MM月dd日HH点"))
        sb.append("，")
        sb.append("分享#蔚蓝地图#上一张图片。")
        if (mShareBean != null) {
            // The post id is placed in the shared page link.
            val urlBanner = String.format("http://api.maker.example/imgDetail.html?id=%1s&UserId=0", mShareBean.id)
            var bmp: Bitmap? = null
            // The shared image is the list view bitmap with the share footer added; when no bitmap
            // is made, no share board opens.
            bmp = BitmapUtils.getListViewBitmap(mBinding.listView, "")
            if (bmp != null) {
                bmp = UmengLoginShare.addShareBottomBitmap(context, bmp)
                UmengLoginShare.ShowShareBoard(activity, bmp, urlBanner, "", sb.toString(), 2, null)
            }
        }
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.clt_weather -> {
                // The weather detail gets the city, its AQI value, the level name, the local flag,
                // and the wind and pressure when weather is loaded.
                val intent = Intent(context, WeatherDetailActivity::class.java)
                intent.putExtra("city", currentCity as Serializable?)
                intent.putExtra("aqiData", currentCity?.aqi?.aqi)
                // An empty level name falls back to the text of the AQI's level item.
                var levelName = currentCity?.aqi?.levelName
                if (TextUtils.isEmpty(levelName)) {
                    levelName = currentCity?.aqi?.findAItem()?.text
                }
                intent.putExtra("levelName", levelName)
                intent.putExtra("isHome", currentCity?.isLocal as Serializable?)
                if (mWeather != null) {
                    intent.putExtra("windFx", mWeather!!.wind)
                    intent.putExtra("pa", mWeather!!.pa)
                }
                startActivity(intent)
            }
            R.id.clt_aqi -> {
                // 空气详情
                val intent = Intent(context, AirDetailNewActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("city", currentCity as Serializable?)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            R.id.tv_aqi -> {
                // Fetches the air forecast and shows it in the reused forecast dialog.
                showAqiDialog()
            }
            R.id.tv_risk -> {
                // The risk screen is given the saved local city, not the city of this page, and
                // needs login.
                if (PreferenceUtil.getLoginStatus(mContext)) {
                    val intent = Intent(mContext, AirRiskShowActivity::class.java)
                    intent.putExtra("city_bean", PreferenceUtil.getLocalCity(mContext) as Serializable?)
                    startActivity(intent)
                } else {
                    startActivity(Intent(mContext, LoginActivity::class.java))
                }
            }
            R.id.tv_forecast -> {
                // The current city's coordinates are sent with action 4105 to the host activity;
                // without a city the bundle is sent empty.
                val args = Bundle()
                if (currentCity != null) {
                    args.putDouble("FORECAST_LAT", currentCity!!.latitude)
                }
                if (currentCity != null) {
                    args.putDouble("FORECAST_LNG", currentCity!!.longitude)
                }
                (getMainActivity() as IFragmentInteractionListener).sendAction("map", 4105, args)
            }
            R.id.tv_footprint -> {
                startActivity(Intent(mContext, CarbonHomeActivity::class.java))
            }
            R.id.llt_arbage -> {
                (getMainActivity() as IFragmentInteractionListener).sendAction("map", 4104, null)

                val eventArgsMap: MutableMap<String, String> = HashMap()
                eventArgsMap["type"] = "home"
                MobclickAgent.onEvent(getMainActivity(), "Event_Count_Map_Waste", eventArgsMap)
            }
            R.id.img_person -> {
                updateBubble()
            }
            R.id.id_home_horn -> {
                startAndStopPlayVoice()
            }
            R.id.llt_mark -> {
                showLocationDialog()
            }
            else -> {

            }
        }
    }

    /**
     * Steps the bubble to the next line without speaking, wrapping at the end. With three lines,
     * position 2 becomes 3 and wraps to 0. It does nothing while speech is playing.
     */
    private fun updateBubble() {
        if (!isPlayVoice) {
            return
        }
        if (voiceTextList != null && !voiceTextList!!.isEmpty()) {
            if (++currentTextPosition == voiceTextList!!.size) {
                currentTextPosition = 0
            }
            var text = voiceTextList!![currentTextPosition]
            if (text.contains("<<--waterbutton-->>")) {
                text = text.replace("<<--waterbutton-->>", "")
                mBinding.tvBubbleDetail.visibility = View.VISIBLE
            } else {
                mBinding.tvBubbleDetail.visibility = View.GONE
            }
            mBinding.tvVoiceText.text = text
            if (mBinding.lltBubble.visibility == View.GONE) {
                mBinding.lltBubble.visibility = View.VISIBLE
            }
        }
    }

    private fun startAndStopPlayVoice() {
        // When idle, this starts speaking from the first line; otherwise it stops everything. Each
        // branch flips isPlayVoice, so taps alternate.
        if (isPlayVoice) {
            // A volume reading below 10 only shows a toast, and playback still starts.
            if (Tools.getAudioManage(context) < 10) {
                ToastUtils.show(context!!.getString(R.string.yinliang))
            }
            mBinding.tvBubbleDetail.visibility = View.GONE
            MediaHelper.playSound()
            currentTextPosition = 0
            // Index 0 is safe whenever the list is non-null, because getYuYin never stores an
            // empty list. With no list, null is spoken and shown.
            val text = if (voiceTextList != null) voiceTextList!![0] else null
            SpeechSynthesisUtils.getInstance().onSpeechSpeaking(text)
            mBinding.tvVoiceText.text = text
            if (home_horn_drawable != null) {
                home_horn_drawable!!.start()
            }
            if (mBinding.lltBubble.visibility == View.GONE) {
                mBinding.lltBubble.visibility = View.VISIBLE
            }
            isPlayVoice = false
        } else {
            stopHornAnimate()
            isPlayVoice = true
        }
    }

    private fun showAqiDialog() {
        // The progress view is shown before the city check, and only the callbacks close it.
        showProgress()
        if (currentCity != null) {
            var mid = ""
            var isCityId = false
            val city = currentCity!!
            // A non-zero monitoring point is preferred; otherwise the city id is sent with
            // isCityId true.
            if (currentCity!!.monitoringPointId != 0) {
                mid = city.monitoringPointId.toString()
            } else {
                mid = city.cityId
                isCityId = true
            }

            ApiWeatherUtils.GetForecastMsg_V2(mid, isCityId, object : BaseV2Api.INetCallback<AqiForecastBean> {
                override fun onSuccess(sign: String?, data: AqiForecastBean?) {
                    cancelProgress()
                    if (data != null) {
                        showAirAlertData(data)
                    }
                }

                override fun onFail(sign: String?, msg: String?) {
                    cancelProgress()
                }
            })
        }
    }

     /**
      * Fills the shared forecast dialog with the message, data and source, then shows it.
      */
     fun showAirAlertData(forecastBean: AqiForecastBean) {
         dialogForecast.setCancelBtnVisible(false)
         dialogForecast.setOkBtnVisible(true)
         dialogForecast.setTitle(R.string.prediction)
         dialogForecast.setContent(forecastBean.msg)
         dialogForecast.showData(forecastBean.data);
         dialogForecast.showPlatform(forecastBean.soure);
         // Receives whether the message is empty, so the dialog can switch its layout for a reply
         // without text.
         dialogForecast.showAndHide(TextUtils.isEmpty(forecastBean.msg))
         dialogForecast.show()
    }

    private fun showLocationDialog() {
        // The dialog is 80% of the screen width; for example, 1080 px gives 864 px.
        val screenWidth = SizeUtil.getScreenWidth()
        val width = (screenWidth * 0.8).toInt()
        LocationTipDialog.Builder(getMainActivity())
            .setWidth(width)
            .setIcon(R.mipmap.icon_location_dialog)
            .setTextContent(context!!.getString(R.string.location_tips))
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setListener(object : LocationTipDialog.OnListener {
                override fun onConfirm(dialog: com.bm.pollutionmap.view.dialog.BaseDialog) {
                    // Requests both location permissions. The grant callback does nothing, so the
                    // page does not react here.
                    XXPermissions.with(context).permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            }
                        })
                }

                override fun onCancel(dialog: com.bm.pollutionmap.view.dialog.BaseDialog) {
                    // Cancelling only shows a toast; the dialog itself is not cancelable by back
                    // press or outside tap.
                    ToastUtils.show(context!!.getString(R.string.cancel_and_addcity))
                }
            }).show()
    }

    /**
     * Maps a weather state value to the number in the icon resource name. Several values share one
     * number, for example 10, 11, 12, 24 and 25 all give 8. Any value not listed, including -1 for
     * a missing state, gives 0.
     */
    private fun getWeatherType(code: Int): Int {
        var id = 0
        when (code) {
            0 -> id = 1
            1 -> id = 2
            2 -> id = 3
            3 -> id = 4
            4 -> id = 4
            5 -> id = 18
            6 -> id = 14
            7 -> id = 5
            8 -> id = 6
            9 -> id = 7
            10 -> id = 8
            11 -> id = 8
            12 -> id = 8
            13 -> id = 12
            14 -> id = 11
            15 -> id = 12
            16 -> id = 13
            17 -> id = 13
            18 -> id = 19
            19 -> id = 6
            20 -> id = 17
            21 -> id = 5
            22 -> id = 6
            23 -> id = 7
            24 -> id = 8
            25 -> id = 8
            26 -> id = 11
            27 -> id = 12
            28 -> id = 13
            29 -> id = 17
            30 -> id = 15
            31 -> id = 10
            32 -> id = 6
            33 -> id = 12
            53 -> id = 9
            57 -> id = 19
            58 -> id = 19
            60 -> id = 16
            64 -> id = 10
            else -> id = 0
        }
        return id
    }
}
