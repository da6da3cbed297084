/*
 * Runs the home screen: a title bar with camera, city-title, news and share controls sits over a
 * ViewPager2 that shows one weather page per city, and a dot indicator follows the selected page.
 * Location drives loading. onStartLocation either starts the location client or, when the location
 * service is off, stores the default city. On its error and service-off paths it then either
 * answers a pending refreshLocation callback or calls loadFocusCity, which puts the local or
 * default city in front of the followed list and passes that list to the adapter and indicator.
 * LiveDataBus events for location and network state restart location, and updateTitle keeps the
 * centre title matched to the shown city.
 */
package com.galbenia.activity.ui.home.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.amap.api.location.AMapLocation
import com.amap.api.location.CoordinateConverter
import com.mibelix.amap.location.LocationManager
import com.bm.pollutionmap.activity.AdsFragment
import com.bm.pollutionmap.activity.home.air.NewsActivity
import com.bm.pollutionmap.activity.home.city.CityEditActivity
import com.bm.pollutionmap.db.entities.CityBean
import com.galbenia.activity.engineImpl.GlideEngine
import com.galbenia.activity.engineImpl.ImageCompressEngine
import com.galbenia.activity.engineImpl.MeSandboxFileEngine
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.AppFrontBackHelper
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Utils
import com.drake.net.utils.scopeNetLife
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.HomeMenu
import com.galbenia.activity.base.App
import com.galbenia.activity.base.AppContext
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeCenterTitleLayoutBinding
import com.galbenia.activity.databinding.IpeHomeFgtLayoutBinding
import com.galbenia.activity.databinding.IpeRightMenuLayoutBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.ext.isLocServiceEnabled
import com.galbenia.activity.ext.FragmentExt
import com.galbenia.activity.net.HomeUtils
import com.galbenia.activity.permission.PermissionInterceptor
import com.galbenia.activity.ui.MainActivity
import com.galbenia.activity.ui.carbon.CarbonSnapshotActivity
import com.galbenia.activity.ui.home.adapter.MainViewPage2Adapter
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.ui.share.HmdInsActivity
import com.galbenia.activity.ui.share.ImageRenderActivity
import com.galbenia.activity.utils.GeocoderUtils
import com.galbenia.activity.widget.DotIndicatorView
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.umeng.analytics.MobclickAgent
import per.goweii.layer.core.ktx.onBindData
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.popup.PopupLayer

import java.lang.reflect.Field
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

class HomeFragment : BaseFragment<IpeHomeFgtLayoutBinding>() {

