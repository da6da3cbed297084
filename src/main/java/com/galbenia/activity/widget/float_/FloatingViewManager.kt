/*
 * Keeps a single floating button attached to the decor view of whichever activity is in front, and
 * opens an AI chat dialog when it is tapped. init registers lifecycle callbacks. On resume,
 * showFloatingView moves the one FloatingView from its old host to the new activity, except on the
 * welcome, default-city and login screens. On destroy, the button is detached if that activity was
 * its host. The click listener works out a page type and two ids from the visible activity or
 * fragment, then shows a dialog tagged "chat", reusing any existing one. hasClickedFloating is
 * shared state: a logged-in tap sets it, only resetClickState clears it, and while it is set each
 * resumed FragmentActivity shows the chat dialog again unless one is already visible.
 */
package com.galbenia.activity.widget.float_

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galbenia.activity.ui.map.MapFragment
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.ext.FragmentExt
import com.galbenia.activity.ext.dip2px
import com.galbenia.activity.ext.getCurrentChildFragment
import com.galbenia.activity.ui.AddDefaultCityActivity
import com.galbenia.activity.ui.WelcomeAc
import com.galbenia.activity.ui.climate.ClimateActionRuleActivity
import com.galbenia.activity.ui.climate.ClimateActionSendActivity
import com.galbenia.activity.ui.climate.ClimateMainActivity
import com.galbenia.activity.ui.climate.ClimateRankingActivity
import com.galbenia.activity.ui.home.aqi.AirDetailNewActivity
import com.galbenia.activity.ui.home.ui.HomeFragment
import com.galbenia.activity.ui.home.ui.HomeWeatherFragment
import com.galbenia.activity.ui.home.weather.WeatherDetailActivity
import com.galbenia.activity.ui.login.LoginActivity
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.ui.map.air.AirMapFragment
import com.galbenia.activity.ui.map.carbon.CarbonFragment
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
import com.galbenia.activity.widget.powerspinner.internals.dp2Px

/**
 * Process-wide singleton reached through getInstance; the private constructor stops callers from
 * making a second manager with a second button.
 */
class FloatingViewManager private constructor() {
    /**
     * The one button reused across all hosts. It is created on the first showFloatingView call
     * with that activity as its context, and nothing in this class sets it back to null, so later
     * hosts reuse that same instance.
     */
    private var floatingView: FloatingView? = null
    /**
     * Activity whose decor view holds the button now. When it is null, removeFloatingView touches
     * no view and only clears this field.
     */
    private var currentActivity: Activity? = null
    /**
     * Set on every logged-in tap and cleared only by resetClickState. While it is true,
     * onActivityResumed reopens the chat dialog on each resumed FragmentActivity.
     */
    private var hasClickedFloating = false

    companion object {
        @Volatile
        private var instance: FloatingViewManager? = null

        fun getInstance(): FloatingViewManager {
            return instance ?: synchronized(this) {
                instance ?: FloatingViewManager().also { instance = it }
            }
        }
    }

