/*
 * Hosts the app's four bottom-navigation tabs, the animated weather scene behind them, and the
 * message badges on the tab bar. Tab changes from the navigation bar, the "main_tab_bar" bus and
 * sendAction all end in switchFragment, which keeps one fragment per tag and hides the others. The
 * weather engine is built once in initWeatherEngine, then swapped between scenes by
 * updateWeatherEngine and paused or resumed with the activity lifecycle. Network calls run in
 * lifecycle-bound scopes that fetch the update version, the unread share-wall count and other
 * data, and errors in most of them are dropped silently.
 */
package com.galbenia.activity.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bm.pollutionmap.activity.IFragmentInteractionActor
import com.bm.pollutionmap.activity.IFragmentInteractionListener
import com.bm.pollutionmap.bean.AirBean
import com.bm.pollutionmap.bean.WeatherBean
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.MediaHelper
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.SpeechSynthesisUtils
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.util.UIUtils
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNetLife
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.bean.ApkBean
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.config.MsgRedModel
import com.galbenia.activity.databinding.IpeMainLayoutBinding
import com.galbenia.activity.engine.BaseSceneInitializer
import com.galbenia.activity.engine.EngineController
import com.galbenia.activity.engine.ISceneInitializer
import com.galbenia.activity.engine.SceneFactory
import com.galbenia.activity.engine.SunnySceneInitializer
import com.galbenia.activity.eventbus.EventBean
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.message.MessageManager
import com.galbenia.activity.net.SerializationConverter
import com.galbenia.activity.ui.home.HomeFragment
import com.galbenia.activity.ui.map.MapFragment
import com.galbenia.activity.ui.mine.MineFragment
import com.galbenia.activity.ui.share.ShareFragment
import com.galbenia.activity.utils.AppUtils
import com.galbenia.activity.utils.StatusBarManager
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.umeng.analytics.MobclickAgent
import org.andengine.entity.util.ScreenCapture
import org.json.JSONObject

/**
 * Besides being the screen, it is the weather engine wrapper handed to HomeFragment and the
 * listener that MessageManager and the speech engine call back into.
 */