    /**
     * Assigned in initTitleBar from the inflated centre layout, so updateTitle must not run before
     * initTitleBar or the lateinit read throws.
     */
    private lateinit var titleCenter: TextView
    /**
     * Only assigned by onStartLocation, and only when the location service is on, so every caller
     * checks isInitialized before calling startLocation and otherwise falls back to
     * onStartLocation.
     */
    internal lateinit var locationManager: LocationManager
    lateinit var imgShare: ImageButton
        private set
    /**
     * Set true by refreshLocation. While true, the error and service-off paths hand the stored
     * local city to onCallback and reset the flag, instead of reloading the pages with
     * loadFocusCity.
     */
    internal var isFrefresh = false
    internal var onCallback: OnCallback? = null
    /**
     * Created as a field, and shared by openAgreement and addCity, which read the returned result
     * code in their lambdas.
     */
    private val startActivityLauncher = StartActivityLauncher(this)
    /**
     * Lazy, so the adapter is first built when initViewPager attaches it; the fragment itself is
     * passed as its host.
     */
    private val mWeatherAdapter: MainViewPage2Adapter by lazy {
        MainViewPage2Adapter(this)
    }
    /**
     * Backing list for the pages: index 0 is the local city, or the default city, and the followed
     * cities come after it, so its size is also the indicator count.
     */
    private val mFocusCitys = arrayListOf<CityBean>()
    private lateinit var magicIndicator: DotIndicatorView
    /**
     * Starts fully transparent (alpha 0). setTitleBarBg replaces it, and onShow re-applies it to
     * the status bar each time the fragment is shown.
     */
    private var currentColor = Color.argb(0, 0, 0, 0)

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): IpeHomeFgtLayoutBinding {
        return IpeHomeFgtLayoutBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Order matters: the state layouts are registered before showLoading at the end, and
     * initTitleBar creates titleCenter and magicIndicator before location results can call
     * updateTitle or initMagicIndicator.
     */
    override fun initViews() {
        super.initViews()
        initStatus()
        initTitleBar()
        onStartLocation()
        initViewPager()
        //解决viewpager2和recyclerview嵌套冲突
        adjustTouchSlop(mBinding.viewPager)
        setUpLiveEvent()
        mBinding.contentStateLayout.showLoading()
    }

    private fun initStatus() {
        // Registers the custom error and loading layouts that showError and showLoading later swap
        // in.
        mBinding.contentStateLayout.apply {
            setErrorLayout(R.layout.ipe_home_net_error_layout)
            setLoadingLayout(R.layout.ipe_home_loading_layout)
        }
    }

    private fun setUpLiveEvent() {
        // The event's Boolean payload is ignored. Any post restarts an existing client or, when
        // none exists, runs onStartLocation, which may again find the service off and fall back to
        // the default city.
        LiveDataBus.with("is_location").observe(this, HomeFragmentSamAndroidxLifecycleObserverClosure0<Boolean> { _: Boolean ->
            if (::locationManager.isInitialized) {
                locationManager.startLocation()
            } else {
                onStartLocation()
            }
        })
        // A true value restores the content layout and restarts location. A false value only
        // switches to the error layout, so the pages already loaded are kept behind it.
        LiveDataBus.with("state_net").observeStick(this, HomeFragmentSamAndroidxLifecycleObserverClosure0<Boolean> { isConnected: Boolean ->
            if (isConnected) {
                mBinding.contentStateLayout.showContent()
                if (::locationManager.isInitialized) {
                    locationManager.startLocation()
                } else {
                    onStartLocation()
                }
            } else {
                val stateLayout = mBinding.contentStateLayout
                stateLayout.showError()
            }
        })
    }

    /**
     * 监听前后台回调
     */
    private fun onMonitorFrontBack() {
        AppFrontBackHelper.addObserver(object : AppFrontBackHelper.Observer {

            override fun onForeground(activity: Activity?) {
                if (locationManager.locationClient != null) {
                    locationManager.startLocation()
                } else {
                    locationManager.initLocation()
                    locationManager.startLocation()
                }
            }

            override fun onBackground(activity: Activity?) {}
        })
    }

    private fun initTitleBar() {
        // The left text of the title bar shows the camera icon, and the click handler below and
        // the pulse animation at the end of this method act on it.
        mBinding.titleBar.titleBar.setLeftTextDrawable(R.drawable.icon_title_camera)
        mBinding.titleBar.titleBar.setDividerVisible(false)
        mBinding.titleBar.titleBar.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.transparent
            )
        )
        // scopeNetLife runs the block in a coroutine bound to the fragment's lifecycle. What the
        // block does is defined by the closure class.
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            scopeNetLife(block = HomeFragmentInitTitleBarClosure1x1(this@HomeFragment))
        }
        mBinding.titleBar.titleBar.setOnCenterClickListener {
            addCity()
        }

        // The centre container of the title bar receives the city title and the dot indicator.
        // Both references are kept for updateTitle and initMagicIndicator.
        val llLeft = mBinding.titleBar.titleBar.getLinearLayout(Gravity.CENTER)
        val centerView = IpeCenterTitleLayoutBinding.inflate(layoutInflater, null, false)
        magicIndicator = centerView.magicIndicator
        titleCenter = centerView.tvCenterTitle
        llLeft.addView(centerView.root)

        val llRight = mBinding.titleBar.titleBar.getLinearLayout(Gravity.END)
        val menuView = IpeRightMenuLayoutBinding.inflate(layoutInflater, null, false)
        llRight.addView(menuView.root)
        // Opening news also hides the third menu button, which stays hidden until something else
        // shows it again.
        menuView.firstButton.setOnClickListener {
            MobclickAgent.onEvent(context, "EVENT__COUNT_NEWS_CONTENT")
            menuView.thirdButton.visibility = View.GONE
            startActivity(Intent(activity, NewsActivity::class.java))
        }
        // Kept so other code can reach the share button. The setter is private, so only this
        // method assigns it.
        imgShare = menuView.secondButton
        menuView.secondButton.setOnClickListener { onShare() }

        // Keyframes 1.0→1.3→1.0→0.7→1.0 make the camera text grow, shrink and settle within one
        // 1500 ms cycle. RESTART with repeatCount 3 plays the cycle four times, which is 6000 ms
        // in all.
        val animatorX = ObjectAnimator.ofFloat(
            mBinding.titleBar.titleBar.getTextView(Gravity.START),
            "scaleX",
            1.0f,
            1.3f,
            1.0f,
            0.7f,
            1.0f
        )
        animatorX.setDuration(1500)
        animatorX.setRepeatCount(3)
        animatorX.setRepeatMode(ObjectAnimator.RESTART)
        // Uses the same keyframes and timing as animatorX, so the text scales evenly in both
        // directions.
        val animatorY = ObjectAnimator.ofFloat(
            mBinding.titleBar.titleBar.getTextView(Gravity.START),
            "scaleY",
            1.0f,
            1.3f,
            1.0f,
            0.7f,
            1.0f
        )
        animatorY.setDuration(1500)
        animatorY.setRepeatCount(3)
        animatorY.setRepeatMode(ObjectAnimator.RESTART)
        val animSet = AnimatorSet()
        animSet.setInterpolator(LinearInterpolator())
        // with() starts both animators together, and after(1500) delays them, so the pulse runs
        // from 1.5 s to 7.5 s after the title bar is set up.
        animSet.play(animatorY).with(animatorX).after(1500)
        animSet.start()
    }

    /**
     * 菜单
     */
    internal fun onShowMenu(menus: ArrayList<HomeMenu>) {
        // The popup is anchored to the start container of the title bar. The English layout is
        // used only when the default locale language is "en", and a touch outside dismisses it.
        PopupLayer(mBinding.titleBar.titleBar.getLinearLayout(Gravity.START))
            .contentView(if (Locale.getDefault().language == "en") R.layout.ipe_home_popup_meun_layout_en else R.layout.ipe_home_popup_meun_layout)
            .onBindData(HomeFragmentOnShowMenuClosure(menus, this))
            .setOutsideTouchToDismiss(true)
            .show()
    }

    /**
     * 打开物种相机
     */
    internal fun onOpenSpeciesCamera() {
        // Passed empty to the result closure together with the fragment.
        val selectList: ArrayList<String> = ArrayList()
        val pictureSelector = PictureSelector.create(mContext).openCamera(SelectMimeType.ofImage())
        // An output folder under the app's external files dir is set only when AppConfig.isSpecies
        // is false. Otherwise the picker keeps its own default folder.
        if (!AppConfig.isSpecies) {
            pictureSelector.setOutputCameraDir(App.instance.getExternalFilesDir(null)?.absolutePath)
        }
        pictureSelector.isOriginalControl(true)
        pictureSelector.setSandboxFileEngine(MeSandboxFileEngine())
        pictureSelector.forResult(HomeFragmentOnOpenSpeciesCameraClosure(selectList, this))
    }

    /**
     * 打开相册(分享)
     */
    internal fun onPhotoAlbum() {
        // While the stored first-use flag is true, the agreement screen comes first, and the
        // gallery opens only if that screen returns RESULT_OK (type 0).
        if (PreferenceUtil.getHmdFirst(context)) {
            openAgreement(0)
        } else {
            startShareCaptureImage()
        }
    }

    private fun onPhotoCarbonAlbum() {

    }

    /**
     * 选择单张图片并进入碳快照页面
     */
    private fun startCarbonCaptureImage() {
        // Built on the fragment, so results come back through it, and it follows the same isCarbon
        // output-folder rule as the species camera.
        val pictureSelector = PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
        if (!AppConfig.isCarbon) {
            pictureSelector.setOutputCameraDir(AppContext.getExternalFilesDir(null)?.absolutePath)
        }
        pictureSelector
            .setSelectorUIStyle(FragmentExt.generatePictureStyle(this, mContext))
            .setImageEngine(GlideEngine.createGlideEngine())
            .setImageSpanCount(3)
            .setLanguage(0)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isDisplayCamera(true)
            .setCompressEngine(ImageCompressEngine())
            .isOriginalControl(true)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val selectList: ArrayList<String> = ArrayList()
                    // An empty result starts nothing. Otherwise each realPath is forwarded under
                    // "select_result", with "Flag" set to "0".
                    if (result.size > 0) {
                        result.forEach { localMedia ->
                            selectList.add(localMedia.realPath)
                        }
                        val intent = Intent()
                        intent.setClassName(
                            mContext,
                            CarbonSnapshotActivity::class.java.name
                        )
                        intent.putStringArrayListExtra("select_result", selectList)
                        intent.putExtra("Flag", "0")
                        startActivity(intent)
                    }
                }

                override fun onCancel() {}
            })
    }

    internal fun onOpenCamera() {
        // Type 1 tells openAgreement to continue into the single-image carbon flow instead of the
        // share gallery.
        if (PreferenceUtil.getHmdFirst(context)) {
            openAgreement(1)
        } else {
            startCarbonCaptureImage()
        }
    }

    /**
     * 协议
     */
    private fun openAgreement(type: Int) {
        val intent = Intent(activity, HmdInsActivity::class.java)
        startActivityLauncher.launch(
            intent
        ) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                if (type == 0)
                    startShareCaptureImage()
                else
                    startCarbonCaptureImage()
            }
        }
    }

    internal fun requestPermission(type: Int, vararg permissions: String) {
        // The interceptor is given the explanatory string shown around the request. The outcome,
        // together with the type, goes to the closure.
        XXPermissions.with(mContext)
            .interceptor(PermissionInterceptor(getString(R.string.camera_storage1)))
            .permission(*permissions)
            .request(HomeFragmentRequestPermissionClosure(type, this))
    }

    /**
     * 选择多张图片并进入分享页面
     */
    private fun startShareCaptureImage() {
        MobclickAgent.onEvent(activity, "EVENT_COUNT_HOME_CAMERA")
        // Unlike the carbon picker, this always sets the output folder and allows up to 9 images
        // in a 3-column grid, and the paths go to ImageRenderActivity.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(FragmentExt.generatePictureStyle(this, mContext))
            .setImageEngine(GlideEngine.createGlideEngine())
            .setImageSpanCount(3)
            .setOutputCameraDir(AppContext.getExternalFilesDir(null)?.absolutePath)
            .setLanguage(0)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(9)
            .isDisplayCamera(true)
            .setCompressEngine(ImageCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val selectList: ArrayList<String> = ArrayList()
                    if (result.size > 0) {
                        result.forEach { localMedia ->
                            selectList.add(localMedia.realPath)
                        }
                        val intent = Intent(mContext, ImageRenderActivity::class.java)
                        intent.putStringArrayListExtra("select_result", selectList)
                        intent.putExtra("Flag", "0")
                        startActivity(intent)
                    }
                }

                override fun onCancel() {}
            })
    }

    private fun initMagicIndicator(size: Int) {
        // The count includes slot 0. For example, 3 followed cities give 4 dots.
        magicIndicator.setCount(size)
    }

    /**
     * 添加城市
     */
    private fun addCity() {
        val intent = Intent(mContext, CityEditActivity::class.java)
        startActivityLauncher.launch(
            intent
        ) { resultCode, data ->
            if (resultCode != 0) {
                // Read before the adapter is refreshed, so the later branches can go back to the
                // page that was shown before the edit.
                var currentIndex = mBinding.viewPager.currentItem //当前位置缓存
                val cityList = PreferenceUtil.getFocusCityList(mContext)
                // Slot 0 always holds the located city, or the default city when none is stored,
                // so the followed cities start at index 1 and the indicator count is one more than
                // the followed list.
                cityList.add(0, PreferenceUtil.getLocalCity(mContext) ?: App.instance.defaultCity)
                mFocusCitys.clear()
                mFocusCitys.addAll(cityList)
                mWeatherAdapter.notifyDataSetChanged()
                initMagicIndicator(cityList.size)
                // Each branch applies the title and selection 1000 ms later rather than right
                // after notifyDataSetChanged. Codes not listed here rebuild the list but leave the
                // title and current page unchanged.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // RESULT_OK jumps to the "position" extra, or to page 0 when there is no
                        // data or no extra.
                        val position = data?.getIntExtra("position", 0)
                        mBinding.viewPager.postDelayed({
                            val cityBean = cityList[currentIndex]
                            updateTitle(cityBean)
                            mBinding.viewPager.setCurrentItem(position ?: 0)
                            magicIndicator.setSelectedIndex(position ?: 0)
                        }, 1000)
                    }

                    Activity.RESULT_FIRST_USER -> {
                        mBinding.viewPager.postDelayed({
                            val cityBean = cityList[currentIndex]
                            updateTitle(cityBean)
                            mBinding.viewPager.setCurrentItem(currentIndex)
                            magicIndicator.setSelectedIndex(currentIndex)
                        }, 1000)
                    }

                    Activity.RESULT_FIRST_USER + 1 -> {
                        mBinding.viewPager.postDelayed({
                            val cityBean = cityList[currentIndex]
                            updateTitle(cityBean)
                            mBinding.viewPager.setCurrentItem(currentIndex)
                            magicIndicator.setSelectedIndex(currentIndex)
                        }, 1000)
                    }

                    Activity.RESULT_FIRST_USER + 2 -> {
                        //添加删除位置越界的情况
                        if (currentIndex > cityList.size - 1) currentIndex = cityList.size - 1
                        mBinding.viewPager.postDelayed({
                            val cityBean = cityList[currentIndex]
                            updateTitle(cityBean)
                            mBinding.viewPager.setCurrentItem(currentIndex)
                            magicIndicator.setSelectedIndex(currentIndex)
                        }, 1000)
                    }
                }
            }
        }
    }

    /**
     * 开启定位
     */
    private fun onStartLocation() {
        // The manager is only built when the device location service is on, so the else branch
        // below never touches locationManager.
        if (isLocServiceEnabled(mContext)) {
            //开启定位
            locationManager = LocationManager(mContext)
            locationManager.setOnLocationListener(object : LocationManager.OnLocationListener {
                override fun success(aMapLocation: AMapLocation) {
                    // Mutable holders handed both to the geocoder closure and to the network
                    // closure, so the two closures work on the same values instead of on copies
                    // fixed here.
                    val province = AtomicReference<String?>(aMapLocation.province)
                    val cityName = AtomicReference<String?>(aMapLocation.city)
                    val district = aMapLocation.district
                    val street = aMapLocation.street
                    val address = aMapLocation.address
                    val countryName = AtomicReference<String?>(aMapLocation.country ?: "")
                    // Coordinates inside AMap coverage give type 1, and all others give type 2.
                    // The same test is repeated for isChina.
                    val locationType = if (isChina(aMapLocation.latitude, aMapLocation.longitude)) 1 else 2
                    val isChina =
                        isChina(aMapLocation.latitude, aMapLocation.longitude) //判断是否是中国以外的国家
                    if (isChina) {
                        //中国
                        if (aMapLocation.city.isBlank()) {
                            return
                        }
                        locationManager.onStopLocation()
                    } else {
                        locationManager.onStopLocation()
                        // Outside coverage, the platform Geocoder is used only when present.
                        // Without it, the AMap country, province and city are kept as they are.
                        if (Geocoder.isPresent()) {
                            GeocoderUtils.getAddressList(
                                mContext,
                                aMapLocation.latitude,
                                aMapLocation.longitude,
                                HomeFragmentOnStartLocationSuccessClosure1x1(countryName, province, cityName)
                            )
                        }
                    }

                    // Starts as "0". The same holder is given to the request block and to the
                    // finally closure.
                    val cityId = AtomicReference<String?>("0")
                    scopeNetLife(
                        block = HomeFragmentOnStartLocationSuccessClosure1x2(
                            cityName,
                            district,
                            aMapLocation,
                            locationType,
                            countryName,
                            this@HomeFragment,
                            cityId,
                            street,
                            province,
                            address
                        )
                    ).catch(HomeFragmentOnStartLocationSuccessClosure1x3(this@HomeFragment))
                        .finally(
                            HomeFragmentOnStartLocationSuccessClosure1x4(this@HomeFragment, cityId)
                        )
                }

                override fun error(code: Int, errorInfo: String?) {
                    super.error(code, errorInfo)
                    // A failed fix stops the client. A pending refresh then gets the last stored
                    // local city and resets the flag, while a normal start loads the pages
                    // instead.
                    locationManager.onStopLocation()
                    if (isFrefresh) {
                        onCallback?.onCallback(PreferenceUtil.getLocalCity(mContext))
                        PreferenceUtil.getLocalCity(mContext).apply { updateTitle(this) }
                        isFrefresh = false
                    } else {
                        loadFocusCity()
                    }
                }
            })
            // Registering the manager as a lifecycle observer lets it react to the fragment's
            // lifecycle events.
            lifecycle.addObserver(locationManager)
        } else {
            //没有开启定位服务
            PreferenceUtil.setLocalCity(mContext, App.instance.defaultCity)
            if (isFrefresh) {
                onCallback?.onCallback(PreferenceUtil.getLocalCity(mContext))
                PreferenceUtil.getLocalCity(mContext).apply { updateTitle(this) }
                isFrefresh = false
            } else {
                loadFocusCity()
            }
        }
    }

    /**
     * 刷新local
     */
    fun refreshLocation(onCallback: OnCallback) {
        // The callback is only called from the error and service-off paths shown here. A
        // successful fix goes to the success closures.
        this.onCallback = onCallback
        isFrefresh = true
        //开启定位
        if (::locationManager.isInitialized) {
            locationManager.startLocation()
        } else {
            onStartLocation()
        }
    }

    private fun initViewPager() {
        // Turns off saved-state restoring of the pager, so the current page and adapter state are
        // not brought back on recreation.
        mBinding.viewPager.setSaveEnabled(false)
        mBinding.viewPager.adapter = mWeatherAdapter
        mBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // After 300 ms the title and indicator follow the new page. After a further 1000 ms,
            // currentFragment() reads the pager's current item at that moment, not position, and
            // calls the weather page's methods.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.viewPager.postDelayed({
                    mWeatherAdapter.mDiffer.currentList[position]?.let { cityBean ->
                        updateTitle(cityBean)
                    }
                    magicIndicator.setSelectedIndex(position)
                    mBinding.viewPager.postDelayed({
                        val homeWeatherFragment = currentFragment()
                        homeWeatherFragment.updateEngine()
                        homeWeatherFragment.stopHornAnimate()
                    }, 1000)
                }, 300)
            }
        })
    }

    /**
     * 把内部RecyclerView的mTouchSlop扩大到原来的两倍
     * @param viewPager2 嵌套的容器
     */
    fun adjustTouchSlop(viewPager2: ViewPager2) {
        // Reflection on the private mTouchSlop field. For example, a slop of 8 px becomes 16 px,
        // so a longer horizontal drag is needed before the pager takes the gesture from inner
        // lists. Any failure, including a first child that is not a RecyclerView, is caught and
        // logged, and the slop stays unchanged.
        try {
            val recyclerView = viewPager2.getChildAt(0) as RecyclerView
            val touchSlopField: Field =
                RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val mTouchSlop = touchSlopField.get(recyclerView) as Int
            touchSlopField.set(recyclerView, mTouchSlop * 2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 更新title
     */
    internal fun updateTitle(bean: CityBean) {
        titleCenter.visibility = View.VISIBLE
        // For a local city, the title is district plus street, or city plus street when the
        // district is blank. For example, district "D" and street "S" give "DS", and a blank
        // district with city "C" gives "CS". Other cities show only their name.
        if (bean.isLocal) {
            val text = bean.district.ifBlank { bean.cityName } + bean.street
            titleCenter.text = text
        } else {
            titleCenter.text = bean.cityName
        }
    }

    override fun loadData() {
        super.loadData()
        //获取节日弹窗
        fetchFestivalWindow()
    }

    /**
     * 加载城市
     */
    internal fun loadFocusCity() {
        scopeNetLife {
            val cityList = HomeUtils.getFocusCity()
            // A null response returns early, so the adapter, title and indicator keep their
            // previous state.
            if (cityList == null) return@scopeNetLife
            val localCity = PreferenceUtil.getLocalCity(mContext)
            localCity?.let {
                // Only the stored local city is flagged isLocal here, so updateTitle shows its
                // district and street. The default city fallback keeps its own flag.
                localCity.isLocal = true
                cityList.add(0, localCity)
            } ?: run {
                cityList.add(0, App.instance.defaultCity)
            }
            updateTitle(cityList[0])
            mFocusCitys.clear()
            mFocusCitys.addAll(cityList)
            // The adapter gets the backing list itself, and the indicator is then sized from that
            // same list, so the page count and dot count match.
            mWeatherAdapter.setNewData(mFocusCitys)
            initMagicIndicator(mFocusCitys.size) //初始化指示器(城市切换)
        }.catch(HomeFragmentLoadFocusCityClosure2)
    }

    /**
     * 获取节日弹窗
     */
    private fun fetchFestivalWindow() {
        scopeNetLife {
            val ads = HomeUtils.fetchFestivalWindow()
            // A null response shows nothing. Otherwise AdsFragment.shouldShow decides from the
            // ad's openNum whether the dialog appears, shown as a child fragment tagged
            // "AdsFragment".
            if (ads == null) return@scopeNetLife
            if (AdsFragment.shouldShow(ads.openNum)) {
                val adsFragment = AdsFragment()
                adsFragment.setAds(ads)
                adsFragment.show(childFragmentManager, "AdsFragment")
            }
        }.catch(HomeFragmentFetchFestivalWindowClosure2)
    }


    /**
     * True when AMap coordinate data is available for the point. onStartLocation uses this as its
     * China test.
     */
    fun isChina(lat: Double, lng: Double) = CoordinateConverter.isAMapDataAvailable(lat, lng)

    interface OnCallback {
        fun onCallback(cityBean: CityBean?)
    }

    /**
     * Looks up the page at the pager's current item. If that page is not a HomeWeatherFragment,
     * the cast throws, and onPageSelected, onSpeechFinish and realShare all depend on it.
     */
    fun currentFragment(): HomeWeatherFragment {
        val currentItem = mBinding.viewPager.currentItem
        val currentFragment = mWeatherAdapter.getCurrentFragment(currentItem)
        return currentFragment as HomeWeatherFragment
    }

    /**
     * Re-applies currentColor each time the fragment is shown, so the status bar matches the last
     * colour set by setTitleBarBg.
     */
    override fun onShow() {
        super.onShow()
        Utils.setStatusBar(activity, false, currentColor, true)
        mBinding.titleBar.titleBar.setStatusBackgroundColor(currentColor)
    }

    fun setTitleBarBg(color: Int) {
        // Stored so that onShow can restore the same colour after the fragment is hidden and shown
        // again.
        currentColor = color
        mBinding.titleBar.titleBar.setBgColor(color)
        mBinding.titleBar.titleBar.setStatusBackgroundColor(color)
    }

    fun onSpeechFinish() {
        currentFragment().voiceCallback()
    }

    private fun onShare() {
        // Without a login, only the login screen opens and no capture is made.
        if (AppConfig.isLogin) {
            ToastUtils.show(R.string.caputure_screen)
            MobclickAgent.onEvent(activity, "EVENT_COUNT_HOME_SHARE")
            shareTakePicture()
        } else {
            startActivity(Intent(activity, QuickLoginActivity::class.java))
        }
    }

    /**
     * 实现截屏功能
     */
    private fun shareTakePicture() {
        try {
            // The capture covers the whole fragment view from (0,0) and is written to weather.png
            // in the external cache dir. If requireView or requireActivity throws, or the activity
            // is not a MainActivity, the catch shows the failure toast.
            val bitmapWidth: Int = requireView().width
            val bitmapHeight: Int = requireView().height
            (requireActivity() as MainActivity).apply {
                captureEngineScreen(
                    0,
                    0,
                    bitmapWidth,
                    bitmapHeight,
                    "${mContext.externalCacheDir?.absolutePath}/weather.png",
                    HomeFragmentShareTakePictureClosure(
                        bitmapWidth,
                        bitmapHeight,
                        this,
                        this@HomeFragment
                    )
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            ToastUtils.show(R.string.error_caputure_failed)
        }
    }

    internal fun realShare(bitmap: Bitmap?, error: String?) {
        // Posted to the root view so the toast or share board runs on the UI thread. Any non-empty
        // error string is shown and stops the share, and otherwise the current page adds its text
        // before the fixed tag is appended.
        mBinding.root.post {
            if (!TextUtils.isEmpty(error)) {
                ToastUtils.show(error)
                return@post
            }
            val shareText = StringBuilder()
            currentFragment().addShareText(shareText)
            shareText.append("#蔚蓝地图# 48小时空气质量变化详见：")
            UmengLoginShare.ShowShareBoard2(
                activity,
                bitmap,
                "http://www.share-portal.example/PhoneShare/Share.aspx",
                "蔚蓝地图",
                shareText.toString(),
                2,
                HomeFragmentRealShareClosure1x1(bitmap)
            )
        }
    }
}
