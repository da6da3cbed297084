/*
 * Runs the home screen: a title bar holding a city title and page dots, and a ViewPager2 with one
 * weather page per city, where index 0 is the stored local city or the default city. initViews
 * sets up the state layout, title bar, location, pager and bus observers in that order. The title
 * bar step must come before location callbacks reach updateTitle or initMagicIndicator, because
 * titleCenter and magicIndicator are assigned there. A location result, or a stored fallback when
 * location is unavailable or fails, leads to loadFocusCity, which fills mFocusCitys, feeds the
 * adapter and sizes the dots. Menu items, sharing and city editing start other activities through
 * two StartActivityLauncher instances, with permission checks and a first-time agreement screen in
 * front of the photo flows.
 */
package com.galbenia.activity.ui.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Geocoder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.location.AMapLocation
import com.amap.api.location.CoordinateConverter
import com.mibelix.amap.location.LocationManager
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.AppFrontBackHelper
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.net.utils.scopeLife
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.HomeMenu
import com.galbenia.activity.adapter.HomeMenuAdapter
import com.bm.pollutionmap.activity.AdsFragment
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeCenterTitleLayoutBinding
import com.galbenia.activity.databinding.IpeHomeFgtLayoutBinding
import com.galbenia.activity.databinding.IpeRightMenuLayoutBinding
import com.galbenia.activity.eventbus.EventBean
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ext.isLocationAvailable
import com.galbenia.activity.ext.linear
import com.galbenia.activity.net.HomeUtils
import com.galbenia.activity.permission.PermissionDescription
import com.galbenia.activity.permission.PermissionInterceptor
import com.galbenia.activity.ui.MainActivity
import com.galbenia.activity.ui.carbon.CarbonSnapshotActivity
import com.galbenia.activity.ui.climate.ClimateMainActivity
import com.galbenia.activity.ui.common.EditImageActivity
import com.galbenia.activity.ui.common.PictureSelectorActivity
import com.galbenia.activity.ui.home.adapter.MainViewPage2Adapter
import com.galbenia.activity.ui.home.city.CityEditActivity
import com.galbenia.activity.ui.home.news.NewsActivity
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.ui.map.plastic.ShopPunchClockActivity
import com.galbenia.activity.ui.map.rubbish.SnapshotReportActivity
import com.galbenia.activity.ui.share.HmdInsActivity
import com.galbenia.activity.ui.share.ImageRenderActivity
import com.galbenia.activity.utils.GeocoderUtils
import com.galbenia.activity.widget.DotIndicatorView
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import per.goweii.layer.core.ktx.onBindData
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.popup.PopupLayer

class HomeFragment : BaseFragment<IpeHomeFgtLayoutBinding>() {
    /**
     * Set by refreshLocation. While it is true, a failed or unavailable location sends the stored
     * local city to onCallback and updates the title instead of reloading the city list, then
     * clears the flag. The success path clears it in its finally step.
     */
    internal var isFrefresh: Boolean = false

    /**
     * Page dots in the centre title. The count follows the city list size and selectedIndex
     * follows the pager position. Assigned in initTitleBar.
     */
    private lateinit var magicIndicator: DotIndicatorView

    /**
     * Centre title text, assigned in initTitleBar and written by updateTitle, so updateTitle must
     * not run before initTitleBar.
     */
    private lateinit var titleCenter: TextView

    /**
     * Share button taken from the right menu layout in initTitleBar. It can be read from outside
     * but is set only inside this class.
     */
    lateinit var imgShare: ImageButton
        private set
    /**
     * Created in onStartLocation only when isLocationAvailable is true. Callers check
     * ::locationManager.isInitialized and fall back to onStartLocation when it has not been
     * created.
     */
    private lateinit var locationManager: LocationManager
    /**
     * Both launchers are created while the fragment is constructed. This one serves addCity and
     * openPhotoAlbum.
     */
    private val startActivityLauncher = StartActivityLauncher(this@HomeFragment)
    /**
     * Used only by openAgreement, whose OK result goes on to openPhotoAlbum, and that launch goes
     * through the first launcher.
     */
    private val startActivityLauncher2 = StartActivityLauncher(this@HomeFragment)

