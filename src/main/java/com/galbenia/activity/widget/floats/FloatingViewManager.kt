/*
 * Keeps one floating button on whichever eligible activity is in the foreground, and opens an AI
 * chat dialog labelled with the screen the user is on when the button is tapped. A singleton
 * registers application-wide lifecycle callbacks. On resume it moves the shared FloatingView into
 * that activity's decor view and keeps its last x/y. On pause it dismisses any dialog tagged
 * "chat", and on destroy of the tracked activity it detaches the view. The click handler inspects
 * the activity, or its current fragment and that fragment's child, to choose a numeric page type
 * plus point and group ids, then shows either a new AIChatDialog or the existing one.
 * registerActivityCallbacks must run once with the Application before any button appears, and
 * floatingView and currentActivity are the state the callbacks share.
 */
package com.galbenia.activity.widget.floats

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.ext.childFragment
import com.galbenia.activity.ext.currentFragment
import com.galbenia.activity.ext.dpToPx
import com.galbenia.activity.ui.AddDefaultCityActivity
import com.galbenia.activity.ui.WelcomeAc
import com.galbenia.activity.ui.chat.WebChatActivity
import com.galbenia.activity.ui.climate.ClimateActionRuleActivity
import com.galbenia.activity.ui.climate.ClimateActionSendActivity
import com.galbenia.activity.ui.climate.ClimateMainActivity
import com.galbenia.activity.ui.climate.ClimateRankingActivity
import com.galbenia.activity.ui.home.HomeFragment
import com.galbenia.activity.ui.home.HomeWeatherFragment
import com.galbenia.activity.ui.home.aqi.AirDetailNewActivity
import com.galbenia.activity.ui.home.weather.WeatherDetailActivity
import com.galbenia.activity.ui.login.LoginActivity
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.ui.map.MapFragment
import com.galbenia.activity.ui.map.air.AirMapFragment
import com.galbenia.activity.ui.map.carbon.CarbonFragment
import com.galbenia.activity.ui.map.carbon.EnergyController
import com.galbenia.activity.ui.map.carbon.GreenhouseGasesController
import com.galbenia.activity.ui.map.ecology.EcologyFragment
import com.galbenia.activity.ui.map.enterprise.EnterpriseMapFragment
import com.galbenia.activity.ui.map.radiation.RadiationFragment
import com.galbenia.activity.ui.map.rubbish.CityRankingActivityActivity
import com.galbenia.activity.ui.map.rubbish.RubbishMapFragment
import com.galbenia.activity.ui.map.soil.SoilMapFragment
import com.galbenia.activity.ui.map.solar.SolarConstructionController
import com.galbenia.activity.ui.map.solar.SolarFragment
import com.galbenia.activity.ui.map.water.WaterMapFragment
import com.galbenia.activity.ui.mine.MineFragment
import com.galbenia.activity.ui.share.ShareFragment
import com.galbenia.activity.widget.AIChatDialog
import com.galbenia.activity.widget.float_.FloatingView
import com.galbenia.activity.widget.powerspinner.internals.contextDpToPx
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.sina.weibo.sdk.share.ShareTransActivity
import com.tencent.connect.common.AssistActivity

/**
 * Only getInstance can build this class, so floatingView and currentActivity are shared by every
 * activity the lifecycle callbacks touch.
 */
class FloatingViewManager private constructor() {

    companion object {
        /**
         * Volatile makes a write to INSTANCE visible to other threads, which the unlocked first
         * read in getInstance depends on.
         */
        @Volatile
        private var INSTANCE: FloatingViewManager? = null

        fun getInstance(): FloatingViewManager {
            // The first read skips locking once the instance exists; the second check inside
            // synchronized stops two threads that both saw null from each building an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: FloatingViewManager().also { INSTANCE = it }
            }
        }

        /**
         * Page type used for the weather detail screen; every other branch below writes its page
         * type as a literal.
         */
        private const val WEATHER_PAGE_TYPE = 8