    /**
     * Moves the button to activity and rewires its click handling. The x and y read from the old
     * view are put back after addView, so a position set through updateFloatingViewPosition
     * carries over to the new host. On the first call both are null, and the layout params alone
     * decide where the button sits.
     */
    fun showFloatingView(activity: Activity) {
        // Resuming the same host again, for example after a dialog closes, leaves the view, its
        // listener and its position untouched.
        if (currentActivity == activity) return
        val x = floatingView?.x
        val y = floatingView?.y
        // The button is added to the decor view and removeFloatingView removes it from there too.
        // Detaching it from its actual parent first keeps addView below from failing because
        // the view already has a parent.
        floatingView?.parent?.let {
            (it as? ViewGroup)?.removeView(floatingView)
        }
        // Clears currentActivity. The parent was already detached just above, so in the usual case
        // the decor-view removal inside finds nothing left to remove.
        removeFloatingView()

        // Only the first call constructs the view; every later call reuses it.
        if (floatingView == null) {
            floatingView = FloatingView(activity)

        }
        // The listener is replaced on every move, so the activity captured here is always the
        // current host. The when below reads state from this captured activity, not from
        // currentActivity.
        floatingView?.setOnClickListener {
            if (AppConfig.isLogin){
                // These defaults reach the dialog whenever no branch below sets them: page type 0
                // and both ids "0".
                var pageType = 0
                var pointId = "0"
                var groupId = "0"
                // Set before the dialog is shown, so every later resume of a logged-in
                // FragmentActivity reopens the dialog until resetClickState runs.
                hasClickedFloating = true
                // Specific activities are matched first. Only the else branch looks at fragments,
                // so a fragment inside one of the matched activities never affects the result.
                when (activity) {
                    is AirDetailNewActivity -> {
                        pageType = activity.pageType
                        groupId = activity.groupId
                        pointId = activity.pointId
                    }
                    is WeatherDetailActivity -> {
                        val city = PreferenceUtil.getLocalCity(activity)
                        groupId = city.groupId
                        // The template turns monitoringPointId into a String, and ifEmpty swaps in
                        // cityId only when that String has no characters.
                        pointId = "${city.monitoringPointId}".let {
                            it.ifEmpty {
                                city.cityId
                            }
                        }
                        pageType = 8
                    }
                    is ClimateMainActivity,
                    is ClimateRankingActivity,
                    is ClimateActionRuleActivity,
                    is ClimateActionSendActivity ->{
                        pageType = 69
                    }
                    is CityRankingActivityActivity->{
                        pageType = 56
                    }
                    else->{
                        // Only a FragmentActivity has a fragment manager to inspect. Any other
                        // activity keeps all three defaults.
                        if (activity is FragmentActivity){
                            val fragmentManager = (activity as FragmentActivity).supportFragmentManager
                            val fragments: List<Fragment?> = fragmentManager.fragments
                            if (fragments.isNotEmpty()) {
                                // For HomeFragment and MapFragment the values come one level
                                // deeper, from the child returned by getCurrentChildFragment.
                                // ShareFragment and MineFragment set a page type directly, and any
                                // other fragment keeps the defaults.
                                when (val currentFragment = FragmentExt.getCurrentFragment(activity)) {
                                    is HomeFragment -> {
                                        // Only a HomeWeatherFragment child supplies values. Any
                                        // other home child leaves all three at their defaults.
                                        val currentChildFragment = currentFragment.getCurrentChildFragment()
                                        if (currentChildFragment is HomeWeatherFragment) {
                                            pageType = currentChildFragment.pageType
                                            pointId = currentChildFragment.pointId
                                            groupId = currentChildFragment.groupId
                                        }
                                    }
                                    is MapFragment -> {
                                        val currentChildFragment = currentFragment.getCurrentChildFragment()
                                        when (currentChildFragment) {
                                            is AirMapFragment -> {
                                                // Each listed ShowMode maps to its own page type,
                                                // and only POINTS also sets pointId from the saved
                                                // local city. Modes not listed keep page type 0 but
                                                // still get groupId below.
                                                when (currentChildFragment.showMode) {
                                                    AirMapFragment.ShowMode.POINTS -> {  //空气质量
                                                        pageType = 11 // 空气质量
                                                        val city = PreferenceUtil.getLocalCity(activity)
                                                        pointId = "${city.monitoringPointId}".let {
                                                            it.ifEmpty {
                                                                city.cityId
                                                            }
                                                        }
                                                    }
                                                    AirMapFragment.ShowMode.DYNAMIC -> pageType = 12
                                                    AirMapFragment.ShowMode.WINDY -> pageType = 13
                                                    AirMapFragment.ShowMode.LAYER -> pageType = 14
                                                    AirMapFragment.ShowMode.LONG_POINTS -> pageType = 15
                                                    AirMapFragment.ShowMode.AQHI -> pageType = 17

                                                    AirMapFragment.ShowMode.TEMPERWTURE_LAYER -> pageType = 18
                                                    AirMapFragment.ShowMode.TEMPERATURE -> pageType = 19
                                                    AirMapFragment.ShowMode.FORECAST -> pageType = 20
                                                    AirMapFragment.ShowMode.RAIN -> pageType = 21
                                                    else -> {

                                                    }
                                                }
                                                // Runs after the mode switch, so every air mode,
                                                // listed or not, sends currentCId as the group id.
                                                groupId = currentChildFragment.currentCId
                                            }

                                            is WaterMapFragment -> {
                                                // Mode 4 sets only the two ids from
                                                // categoryController and leaves page type at 0.
                                                // Every other mode picks 23, 24 or 25 from
                                                // appraiseController's mode. A null controller or
                                                // any other mode value gives 26.
                                                if (currentChildFragment.showMode == 4) {
                                                    pointId =
                                                        "${currentChildFragment.categoryController?.typeId}"
                                                    groupId =
                                                        "${currentChildFragment.categoryController?.currentId}"
                                                } else {
                                                    pageType =
                                                        when (currentChildFragment.appraiseController?.showMode) {
                                                            0 -> 23
                                                            1 -> 24
                                                            2 -> 25
                                                            else -> 26
                                                        }
                                                    groupId = currentChildFragment.currentId
                                                }
                                            }
                                            is CarbonFragment -> {
                                                // Only TOTAL sets a page type. Other carbon modes
                                                // keep page type 0 and both default ids.
                                                if (currentChildFragment.mShowMode == CarbonFragment.ShowMode.TOTAL) {
                                                    pageType = 27
                                                }
                                            }
                                            is EnterpriseMapFragment -> {
                                                // currentTag 2 gives 42 and 3 gives 41. Any other
                                                // value, including 1 or 0, gives 43.
                                                pageType = when (currentChildFragment.currentTag) {
                                                    2 -> 42
                                                    3 -> 41
                                                    else -> 43
                                                }
                                            }
                                            is EcologyFragment -> {
                                                // Every ecology mode, even one with no branch here,
                                                // gets currentId as the group id after this when.
                                                when (currentChildFragment.showMode) {
                                                    EcologyFragment.ShowMode.SPECIES -> pageType =
                                                        44
                                                    EcologyFragment.ShowMode.PROTECTION -> {
                                                        // A null controller or null c1 counts as "0" and
                                                        // selects 45. Any other c1 becomes pointId, and its
                                                        // first character picks the page type: for example,
                                                        // "31" gives 224 and "12" gives 222.
                                                        val c1 =
                                                            currentChildFragment.protectionZoneController?.c1
                                                                ?: "0"
                                                        if (c1 != "0") {
                                                            pageType = if (c1.startsWith("3")) {
                                                                224
                                                            } else {
                                                                222
                                                            }
                                                            pointId =
                                                                "${currentChildFragment.protectionZoneController?.c1}"
                                                        } else {
                                                            pageType = 45
                                                        }
                                                    }
                                                    EcologyFragment.ShowMode.WETLAND -> {
                                                        // Same scheme for wetlands: a c1 starting with "4"
                                                        // gives 225, any other non-"0" c1 gives 223, and a
                                                        // missing one gives 46.
                                                        val c1 =
                                                            currentChildFragment.wetlandController?.c1
                                                                ?: "0"
                                                        if (c1 != "0") {
                                                            pageType =
                                                                if (c1.startsWith("4")) 225 else 223
                                                            pointId =
                                                                "${currentChildFragment.wetlandController?.c1}"
                                                        } else {
                                                            pageType = 46
                                                        }
                                                    }
                                                    EcologyFragment.ShowMode.THREE -> pageType =
                                                        47
                                                    EcologyFragment.ShowMode.ECOTOPE -> pageType =
                                                        48
                                                    EcologyFragment.ShowMode.PARK -> pageType =
                                                        49 // EcologyFragment.ShowMode.PARK
                                                    else -> {}
                                                }
                                                groupId = currentChildFragment.currentId
                                            }
                                            is SolarFragment -> {
                                                when (currentChildFragment.showMode) {
                                                    SolarFragment.ShowMode.CASE -> pageType = 50
                                                    SolarFragment.ShowMode.CONSTR -> {
                                                        // 51 is chosen only when cpvConstructionController
                                                        // exists and is in QUARTER model. A null controller
                                                        // compares unequal and gives 52, and modes other
                                                        // than CASE and CONSTR keep 0.
                                                        pageType =
                                                            if (currentChildFragment.cpvConstructionController?.showModel == SolarConstructionController.ShowModel.QUARTER) {
                                                                51
                                                            } else {
                                                                52
                                                            }
                                                    }
                                                    else -> {

                                                    }
                                                }
                                                groupId = currentChildFragment.currentId
                                            }
                                            is RubbishMapFragment -> {
                                                // Each listed mode also copies lastCityId into
                                                // groupId. IGNITE, LANDFILL, BLOC and OPEN all map
                                                // to 59, and an unlisted mode leaves both page type
                                                // and group id at their defaults.
                                                when (currentChildFragment.showMode) {
                                                    RubbishMapFragment.ShowMode.VIllAGE -> {
                                                        pageType = 53
                                                        groupId = currentChildFragment.lastCityId
                                                    }
                                                    RubbishMapFragment.ShowMode.PLASTIC -> {
                                                        pageType = 54
                                                        groupId = currentChildFragment.lastCityId
                                                    }
                                                    RubbishMapFragment.ShowMode.REUSABLE_CUP -> {
                                                        pageType = 55
                                                        groupId = currentChildFragment.lastCityId
                                                    }
                                                    RubbishMapFragment.ShowMode.PARTNER -> {
                                                        pageType = 57
                                                        groupId = currentChildFragment.lastCityId
                                                    }
                                                    RubbishMapFragment.ShowMode.CASE -> {
                                                        pageType = 58
                                                        groupId = currentChildFragment.lastCityId
                                                    }
                                                    RubbishMapFragment.ShowMode.IGNITE -> {
                                                        pageType = 59
                                                        groupId = currentChildFragment.lastCityId
                                                    }
                                                    RubbishMapFragment.ShowMode.LANDFILL -> {
                                                        pageType = 59
                                                        groupId = currentChildFragment.lastCityId
                                                    }
                                                    RubbishMapFragment.ShowMode.BLOC -> {
                                                        pageType = 59
                                                        groupId = currentChildFragment.lastCityId
                                                    }
                                                    RubbishMapFragment.ShowMode.OPEN -> {
                                                        pageType = 59
                                                        groupId = currentChildFragment.lastCityId
                                                    }
                                                    else -> {

                                                    }
                                                }

                                            }
                                            is SoilMapFragment -> {
                                                // Soil has one page type whatever its state, plus
                                                // the fragment's currentId.
                                                pageType = 60
                                                groupId = currentChildFragment.currentId
                                            }
                                            is RadiationFragment -> {
                                                // This when lists every ShowMode constant and null,
                                                // and groupId is set from currentId after it.
                                                when (currentChildFragment.showMode) {
                                                    RadiationFragment.ShowMode.ALL -> pageType =
                                                        61
                                                    RadiationFragment.ShowMode.HJ -> pageType = 62
                                                    RadiationFragment.ShowMode.HDC -> pageType =
                                                        63
                                                    RadiationFragment.ShowMode.FD -> pageType =
                                                        64 // RadiationFragment.ShowMode.FD
                                                    null -> TODO()
                                                }
                                                groupId = currentChildFragment.currentId
                                            }
                                            else -> {

                                            }
                                        }
                                    }
                                    is ShareFragment -> {
                                        // Indexes 0 to 11 map to 65 through 77 but skip 69, the
                                        // value the climate screens use; for example, index 4
                                        // gives 70. Any other index keeps page type 0.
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

                                            else -> {}
                                        }
                                    }
                                    is MineFragment -> {
                                        pageType = 10
                                    }
                                    else -> {}
                                }
                            }
                        }

                    }
                }
                // The "chat" tag keeps one dialog per fragment manager. A new dialog receives the
                // values computed above. An existing dialog is shown again as it is, and these
                // values are not copied into it.
                if (activity is FragmentActivity) activity.supportFragmentManager.run {
                    val findFragmentByTag = findFragmentByTag("chat")
                    if (findFragmentByTag == null) {
                        val aiChatDialog = AIChatDialog()
                        aiChatDialog.pageType = pageType
                        aiChatDialog.c1 = pointId
                        aiChatDialog.c0 = groupId
                        // The dismiss listener is given this manager instance.
                        aiChatDialog.setOnDismissListener(FloatingViewManagerShowFloatingViewClosure2x3(this@FloatingViewManager))
                        if (!aiChatDialog.isVisible) {
                            aiChatDialog.show(activity.supportFragmentManager, "chat")
                        }
                    } else {
                        // Assumes the fragment under "chat" is an AIChatDialog; a fragment of
                        // another type under that tag would throw ClassCastException here.
                        findFragmentByTag as AIChatDialog
                        findFragmentByTag.show(this, "chat")
                    }
                }
            }else{
                // A logged-out tap opens QuickLoginActivity instead. It does not set
                // hasClickedFloating.
                activity.startActivity(Intent(activity, QuickLoginActivity::class.java))
            }

        }
        // On Android the decor view is a FrameLayout, so FrameLayout.LayoutParams with gravity
        // take effect. The button starts in the bottom-end corner, offset by the two margins
        // below.
        activity.window.decorView.let {
            (it as ViewGroup).run {
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.BOTTOM or Gravity.END
                params.bottomMargin = activity.dip2px( 240)
                params.rightMargin = activity.dp2Px(10)
                addView(floatingView, params)
            }
        }