    /**
     * Cities in pager order: the local or default city at index 0, then the followed cities.
     * loadFocusCity and addCity clear and refill it as a whole.
     */
    private val mFocusCitys = arrayListOf<CityBean>()
    internal var onCallback: OnCallback? = null
    /**
     * Last colour passed to setTitleBarBg, starting fully transparent. onShow applies it to the
     * status bar area again.
     */
    private var currentColor: Int = Color.argb(0, 0, 0, 0)

    /**
     * Built lazily on first access, which happens in initViewPager. currentFragment also asks it
     * for page fragments by position.
     */
    private val mWeatherAdapter: MainViewPage2Adapter by lazy {
        MainViewPage2Adapter(this)
    }

    /**
     * The title bar is built before onStartLocation because the location paths can call
     * updateTitle and initMagicIndicator, which need titleCenter and magicIndicator. The loading
     * layout set by initStatus stays until the state_net observer shows content or the error
     * layout.
     */
    override fun initViews() {
        super.initViews()
        initStatus()
        initTitleBar()
        onStartLocation()
        initViewPager()
        adjustTouchSlop(mBinding.viewPager)
        this.setUpLiveEvent()

        mBinding.contentStateLayout.showLoading()
    }

    /**
     * Only the festival pop-up is fetched here. The city list comes from the location flow started
     * in initViews.
     */
    override fun loadData() {
        super.loadData()
        fetchFestivalWindow()
    }

    /**
     * Runs in a lifecycle-bound scope. When a festival ad comes back and AdsFragment.shouldShowAds
     * allows its openNum, the open is reported with "1" and the ad dialog is shown through
     * childFragmentManager. A null result or any thrown error ends in the empty catch, so nothing
     * is shown.
     */
    private fun fetchFestivalWindow() {
        scopeLife {
            HomeUtils.getFestivalWindow()?.let { ads ->
                if (AdsFragment.shouldShowAds(ads.openNum)) {
                    HomeUtils.reportAdsOpen(ads.id, "1")
                    AdsFragment().apply {
                        this.ads = ads
                    }.show(childFragmentManager, "AdsFragment")
                }
            }
        }.catch { }
    }

    /**
     * Opens the city editor and, for any result but cancel, rebuilds the pages from stored
     * preferences. Codes 1 and 2 keep the previous index. Code 3 clamps it to the new last index,
     * so index 4 with three cities left becomes 2. Code -1 (RESULT_OK) moves to the "position"
     * extra. Any other code returns after the rebuild without moving the pager.
     */
    private fun addCity() {
        val intent = Intent(mContext, CityEditActivity::class.java)
        startActivityLauncher.launch(intent) { resultCode, result ->
            if (resultCode == Activity.RESULT_CANCELED) {
                return@launch
            }
            // Read before the list is replaced, so it holds the page the user was on before
            // editing.
            var index = mBinding.viewPager.currentItem
            val focusCity = PreferenceUtil.getFocusCityList(mContext)
            // The local city, or the default city when none is stored, is put back at position 0
            // so positions line up with the pager, the same way loadFocusCity orders the list.
            focusCity.add(0, PreferenceUtil.getLocalCity(mContext) ?: App.instance.defaultCity)
            mFocusCitys.clear()
            mFocusCitys.addAll(focusCity)
            mWeatherAdapter.notifyDataSetChanged()
            // Set again as well, so the pages are built afresh: FragmentStateAdapter throws when the
            // page on screen is bound again in place.
            mBinding.viewPager.adapter = mWeatherAdapter
            // Only the dot count changes here. The selection is set in the delayed blocks below.
            initMagicIndicator(focusCity.size)
            when (resultCode) {
                1, 2 -> {}
                3 -> if (index > focusCity.size - 1) {
                    index = focusCity.size - 1
                }
                -1 -> {
                    val position = result?.getIntExtra("position", 0)
                    // The one second delay gives the pager time to rebuild its pages before the
                    // current item is moved.
                    mBinding.viewPager.postDelayed({
                        val city = focusCity[index]!!
                        updateTitle(city)
                        // Both a missing extra and a null result give 0, the local city page.
                        mBinding.viewPager.currentItem = position ?: 0
                        magicIndicator.selectedIndex = position ?: 0
                    }, 1000)
                    return@launch
                }
                else -> return@launch
            }
            // The same one second wait as the -1 branch, then the title, pager and dots move to
            // the kept or clamped index.
            mBinding.viewPager.postDelayed({
                val city = focusCity[index]!!
                updateTitle(city)
                mBinding.viewPager.currentItem = index
                magicIndicator.selectedIndex = index
            }, 1000)
        }
    }

