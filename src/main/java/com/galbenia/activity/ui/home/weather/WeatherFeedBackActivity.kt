/*
 * Shows a weather feedback screen: a fragment fills the content frame, and an animated engine view
 * from EngineController sits in the bottom frame. The activity acts as the engine wrapper for
 * fragments, so they can pause, resume, capture or update the engine through it. The controller is
 * built lazily, either on the first resume from the bundled weather and the saved city's air data,
 * or on the first updateWeatherEngine call. After that, pause, resume and release follow the
 * activity lifecycle.
 */
package com.galbenia.activity.ui.home.weather

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bm.pollutionmap.bean.AirBean
import com.bm.pollutionmap.bean.WeatherBean
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.util.UIUtils
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.databinding.IpeWeatherFeedbackLayoutBinding
import com.galbenia.activity.engine.BaseSceneInitializer
import com.galbenia.activity.engine.EngineController
import com.galbenia.activity.engine.ISceneInitializer
import com.galbenia.activity.engine.SceneFactory
import com.galbenia.activity.ext.addBackPressCallback
import com.galbenia.activity.utils.StatusBarManager
import org.andengine.entity.util.ScreenCapture

class WeatherFeedBackActivity :
    BaseActivity<IpeWeatherFeedbackLayoutBinding>(),
    BaseFragment.IWeatherEngineWrapper {

    /**
     * Read from the launching intent's extras and may be null.
     */
    private var mWeather: WeatherBean? by bundle()
    /**
     * Loaded in initViews; initWeatherEngine dereferences it with !!, so it must be set before the
     * first onResume.
     */
    private var mCity: CityBean? = null

    private var mWeatherLayout: ViewGroup? = null
    /**
     * Stays null until an engine is first built; every engine call below is a no-op while it is
     * null.
     */
    private var mEngineCtrl: EngineController? = null

    private fun initWeatherEngine() {
        val statusHeight = Tools.getStatusBarHeight(this)
        val displaySize = UIUtils.getScreenSize(mContext)
        val width = displaySize[0]
        // Screen height plus status and navigation bars, minus the toolbar dimension: 1920 + 60 +
        // 120 − 150 = 1950, passed on as 2000 after the extra 50.
        val height = (displaySize[1] +
                statusHeight).toInt() +
                Tools.getNavigationBarHeight(this) -
                resources.getDimensionPixelSize(R.dimen.world_toolbar_height)
        var mSceneInitialization = SceneFactory.create(mWeather, mCity!!.aqi)
        mEngineCtrl = EngineController(
            this,
            mSceneInitialization,
            width,
            height+50
        )
        mBinding.bottomFrame.addView(mEngineCtrl?.view)
        // The controller is only added to the layout here, so it has to be started explicitly.
        resumeEngine()
    }

    override fun captureEngineScreen(
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        localName: String?,
        callback: ScreenCapture.IScreenCaptureCallback?,
    ) {
        // Does nothing if the engine has not been created yet.
        mEngineCtrl?.captureScreen(x, y, width, height, localName, callback)
    }

    override fun initViews() {
        super.initViews()
        StatusBarManager.setStatusBar(this,false)
        setupWindowInsets(false)
        mCity = PreferenceUtil.getLocalCity(mContext)
        startFragment(R.id.content_frame, WeatherFeedBackFragment::class.java.name, null)
        addBackPressCallback {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mEngineCtrl?.release()
    }

    override fun onPause() {
        super.onPause()
        mEngineCtrl?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume builds the engine; later resumes restart the existing one.
        if (mEngineCtrl == null) initWeatherEngine() else resumeEngine()
        mWeatherLayout?.postDelayed({
            mEngineCtrl?.resume()
        }, 20)
    }

    override fun pauseEngine() {
        mEngineCtrl?.pause()
    }

    override fun resumeEngine() {
        mEngineCtrl?.resume()
    }

    fun startFragment(
        fname: String,
        bundle: Bundle?,
        addToBackStack: Boolean,
    ): Fragment? {
        val fragment = startFragment(R.id.content_frame, fname, bundle, addToBackStack)
        if (fragment is BaseFragment<*>) {
            // Only BaseFragment instances get this activity as their engine wrapper.
            fragment.setWeatherEngineWrapper(this)
        }
        return fragment
    }

    /**
     * Returns true only when a new controller or a new scene was installed, and false when the
     * current scene is kept.
     */
    override fun updateWeatherEngine(weather: WeatherBean?, air: AirBean?): Boolean {
        var enginePlaying = false
        if (mEngineCtrl == null) {
            val statusHeight = Tools.getStatusBarHeight(this)
            // Unlike initWeatherEngine, this height only subtracts the status bar and adds no
            // navigation bar or toolbar adjustment.
            val height = (UIUtils.getScreenSize(this)[1] - statusHeight).toInt()
            val width = UIUtils.getScreenSize(this)[0]
            var mSceneInitialization = SceneFactory.create(weather, air)
            mEngineCtrl =
                EngineController(this, mSceneInitialization, width, height)
            mBinding.bottomFrame.addView(mEngineCtrl?.view)
            enginePlaying = true
        } else {
            enginePlaying = false
            val mSceneInitialization: ISceneInitializer? = mEngineCtrl!!.getSceneInitializer()
            // the scene is rebuilt unless air quality and weather state are both unchanged
            var sceneChanged = true
            if (mSceneInitialization is BaseSceneInitializer) {
                var a = mSceneInitialization.airBean

                var airChanged = false
                // The same reference counts as unchanged; otherwise both must be non-null with the
                // same findAItem reference and equal major pollutant (two nulls compare equal). A
                // null on one side only counts as a change.
                if (a !== air) {
                    if (a != null
                        && air != null
                        && a.findAItem() === air.findAItem()
                        && TextUtils.equals(a.majorPollutant, air.majorPollutant)
                    ) {
                        // same air quality
                    } else {
                        airChanged = true
                    }
                }
                // With unchanged air and a null weather, sceneChanged stays true and the scene is
                // rebuilt. It is also always rebuilt when the current initializer is not a
                // BaseSceneInitializer.
                if (!airChanged && weather != null) {
                    var state = mSceneInitialization.weatherState
                    sceneChanged = state != weather.weatherState
                }
            }
            if (sceneChanged) {
                val newSceneInitialization = SceneFactory.create(weather, air)
                // If the factory returns null, the old scene stays and the method returns false.
                if (newSceneInitialization != null) {
                    mEngineCtrl?.setSceneInitializer(newSceneInitialization)
                    enginePlaying = true
                }
            }
        }
        return enginePlaying
    }

    override fun getViewBinding(): IpeWeatherFeedbackLayoutBinding {
        return IpeWeatherFeedbackLayoutBinding.inflate(layoutInflater)
    }
}