class MainActivity : BaseActivity<IpeMainLayoutBinding>(), MessageManager.IMessageChangeListener,
    BaseFragment.IWeatherEngineWrapper,
    IFragmentInteractionListener, SpeechSynthesisUtils.OnSpeechFinishListener {
    /**
     * Assigned in initViews before its trigger is observed; read before that, a lateinit property
     * throws.
     */
    private lateinit var msgState: MsgRedModel


    private var homeFragment: HomeFragment? = null

    private var engineController: EngineController? = null


    /**
     * The menu item id picks both the tab index stored in AppConfig and the fragment tag;
     * returning true lets the navigation bar show the item as selected.
     */
    @SuppressLint("CommitTransaction")
    private fun initNavView() {
        mBinding.bottomNav.itemIconTintList = null
        mBinding.bottomNav.setOnItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.nav_home -> {
                    AppConfig.tabIndex = 0
                    switchFragment(TAB_KEY_HOME, HomeFragment())
                    return@setOnItemSelectedListener true
                }

                R.id.nav_map -> {
                    AppConfig.tabIndex = 1
                    switchFragment(TAB_KEY_MAP, MapFragment())
                    return@setOnItemSelectedListener true
                }

                R.id.nav_share -> {
                    AppConfig.tabIndex = 2
                    switchFragment(TAB_KEY_SHARE, ShareFragment())
                    return@setOnItemSelectedListener true
                }

                R.id.nav_mine -> {
                    AppConfig.tabIndex = 3
                    switchFragment(TAB_KEY_MINE, MineFragment())
                    return@setOnItemSelectedListener true
                }
            }
            // Unknown ids return false, so the selection is refused and the shown fragment stays
            // as it is.
            false
        }
    }

    /**
     * Exits on a second back press within 2000 ms of the first. For example, presses at t=5000 and
     * t=6500 close the screen, but a second press at t=7200 only shows the toast again and
     * restarts the window from 7200.
     */
    private val onBackPress: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A fragment back-stack entry, or a saved state, takes the press before the exit logic
            // runs.
            if (popBackStack()) return
            val currentTime = System.currentTimeMillis()
            if (lastPressBackTime != -1L && currentTime - lastPressBackTime < 2 * 1000) {
                finish()
                return
            }
            ToastUtils.show(getString(R.string.press_again_exit))
            lastPressBackTime = currentTime
        }
    }


    /**
     * Insertion-ordered map from tab tag to fragment; it holds every tab shown so far, and
     * switchFragment hides each of them before showing one.
     */
    private val fragments: MutableMap<String, Fragment> = LinkedHashMap()

    /**
     * The passed fragment is used only when the manager has none under this tag; otherwise the
     * existing instance is shown and f is discarded, so each tab keeps one fragment and its state.
     */
    private fun switchFragment(tag: String, f: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // 隐藏当前运行的Fragment
        for ((_, value) in fragments) {
            transaction.hide(value)
        }
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            transaction.show(fragment)
            fragments[tag] = fragment
        } else {
            transaction.add(R.id.fragment_container, f, tag)
            fragments[tag] = f
        }
        // Allowing state loss lets a tab switch that arrives after onSaveInstanceState, such as
        // the delayed switches in switchTabBar, commit without throwing.
        transaction.commitAllowingStateLoss()
        // Runs on every switch to home, so a restored or newly added HomeFragment always receives
        // this activity as its engine wrapper.
        if (tag == TAB_KEY_HOME && fragments[tag] is HomeFragment) {
            val homeFragment = fragments[tag] as HomeFragment
            homeFragment.setWeatherEngineWrapper(this)
        }
    }

    /**
     * Push extras in the launching intent are handed to MessageManager before the listener is
     * added and the unread count is read, so that count already includes the pushed message.
     */
    private fun initPushMessage() {
        val messageManager = MessageManager.getInstance()
        if (intent.getBooleanExtra("is_push", false)) {
            val msgJson = intent.getStringExtra("extras")
            messageManager.receiveMessage(msgJson)
        }
        messageManager.addMessageChangeListener(this)
        if (messageManager.getUnreadCount() > 0) {
            // Any non-zero value makes setMsgPoint show the badge on the mine tab; -1 just marks
            // that unread messages exist.
            setMsgPoint(-1)
        } else {
            setMsgPoint(0)
        }
        messageManager.loadMessages(false)
    }

    /**
     * Starts the engine with a plain sunny scene and no air data, so something is drawn before
     * real weather arrives.
     */
    private fun initWeatherEngine() {
        val defaultWeather = WeatherBean()
        defaultWeather.weatherState = WeatherBean.WState.QING
        val bar: Int = Tools.getStatusBarHeight(this)
        val screenSize: IntArray = UIUtils.getScreenSize(this)
        val screenWidth: Int = screenSize[0]
        // The engine height adds `bar` and the Tools.getNavigationBarHeight value to the screen height, then subtracts
        // the submit_height dimension.
        val screenHeight: Int = (screenSize[1]
                + bar
                + Tools.getNavigationBarHeight(this)
                - resources.getDimensionPixelSize(R.dimen.submit_height))
        // The null second argument is the missing air data; the type is widened to the nullable
        // base class that EngineController takes.
        val initializer: BaseSceneInitializer? = SunnySceneInitializer(defaultWeather, null)
        engineController = EngineController(this, initializer, screenWidth, screenHeight)
        mBinding.popupContainer.addView(engineController?.view)
        // Resumed straight away rather than waiting for onResume.
        resumeEngine()
    }

    override fun captureEngineScreen(
        x: Int, y: Int,
        screenW: Int, screenH: Int,
        screenShotPath: String?,
        callback: ScreenCapture.IScreenCaptureCallback?
    ) {
        engineController?.captureScreen(x, y, screenW, screenH, screenShotPath, callback)
    }

    /**
     * Returns true when a scene was created or replaced, and false when nothing changed or
     * SceneFactory produced no initializer.
     */
    override fun updateWeatherEngine(w: WeatherBean?, a: AirBean?): Boolean {
        // Only reached if initWeatherEngine has not run. This path sizes the engine as screen
        // height minus the status bar, unlike the taller size used there.
        if (engineController == null) {
            val statusH: Int = Tools.getStatusBarHeight(this)
            val screenH: Int = UIUtils.getScreenSize(this)[1] - statusH
            val screenW: Int = UIUtils.getScreenSize(this)[0]
            val initializer = SceneFactory.create(w, a)
            engineController = EngineController(this, initializer, screenW, screenH)
            mBinding.popupContainer.addView(engineController?.view)
            return true
        } else {
            val old: ISceneInitializer? = engineController!!.getInitializer()
            // A scene is kept only when both air and weather match. Air matches on the same
            // object, or on an equal findAItem result and major pollutant; weather matches when w
            // is non-null and has the same state as the current scene.
            if (old is BaseSceneInitializer) {
                val oldA: AirBean? = old.getAirBean()
                val sameA: Boolean =
                    (oldA === a) || (oldA != null
                            && a != null
                            && (oldA.findAItem() == a.findAItem())
                            && TextUtils.equals(
                        oldA.getMajorPollutant(),
                        a.getMajorPollutant()
                    ))
                // A null w never counts as a match, so a null-weather update always falls through
                // to SceneFactory.
                val sameW: Boolean = ((w != null) && (old.getWeatherState() == w.weatherState))
                if (sameA && sameW) {
                    return false
                }
            }
            val initializer: BaseSceneInitializer? = SceneFactory.create(w, a)
            if (initializer != null) {
                engineController!!.setInitializer(initializer)
                return true
            }
            return false
        }
    }

    override fun preInit() {
        super.preInit()
        // The hail sound is loaded in preInit, before initViews builds the weather scene.
        MediaHelper.load(this, R.raw.hail)
    }

    /**
     * Order matters here: the nav listener must exist before switchTabBar selects items, and
     * initWeatherEngine must create the controller before updateWeatherEngine is called.
     */
    override fun initViews() {
        super.initViews()
        StatusBarManager.setStatusBar(this, false)
        msgState = ViewModelProvider(this).get<MsgRedModel>(MsgRedModel::class.java)
        AppConfig.tabIndex = 0
        setupWindowInsets(false)
        initNavView()
        initPushMessage()
        initWeatherEngine()
        initTTS()
        switchTabBar()
        onBackPressedDispatcher.addCallback(this, onBackPress)
        // When the trigger emits true, the share-tab badge and the red-dot state in AppConfig are
        // cleared together.
        msgState.getStateTrigger().observe(this) { c ->
            if (c) {
                AppConfig.isRedDot = false
                AppConfig.redNum = 0
                setMsgPointCount(0)
            }
        }
    }

    /**
     * Exceptions from language setup or engine start are printed and swallowed, so speech failure
     * does not stop the screen from opening.
     */
    private fun initTTS() {
        try {
            SpeechSynthesisUtils.getInstance().setLanguage(App.instance.getLanguage())
            SpeechSynthesisUtils.getInstance().init(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Typed message-change events are ignored; only the count overload updates the badge.
     */
    override fun onMessageChanged(type: Int, count: Int, unread: Int) {
    }

    override fun onSpeechFinish() {
        if (homeFragment != null) {
            homeFragment?.onSpeechFinish()
        }
        // A non-empty map means tabs were created; the speech-finish event is forwarded to the
        // fragment stored under the home tag.
        if (!fragments.isEmpty()) {
            (fragments[TAB_KEY_HOME] as HomeFragment).onSpeechFinish()
        }
    }

    override fun onMessageChanged(count: Int) {
        setMsgPointCount(count)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        engineController?.resume()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
        engineController?.pause()
    }

    /**
     * The engine is driven both by this activity's own lifecycle and by fragments calling these
     * wrapper methods.
     */
    override fun resumeEngine() {
        engineController?.resume()
    }

    override fun pauseEngine() {
        engineController?.pause()
    }

    override fun loadData() {
        super.loadData()
        this.updateApp()
        this.updateRedDot()
        this.fetchMedalLevel()
        loadWebBaseUrl()
    }

    @SuppressLint("CheckResult")
    private fun fetchMedalLevel() {
        // Awaits the medal request; nothing is stored here, and errors are ignored by the empty
        // catch.
        scopeNetLife {
            Get<NetMedal>("/UserMedalLevelAll") {
                param("UserId", AppConfig.userId)
            }.await()
        }.catch {

        }
    }

    private fun loadWebBaseUrl() {
        scopeNetLife {
            Get<String>(ApiHelper.IP_404) {}.await()
        }
    }

    /**
     * Controls the badge on the mine tab: 0 removes it, and any other value shows it without a
     * number.
     */
    private fun setMsgPoint(msgType: Int) {
        val badgeDrawable = mBinding.bottomNav.getOrCreateBadge(R.id.nav_mine)
        if (msgType == 0) {
            mBinding.bottomNav.removeBadge(R.id.nav_mine)
        } else {
            badgeDrawable.setVisible(true)
        }
    }

    /**
     * Controls the numbered badge on the share tab; a count of 0 removes the badge instead of
     * showing zero.
     */
    private fun setMsgPointCount(count: Int) {
        val badgeDrawable = mBinding.bottomNav.getOrCreateBadge(R.id.nav_share)
        if (count == 0) {
            mBinding.bottomNav.removeBadge(R.id.nav_share)
        } else {
            badgeDrawable.setVisible(true)
            badgeDrawable.setNumber(count)
        }
    }


    /**
     * After recreation, fragments already held by the manager are reused by tag. Any tab not found
     * gets a fresh instance in the map only, and switchFragment adds it to the container later
     * when that tab is chosen.
     */
    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        if (savedInstanceState != null) {
            var tempFragment = supportFragmentManager.findFragmentByTag(TAB_KEY_HOME)
            fragments[TAB_KEY_HOME] = if (tempFragment == null) HomeFragment() else tempFragment
            tempFragment = supportFragmentManager.findFragmentByTag(TAB_KEY_MAP)
            fragments[TAB_KEY_MAP] = if (tempFragment == null) MapFragment() else tempFragment
            tempFragment = supportFragmentManager.findFragmentByTag(TAB_KEY_SHARE)
            fragments[TAB_KEY_SHARE] = if (tempFragment == null) ShareFragment() else tempFragment
            tempFragment = supportFragmentManager.findFragmentByTag(TAB_KEY_MINE)
            fragments[TAB_KEY_MINE] = if (tempFragment == null) MineFragment() else tempFragment
        } else {
            switchFragment(TAB_KEY_HOME, HomeFragment())
        }
    }

    private fun popBackStack(): Boolean {
        // Once the state is saved the back press is consumed without popping
        if (supportFragmentManager.isStateSaved) {
            return true
        }
        // Returns false when there is nothing to pop, which lets the exit logic run.
        return supportFragmentManager.popBackStackImmediate()
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see this new intent rather than the one that
        // started the activity.
        setIntent(intent)
        if (intent.getBooleanExtra("is_push", false)) {
            val msgJson = intent.getStringExtra("extras")
            MessageManager.getInstance().receiveMessage(msgJson)
            MessageManager.getInstance().loadMessages(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Engine, messages, speech, media and sharing are released one after another once the activity
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        engineController?.release()
        MessageManager.getInstance().release()
        SpeechSynthesisUtils.getInstance().release()
        MediaHelper.release()
        UmengLoginShare.release(this)
    }

    /**
     * Setting selectedItemId fires the navigation listener, which switches the fragment; 300 ms
     * later the same tab is switched to again inside a lifecycle-bound scope. An index outside 0
     * to 3 changes nothing.
     */
    private fun switchTabBar() {
        LiveDataBus.with("main_tab_bar").observe(
            this
        ) { it: EventBean<*> ->
            when (it.tabIndex) {
                0 ->
                    mBinding.bottomNav.selectedItemId = R.id.nav_home

                1 ->
                    mBinding.bottomNav.selectedItemId = R.id.nav_map

                2 ->
                    mBinding.bottomNav.selectedItemId = R.id.nav_share

                3 ->
                    mBinding.bottomNav.selectedItemId = R.id.nav_mine
            }
            val bundle = Bundle()
            mBinding.bottomNav.postDelayed({
                scopeLife {
                    when (it.tabIndex) {
                        0 -> {
                            switchFragment(TAB_KEY_HOME, HomeFragment())
                        }

                        1 -> {
                            switchFragment(TAB_KEY_MAP, MapFragment())
                        }

                        2 -> {
                            switchFragment(TAB_KEY_SHARE, ShareFragment())
                        }

                        3 -> {
                            switchFragment(TAB_KEY_MINE, MineFragment())
                        }
                    }
                }
            }, 300)
        }
    }

    /**
     * The update dialog appears at most once a day. The stored day is compared with today, and
     * only when they differ is it overwritten and the dialog shown; request or parsing errors are
     * swallowed.
     */
    private fun updateApp() {
        scopeNetLife {
            val bean = Post<ApkBean>("/GetVersion_V2") {
                converter = SerializationConverter()
                param("Version", Tools.getVersionName(mContext))
                param("type", "0")
            }.await()

            // Compared against the installed version name; an equal or older server version shows
            // nothing.
            if (AppUtils.isNewerVersion(bean.version, Tools.getVersionName(mContext))) {
                if (TextUtils.equals(
                        PreferenceUtil.getCurrentDay(mContext),
                        DateUtils.getToday()
                    )
                ) {
                    return@scopeNetLife
                }
                PreferenceUtil.setCurrentDay(mContext, DateUtils.getToday())
                showAppUpdateDialog(bean)
            }

        }.catch {

        }
    }

    private fun showAppUpdateDialog(bean: ApkBean) {
        // The dialog can be dismissed only when `isq` is 0. The mask is black with alpha 0xA6
        // (166/255, about 65%). The width is 70% of DensityUtil.getScreenWidth, e.g. 1080 gives 756.
        CustomDialog.show(MainActivityUpdateDialog(bean, this)).setCancelable(bean.isq == 0)
            .setMaskColor(
                Color.parseColor(
                    "#A6000000"
                )
            )
            .setWidth((DensityUtil.getScreenWidth(
                mContext
            ) * 0.7).toInt())
    }

    /**
     * Skips the request when logged out. The count comes from the "C" field; optInt gives 0 when
     * it is missing, which clears the badge. A non-JSON reply throws and is dropped by the catch.
     */
    private fun updateRedDot() {
        scopeNetLife {
            if (!AppConfig.isLogin) {
                return@scopeNetLife
            }
            val string = Post<String>("/ShareWall_MyMessageCount") {
                param("userId", AppConfig.userId)
            }.await()
            val jsonObject = JSONObject(string)
            val count = jsonObject.optInt("C")
            if (count > 0) {
                AppConfig.isRedDot = true
                AppConfig.redNum = count
                setMsgPointCount(count)
            } else {
                AppConfig.isRedDot = false
                AppConfig.redNum = 0
                setMsgPointCount(0)
            }

        }.catch {

        }
    }

    /**
     * Selects the target tab, then after 300 ms offers the action to every fragment the manager
     * holds. Only those that implement IFragmentInteractionActor and accept it via receiveAction
     * get handleAction. An unknown target leaves the tab unchanged but still dispatches.
     */
    override fun sendAction(target: String?, action: Int, params: Bundle?) {
        if ((TAB_KEY_HOME == target)) {
            mBinding.bottomNav.selectedItemId = R.id.nav_home
        } else if ((TAB_KEY_MAP == target)) {
            mBinding.bottomNav.selectedItemId = R.id.nav_map
        } else if ((TAB_KEY_SHARE == target)) {
            mBinding.bottomNav.selectedItemId = R.id.nav_share
        } else if ((TAB_KEY_MINE == target)) {
            mBinding.bottomNav.selectedItemId = R.id.nav_mine
        }
        mBinding.bottomNav.postDelayed({
            val fragmentList = supportFragmentManager.fragments
            if (fragmentList.isNotEmpty()) {
                for (f in fragmentList) {
                    if (f !is IFragmentInteractionActor) continue
                    if (!f.receiveAction(action)) continue
                    f.handleAction(action, params)
                }
            }
        }, 300)
    }

    override fun getViewBinding(): IpeMainLayoutBinding {
        return IpeMainLayoutBinding.inflate(layoutInflater)
    }

    /**
     * These tags are both the fragment-manager tags and the keys of the fragments map, so they
     * must stay unique and unchanged across recreation.
     */
    companion object {
        const val TAB_KEY_HOME = "home"
        const val TAB_KEY_MAP = "map"
        const val TAB_KEY_SHARE = "share"
        const val TAB_KEY_MINE = "mine"

        /**
         * Kept in the companion, so the last back-press time outlives a single activity instance;
         * -1 means no earlier press.
         */
        private var lastPressBackTime: Long = -1L
    }
}