    /**
     * Sets only the number of dots. Callers set selectedIndex separately.
     */
    private fun initMagicIndicator(size: Int) {
        magicIndicator.count = size
    }


    /**
     * Must run before showLoading in initViews so that the state layout uses these loading and
     * error layouts. The state_net observer switches to the error layout when the network is
     * reported unavailable.
     */
    private fun initStatus() {
        mBinding.contentStateLayout.errorLayout = R.layout.i_empty_net
        mBinding.contentStateLayout.loadingLayout = R.layout.fragment_loading
    }

    private fun initViewPager() {
        // With saving off, the pager does not restore its own saved state. Its pages come from the
        // city list loaded after each start.
        mBinding.viewPager.isSaveEnabled = false
        mBinding.viewPager.adapter = mWeatherAdapter
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // After 300 ms the title and dots follow the selected page. The title is read from
                // the adapter's differ list, and a null entry there skips the title update. One
                // second later the current page gets updateEngine and stopHornAnimate.
                mBinding.viewPager.postDelayed(
                    {
                        (mWeatherAdapter.differ.currentList[position] as CityBean?)?.let {
                            updateTitle(it)
                        }
                        magicIndicator.selectedIndex = position
                        mBinding.viewPager.postDelayed(
                            {
                                val fragment = currentFragment()
                                fragment?.updateEngine()
                                fragment?.stopHornAnimate()
                            },
                            1000
                        )
                    },
                    300
                )
            }
        })
    }

    /**
     * Sets up the title bar. Tapping the left text runs HomeFragmentInitTitleBarClosure1x1 in a
     * lifecycle scope, and tapping the centre opens the city editor. Custom layouts are inflated
     * without a parent and added by hand: the title with dots in the centre slot and the news and
     * share buttons in the end slot.
     */
    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setLeftTextDrawable(R.drawable.i_right)
        mBinding.titleBar.titleBar.setDividerVisible(false)
        mBinding.titleBar.titleBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.aq_detail_color))
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            scopeLife(block = HomeFragmentInitTitleBarClosure1x1(this@HomeFragment))
        }
        mBinding.titleBar.titleBar.setOnCenterClickListener {
            addCity()
        }
        val center = mBinding.titleBar.titleBar.getLinearLayout(Gravity.CENTER)
        val titleBinding = IpeCenterTitleLayoutBinding.inflate(layoutInflater, null, false)
        magicIndicator = titleBinding.indicator
        titleCenter = titleBinding.title
        center.addView(titleBinding.root)
        val right = mBinding.titleBar.titleBar.getLinearLayout(Gravity.END)
        val rightBinding = IpeRightMenuLayoutBinding.inflate(layoutInflater, null, false)
        right.addView(rightBinding.root)
        // Opening news logs an analytics event and hides the third button. Nothing in this class
        // makes that button visible again.
        rightBinding.firstButton.setOnClickListener {
            MobclickAgent.onEvent(getContext(), "EVENT__COUNT_NEWS_CONTENT")
            rightBinding.thirdButton.visibility = View.GONE
            startActivity(Intent(activity, NewsActivity::class.java))
        }
        imgShare = rightBinding.secondButton
        imgShare.setOnClickListener {
            onShare()
        }
        // Makes the left text pulse. Each animator runs 1.5 s per cycle through 1.0, 1.3, 1.0, 0.7
        // and back to 1.0. repeatCount 3 gives four cycles, about 6 s, and X and Y play together
        // after a 1.5 s delay.
        val scaleXAnimator = ObjectAnimator.ofFloat(mBinding.titleBar.titleBar.getTextView(Gravity.START), "scaleX", 1.0f, 1.3f, 1.0f, 0.7f, 1.0f)
        scaleXAnimator.duration = 1500
        scaleXAnimator.repeatCount = 3
        scaleXAnimator.repeatMode = ValueAnimator.RESTART
        val scaleYAnimator = ObjectAnimator.ofFloat(mBinding.titleBar.titleBar.getTextView(Gravity.START), "scaleY", 1.0f, 1.3f, 1.0f, 0.7f, 1.0f)
        scaleYAnimator.duration = 1500
        scaleYAnimator.repeatCount = 3
        scaleYAnimator.repeatMode = ValueAnimator.RESTART
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = LinearInterpolator() // 线性插值器，实现匀速动画
        animatorSet.play(scaleYAnimator).with(scaleXAnimator).after(1500) // 延迟执行
        animatorSet.start()
    }

    /**
     * A logged-in user gets a toast, an analytics event and a screen capture that leads to the
     * share. Anyone else is sent to quick login and nothing is captured.
     */
    private fun onShare() {
        if (AppConfig.isLogin) {
            ToastUtils.show(2131952069)
            MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_HOME_SHARE")
            shareTakePicture()
        } else {
            startActivity(Intent(activity, QuickLoginActivity::class.java))
        }
    }

    /**
     * Shows a popup anchored to the left title slot and listing the given items. Every tap needs a
     * login first, and a logged-out tap opens quick login and leaves the popup open. Menu ids 1, 4
     * and 6 start photo flows 0, 1 and 2, guarded by permissions and the first-time agreement. Ids
     * 2, 3 and 5 open activities directly, and 7 posts on the main_tab_bar channel. After a
     * logged-in tap the popup is dismissed, whatever the id.
     */
    internal fun onShowMenu(data: ArrayList<HomeMenu>) {
        PopupLayer(mBinding.titleBar.titleBar.getLinearLayout(Gravity.START))
                .contentView(R.layout.i_right_menu)
                .onBindData {
                    val recyclerView = requireViewById<RecyclerView>(R.id.rv)
                    val adapterView = HomeMenuAdapter()
                    recyclerView.linear()
                    recyclerView.adapter = adapterView
                    adapterView.setList(data)
                    adapterView.setOnItemClickListener { adapter, _, position ->
                        if (!AppConfig.isLogin) {
                            startActivity(Intent(mContext, QuickLoginActivity::class.java))
                            return@setOnItemClickListener
                        }
                        val menu = adapter.getItem(position) as HomeMenu
                        when (menu.id) {
                            1 -> {
                                // Flow 0 needs all four camera and media permissions. If any is
                                // missing, requestPermission asks for them and carries on the same
                                // way once all are granted. Its sandbox flag is the inverse of
                                // AppConfig.isShare.
                                if (XXPermissions.isGrantedPermissions(mContext, arrayOf(PermissionLists.getCameraPermission(), PermissionLists.getReadMediaImagesPermission(), PermissionLists.getReadMediaVisualUserSelectedPermission(), PermissionLists.getWriteExternalStoragePermission())))
                                    if (PreferenceUtil.getHmdFirst(this@HomeFragment.context))
                                        openAgreement(0)
                                    else
                                        openPhotoAlbum(0, isSandbox = !AppConfig.isShare)
                                else
                                    requestPermission(0, arrayOf(
                                            PermissionLists.getCameraPermission(),
                                            PermissionLists.getReadMediaImagesPermission(),
                                            PermissionLists.getReadMediaVisualUserSelectedPermission(),
                                            PermissionLists.getWriteExternalStoragePermission()))
                            }
                            2 -> {
                                startActivity(Intent(mContext, ClimateMainActivity::class.java))
                            }
                            3 -> {
                                startActivity(Intent(mContext, SnapshotReportActivity::class.java))
                            }
                            4 -> {
                                // Flow 1 follows the same checks as flow 0, but it uses
                                // AppConfig.isCarbon for the sandbox flag. Its picker opens in
                                // selectMode 1 and its images go to the carbon snapshot screen.
                                if (XXPermissions.isGrantedPermissions(mContext, arrayOf(PermissionLists.getCameraPermission(), PermissionLists.getReadMediaImagesPermission(), PermissionLists.getReadMediaVisualUserSelectedPermission(), PermissionLists.getWriteExternalStoragePermission())))
                                    if (PreferenceUtil.getHmdFirst(this@HomeFragment.context))
                                        openAgreement(1)
                                    else
                                        openPhotoAlbum(1, isSandbox = !AppConfig.isCarbon)
                                else
                                    requestPermission(1, arrayOf(
                                            PermissionLists.getCameraPermission(),
                                            PermissionLists.getReadMediaImagesPermission(),
                                            PermissionLists.getReadMediaVisualUserSelectedPermission(),
                                            PermissionLists.getWriteExternalStoragePermission()))
                            }
                            5 -> {
                                startActivity(Intent(mContext, ShopPunchClockActivity::class.java))
                            }
                            6 -> {
                                // Flow 2 needs only the camera permission. Its picker opens with
                                // isCamera set and the images go to the image editor.
                                if (XXPermissions.isGrantedPermission(mContext, PermissionLists.getCameraPermission()))
                                    if (PreferenceUtil.getHmdFirst(this@HomeFragment.context))
                                        openAgreement(2)
                                    else
                                        openPhotoAlbum(2, isSandbox = !AppConfig.isCarbon)
                                else
                                    requestPermission(2, arrayOf(PermissionLists.getCameraPermission()))
                            }
                            7 -> {
                                LiveDataBus.with("main_tab_bar").postData(EventBean<Any>(1, 4129, null))
                            }
                        }
                        dismiss()
                    }
                }
                .setOutsideTouchToDismiss(true)
                .show()

    }

    /**
     * Asks the adapter for the fragment at the pager's current item. It returns null when that
     * page is not a HomeWeatherFragment, so callers use safe calls.
     */
    fun currentFragment(): HomeWeatherFragment? {
        val currentItem = mBinding.viewPager.currentItem
        val fragment: Fragment = mWeatherAdapter.getFragment(currentItem)
        return if (fragment is HomeWeatherFragment) {
            fragment
        } else {
            null
        }
    }

    /**
     * Passes the end of speech on to the visible page only.
     */
    fun onSpeechFinish() {
        val fragment = currentFragment()
        fragment?.voiceCallback()
    }

    /**
     * Keeps the colour so onShow can apply it to the status bar again when the fragment is shown
     * later.
     */
    fun setTitleBarBg(currentColor: Int) {
        this.currentColor = currentColor
        mBinding.titleBar.titleBar.setBgColor(currentColor)
        mBinding.titleBar.titleBar.setStatusBackgroundColor(currentColor)
    }

    override fun onShow() {
        super.onShow()
        mBinding.titleBar.titleBar.setStatusBackgroundColor(currentColor)
    }


    /**
     * Fetches the followed cities and inserts at index 0 the stored local city, flagged isLocal,
     * or the default city when none is stored. It then shows that city's title and gives the list
     * to the adapter and the dots. If the request returns null or throws, nothing changes and the
     * previous pages stay.
     */
    internal fun loadFocusCity() {
        scopeLife {
            HomeUtils.getFocusCityList()?.let { list ->
                PreferenceUtil.getLocalCity(mContext)?.let {
                    it.isLocal = true
                    list.add(0, it)
                } ?: list.add(0, App.instance.defaultCity)
                updateTitle(list[0])
                mFocusCitys.clear()
                mFocusCitys.addAll(list)
                mWeatherAdapter.setCityList(mFocusCitys)
                initMagicIndicator(mFocusCitys.size)
            }
        }.catch { }
    }

    private fun onMonitorFrontBack() {
        AppFrontBackHelper.register(object : AppFrontBackHelper.Observer {
            override fun onFront(activity: Activity?) {
                if (locationManager.locationClient != null) {
                    locationManager.startLocation()
                } else {
                    locationManager.initLocation()
                    locationManager.startLocation()
                }
            }

            override fun onBack(activity: Activity?) {}
        })
    }

    /**
     * When location is available, creates the manager, attaches the listener and adds the manager
     * as a lifecycle observer, and the listener then leads to the city list. Otherwise the stored
     * local city, or the default when none is stored, is written back. Then either a pending
     * refresh is answered through onCallback or loadFocusCity runs.
     */
    private fun onStartLocation() {
        if (isLocationAvailable(mContext)) {
            locationManager = LocationManager(mContext)
            locationManager.setOnLocationListener(object : LocationManager.OnLocationListener {
                // Location stops first. For code 12 the stored local city, or the default, is
                // written so that a local city is stored. With isFrefresh set, the refresh caller
                // gets that city and the title updates. Otherwise the whole list is loaded.
                override fun failure(code: Int, errorInfo: String?) {
                    super.failure(code, errorInfo)
                    locationManager.stopLocation()
                    if (code == 12) {
                        val netCity = PreferenceUtil.getLocalCity(mContext)
                        if (netCity != null) {
                            PreferenceUtil.setLocalCity(mContext, netCity)
                        } else {
                            PreferenceUtil.setLocalCity(mContext, App.instance.defaultCity)
                        }
                    }
                    if (isFrefresh) {
                        onCallback?.onLocalCityUpdated(PreferenceUtil.getLocalCity(mContext))
                        val netCity = PreferenceUtil.getLocalCity(mContext)
                        updateTitle(netCity)
                        isFrefresh = false
                        return
                    }
                    loadFocusCity()
                }

                // Branches on isChina. Inside that area, a blank city returns without stopping
                // location, so a later fix is handled. Elsewhere location stops and, when the
                // platform Geocoder is present, its first address can replace country and province
                // and fills the city only when it is blank. locationType is 1 inside the area and
                // 2 outside. Names are held in AtomicReference so the geocoder callback can
                // replace them.
                override fun success(location: AMapLocation) {
                    val provinceName = AtomicReference<String?>(location.province)
                    val cityName = AtomicReference<String?>(location.city)
                    val areaName = location.district
                    val streetName = location.street
                    val detail = location.address
                    val nationName = AtomicReference<String?>(location.country ?: "")
                    var locationType = 1
                    if (!isChina(location.latitude, location.longitude)) {
                        locationType = 2
                    }
                    if (isChina(location.latitude, location.longitude)) {
                        if (location.city.isBlank()) {
                            return
                        }
                        locationManager.stopLocation()
                    } else {
                        locationManager.stopLocation()
                        if (Geocoder.isPresent()) {
                            GeocoderUtils.getAddress(mContext, location.latitude, location.longitude) {
                                if (it != null && it.isNotEmpty()) {
                                    val nCountry = it[0].countryName
                                    val nProvince = it[0].adminArea
                                    val nCity = it[0].locality
                                    if (nCountry != null) {
                                        nationName.set(nCountry)
                                    }
                                    if (nProvince != null) {
                                        provinceName.set(nProvince)
                                    }
                                    if (nCity != null && cityName.get()!!.isBlank()) {
                                        cityName.set(nCity)
                                    }
                                }
                            }
                        }
                    }
                    // Starts as "0" and is handed to the scoped block. The finally step runs
                    // HomeFragmentOnStartLocationSuccessClosure1x4x1 only when the value is no
                    // longer "0".
                    val cityCode = AtomicReference<String?>("0")
                    scopeLife(
                            block = HomeFragmentOnStartLocationSuccessClosure1x2(
                                    cityName,
                                    areaName,
                                    location,
                                    locationType,
                                    nationName,
                                    this@HomeFragment,
                                    cityCode,
                                    streetName,
                                    provinceName,
                                    detail
                            )
                    ).catch {
                        // If the scoped work fails, the stored local city or the default is
                        // written and the list is loaded, so pages still appear without a new
                        // location.
                        locationManager.stopLocation()
                        val netCity = PreferenceUtil.getLocalCity(mContext)
                        if (netCity != null) {
                            PreferenceUtil.setLocalCity(mContext, netCity)
                        } else {
                            PreferenceUtil.setLocalCity(mContext, App.instance.defaultCity)
                        }
                        loadFocusCity()
                    }.finally {
                        // Runs after success or failure. It clears the refresh flag and stops
                        // location again.
                        isFrefresh = false
                        locationManager.stopLocation()
                        if (cityCode.get() != "0") {
                            scopeLife(block = HomeFragmentOnStartLocationSuccessClosure1x4x1(cityCode, this@HomeFragment))
                        }
                    }
                }

            })
            lifecycle.addObserver(locationManager)
        } else {
            val netCity = PreferenceUtil.getLocalCity(mContext)
            if (netCity != null) {
                PreferenceUtil.setLocalCity(mContext, netCity)
            } else {
                PreferenceUtil.setLocalCity(mContext, App.instance.defaultCity)
            }
            if (isFrefresh) {
                onCallback?.onLocalCityUpdated(PreferenceUtil.getLocalCity(mContext))
                val netCity = PreferenceUtil.getLocalCity(mContext)
                updateTitle(netCity)
                isFrefresh = false
                return
            }
            loadFocusCity()
        }
    }

    /**
     * Shows the agreement screen and continues to the album only on RESULT_OK. Flow 0 takes its
     * sandbox flag from isShare and flow 1 from isCarbon. Any other id takes it from isSpecies.
     */
    private fun openAgreement(id: Int) {
        val intent = Intent(activity, HmdInsActivity::class.java)
        startActivityLauncher2.launch(intent) { resultCode, result ->
            if (resultCode == Activity.RESULT_OK) {
                when (id) {
                    0 -> {
                        openPhotoAlbum(0, isSandbox = !AppConfig.isShare)
                    }
                    1 -> {
                        openPhotoAlbum(1, isSandbox = !AppConfig.isCarbon)
                    }
                    else -> {
                        openPhotoAlbum(id, isSandbox = !AppConfig.isSpecies)
                    }
                }
            }
        }
    }

    /**
     * Opens the picker with isSandbox set. Flow 1 adds selectMode 1 and flow 2 adds isCamera. When
     * the picker returns an imgList, each item's realPath is collected and passed on. Flow 0 goes
     * to ImageRenderActivity and flow 1 to CarbonSnapshotActivity, both under select_result, and
     * any other flow goes to EditImageActivity under imageList. A null result or a missing list
     * opens nothing, and the result code is not checked.
     */
    private fun openPhotoAlbum(id: Int, isSandbox: Boolean) {
        val intent = Intent(mContext, PictureSelectorActivity::class.java)
        intent.putExtra("isSandbox", isSandbox)
        when (id) {
            1 -> {
                intent.putExtra("selectMode", 1)
            }
            2 -> {
                intent.putExtra("isCamera", true)
            }
        }
        startActivityLauncher.launch(intent) { resultCode, result ->
            result?.let { data ->
                IntentCompat.getParcelableArrayListExtra(data, "imgList", LocalMedia::class.java)?.let {
                    val list = arrayListOf<String>()
                    it.forEach {
                        list.add(it.realPath)
                    }
                    val nIntent = Intent()
                    when (id) {
                        0 -> {
                            nIntent.setClassName(mContext, ImageRenderActivity::class.java.name)
                            nIntent.putStringArrayListExtra("select_result", list)
                        }
                        1 -> {
                            nIntent.setClassName(mContext, CarbonSnapshotActivity::class.java.name)
                            nIntent.putStringArrayListExtra("select_result", list)
                        }
                        else -> {
                            nIntent.setClassName(mContext, EditImageActivity::class.java.name)
                            nIntent.putStringArrayListExtra("imageList", list)
                        }
                    }
                    startActivity(nIntent)
                }
            }
        }
    }

    /**
     * Makes the title visible and picks its text. Only a local city with both location permissions
     * granted shows district plus street, with the city name used when the district is blank. For
     * example, a blank district, city A and street B give "AB". Every other case shows the city
     * name alone.
     */
    internal fun updateTitle(cityBean: CityBean) {
        titleCenter.visibility = View.VISIBLE
        if (cityBean.isLocal) {
            val hasPermission = XXPermissions.isGrantedPermissions(mContext, arrayOf(PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission()))
            if (hasPermission) {
                val name = cityBean.district.ifBlank { cityBean.cityName }
                titleCenter.text = name + cityBean.street
            } else {
                titleCenter.text = cityBean.cityName
            }
        } else {
            titleCenter.text = cityBean.cityName
        }
    }

    /**
     * Two bus channels restart location. is_location does so on any value, and state_net does so
     * when it is true, also showing content. A false state_net shows the error layout. Each
     * restart uses the existing manager if one was created and otherwise runs onStartLocation.
     */
    private fun setUpLiveEvent() {
        LiveDataBus.with("is_location").observe(this, HomeFragmentSamAndroidxLifecycleObserverClosure0<Boolean> { _: Boolean ->
            if (::locationManager.isInitialized) {
                locationManager.startLocation()
            } else {
                onStartLocation()
            }
        })
        LiveDataBus.with("state_net").observeStick(this, HomeFragmentSamAndroidxLifecycleObserverClosure0<Boolean> { available: Boolean ->
            if (available) {
                mBinding.contentStateLayout.showContent()
                if (::locationManager.isInitialized) {
                    locationManager.startLocation()
                } else {
                    onStartLocation()
                }
            } else {
                mBinding.contentStateLayout.showError()
            }
        })
    }

    /**
     * Keeps the callback and sets isFrefresh so the next location outcome answers the caller. On
     * the failure and unavailable paths the callback gets the stored local city and the list is
     * not reloaded.
     */
    fun refreshLocation(onCallback: OnCallback) {
        this.onCallback = onCallback
        isFrefresh = true
        if (::locationManager.isInitialized) {
            locationManager.startLocation()
        } else {
            onStartLocation()
        }
    }

    /**
     * The call sites pass latitude first, then longitude. The converter's answer picks both
     * locationType and whether the geocoder path runs in success.
     */
    fun isChina(y: Double, x: Double): Boolean {
        return CoordinateConverter.isAMapDataAvailable(y, x)
    }

    /**
     * Posts to the root view so the work runs on the UI thread. A non-empty error is shown as a
     * toast and ends the share. Otherwise, with a bitmap present, it is saved to a file and the
     * share board opens with the dynamic air map share URL and the built text.
     */
    internal fun realShare(it: Bitmap?, error: String?) {
        mBinding.root.post {
            if (!TextUtils.isEmpty(error)) {
                ToastUtils.show(error)
                return@post
            }
            val fragment = currentFragment()
            val builder = StringBuilder()
            fragment?.addShareText(builder)
            builder.append("#蔚蓝地图# 48小时空气质量变化详见：")
            // When there is no bitmap, nothing is shared. The share text is
            // assembled from the current page's text plus a fixed tag.
            if (it == null) {
                return@post
            }
            // The path returned by ImageExt.saveBitmap becomes the shared file.
            // HomeFragmentRealShareClosure1x1 is given the same bitmap.
            val shareFile = File(ImageExt.saveBitmap(it, mContext))
            UmengLoginShare.ShowShareBoard2(activity, shareFile, WebUrl.getSHARE_URL_AIR_MAP_DYNAMIC(), "蔚蓝地图", builder.toString(), 2, HomeFragmentRealShareClosure1x1(it))
        }
    }

    /**
     * Implemented by callers of refreshLocation. It receives the stored local city, possibly null,
     * when a refresh ends on a failure or unavailable path.
     */
    interface OnCallback {
        fun onLocalCityUpdated(cityBean: CityBean?)
    }

    override fun getViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
    ): IpeHomeFgtLayoutBinding {
        return IpeHomeFgtLayoutBinding.inflate(inflater, container, attachToParent)
    }

    // Doubles the inner RecyclerView's touch slop so page swipes are less sensitive
    fun adjustTouchSlop(viewPager2: ViewPager2) {
        try {
            // Depends on the pager's first child being its RecyclerView and on the private
            // mTouchSlop field. If either is missing, the exception is printed and the slop stays
            // as it was. A slop of 16 px becomes 32 px.
            val recyclerView = viewPager2.getChildAt(0) as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField[recyclerView] as Int
            touchSlopField[recyclerView] = touchSlop * 2
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Captures the fragment's full area, from 0,0 at the view's current size, through
     * MainActivity.captureEngineScreen into weather.png in the external cache directory.
     * HomeFragmentShareTakePictureClosure receives the result. The host must be MainActivity and
     * the view must exist. Any throw, such as a failed cast, is printed and a toast is shown.
     */
    private fun shareTakePicture() {
        try {
            val width = requireView().width
            val height = requireView().height
            val mainActivity: MainActivity = requireActivity() as MainActivity
            mainActivity.captureEngineScreen(0,0,width,height,
                mContext.externalCacheDir?.absolutePath + "/weather.png",
                HomeFragmentShareTakePictureClosure(width, height, mainActivity, this)
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            ToastUtils.show(2131952674)
        }
    }

    /**
     * Requests the given permissions through the app's interceptor and description. The flow
     * continues only when nothing is denied: the agreement screen if getHmdFirst is true,
     * otherwise the album for flow 0, 1 or 2 with the same sandbox flag as the direct menu path.
     * Any denial stops the flow in this method.
     */
    private fun requestPermission(id: Int, permissions: Array<IPermission>) {
        XXPermissions.with(mContext)
                .permissions(permissions)
                .interceptor(PermissionInterceptor())
                .description(PermissionDescription())
                .request { grantedList, deniedList ->
                    if (deniedList.isEmpty()) {
                        if (PreferenceUtil.getHmdFirst(context)) {
                            openAgreement(id)
                        } else {
                            when (id) {
                                0 -> {
                                    openPhotoAlbum(0, isSandbox = !AppConfig.isShare)
                                }
                                1 -> {
                                    openPhotoAlbum(1, isSandbox = !AppConfig.isCarbon)
                                }
                                2 -> {
                                    openPhotoAlbum(2, isSandbox = !AppConfig.isCarbon)
                                }
                            }
                        }
                    }
                }
    }
}