        /**
         * 处理所有页面类型判断的 AI 对话框显示逻辑
         */
        private fun onFloatingViewClick(activity: Activity, view: View) {
            // Users who are not logged in are sent to quick login and the method returns, so no
            // dialog is created or reused.
            if (!AppConfig.isLogin) {
                activity.startActivity(Intent(activity, QuickLoginActivity::class.java))
                return
            }
            // These defaults reach the dialog unchanged whenever no branch matches, for example a
            // fragment activity whose current fragment is none of the types listed below.
            var pageType = 0
            var pointId = "0"
            var groupId = "0"

            // Specific activity types are checked first. Every other activity is cast to
            // FragmentActivity for the fragment lookup. The lifecycle callbacks only attach the
            // view to FragmentActivity instances, which is what lets this cast hold for clicks
            // they set up.
            when (activity) {
                is AirDetailNewActivity -> {
                    pageType = activity.pageType
                    pointId = activity.pointId
                    groupId = activity.groupId
                }

                is WeatherDetailActivity -> {
                    // pointId takes the string form of the stored local city's monitoringPointId
                    // and falls back to cityId only when that string is empty.
                    val city = PreferenceUtil.getLocalCity(activity)
                    pointId = city.monitoringPointId.toString().ifEmpty { city.cityId }
                    groupId = city.groupId
                    pageType = WEATHER_PAGE_TYPE
                }

                is ClimateMainActivity,
                is ClimateRankingActivity,
                is ClimateActionRuleActivity,
                is ClimateActionSendActivity -> {
                    // All four climate screens share one page type and keep both ids at "0".
                    pageType = 69
                }

                is CityRankingActivityActivity -> {
                    pageType = 56
                }

                else -> {
                    // 处理Fragment类型
                    val fragmentActivity = activity as FragmentActivity
                    // The fragment list is checked for entries before currentFragment() is called;
                    // with no fragments every value keeps its default.
                    fragmentActivity.supportFragmentManager.fragments.let { fragments ->
                        if (fragments.isNotEmpty()) {
                            val currentFragment = fragmentActivity.currentFragment()

                            // The current fragment is matched by type; a type not listed here
                            // leaves the defaults.
                            when (currentFragment) {
                                is HomeFragment -> {
                                    // Only a HomeWeatherFragment child supplies values, and it
                                    // supplies all three; any other child leaves the defaults.
                                    val home = currentFragment.childFragment()
                                    if (home is HomeWeatherFragment) {
                                        pageType = home.pageType
                                        pointId = home.pointId
                                        groupId = home.groupId
                                    }
                                }

                                is MapFragment -> {
                                    // The map screen dispatches a second time on its child
                                    // fragment. Each map picks pageType from its display mode, and
                                    // most also set groupId from their current region id.
                                    val distribution = currentFragment.childFragment()
                                    when (distribution) {
                                        is AirMapFragment -> {
                                            // Each listed air display mode has its own page type.
                                            // An unlisted mode keeps pageType 0, but groupId is
                                            // still taken from currentCId after this when.
                                            when (distribution.showMode) {
                                                AirMapFragment.ShowMode.POINTS -> {
                                                    // Only POINTS mode sets pointId, using the same
                                                    // local-city fallback as the weather branch. groupId
                                                    // here comes from currentCId, not from the city.
                                                    val city = PreferenceUtil.getLocalCity(activity)
                                                    pointId = city.monitoringPointId.toString()
                                                        .ifEmpty { city.cityId }
                                                    pageType = 11
                                                }

                                                AirMapFragment.ShowMode.DYNAMIC -> {
                                                    pageType = 12
                                                }

                                                AirMapFragment.ShowMode.WINDY -> {
                                                    pageType = 13
                                                }

                                                AirMapFragment.ShowMode.LAYER -> {
                                                    pageType = 14
                                                }

                                                AirMapFragment.ShowMode.LONG_POINTS -> {
                                                    pageType = 15
                                                }

                                                AirMapFragment.ShowMode.AQHI -> {
                                                    pageType = 17
                                                }
                                                AirMapFragment.ShowMode.TEMPERWTURE_LAYER -> {
                                                    pageType = 18
                                                }
                                                AirMapFragment.ShowMode.TEMPERATURE -> {
                                                    pageType = 19
                                                }
                                                AirMapFragment.ShowMode.FORECAST -> {
                                                    pageType = 20
                                                }
                                                AirMapFragment.ShowMode.RAIN -> {
                                                    pageType = 21
                                                }
                                                AirMapFragment.ShowMode.FIRE -> {
                                                    pageType = 264
                                                }
                                                else -> {}
                                            }
                                            // Runs for every air mode, matched or not.
                                            groupId = distribution.currentCId
                                        }

                                        is WaterMapFragment -> {
                                            // In mode 4, pointId and groupId come from the
                                            // category controller and pageType stays 0. If the
                                            // controller is null, the safe call gives null and
                                            // toString() turns it into the string "null".
                                            if(distribution.showMode == 4){
                                                pointId = distribution.categoryController?.selectedPointId().toString()
                                                groupId = distribution.categoryController?.selectedGroupId().toString()
                                            }else {
                                                // In the other modes, selectedType 0, 1 and 2 map to
                                                // 23, 24 and 25. Any other value, including a null
                                                // controller, gives 26.
                                                when (distribution.appraiseController?.selectedType()) {
                                                    0 -> pageType = 23
                                                    1 -> pageType = 24
                                                    2 -> pageType = 25
                                                    else -> pageType = 26
                                                }
                                                groupId = distribution.currentId
                                            }
                                        }

                                        is CarbonFragment -> {
                                            // BLEED and ENERGY read a second-level mode from their
                                            // controllers; a null controller or an unlisted mode
                                            // falls to the else value, 29 or 34. Unlisted carbon
                                            // modes keep pageType 0, and groupId is set either
                                            // way.
                                            when (distribution.mShowMode) {
                                                CarbonFragment.ShowMode.BLEED -> {
                                                    pageType =
                                                        when (distribution.mGreenhouseGasesController?.currentShowMode()) {
                                                            GreenhouseGasesController.ShowMode.TOTAL -> 27
                                                            GreenhouseGasesController.ShowMode.PERCAPITA -> 28
                                                            else -> 29
                                                        }
                                                }

                                                CarbonFragment.ShowMode.ENERGY -> {
                                                    pageType =
                                                        when (distribution.mEnergyController?.currentShowMode()) {
                                                            EnergyController.ShowMode.TOTAL_CONSUME -> 30
                                                            EnergyController.ShowMode.COAL -> 31
                                                            EnergyController.ShowMode.CRUDE_OIL -> 32
                                                            EnergyController.ShowMode.POWER -> 33
                                                            else -> 34
                                                        }
                                                }

                                                CarbonFragment.ShowMode.GLOBAL -> {
                                                    pageType = 39
                                                }

                                                else -> {}
                                            }
                                            groupId = distribution.currentId
                                        }

                                        is EnterpriseMapFragment -> {
                                            // Tag 2 gives 42, tag 3 gives 41 and any other tag
                                            // gives 43. This branch leaves pointId and groupId at
                                            // "0".
                                            when (distribution.currentTag) {
                                                2 -> pageType = 42
                                                3 -> pageType = 41
                                                else -> pageType = 43
                                            }
                                        }

                                        is EcologyFragment -> {
                                            when (distribution.showMode) {
                                                EcologyFragment.ShowMode.SPECIES -> {
                                                    pageType = 44
                                                }

                                                EcologyFragment.ShowMode.PROTECTION -> {
                                                    // The selected zone id falls back to "0" when the
                                                    // controller or its value is null. A non-"0" id
                                                    // picks 224 if it contains the character 3 anywhere
                                                    // and 222 otherwise: "13" gives 224 and "12" gives
                                                    // 222.
                                                    val id =
                                                        distribution.protectionZoneController?.selectedZoneId()
                                                            ?: "0"
                                                    if (id != "0") {
                                                        pageType =
                                                            if (id.contains("3")) 224 else 222
                                                        // pointId reads selectedZoneId again rather than
                                                        // reusing id.
                                                        pointId =
                                                            distribution.protectionZoneController?.selectedZoneId()
                                                                .toString()
                                                    } else {
                                                        pageType = 45
                                                    }
                                                }

                                                EcologyFragment.ShowMode.WETLAND -> {
                                                    // Same pattern as protection zones, keyed on the
                                                    // character 4: "45" gives 225, "12" gives 223, and
                                                    // "0" or null gives 46.
                                                    val id =
                                                        distribution.wetlandController?.selectedSpeciesId
                                                            ?: "0"
                                                    if (id != "0") {
                                                        pageType =
                                                            if (id.contains("4")) 225 else 223
                                                        pointId =
                                                            distribution.wetlandController?.selectedSpeciesId.toString()
                                                    } else {
                                                        pageType = 46
                                                    }
                                                }

                                                EcologyFragment.ShowMode.THREE -> {
                                                    pageType = 47
                                                }

                                                EcologyFragment.ShowMode.ECOTOPE -> {
                                                    pageType = 48
                                                }

                                                EcologyFragment.ShowMode.PARK -> {
                                                    pageType = 49
                                                }
                                                else -> {}
                                            }
                                            // groupId is set for every ecology mode, including
                                            // unlisted ones.
                                            groupId = distribution.currentId
                                        }

                                        is SolarFragment -> {
                                            when (distribution.showMode) {
                                                SolarFragment.ShowMode.CASE -> {
                                                    pageType = 50
                                                }

                                                SolarFragment.ShowMode.CONSTR -> {
                                                    // Gives 51 only when the construction controller
                                                    // reports QUARTER; a null controller or any other
                                                    // model gives 52.
                                                    pageType = if (distribution.cpvConstructionController?.currentShowModel() == SolarConstructionController.ShowModel.QUARTER) {
                                                        51
                                                    } else {
                                                        52
                                                    }
                                                }
                                                else -> {}
                                            }
                                            groupId = distribution.currentId
                                        }

                                        is RubbishMapFragment -> {
                                            // Every listed rubbish mode takes groupId from
                                            // lastCityId rather than currentId. IGNITE, LANDFILL,
                                            // BLOC and OPEN all give 59, and an unlisted mode
                                            // changes nothing.
                                            when (distribution.showMode) {
                                                RubbishMapFragment.ShowMode.VIllAGE -> {
                                                    pageType = 53
                                                    groupId = distribution.lastCityId
                                                }
                                                RubbishMapFragment.ShowMode.PLASTIC -> {
                                                    pageType = 54
                                                    groupId = distribution.lastCityId
                                                }

                                                RubbishMapFragment.ShowMode.REUSABLE_CUP -> {
                                                    pageType = 55
                                                    groupId = distribution.lastCityId
                                                }

                                                RubbishMapFragment.ShowMode.PARTNER -> {
                                                    pageType = 57
                                                    groupId = distribution.lastCityId
                                                }

                                                RubbishMapFragment.ShowMode.CASE -> {
                                                    pageType = 58
                                                    groupId = distribution.lastCityId
                                                }

                                                RubbishMapFragment.ShowMode.IGNITE -> {
                                                    pageType = 59
                                                    groupId = distribution.lastCityId
                                                }

                                                RubbishMapFragment.ShowMode.LANDFILL -> {
                                                    pageType = 59
                                                    groupId = distribution.lastCityId
                                                }
                                                RubbishMapFragment.ShowMode.BLOC -> {
                                                    pageType = 59
                                                    groupId = distribution.lastCityId
                                                }
                                                RubbishMapFragment.ShowMode.OPEN -> {
                                                    pageType = 59
                                                    groupId = distribution.lastCityId
                                                }
                                                else -> {}
                                            }
                                        }

                                        is SoilMapFragment -> {
                                            // Soil maps have a single page type whatever their
                                            // mode.
                                            pageType = 60
                                            groupId = distribution.currentId
                                        }

                                        is RadiationFragment -> {
                                            // Each of the four radiation modes maps to its own
                                            // page type, and groupId follows from currentId.
                                            pageType = when (distribution.showMode) {
                                                RadiationFragment.ShowMode.ALL -> 61
                                                RadiationFragment.ShowMode.HJ -> 62
                                                RadiationFragment.ShowMode.HDC -> 63
                                                RadiationFragment.ShowMode.FD -> 64
                                                null -> TODO()
                                            }
                                            groupId = distribution.currentId
                                        }
                                    }
                                }

                                is ShareFragment -> {
                                    // Tab indexes 0 to 11 map to 65 through 77 with 69 skipped. An
                                    // index outside that range keeps pageType 0, and both ids stay
                                    // "0".
                                    when (currentFragment.currentIndex) {
                                        0 -> pageType = 65
                                        1 -> pageType = 66
                                        2 -> pageType = 67
                                        3 -> pageType = 68
                                        4 -> pageType = 70
                                        5 -> pageType = 71
                                        6 -> pageType = 72
                                        7 -> pageType = 73
                                        8 -> pageType = 74
                                        9 -> pageType = 75
                                        10 -> pageType = 76
                                        11 -> pageType = 77
                                    }
                                }

                                is MineFragment -> {
                                    // The mine screen sets only the page type.
                                    pageType = 10
                                }
                            }
                        }
                    }
                }
            }
            (activity as FragmentActivity).let { activityRes ->
                val supportFragmentManager = activityRes.supportFragmentManager
                // What happens next depends on whether the activity's fragment manager already
                // holds a fragment tagged "chat".
                val dialogFragment =
                    activityRes.supportFragmentManager.findFragmentByTag("chat")
                // With no dialog yet, a new one gets all three values before show is called.
                if (dialogFragment == null) { //没创建
                    val dialog = AIChatDialog()
                    dialog.pageType = pageType
                    dialog.pointId = pointId
                    dialog.groupId = groupId
                    if (!dialog.isVisible) {
                        dialog.show(activityRes.supportFragmentManager)
                    }
                } else { //创建了
                    //说明全局页面类型没改变，过同类型页面，不销毁
                    if (AppConfig.AppPageType == pageType) {
                        (dialogFragment as AIChatDialog).show(supportFragmentManager)
                        // The comparison is against the global AppConfig.AppPageType, not the old
                        // dialog's own fields. When they match, the existing dialog is shown again
                        // with its earlier pointId and groupId, and the values gathered above are
                        // discarded.
                        return
                    }
                    // When the page type differs, the old dialog is dismissed and a new one
                    // carrying the freshly gathered values takes its place.
                    activityRes.supportFragmentManager.findFragmentByTag("chat")?.let {
                        (it as AIChatDialog).dismiss()
                    }
                    //说明全局页面类型改变了，需要销毁AIDaialog
                    val dialog = AIChatDialog()
                    dialog.pageType = pageType
                    dialog.pointId = pointId
                    dialog.groupId = groupId
                    if (!dialog.isVisible) {
                        dialog.show(activityRes.supportFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * One view instance is reused across activities. attachToActivity creates it lazily, and
     * nothing in this class sets it back to null.
     */
    private var floatingView: FloatingView? = null
    /**
     * The activity whose decor view currently holds the floating view, or null after
     * removeFloatingView. The activity is referenced until its destroy callback or the next attach
     * replaces it.
     */
    private var currentActivity: Activity? = null

    /**
     * Each call registers another callbacks object, so calling this twice would double every
     * callback.
     */
    fun registerActivityCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityResumed(activity: Activity) {
                // The listed activity types never get the button, and only FragmentActivity
                // instances do, which the click handler's cast depends on. The same list is
                // repeated in onActivityPaused, and the two must be kept identical.
                if (activity !is WelcomeAc && activity !is AddDefaultCityActivity &&
                    activity !is LoginActivity && activity !is QuickLoginActivity &&
                    activity !is LoginAuthActivity && activity !is WebChatActivity &&
                    activity !is BrowserActivity &&
                    activity !is AssistActivity && activity !is ShareTransActivity && activity is FragmentActivity) {
                    // Resuming the activity that already holds the view returns early inside
                    // attachToActivity.
                    attachToActivity(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {
                // Pausing a covered activity dismisses any open chat dialog. The floating view
                // itself stays until another activity's resume moves it or this activity is
                // destroyed.
                if (activity !is WelcomeAc && activity !is AddDefaultCityActivity &&
                    activity !is LoginActivity && activity !is QuickLoginActivity &&
                    activity !is LoginAuthActivity && activity !is WebChatActivity &&
                    activity !is BrowserActivity &&
                    activity !is AssistActivity && activity !is ShareTransActivity && activity is FragmentActivity) {
                    (activity as? FragmentActivity)?.let { activityRes ->
                        activityRes.supportFragmentManager.findFragmentByTag("chat")?.let {
                            (it as AIChatDialog).dismiss()
                        }
                    }
                }
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Only the tracked activity triggers removal; destroying an activity that lost the
                // view earlier does nothing. removeFloatingView also clears currentActivity, which
                // drops the reference to the destroyed activity.
                if (activity == currentActivity) {
                    removeFloatingView()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {}
        })
    }

    fun removeFloatingView() {
        // Detaches the view from the tracked activity's decor view and clears currentActivity, but
        // keeps floatingView so the next attach can reuse it.
        currentActivity?.let { activity ->
            val rootView = activity.window.decorView as ViewGroup
            // Removing a view that is not a child of the decor view does nothing and does not throw.
            floatingView?.let { rootView.removeView(it) }
        }
        currentActivity = null
    }

    /**
     * 获取悬浮窗
     */
    fun getFloatingView(): FloatingView? {
        // Returns null until the first attach, and after that returns the same instance even while
        // it is detached.
        return floatingView
    }

    /**
     * 附加到指定 Activity
     */
    fun attachToActivity(activity: Activity) {
        // For the same activity nothing is re-added, so the position and click listener stay as
        // they are.
        if (currentActivity == activity) return
        // Position is read before detaching so it can be restored on the new activity; both stay
        // null on the very first attach.
        val x = floatingView?.x
        val y = floatingView?.y

        // 从父视图中移除
        val parent = floatingView?.parent
        // A view that still has a parent cannot be added again, because addView throws
        // IllegalStateException. The view is therefore detached from whatever holds it, even if
        // that parent is not the tracked decor view.
        if (parent != null) (parent as? ViewGroup)?.removeView(floatingView)
        // 移除旧View
        removeFloatingView()


        // The view is built once with the first attached activity as its context and reused for
        // every later activity.
        if (floatingView == null) {
            floatingView = FloatingView(activity)
        }
        // The listener is replaced on every attach so a click passes the activity that now holds
        // the view.
        floatingView?.setOnClickListener { view ->
            onFloatingViewClick(activity, view)
        }

        // The view is added straight to the decor view, which is also where removeFloatingView
        // removes it from; the parent removal above detaches it from wherever it still sits.
        val rootView = activity.window.decorView as ViewGroup

        // The decor view is a FrameLayout, so FrameLayout params with gravity and margins position
        // the button.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // 设置位置在右下角
        params.gravity = Gravity.BOTTOM or Gravity.END
        // Bottom and right margins use two different conversion helpers: 300 dp through dpToPx and
        // 13 dp through contextDpToPx.
        params.bottomMargin = activity.dpToPx(300)
        params.rightMargin = activity.contextDpToPx(13)

        // currentActivity is updated only after the view has been added.
        rootView.addView(floatingView, params)
        currentActivity = activity

        // The coordinates saved before detaching are applied after the view is added; on the first
        // attach the gravity and margins alone decide where it sits.
        if (x != null && y != null) {
            floatingView?.x = x
            floatingView?.y = y
        }
    }


}