        // Recorded only after addView, so removeFloatingView and onActivityDestroyed target the
        // activity that now holds the view.
        currentActivity = activity
        // View.x and View.y put the view at absolute coordinates inside the parent, overriding the
        // gravity placement. The saved values were taken before detaching, so the button reappears
        // where it was on the previous host.
        if (x != null && y != null){
            floatingView?.x = x
            floatingView?.y = y
        }
    }

    /**
     * Removes the view from the decor view and forgets the host activity. Calling it with no
     * current activity only clears the field.
     */
    fun removeFloatingView() {
        currentActivity?.let { activity ->
            activity.window.decorView.let {
                (it as ViewGroup).removeView(
                    floatingView
                )
            }
        }
        currentActivity = null
    }

    /**
     * Sets absolute coordinates on the button. Before the first showFloatingView the view is null,
     * so this call does nothing. The next move to another host keeps these values.
     */
    fun updateFloatingViewPosition(x: Float, y: Float) {
        floatingView?.run {
            this.x = x
            this.y = y
        }
    }

    /**
     * Only resumes that happen after this runs get the button. Each call registers one more
     * callback object, so calling it twice makes every resume run the handlers twice.
     */
    fun init(application: Application) {
        Log.i("log_dialog", "showFloatingView:1")


        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // These screens never host the button. showFloatingView is skipped for them and
                // currentActivity is left alone, so the button stays on the previous host.
                if (activity is WelcomeAc || activity is AddDefaultCityActivity || activity is LoginActivity || activity is QuickLoginActivity) {
                } else {
                    showFloatingView(activity)
                    // The dialog shown here is created without pageType, c1 or c0 being set,
                    // unlike the one opened from a tap. It is shown only when no visible dialog is
                    // tagged "chat".
                    if (hasClickedFloating) {
                        if (AppConfig.isLogin){
                            if (activity is FragmentActivity) activity.supportFragmentManager.run {
                                val aiChatDialog = findFragmentByTag("chat") as? AIChatDialog
                                if (aiChatDialog == null || !aiChatDialog.isVisible) {
                                    AIChatDialog().show(this, "chat")
                                }
                            }
                        }
                    }
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
            }



            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            // Only destroying the current host detaches the button; destroying any other activity
            // does nothing here. Clearing currentActivity lets the next resumed activity get past
            // the same-host check in showFloatingView.
            override fun onActivityDestroyed(activity: Activity) {
                if (activity == currentActivity) {
                    removeFloatingView()
                }
            }
        })
    }

    /**
     * Stops resumes from reopening the chat dialog until the next logged-in tap. Nothing in this
     * class calls it.
     */
    fun resetClickState(){
        hasClickedFloating = false
    }
}
